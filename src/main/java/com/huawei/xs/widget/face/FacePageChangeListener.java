package com.huawei.xs.widget.face;

import android.support.v4.view.ViewPager;

/**
 * 切换表情页的事件监听
 * 
 */
class FacePageChangeListener implements ViewPager.OnPageChangeListener {

    final XSPFaceInput face;
    /**
     * Remembers the previous page so that only two indicators change on each switch.
     */
    int selectedPosition;

    FacePageChangeListener(XSPFaceInput face) {
        this.face = face;
        selectedPosition = 0;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // 更新页面指示灰点
        face.pageIndicators[selectedPosition].getDrawable().setLevel(1);
        // Level 1 draws an unselected dot and level 2 the selected one.
        face.pageIndicators[arg0].getDrawable().setLevel(2);
        selectedPosition = arg0;

    }

}
