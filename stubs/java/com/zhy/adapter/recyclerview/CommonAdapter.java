package com.zhy.adapter.recyclerview;

/*
 * Stand-in for hongyang's base-rvadapter CommonAdapter (com.zhy:base-rvadapter 3.0.x): one row
 * layout for every item; the caller fills each row in convert(holder, item, position).
 */

import android.content.Context;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return mLayoutId;
    }
}
