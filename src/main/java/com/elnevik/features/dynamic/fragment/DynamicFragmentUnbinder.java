package com.elnevik.features.dynamic.fragment;

import android.view.View;

import butterknife.Unbinder;

/**
 * Clears every bound view of the fragment, and the listeners on its four click views and its hold
 * on them. All four must be assigned before unbind, or it throws NullPointerException.
 */
public class DynamicFragmentUnbinder<T extends DynamicFragment> implements Unbinder {
    private T target;

    View backView;
    View allDynamicView;
    View myDynamicView;
    View sendDynamicView;

    protected DynamicFragmentUnbinder(T target) {
        this.target = target;
    }

    protected void unbindViews(T target) {
        target.mRecyclerWorkCircle = null;
        target.mSwipeRefreshWidget = null;
        target.mBack = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        target.mTvChooseTitle = null;
        this.allDynamicView.setOnClickListener(null);
        this.allDynamicView = null;
        target.mBtnAllDynamic = null;
        this.myDynamicView.setOnClickListener(null);
        this.myDynamicView = null;
        target.mBtnMyDynamic = null;
        target.mLlChooseDynamic = null;
        this.sendDynamicView.setOnClickListener(null);
        this.sendDynamicView = null;
        target.mBtnSendDynamic = null;
        target.mTvTitle = null;
        target.mSwipeHideView = null;
        target.mSlHideView = null;

    }

    @Override
    public final void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        unbindViews(target);

        // Set only after unbindViews succeeds, so a later unbind throws IllegalStateException.
        this.target = null;
    }
}
