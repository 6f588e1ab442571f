package com.huawei.xs.widget.face;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 表情Pager的适配器
 * 
 */
class FacePagerAdapter extends PagerAdapter {

    /**
     * Source of the page views; the adapter keeps no copies of its own.
     */
    final XSPFaceInput face;

    FacePagerAdapter(XSPFaceInput face) {
        this.face = face;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        // One page for each prebuilt grid, so the page count follows pageGrids.
        return face.pageGrids.length;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(face.pageGrids[position]);
        // The grid view itself is the page key, which is why isViewFromObject compares by
        // identity.
        return face.pageGrids[position];
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
