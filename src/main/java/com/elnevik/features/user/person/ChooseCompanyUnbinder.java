/*
 * Releases the view bindings of ChooseCompanyActivity. unbind removes the click listeners from the
 * four stored views and nulls the activity's view fields. It then drops the target, so a second
 * call throws.
 */
package com.elnevik.features.user.person;

import android.view.View;

import butterknife.Unbinder;

public class ChooseCompanyUnbinder<T extends ChooseCompanyActivity> implements Unbinder {
    View projectView;
    View backView;
    View companyView;
    View doneView;
    private T target;

    protected ChooseCompanyUnbinder(T target) {
        this.target = target;
    }

    /**
     * Assumes projectView, companyView, doneView and backView were all assigned beforehand, since
     * the constructor sets none of them; a null one throws NullPointerException partway through.
     */
    protected void unbindViews(T target) {
        target.mTvTitle = null;
        projectView.setOnClickListener(null);
        target.mTvProject = null;
        companyView.setOnClickListener(null);
        target.mTvCompany = null;
        doneView.setOnClickListener(null);
        target.mTvDone = null;
        backView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        target = null;
    }
}
