/*
 * Undoes what MyFragment$$ViewBinder wires up, exactly once. unbind nulls the fragment's three
 * view fields and removes the eight row listeners, then drops the target so a repeat call throws
 * IllegalStateException.
 */
package com.elnevik.features.home.my.fragment;

import android.view.View;

import butterknife.Unbinder;

/**
 * 我的Fragment的Unbinder
 */
public class MyFragmentUnbinder<T extends MyFragment> implements Unbinder {
	
	/**
	 * Filled in by MyFragment$$ViewBinder.bind. All eight must be set before unbind, since
	 * clearViews dereferences each one.
	 */
	View personInfoView;
	View dynamicListView;
	View fansView;
	View followView;
	View favoriteView;
	View visitMeView;
	View companyView;
	View settingView;

	private T target;

	protected MyFragmentUnbinder(T target) {
		this.target = target;
	}

	protected void clearViews(T target) {
		target.mIvAvatar = null;
		target.mTvFullName = null;
		target.mTvTitle = null;
		
		// Each listener holds the fragment, so clearing them releases that reference from the
		// views.
		personInfoView.setOnClickListener(null);
		dynamicListView.setOnClickListener(null);
		fansView.setOnClickListener(null);
		followView.setOnClickListener(null);
		favoriteView.setOnClickListener(null);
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
