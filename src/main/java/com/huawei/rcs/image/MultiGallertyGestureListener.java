/*
 * Gesture callbacks for the grid screen in which only a fling acts: a mostly horizontal swipe to
 * the right closes the activity. Every callback returns false, so none of them consumes the
 * gesture.
 */
package com.huawei.rcs.image;

import android.view.GestureDetector;
import android.view.MotionEvent;

class MultiGallertyGestureListener
  implements GestureDetector.OnGestureListener
{
  final MultiGallertyActivity activity;

  MultiGallertyGestureListener(MultiGallertyActivity paramMultiGallertyActivity)
  {
    this.activity = paramMultiGallertyActivity;
  }

  @Override
  public boolean onDown(MotionEvent paramMotionEvent)
  {
    return false;
  }

  @Override
  public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    // A mostly horizontal swipe to the right closes the screen
    if ((paramMotionEvent2.getX() - paramMotionEvent1.getX() > MultiGallertyActivity.touchSlop) && (Math.abs(paramMotionEvent2.getY() - paramMotionEvent1.getY()) < MultiGallertyActivity.touchSlop))
      this.activity.finish();
    return false;
  }

  @Override
  public void onLongPress(MotionEvent paramMotionEvent)
  {
  }

  @Override
  public boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    return false;
  }

  @Override
  public void onShowPress(MotionEvent paramMotionEvent)
  {
  }

  @Override
  public boolean onSingleTapUp(MotionEvent paramMotionEvent)
  {
    return false;
  }
}
