/*
 * Wires PersonInfoActivity to its layout. bind looks up each required view in source through the
 * Finder and casts it into the activity's field. For each clickable view it also records the view
 * on a PersonInfoUnbinder and attaches a debouncing listener that forwards to the activity's
 * onClick. The returned unbinder later clears exactly those six listeners and the fields, so any
 * view given a listener here must also be stored on it.
 */
package com.elnevik.features.user.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any lookup so each clickable view can be recorded on it as it is found;
        // createUnbinder is protected and can be overridden to supply another unbinder.
        PersonInfoUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // The description names the field and method that need this view, for the Finder's error
        // text when the id is absent.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'mBack' and method 'onClick'");
        target.mBack = finder.castView(view, R.id.btn_back, "field 'mBack'");
        unbinder.backView = view;
        // DebouncingOnClickListener drops rapid repeat clicks. doClick passes the clicked view
        // along so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");

        view = finder.findRequiredView(source, R.id.tv_full_name, "field 'mTvFullName' and method 'onClick'");
        target.mTvFullName = finder.castView(view, R.id.tv_full_name, "field 'mTvFullName'");
        unbinder.nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_signature, "field 'mTvSignature' and method 'onClick'");
        target.mTvSignature = finder.castView(view, R.id.tv_signature, "field 'mTvSignature'");
        unbinder.signatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_gender, "field 'mTvGender' and method 'onClick'");
        target.mTvGender = finder.castView(view, R.id.tv_gender, "field 'mTvGender'");
        unbinder.genderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany' and method 'onClick'");
        target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
        unbinder.companyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // iv_avatar gets a field but no listener, while rl_avatar below gets a listener but no
        // field, so taps on the avatar reach onClick as rl_avatar.
        target.mIvAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");

        view = finder.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
        unbinder.avatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        return unbinder;
    }

    protected PersonInfoUnbinder<T> createUnbinder(T target) {
        return new PersonInfoUnbinder<>(target);
    }
}
