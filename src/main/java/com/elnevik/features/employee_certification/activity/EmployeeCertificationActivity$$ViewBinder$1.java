package com.elnevik.features.employee_certification.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the back view. It forwards to onClick, and the debouncing base drops rapid
 * repeat clicks.
 */
class EmployeeCertificationActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final EmployeeCertificationActivity$$ViewBinder binder;
    final EmployeeCertificationActivity target;

    EmployeeCertificationActivity$$ViewBinder$1(EmployeeCertificationActivity$$ViewBinder binder, EmployeeCertificationActivity employeeCertificationActivity) {
        this.binder = binder;
        this.target = employeeCertificationActivity;
    }

    @Override
    public void doClick(View p0) {
        this.target.onClick(p0);
    }
}
