/*
 * Releases the view references held by a MainFragment exactly once. unbind clears nine view fields
 * through clearViews and then drops the target, so a second call throws IllegalStateException.
 */
package com.elnevik.features.home.main.fragment;

import butterknife.Unbinder;

/**
 * 首页MainFragment的Unbinder
 */
public class MainFragmentUnbinder<T extends MainFragment> implements Unbinder {
	private T target;

	protected MainFragmentUnbinder(T target) {
		this.target = target;
	}

	/**
	 * Protected so a subclass can clear further fields. It should be called only through unbind,
	 * which guards against repeat calls.
	 */
	protected void clearViews(T target) {
		target.mTvCityName = null;
		target.mTvTitle = null;
		target.mImageBanner = null;
		target.mBtnLock = null;
		target.mBtnWifi = null;
		target.mBtnContacts = null;
		target.mRecyclerMainTopIcon = null;
		target.mRecyclerMainBottomIcon = null;
		target.mRecyclerMainStaticIcon = null;
	}

	@Override
	public final void unbind() {
		if (this.target == null)
			throw new IllegalStateException("Bindings already cleared.");
		clearViews(target);
		this.target = null;
	}
}
