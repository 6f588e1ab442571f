package com.huawei.xs.widget.face;

import android.view.View;

/**
 * 标签tab的点击事件监听
 * 
 */
class ExpressionSealsClickListener implements View.OnClickListener {

    /**
     * Owning face input whose tabs and face view this listener switches.
     */
    final XSPFaceInput face;

    ExpressionSealsClickListener(XSPFaceInput face) {
        this.face = face;
    }

    @Override
    public void onClick(View v) {

        // Switch the content first, then mark only the seals tab as selected.
        face.setFaceView("expression_seals");

        // 设置tab的选中状态
        face.normalTab.setSelected(false);
        face.programmerTab.setSelected(false);
        face.sealsTab.setSelected(true);

    }

}
