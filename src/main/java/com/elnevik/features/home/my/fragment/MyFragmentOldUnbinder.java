/*
 * Releases the bindings of a MyFragmentOld exactly once. The binder fills in the nine clickable
 * views held here. clearViews then removes their click listeners and nulls the fragment's view
 * fields, and unbind drops the target so a second call throws IllegalStateException.
 */
package com.elnevik.features.home.my.fragment;

import android.view.View;

import butterknife.Unbinder;

public class MyFragmentOldUnbinder<T extends MyFragmentOld> implements Unbinder {
	
	/**
	 * Set by the binder at bind time. Each must be non-null before unbind, because clearViews
	 * calls setOnClickListener on all nine.
	 */
	View backgroundView;
	View followView;
	View fansView;
	View avatarView;
	View favoriteView;
	View dynamicView;
	View visitMeView;
	View companyView;
	View settingView;

	private T target;

	protected MyFragmentOldUnbinder(T target) {
		this.target = target;
	}

	/**
	 * Clearing the listeners stops those views from keeping the fragment reachable through its
	 * click handlers after unbind.
	 */
	protected void clearViews(T target) {
		backgroundView.setOnClickListener(null);
		target.mIvBgPerson = null;
		target.mTvSignature = null;
		target.mTvFollowCount = null;
		target.mTvFansCount = null;
		
		avatarView.setOnClickListener(null);
		target.mIvAvatar = null;
		target.mTvNickName = null;
		target.mIvGender = null;
		target.mTvFavoriteCount = null;
		target.mIvAuthenticated = null;
		target.mRecyclerVisitMe = null;
		
		target.mTvHint = null;
		
		followView.setOnClickListener(null);
		fansView.setOnClickListener(null);
		favoriteView.setOnClickListener(null);
		dynamicView.setOnClickListener(null);
		visitMeView.setOnClickListener(null);
		companyView.setOnClickListener(null);
		settingView.setOnClickListener(null);
	}

	@Override
	public final void unbind() {
		if (this.target == null)
			throw new IllegalStateException("Bindings already cleared.");
		clearViews(target);
		this.target = null;
	}
}
