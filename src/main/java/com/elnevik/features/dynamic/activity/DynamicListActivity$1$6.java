package com.elnevik.features.dynamic.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * Opens the preview with the urls list shared with DynamicListActivity$1$5 and the tapped
 * position.
 */
class DynamicListActivity$1$6 implements MultiItemTypeAdapter.OnItemClickListener {

    final DynamicListActivity$1 adapter;
    final List urls;

    DynamicListActivity$1$6(DynamicListActivity$1 adapter, List urls) {
        this.adapter = adapter;
        this.urls = urls;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
        this.adapter.activity.startActivity(new Intent(this.adapter.activity, SelectedPreViewActivity.class).putExtra("urls", (Serializable) this.urls).putExtra("position", position));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
        return false;
    }
}
