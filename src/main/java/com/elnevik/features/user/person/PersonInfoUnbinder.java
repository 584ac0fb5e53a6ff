/*
 * Undoes what PersonInfoActivity$$ViewBinder.bind sets up. It removes the six click listeners
 * recorded there and nulls the activity's seven bound fields. It then forgets the target, so
 * unbind works only once.
 */
package com.elnevik.features.user.person;

import android.view.View;

import butterknife.Unbinder;

public class PersonInfoUnbinder<T extends PersonInfoActivity> implements Unbinder {
    View backView;
    View avatarView;
    View nameView;
    View signatureView;
    View genderView;
    View companyView;
    private T target;

    protected PersonInfoUnbinder(T target) {
        this.target = target;
    }

    /**
     * Relies on bind having filled all six view fields, which it does before returning this
     * object.
     */
    protected void unbindViews(T target) {
        backView.setOnClickListener(null);
        target.mBack = null;
        target.mTvTitle = null;
        nameView.setOnClickListener(null);
        target.mTvFullName = null;
        signatureView.setOnClickListener(null);
        target.mTvSignature = null;
        genderView.setOnClickListener(null);
        target.mTvGender = null;
        companyView.setOnClickListener(null);
        target.mTvCompany = null;
        target.mIvAvatar = null;
        avatarView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
        // A second call throws here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        target = null;
    }
}
