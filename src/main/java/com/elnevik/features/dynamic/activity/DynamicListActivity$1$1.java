package com.elnevik.features.dynamic.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.elnevik.R;
import com.elnevik.features.dynamic.model.FeedBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Favorite toggle for one row. The request, count and icon all read the pre-click isFavored, so
 * setFavored must stay last. The copy taken here lets a failed reply restore the list.
 */
class DynamicListActivity$1$1 implements View.OnClickListener {

    final DynamicListActivity$1 adapter;
    final FeedBean bean;
    final ViewHolder holder;

    DynamicListActivity$1$1(DynamicListActivity$1 adapter, FeedBean feedBean, ViewHolder viewHolder) {
        this.adapter = adapter;
        this.bean = feedBean;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        DynamicListActivity.accessUpdateFavorite(this.adapter.activity, !this.bean.isFavored(), this.bean.getId());
        this.adapter.activity.backupFeeds.clear();
        this.adapter.activity.backupFeeds.addAll(JSON.parseArray(JSON.toJSONString(this.adapter.activity.feeds), FeedBean.class));
        this.bean.setFavoriteCount(!this.bean.isFavored() ? this.bean.getFavoriteCount() + 1 : this.bean.getFavoriteCount() - 1);
        this.holder.setImageResource(R.id.mIvFavorite, !this.bean.isFavored() ? R.mipmap.collection_checked : R.mipmap.collection);
        this.bean.setFavored(!this.bean.isFavored());
    }
}
