/*
 * Renders each CompanyNewsBean in CompanyActivity's news list as a row showing its title and its
 * creation time as formatted by DateUtils.compareWithLocalTime.
 */
package com.elnevik.features.company.activity;

import android.content.Context;

import com.elnevik.R;
import com.elnevik.features.company.model.CompanyNewsBean;
import com.elnevik.utils.DateUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class CompanyActivityNewsAdapter extends CommonAdapter<CompanyNewsBean> {
  final CompanyActivity activity;

  /**
   * data is the list the adapter renders; CompanyActivity passes its own newsList, so changes made
   * there appear after notifyDataSetChanged.
   */
  CompanyActivityNewsAdapter(CompanyActivity activity, Context ctx, int id, List data) {
    super(ctx, id, data);
    this.activity = activity;
  }

  @Override
  public void convert(ViewHolder holder, CompanyNewsBean item, int position) {
    holder.setText(R.id.tv_title, item.getTitle());
    holder.setText(R.id.tv_time, DateUtils.compareWithLocalTime(item.getGmtCreated()));
  }
}
