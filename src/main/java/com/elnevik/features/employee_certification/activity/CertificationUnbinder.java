/*
 * Releases what the matching view binder set up on an employee certification activity. unbind
 * nulls the activity's view fields and removes the click listeners from the three views the binder
 * stored here, and it works only once.
 */
package com.elnevik.features.employee_certification.activity;

import android.view.View;

import butterknife.Unbinder;

public class CertificationUnbinder<T extends EmployeeCertificationActivity> implements Unbinder {
    View backView;
    View notCertifiedTabView;
    View certifiedTabView;
    /**
     * Non-null until unbind runs; clearFields needs it, so it is nulled only afterwards, and the
     * null check turns a second unbind into an exception.
     */
    private T target;

    protected CertificationUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.clearFields(this.target);
            this.target = null;
        }
    }

    protected void clearFields(T target) {
        target.mTvTitle = null;
        target.mBgNotCertification = null;
        target.mTvNotCertification = null;
        target.mBgCertification = null;
        target.mTvCertification = null;
        target.mRecyclerEmployeeCertification = null;
        target.mSwipeRefreshWidget = null;
        target.mSwipeHideView = null;
        target.mSlHideView = null;
        this.backView.setOnClickListener(null);
        this.notCertifiedTabView.setOnClickListener(null);
        this.certifiedTabView.setOnClickListener(null);
    }
}
