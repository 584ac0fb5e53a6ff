package com.elnevik.features.dynamic.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.elnevik.R;
import com.elnevik.features.dynamic.model.FeedBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Thumb-up toggle with the same ordering: the request, copy, count and icon use the old isThumbUp,
 * and setThumbUp runs last. A failed 3006 reply copies the list back.
 */
class DynamicListActivity$1$2 implements View.OnClickListener {

    final DynamicListActivity$1 adapter;
    final FeedBean bean;
    final ViewHolder holder;

    DynamicListActivity$1$2(DynamicListActivity$1 adapter, FeedBean feedBean, ViewHolder viewHolder) {
        this.adapter = adapter;
        this.bean = feedBean;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        this.adapter.activity.updateThumbUp(!this.bean.isThumbUp(), this.bean.getId());
        this.adapter.activity.backupFeeds.clear();
        this.adapter.activity.backupFeeds.addAll(JSON.parseArray(JSON.toJSONString(this.adapter.activity.feeds), FeedBean.class));
        this.bean.setThumbCount(!this.bean.isThumbUp() ? this.bean.getThumbCount() + 1 : this.bean.getThumbCount() - 1);
        this.holder.setImageResource(R.id.mIvThumbUp, !this.bean.isThumbUp() ? R.mipmap.support_checked : R.mipmap.support);
        this.bean.setThumbUp(!this.bean.isThumbUp());
    }
}
