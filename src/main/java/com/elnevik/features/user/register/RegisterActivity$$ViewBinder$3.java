package com.elnevik.features.user.register;

import android.widget.CompoundButton;

/**
 * Forwards agreement checkbox changes unchanged to the activity, which toggles the register
 * button.
 */
class RegisterActivity$$ViewBinder$3 implements CompoundButton.OnCheckedChangeListener {
  final RegisterActivity$$ViewBinder binder;

  final RegisterActivity target;

  RegisterActivity$$ViewBinder$3(RegisterActivity$$ViewBinder binder, RegisterActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    target.onCheckedChanged(button, isChecked);
  }
}
