/*
 * Touch handler on each pager image. It toggles the activity's chrome when a finger lifts and
 * controls whether the ViewPager may intercept the touch stream.
 */
package com.huawei.rcs.image;

import android.view.MotionEvent;
import android.view.View;

class PagerTouchListener
  implements View.OnTouchListener
{
  final ImagePagerAdapter adapter;

  PagerTouchListener(ImagePagerAdapter paramImagePagerAdapter)
  {
    this.adapter = paramImagePagerAdapter;
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // The mask keeps the action code and drops the pointer index: 0 down, 1 up, 2 move, 5 second
    // pointer down, 6 second pointer up.
    switch (0xFF & paramMotionEvent.getAction())
    {
    // On a first or second finger down, the pager is asked not to steal the gesture, and on move
    // or up it may intercept again.
    case 0:
      if (this.adapter.activity.viewPager != null)
        this.adapter.activity.viewPager.requestDisallowInterceptTouchEvent(true);
      break;
    case 1:
      if (this.adapter.activity.viewPager != null)
        this.adapter.activity.viewPager.requestDisallowInterceptTouchEvent(false);
      this.adapter.activity.toggleChrome();
      break;
    case 2:
      if (this.adapter.activity.viewPager != null)
        this.adapter.activity.viewPager.requestDisallowInterceptTouchEvent(false);
      break;
    case 5:
      if (this.adapter.activity.viewPager != null)
        this.adapter.activity.viewPager.requestDisallowInterceptTouchEvent(true);
      break;
    // A second finger lifting also toggles the chrome, without changing interception.
    case 6:
      this.adapter.activity.toggleChrome();
      break;
    default:
      break;
    }
    // Returning true consumes every event, so the image view receives the whole sequence.
    return true;
  }
}
