/*
 * Closes the country picker on a rightward swipe. Only onFling acts; every other gesture callback
 * does nothing and returns false.
 */
package com.huawei.rcs.modules.login;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CountrySwipeBackListener implements GestureDetector.OnGestureListener {
  final ACT_LoginSelectCountryCode selectCountryActivity;

  CountrySwipeBackListener(final ACT_LoginSelectCountryCode selectCountryActivity) {
    this.selectCountryActivity = selectCountryActivity;
  }

  @Override
  public boolean onDown(final MotionEvent event) {
    return false;
  }

  @Override
  public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX,
      final float velocityY) {
    // A fling counts only when rightward travel exceeds touchSlop and vertical drift stays below
    // it. With touchSlop 16, a move from x=10,y=100 to x=60,y=105 gives 50 > 16 and 5 < 16, so the
    // picker finishes. A leftward fling gives a negative difference and never qualifies.
    if ((e2.getX() - e1.getX()) > ACT_LoginSelectCountryCode.touchSlop
        && Math.abs(e2.getY() - e1.getY()) < ACT_LoginSelectCountryCode.touchSlop) {
      this.selectCountryActivity.finish();
    }
    return false;
  }

  @Override
  public void onLongPress(final MotionEvent event) {

  }

  @Override
  public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX,
      final float distanceY) {
    return false;
  }

  @Override
  public void onShowPress(final MotionEvent event) {

  }

  @Override
  public boolean onSingleTapUp(final MotionEvent event) {
    return false;
  }
}
