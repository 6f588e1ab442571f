/*
 * Click listener that does nothing while the drawer is locked, otherwise animating the toggle when
 * animateOnClick is set or toggling it at once.
 */
package com.huawei.rcs.widget.base;

import android.view.View;

class DrawerToggleListener implements View.OnClickListener {
    final Unused_SlidingDrawer drawer;

    DrawerToggleListener(Unused_SlidingDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onClick(View view) {
        if (drawer.locked)
            return;

        if (drawer.animateOnClick)
            drawer.animateToggle();
        else
            drawer.toggle();
    }
}
