package com.huawei.xs.widget.face;

/**
 * 回调接口
 * 
 * 
 */

public interface OnFaceSelectedListener {

    /**
     * faceNo is the gif id given by faceUtil.getCategoryGifId for the current face type and the tapped
     * position.
     */
    public void onSelect(int faceNo);

}
