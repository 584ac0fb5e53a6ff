/*
 * Connects a MyFragmentOld instance to the views of its inflated layout. bind looks up each view
 * by resource id in source, casts it and assigns it to the matching field of target. For nine of
 * those views it also installs a click listener that forwards to target.onClick. Each view that
 * gets a listener is also stored on the unbinder made by createUnbinder, and that unbinder is
 * returned to the caller. The target's fields are written directly, so they must be visible from
 * this package.
 */
package com.elnevik.features.home.my.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

/**
 * T lets the same binder serve MyFragmentOld or any subclass of it, since only the fields and
 * onClick declared there are touched.
 */
public class MyFragmentOld$$ViewBinder<T extends MyFragmentOld> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made first so that each listener view can be stored on it as soon as it
        // is found.
        MyFragmentOldUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws an exception quoting this description when the id is absent from
        // source, so a layout missing any of these ids stops binding at that view. The local view
        // is reused for every view that needs a listener.
        view = finder.findRequiredView(source, R.id.iv_bg_person, "field 'mIvBgPerson' and method 'onClick'");
        target.mIvBgPerson = finder.castView(view, R.id.iv_bg_person, "field 'mIvBgPerson'");
        unbinder.backgroundView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. doClick
        // passes the clicked view on, and target.onClick tells the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views bound only to a field get no listener and are not stored on the unbinder.
        target.mTvSignature = finder.castView(finder.findRequiredView(source, R.id.tv_signature, "field 'mTvSignature'"), R.id.tv_signature, "field 'mTvSignature'");
        target.mTvFollowCount = finder.castView(finder.findRequiredView(source, R.id.tv_follow_count, "field 'mTvFollowCount'"), R.id.tv_follow_count, "field 'mTvFollowCount'");
        target.mTvFansCount = finder.castView(finder.findRequiredView(source, R.id.tv_fans_count, "field 'mTvFansCount'"), R.id.tv_fans_count, "field 'mTvFansCount'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        unbinder.avatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvNickName = finder.castView(finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'"), R.id.tv_nick_name, "field 'mTvNickName'");
        target.mIvGender = finder.castView(finder.findRequiredView(source, R.id.right_iv_gender, "field 'mIvGender'"), R.id.right_iv_gender, "field 'mIvGender'");
        target.mTvFavoriteCount = finder.castView(finder.findRequiredView(source, R.id.tv_favorite_count, "field 'mTvFavoriteCount'"), R.id.tv_favorite_count, "field 'mTvFavoriteCount'");
        target.mIvAuthenticated = finder.castView(finder.findRequiredView(source, R.id.iv_authenticated, "field 'mIvAuthenticated'"), R.id.iv_authenticated, "field 'mIvAuthenticated'");
        target.mRecyclerVisitMe = finder.castView(finder.findRequiredView(source, R.id.recycler_visit_me, "field 'mRecyclerVisitMe'"), R.id.recycler_visit_me, "field 'mRecyclerVisitMe'");
        target.mTvHint = finder.castView(finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'"), R.id.tv_hint, "field 'mTvHint'");
        // From here on the views only need a listener, so nothing is assigned on target, but each
        // is still stored on the unbinder.
        view = finder.findRequiredView(source, R.id.ll_follow, "method 'onClick'");
        unbinder.followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
        unbinder.fansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The item_favorite_company view is stored under the unbinder field dynamicView.
        view = finder.findRequiredView(source, R.id.item_favorite_company, "method 'onClick'");
        unbinder.dynamicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.item_favorite, "method 'onClick'");
        unbinder.favoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.item_setting, "method 'onClick'");
        unbinder.settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.item_visit_me, "method 'onClick'");
        unbinder.visitMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.item_company, "method 'onClick'");
        unbinder.companyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own unbinder. bind relies on the returned
     * object having every view field it assigns.
     */
    protected MyFragmentOldUnbinder<T> createUnbinder(T target) {
        return new MyFragmentOldUnbinder<>(target);
    }
}
