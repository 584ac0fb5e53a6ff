package com.elnevik.features.employee_certification.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the not-certified tab. It forwards to onClick, and the debouncing base drops
 * rapid repeat clicks.
 */
class EmployeeCertificationActivity$$ViewBinder$2 extends DebouncingOnClickListener {
    final EmployeeCertificationActivity$$ViewBinder binder;
    final EmployeeCertificationActivity target;

    EmployeeCertificationActivity$$ViewBinder$2(EmployeeCertificationActivity$$ViewBinder binder, EmployeeCertificationActivity employeeCertificationActivity) {
        this.binder = binder;
        this.target = employeeCertificationActivity;
    }

    @Override
    public void doClick(View p0) {
        this.target.onClick(p0);
    }
}
