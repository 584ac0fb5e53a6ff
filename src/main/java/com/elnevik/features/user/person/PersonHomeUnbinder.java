/*
 * Tears down PersonHomeActivity's view bindings. unbind nulls the activity's image, text, list,
 * hint, button and refresh-layout fields and removes the click listeners from six stored views. It
 * then drops the target, so a second call throws IllegalStateException.
 */
package com.elnevik.features.user.person;

import android.view.View;

import butterknife.Unbinder;

public class PersonHomeUnbinder<T extends PersonHomeActivity> implements Unbinder {
    View avatarView;
    View fansView;
    View followView;
    View companyView;
    View messageView;
    View moreView;
    private T target;

    protected PersonHomeUnbinder(T target) {
        this.target = target;
    }

    /**
     * fansView, messageView and moreView only lose their listeners; no target field matching them
     * is nulled here. All six stored views must be assigned before this runs, because none is
     * null-checked.
     */
    protected void unbindViews(T target) {
        target.mIvBgPerson = null;
        target.mTvSignature = null;
        target.mTvFollowCount = null;
        target.mTvFansCount = null;
        avatarView.setOnClickListener(null);
        target.mIvAvatar = null;
        target.mTvNickName = null;
        target.mIvGender = null;
        companyView.setOnClickListener(null);
        target.mTvCompany = null;
        target.mIvAuthenticated = null;
        target.mRecyclerDynamic = null;
        target.mHintView = null;
        followView.setOnClickListener(null);
        target.mBtnFollow = null;
        target.mSwipeRefreshWidget = null;
        fansView.setOnClickListener(null);
        messageView.setOnClickListener(null);
        moreView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        target = null;
    }
}
