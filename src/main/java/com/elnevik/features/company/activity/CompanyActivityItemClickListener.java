/*
 * Opens InfoDetailActivity for a tapped news row, passing the id of the newsList entry at the
 * tapped position under the extra "Id"; long presses are left unconsumed.
 */
package com.elnevik.features.company.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnevik.features.information.InfoDetailActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class CompanyActivityItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
  final CompanyActivity activity;

  CompanyActivityItemClickListener(CompanyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
    // Indexes newsList by position instead of using the item argument, so newsList must match the
    // adapter's rows.
    activity.startActivity(new Intent(activity, InfoDetailActivity.class).putExtra("Id", activity.newsList.get(position).getId()));
  }

  @Override
  public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
    return false;
  }
}
