/*
 * Connects a ServiceProviderListActivity to its layout. bind fetches each required view by id,
 * casts it to the field's type and assigns it, including the two refresh layouts and the list.
 * Only the return button gets a debounced click handler that forwards to the activity's onClick,
 * and that view is stored on the unbinder that bind returns.
 */
package com.elnevik.features.provider;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

public class ServiceProviderListActivity$$ViewBinder<T extends ServiceProviderListActivity>
		implements ViewBinder<T>
{
	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		ServiceProviderListActivityUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// The title group the activity makes clickable for the type popup is the view with the
		// under_line id.
		target.mGroup = finder.castView(finder.findRequiredView(source, R.id.under_line, "field 'mGroup'"), R.id.under_line, "field 'mGroup'");
		target.mGroupTitleText = finder.castView(finder.findRequiredView(source, R.id.group_title_text, "field 'mGroupTitleText'"), R.id.group_title_text, "field 'mGroupTitleText'");
		// The return button is the only view that is both a field and a click target, which is why
		// the unbinder has a single view slot.
		view = finder.findRequiredView(source, R.id.return_back, "field 'mReturnBack' and method 'onClick'");
		target.mReturnBack = finder.castView(view, R.id.return_back, "field 'mReturnBack'");
		unbinder.view = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.companyRecyclerView = finder.castView(finder.findRequiredView(source, R.id.company_recyclerView, "field 'companyRecyclerView'"), R.id.company_recyclerView, "field 'companyRecyclerView'");
		target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
		// A second SwipeRefreshLayout, bound from the swipeRefresh id, backs the empty state; the
		// activity switches between it and swipeRefreshLayout.
		target.swipeRefreNoData = finder.castView(finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreNoData'"), R.id.swipeRefresh, "field 'swipeRefreNoData'");
		target.downArrow = finder.castView(finder.findRequiredView(source, R.id.down_arrow, "field 'downArrow'"), R.id.down_arrow, "field 'downArrow'");
		target.messageTv = finder.castView(finder.findRequiredView(source, R.id.message, "field 'messageTv'"), R.id.message, "field 'messageTv'");
		return unbinder;
	}

	protected ServiceProviderListActivityUnbinder<T> createUnbinder(T target) {
		return new ServiceProviderListActivityUnbinder<T>(target);
	}
}
