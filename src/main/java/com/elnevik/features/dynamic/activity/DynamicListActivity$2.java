package com.elnevik.features.dynamic.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * A row tap opens DynamicInfoActivity with the feed's id and its position, looked up in feeds at
 * tap time.
 */
class DynamicListActivity$2 implements MultiItemTypeAdapter.OnItemClickListener {

    final DynamicListActivity activity;

    DynamicListActivity$2(DynamicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
        this.activity.startActivity(new Intent(this.activity, DynamicInfoActivity.class).putExtra("feedsId", this.activity.feeds.get(position).getId()).putExtra("position", position));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
        return false;
    }
}
