/*
 * Connects DynamicListActivity's annotated fields and its click handler to views found in the
 * source. bind creates the unbinder first and then finds each required view and casts it into its
 * field. Three clickable views (background, avatar, menu) are also stored on the unbinder and
 * given debouncing listeners. Every listener forwards to the activity's single onClick, which
 * branches on the view id.
 */
package com.elnevik.features.dynamic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnevik.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * T may be DynamicListActivity or any subclass. The listeners keep the target as the base type
 * because they only call onClick on it.
 */
public class DynamicListActivity$$ViewBinder<T extends DynamicListActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded on
        // it as soon as it is found.
        DynamicListActivityUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from the source. The description text is
        // used in that failure message, so it names both the field and the click method bound to
        // this id.
        View view = finder.findRequiredView(source, R.id.mIvBgPerson, "field 'mIvBgPerson' and method 'onClick'");
        // castView casts the view already found, so a layout that puts a different widget type at
        // this id fails here rather than later.
        target.mIvBgPerson = (SimpleDraweeView) finder.castView(view, R.id.mIvBgPerson, "field 'mIvBgPerson'");
        unbinder.backView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the background
        // reaches onClick only once.
        view.setOnClickListener(new BackgroundClickListener(this, target));
        // Fields with no click binding are found and cast in one expression. They are not recorded
        // on the unbinder and get no listener.
        target.mTvSignature = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvSignature, "field 'mTvSignature'"), R.id.mTvSignature, "field 'mTvSignature'");
        view = finder.findRequiredView(source, R.id.mIvAvatar, "field 'mIvAvatar' and method 'onClick'");
        target.mIvAvatar = (SimpleDraweeView) finder.castView(view, R.id.mIvAvatar, "field 'mIvAvatar'");
        unbinder.avatarView = view;
        view.setOnClickListener(new AvatarClickListener(this, target));
        target.mTvNickName = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvNickName, "field 'mTvNickName'"), R.id.mTvNickName, "field 'mTvNickName'");
        target.mIvAuthenticated = (ImageView) finder.castView(finder.findRequiredView(source, R.id.mIvAuthenticated, "field 'mIvAuthenticated'"), R.id.mIvAuthenticated, "field 'mIvAuthenticated'");
        target.mRecyclerDynamic = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.mRecyclerDynamic, "field 'mRecyclerDynamic'"), R.id.mRecyclerDynamic, "field 'mRecyclerDynamic'");
        // The layout id is hintView while the field is mHintView, so the id and the field name in
        // the description differ here.
        target.mHintView = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.hintView, "field 'mHintView'"), R.id.hintView, "field 'mHintView'");
        target.mSwipeRefreshWidget = (SwipyRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.mSwipeRefreshWidget, "field 'mSwipeRefreshWidget'"), R.id.mSwipeRefreshWidget, "field 'mSwipeRefreshWidget'");
        // menu has only a method binding, so no field is assigned. The view is only stored on the
        // unbinder and given a listener.
        view = finder.findRequiredView(source, R.id.menu, "method 'onClick'");
        unbinder.menuView = view;
        view.setOnClickListener(new MenuClickListener(this, target));
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own unbinder type.
     */
    protected DynamicListActivityUnbinder<T> createUnbinder(T target) {
        return new DynamicListActivityUnbinder<>(target);
    }

    /**
     * The three listener classes have the same shape and differ only in the view they are attached
     * to. Each doClick passes the clicked view to the activity, whose switch on the view id picks
     * the action.
     */
    private static class BackgroundClickListener extends DebouncingOnClickListener {
        final DynamicListActivity$$ViewBinder binder;
        final DynamicListActivity target;

        BackgroundClickListener(DynamicListActivity$$ViewBinder binder, DynamicListActivity dynamicListActivity) {
            this.binder = binder;
            this.target = dynamicListActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onClick(view);
        }
    }

    private static class AvatarClickListener extends DebouncingOnClickListener {
        final DynamicListActivity$$ViewBinder binder;
        final DynamicListActivity target;

        AvatarClickListener(DynamicListActivity$$ViewBinder binder, DynamicListActivity dynamicListActivity) {
            this.binder = binder;
            this.target = dynamicListActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onClick(view);
        }
    }

    private static class MenuClickListener extends DebouncingOnClickListener {
        final DynamicListActivity$$ViewBinder binder;
        final DynamicListActivity target;

        MenuClickListener(DynamicListActivity$$ViewBinder binder, DynamicListActivity dynamicListActivity) {
            this.binder = binder;
            this.target = dynamicListActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onClick(view);
        }
    }
}
