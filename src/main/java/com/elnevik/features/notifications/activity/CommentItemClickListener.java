/*
 * Opens the feed detail screen when a comment row is tapped, passing that row's feed id as the
 * "feedsId" extra. Long presses are not handled.
 */
package com.elnevik.features.notifications.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnevik.features.dynamic.activity.DynamicInfoActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class CommentItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final CommentNotificationActivity activity;

    CommentItemClickListener(CommentNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
        // The bean is read from the activity's comments list by adapter position rather than from
        // the item argument, so the position must still be valid in that list.
        this.activity.startActivity(new Intent(this.activity, DynamicInfoActivity.class).putExtra("feedsId", this.activity.comments.get(position).getFeedsId()));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
        // Returning false leaves the long press unconsumed, so nothing happens on it here.
        return false;
    }
}
