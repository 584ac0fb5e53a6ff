package com.elnevik.features.employee_certification.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import com.elnevik.network.AsyncHttpUtil;

import java.util.Map;

/**
 * Sends the cancel request after confirmation. The result comes back as code 1003.
 */
class EmployeeCertificationActivity$2 implements DialogInterface.OnClickListener {
    final EmployeeCertificationActivity activity;
    final Bundle bundle;
    final Map param;

    EmployeeCertificationActivity$2(EmployeeCertificationActivity activity, Map map, Bundle bundle) {
        this.activity = activity;
        this.param = map;
        this.bundle = bundle;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AsyncHttpUtil.request(1, this.activity, "https://api.app.example/api/user/cancelUserAuthenticate", this.activity.presenter, this.param, 1003, this.bundle, null);
    }
}
