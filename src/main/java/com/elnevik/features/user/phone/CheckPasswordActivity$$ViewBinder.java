/*
 * Wires CheckPasswordActivity's title and password fields and sends taps on the back and
 * check-password buttons to its onClick. Each required view is looked up in source and cast into
 * its field. The two buttons are stored in a CheckPasswordActivityUnbinder, which later removes
 * their debouncing listeners.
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

public class CheckPasswordActivity$$ViewBinder<T extends CheckPasswordActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        CheckPasswordActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.et_check_password, "field 'mEtCheckPassword'");
        target.mEtCheckPassword = finder.castView(view, R.id.et_check_password, "field 'mEtCheckPassword'");
        view = finder.findRequiredView(source, R.id.back_button, "method 'onClick'");
        unbinder.backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The check-password button is stored under submitButton, the name the unbinder uses when
        // it clears this listener.
        view = finder.findRequiredView(source, R.id.btn_check_password, "method 'onClick'");
        unbinder.submitButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The returned unbinder is the only holder of the two button views needed to undo this
        // binding.
        return unbinder;
    }

    protected CheckPasswordActivityUnbinder<T> createUnbinder(T target) {
        return new CheckPasswordActivityUnbinder<>(target);
    }
}
