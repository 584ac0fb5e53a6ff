/*
 * Watches touches on CompanyActivity's scroll view and enables that view only while it is at the
 * very top, disabling it once getScrollY is above 0.
 */
package com.elnevik.features.company.activity;

import android.view.MotionEvent;
import android.view.View;

class CompanyActivityTouchListener implements View.OnTouchListener {
  final CompanyActivity activity;

  CompanyActivityTouchListener(CompanyActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_MOVE:
        // 判断当前ScrollView滚动的距离, 0代表在最顶部
        if (activity.mSlView.getScrollY() > 0) {
          activity.mSlView.setEnabled(false);
        } else {
          activity.mSlView.setEnabled(true);
        }
        break;
    }
    // Returning false leaves the touch unconsumed so the scroll view still handles it itself.
    return false;
  }
}
