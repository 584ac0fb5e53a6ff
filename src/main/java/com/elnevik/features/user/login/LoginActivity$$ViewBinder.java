/*
 * Wires the five LoginActivity views: bind looks up each one by id, casts it and stores it in the
 * matching field. The register, login and forget-password views also get debounced listeners that
 * all call the activity's onClick; the phone and password fields get none. The three clickable
 * views are stored on the returned LoginUnbinder as well, which later detaches their listeners and
 * nulls the fields.
 */
package com.elnevik.features.user.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    LoginUnbinder<T> unbinder = createUnbinder(target);
    // view is reused for each clickable lookup; each result is copied into the unbinder before the
    // next lookup overwrites it.
    View view = (View)finder.findRequiredView(source, 2131558670, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = ((Button)finder.castView(view, 2131558670, "field 'mBtnRegister'"));
    unbinder.registerView = view;
    view.setOnClickListener(new RegisterClickListener(this, target));
    // Each lookup fails with its description string if the view is absent, so all five views are
    // required in the layout.
    target.mEtPhone = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131558548, "field 'mEtPhone'"), 2131558548, "field 'mEtPhone'"));
    target.mEtPassword = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131558671, "field 'mEtPassword'"), 2131558671, "field 'mEtPassword'"));
    view = (View)finder.findRequiredView(source, 2131558672, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = ((Button)finder.castView(view, 2131558672, "field 'mBtnLogin'"));
    unbinder.loginView = view;
    view.setOnClickListener(new LoginClickListener(this, target));
    view = (View)finder.findRequiredView(source, 2131558673, "field 'mTvForgetPassword' and method 'onClick'");
    target.mTvForgetPassword = ((TextView)finder.castView(view, 2131558673, "field 'mTvForgetPassword'"));
    unbinder.forgetPasswordView = view;
    view.setOnClickListener(new ForgetPasswordClickListener(this, target));
    return unbinder;
  }
  
  /**
   * Protected hook so a subclass can supply its own unbinder; bind fills its view fields.
   */
  protected LoginUnbinder<T> createUnbinder(T target)
  {
    return new LoginUnbinder<>(target);
  }

  /**
   * The three listener classes differ only in name; onClick tells the views apart by id, and the
   * debounce lets a double tap through once.
   */
  private static class RegisterClickListener extends DebouncingOnClickListener
  {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    RegisterClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity)
    {
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
      activity.onClick(view);
    }
  }

  private static class LoginClickListener extends DebouncingOnClickListener
  {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    LoginClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity)
    {
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
      activity.onClick(view);
    }
  }

  private static class ForgetPasswordClickListener extends DebouncingOnClickListener
  {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    ForgetPasswordClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity)
    {
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
      activity.onClick(view);
    }
  }
}
