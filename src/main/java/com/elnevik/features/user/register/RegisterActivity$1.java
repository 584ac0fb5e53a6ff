package com.elnevik.features.user.register;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;

import com.elnevik.R;
import com.elnevik.constants.MyApplication;

/**
 * Countdown that locks the get-code button and shows the remaining seconds.
 */
class RegisterActivity$1 extends CountDownTimer {
  final RegisterActivity activity;

  RegisterActivity$1(RegisterActivity activity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    // Once the full period has passed, re-enables the button with the enabled colour.
    activity.mBtnGetCode.setText("重新发送");
    activity.mBtnGetCode.setClickable(true);
    activity.mBtnGetCode.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.c391));
    cancel();
  }

  @Override
  public void onTick(long millisUntilFinished) {
    activity.mBtnGetCode.setClickable(false);
    // Integer division drops the fraction: 45300 ms left shows "45秒后重新发送".
    activity.mBtnGetCode.setText(millisUntilFinished / 1000 + "秒后重新发送");
    activity.mBtnGetCode.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.c6d2));
  }
}
