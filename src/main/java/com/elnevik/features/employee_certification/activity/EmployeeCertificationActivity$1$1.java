package com.elnevik.features.employee_certification.activity;

import android.text.TextUtils;
import android.view.View;

import com.elnevik.features.user.model.UserBean;

/**
 * The status is read when the button is clicked, from the bean captured at bind time, together
 * with that row's position.
 */
class EmployeeCertificationActivity$1$1 implements View.OnClickListener {
    final EmployeeCertificationActivity$1 adapter;
    final UserBean bean;
    final int position;

    EmployeeCertificationActivity$1$1(EmployeeCertificationActivity$1 adapter, UserBean userBean, int i) {
        this.adapter = adapter;
        this.bean = userBean;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        boolean certify;
        // Only "NONE" leads to certifying. Any other status, including null, takes the confirmed
        // cancel path.
        if (TextUtils.equals(this.bean.getStatus(), "NONE")) {
            certify = true;
        } else {
            certify = false;
        }
        this.adapter.activity.toggleCertification(certify, this.position, this.bean.getId());
    }
}
