/*
 * Binds the nine views MainFragment needs from its layout into the fragment's fields, looking each
 * one up by id and casting it to the field's declared type. findRequiredView fails with a message
 * naming the field when an id is missing, so binding stops with an error instead of leaving a
 * field null.
 */
package com.elnevik.features.home.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

/**
 * Generic over T so any subclass of MainFragment can reuse these same bindings.
 */
public class MainFragment$$ViewBinder<T extends MainFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and is returned after all nine fields are
    // assigned.
    MainFragmentUnbinder<T> result = createUnbinder(target);
    target.mTvCityName = finder.castView(finder.findRequiredView(source, R.id.item_main_tv_city_name, "field 'mTvCityName'"), R.id.item_main_tv_city_name, "field 'mTvCityName'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mImageBanner = finder.castView(finder.findRequiredView(source, R.id.image_banner, "field 'mImageBanner'"), R.id.image_banner, "field 'mImageBanner'");
    target.mBtnLock = finder.castView(finder.findRequiredView(source, R.id.item_main_btn_lock, "field 'mBtnLock'"), R.id.item_main_btn_lock, "field 'mBtnLock'");
    target.mBtnWifi = finder.castView(finder.findRequiredView(source, R.id.item_main_btn_wifi, "field 'mBtnWifi'"), R.id.item_main_btn_wifi, "field 'mBtnWifi'");
    target.mBtnContacts = finder.castView(finder.findRequiredView(source, R.id.item_main_btn_contacts, "field 'mBtnContacts'"), R.id.item_main_btn_contacts, "field 'mBtnContacts'");
    target.mRecyclerMainTopIcon = finder.castView(finder.findRequiredView(source, R.id.item_main_recycler_top_icon, "field 'mRecyclerMainTopIcon'"), R.id.item_main_recycler_top_icon, "field 'mRecyclerMainTopIcon'");
    target.mRecyclerMainBottomIcon = finder.castView(finder.findRequiredView(source, R.id.item_main_recycler_bottom_icon, "field 'mRecyclerMainBottomIcon'"), R.id.item_main_recycler_bottom_icon, "field 'mRecyclerMainBottomIcon'");
    target.mRecyclerMainStaticIcon = finder.castView(finder.findRequiredView(source, R.id.item_main_recycler_static_icon, "field 'mRecyclerMainStaticIcon'"), R.id.item_main_recycler_static_icon, "field 'mRecyclerMainStaticIcon'");
    return result;
  }

  /**
   * Returns a new MainFragmentUnbinder for the target; a subclass binder can override this hook to
   * change what bind returns.
   */
  protected MainFragmentUnbinder<T> createUnbinder(T target) {
    return new MainFragmentUnbinder<>(target);
  }
}
