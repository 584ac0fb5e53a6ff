/*
 * Wires the views of ChangePhoneActivity's layout into its fields and routes three buttons to its
 * single onClick. bind looks up each required view in source and casts it into the matching field.
 * For each clickable view it keeps the view in a ChangePhoneActivityUnbinder and attaches a
 * debouncing listener. The returned unbinder later clears the fields and listeners using exactly
 * those stored views.
 */
package com.elnevik.features.user.phone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ViewBinder<T> {
    /**
     * target is final so the anonymous listeners can capture it. Each listener forwards the
     * clicked view, and onClick then picks the action from that view's id.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        ChangePhoneActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // the layout must contain every id listed here.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
        target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
        // This id is both a field and a click target, so the same view is cast into mBtnGetCode
        // and also kept for the unbinder as getCodeButton.
        view = finder.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
        target.mBtnGetCode = finder.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'");
        unbinder.getCodeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
        target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
        view = finder.findRequiredView(source, R.id.back_button, "method 'onClick'");
        unbinder.backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.submit_button, "method 'onClick'");
        unbinder.submitButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected ChangePhoneActivityUnbinder<T> createUnbinder(T target) {
        return new ChangePhoneActivityUnbinder<>(target);
    }
}
