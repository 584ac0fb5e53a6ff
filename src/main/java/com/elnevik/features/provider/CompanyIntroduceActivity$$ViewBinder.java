/*
 * Connects a CompanyIntroduceActivity to its layout. bind looks up each view in the source, casts
 * it to the field's type and stores it on the activity. It then sends clicks on the phone row and
 * the back button to the activity's single onClick. It also keeps both clicked views on a
 * CompanyIntroduceUnbinder and returns it, so the caller can later clear the fields and listeners
 * in one step.
 */
package com.elnevik.features.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnevik.R;

public class CompanyIntroduceActivity$$ViewBinder<T extends CompanyIntroduceActivity>
		implements ViewBinder<T>
{
	/**
	 * Every lookup goes through findRequiredView, so a layout without one of these ids makes
	 * binding fail with an exception instead of leaving a null field. The description string names
	 * the field or method in that message.
	 */
	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		CompanyIntroduceUnbinder<T> unbinder = createUnbinder(target);
		View view;
		target.companyLogo = finder.castView(finder.findRequiredView(source, R.id.company_logo, "field 'companyLogo'"), R.id.company_logo, "field 'companyLogo'");
		target.companyName = finder.castView(finder.findRequiredView(source, R.id.company_name, "field 'companyName'"), R.id.company_name, "field 'companyName'");
		target.companyKey = finder.castView(finder.findRequiredView(source, R.id.company_key, "field 'companyKey'"), R.id.company_key, "field 'companyKey'");
		target.companyIntro = finder.castView(finder.findRequiredView(source, R.id.company_intro, "field 'companyIntro'"), R.id.company_intro, "field 'companyIntro'");
		target.companyAddress = finder.castView(finder.findRequiredView(source, R.id.company_address, "field 'companyAddress'"), R.id.company_address, "field 'companyAddress'");
		target.companyTel = finder.castView(finder.findRequiredView(source, R.id.company_tel, "field 'companyTel'"), R.id.company_tel, "field 'companyTel'");
		target.tellPhone = finder.castView(finder.findRequiredView(source, R.id.tell_phone, "field 'tellPhone'"), R.id.tell_phone, "field 'tellPhone'");
		// The phone row is both a field and a click target. The found view is cast for the field
		// and also stored on the unbinder, which needs it to remove the listener.
		view = finder.findRequiredView(source, R.id.tellphone_layout, "field 'tellphoneLayout' and method 'onClick'");
		target.tellphoneLayout = finder.castView(view, R.id.tellphone_layout, "field 'tellphoneLayout'");
		unbinder.tellphoneLayoutView = view;
		// The debounced listener drops taps that arrive in quick succession and forwards the one
		// that passes to the activity, which tells the two targets apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The back button has no field, only a click method, so it is stored only on the unbinder.
		view = finder.findRequiredView(source, R.id.back_button, "method 'onClick'");
		unbinder.backButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		return unbinder;
	}

	/**
	 * Protected factory so a subclass binder can return its own unbinder type; bind fills the
	 * unbinder's view slots before returning it.
	 */
	protected CompanyIntroduceUnbinder<T> createUnbinder(T target) {
		return new CompanyIntroduceUnbinder<T>(target);
	}
}
