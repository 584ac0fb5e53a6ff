/*
 * Undoes PersonInfoRegisterActivity's bindings in one pass. unbind removes the click listeners
 * from the nine stored views and nulls the activity's fields. It then clears the target, so a
 * repeat call throws IllegalStateException.
 */
package com.elnevik.features.user.person;

import android.view.View;

import butterknife.Unbinder;

public class PersonInfoRegisterUnbinder<T extends PersonInfoRegisterActivity> implements Unbinder {
    View backView;
    View nameView;
    View womanView;
    View manView;
    View signatureView;
    View regionView;
    View companyView;
    View confirmView;
    View avatarView;
    private T target;

    protected PersonInfoRegisterUnbinder(T target) {
        this.target = target;
    }

    /**
     * mTvTitle, mTvAuthentication, mTvCompany and mIvAvatar are only nulled, and companyView's
     * listener is removed while the field nulled alongside it is mLlCompany. Each of the nine
     * stored views must be non-null, since the constructor assigns none of them.
     */
    protected void unbindViews(T target) {
        backView.setOnClickListener(null);
        target.mBack = null;
        target.mTvTitle = null;
        nameView.setOnClickListener(null);
        target.mTvFullName = null;
        womanView.setOnClickListener(null);
        target.mRbWoman = null;
        manView.setOnClickListener(null);
        target.mRbMan = null;
        signatureView.setOnClickListener(null);
        target.mTvSignature = null;
        regionView.setOnClickListener(null);
        target.mTvRegion = null;
        target.mTvAuthentication = null;
        target.mTvCompany = null;
        companyView.setOnClickListener(null);
        target.mLlCompany = null;
        confirmView.setOnClickListener(null);
        target.mBtnConfirm = null;
        target.mIvAvatar = null;
        avatarView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        target = null;
    }
}
