/*
 * Binds ContactsListActivity's views: bind fills the title and recycler fields from the ids found
 * in source, wires the back image to the activity's onClick, and returns a ContactsListUnbinder
 * that keeps that view for later detaching.
 */
package com.elnevik.features.contacts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class ContactsListActivity$$ViewBinder<T extends ContactsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ContactsListUnbinder<T> unbinder = createUnbinder(target);
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mRecyclerContacts = finder.castView(finder.findRequiredView(source, R.id.recycler_contacts, "field 'mRecyclerContacts'"), R.id.recycler_contacts, "field 'mRecyclerContacts'");
    // Kept on the unbinder so its unbindViews can clear this view's listener.
    unbinder.clickView = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks before passing one on to doClick.
    unbinder.clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }
  protected ContactsListUnbinder<T> createUnbinder(final T target) {
    return new ContactsListUnbinder<T>(target);
  }
}
