package com.elnevik.features.dynamic.activity;

import android.content.Context;

import com.elnevik.R;
import com.elnevik.features.dynamic.model.PictureBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Thumbnail grid for one feed. urls is shared with the click handler; each bind appends the
 * picture's full URL, without the suffix the thumbnail uses.
 */
class DynamicListActivity$1$5 extends CommonAdapter<PictureBean> {

    final DynamicListActivity$1 adapter;
    final List urls;

    DynamicListActivity$1$5(DynamicListActivity$1 adapter, Context context, int layoutId, List<PictureBean> datas, List urls) {
        super(context, layoutId, datas);
        this.adapter = adapter;
        this.urls = urls;
    }

    @Override
    public void convert(ViewHolder holder, PictureBean item, int position) {
        holder.setVisible(R.id.iv_big, false);
        holder.e(R.id.iv_small,item.getUrl() + "!200_200");
        this.urls.add(item.getUrl());
    }
}
