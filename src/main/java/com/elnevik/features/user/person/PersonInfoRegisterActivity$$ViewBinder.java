/*
 * Connects a PersonInfoRegisterActivity to its layout. bind looks up each view in source by
 * resource id and stores it in the matching field of target. Views that respond to taps also get a
 * listener that forwards the click to target.onClick, so that one method must tell views apart by
 * their id. Every view given a listener is also kept on the unbinder that bind returns.
 */
package com.elnevik.features.user.person;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;

// Target: com.elnevik.features.user.person.PersonInfoRegisterActivity
public class PersonInfoRegisterActivity$$ViewBinder<T extends com.elnevik.features.user.person.PersonInfoRegisterActivity> implements ViewBinder<T> {
   @Override
   public Unbinder bind(final Finder finder, final T target, Object source) {
     // The unbinder is obtained through createUnbinder rather than the constructor, so an
     // overriding binder can return its own unbinder.
     PersonInfoRegisterUnbinder<T> unbinder = createUnbinder(target);
     // One local is reused for every lookup, so each field and listener must be set before the
     // next lookup replaces it.
     View view;
     view = finder.findRequiredView(source, 2131558404, "field 'mBack' and method 'onClick'");
     target.mBack = finder.castView(view, 2131558404, "field 'mBack'");
     // The view is kept on the unbinder only when a listener was attached; display-only views such
     // as the title are not recorded there.
     unbinder.backView = view;
     // ButterKnife's debouncing listener drops a repeat click that arrives before it re-enables
     // itself on the main thread, which guards against double taps opening two dialogs.
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View p0) {
         target.onClick(p0);
       }
     });
     // The title has no click handler, so it gets a field but no listener and no unbinder entry.
     view = finder.findRequiredView(source, 2131558535, "field 'mTvTitle'");
     target.mTvTitle = finder.castView(view, 2131558535, "field 'mTvTitle'");
     view = finder.findRequiredView(source, 2131558597, "field 'mTvFullName' and method 'onClick'");
     target.mTvFullName = finder.castView(view, 2131558597, "field 'mTvFullName'");
     unbinder.nameView = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View p0) {
         target.onClick(p0);
       }
     });
     view = finder.findRequiredView(source, 2131558723, "field 'mRbWoman' and method 'onClick'");
     target.mRbWoman = finder.castView(view, 2131558723, "field 'mRbWoman'");
     unbinder.womanView = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View p0) {
         target.onClick(p0);
       }
     });
     view = finder.findRequiredView(source, 2131558724, "field 'mRbMan' and method 'onClick'");
     target.mRbMan = finder.castView(view, 2131558724, "field 'mRbMan'");
     unbinder.manView = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View p0) {
         target.onClick(p0);
       }
     });
     view = finder.findRequiredView(source, 2131558692, "field 'mTvSignature' and method 'onClick'");
     target.mTvSignature = finder.castView(view, 2131558692, "field 'mTvSignature'");
     unbinder.signatureView = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View p0) {
         target.onClick(p0);
       }
     });
     view = finder.findRequiredView(source, 2131558726, "field 'mTvRegion' and method 'onClick'");
     target.mTvRegion = finder.castView(view, 2131558726, "field 'mTvRegion'");
     unbinder.regionView = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View p0) {
         target.onClick(p0);
       }
     });
     // The authentication and company text views are display-only; taps for the company are taken
     // by the mLlCompany row bound below.
     view = finder.findRequiredView(source, 2131558728, "field 'mTvAuthentication'");
     target.mTvAuthentication = finder.castView(view, 2131558728, "field 'mTvAuthentication'");
     view = finder.findRequiredView(source, 2131558564, "field 'mTvCompany'");
     target.mTvCompany = finder.castView(view, 2131558564, "field 'mTvCompany'");
     view = finder.findRequiredView(source, 2131558727, "field 'mLlCompany' and method 'onClick'");
     target.mLlCompany = finder.castView(view, 2131558727, "field 'mLlCompany'");
     unbinder.companyView = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View p0) {
         target.onClick(p0);
       }
     });
     view = finder.findRequiredView(source, 2131558555, "field 'mBtnConfirm' and method 'onClick'");
     target.mBtnConfirm = finder.castView(view, 2131558555, "field 'mBtnConfirm'");
     unbinder.confirmView = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View p0) {
         target.onClick(p0);
       }
     });
     // mIvAvatar itself gets no listener. The avatar tap comes from a separate id that is looked
     // up only for its method, so it has no target field and is stored only as
     // unbinder.avatarView.
     view = finder.findRequiredView(source, 2131558595, "field 'mIvAvatar'");
     target.mIvAvatar = finder.castView(view, 2131558595, "field 'mIvAvatar'");
     view = finder.findRequiredView(source, 2131558717, "method 'onClick'");
     unbinder.avatarView = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View p0) {
         target.onClick(p0);
       }
     });
     return unbinder;
   }

  /**
   * Overridable hook that supplies the unbinder bind fills in; here it wraps target.
   */
  protected PersonInfoRegisterUnbinder<T> createUnbinder(T target) {
    return new PersonInfoRegisterUnbinder<T>(target);
  }
}
