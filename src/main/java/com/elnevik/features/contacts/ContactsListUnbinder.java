/*
 * Undoes ContactsListActivity$$ViewBinder's work: unbind nulls the title and recycler fields and
 * detaches the back view's listener, and a second call throws because target has been cleared.
 */
package com.elnevik.features.contacts;

import android.view.View;

import butterknife.Unbinder;

public class ContactsListUnbinder<T extends ContactsListActivity> implements Unbinder {
    private T target;
    View clickView;
    protected ContactsListUnbinder(T target) {
        this.target = target;
    }
    protected void unbindViews(T target) {
        target.mTvTitle = null;
        target.mRecyclerContacts = null;
        clickView.setOnClickListener(null);
    }
    @Override public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        target = null;
    }
}
