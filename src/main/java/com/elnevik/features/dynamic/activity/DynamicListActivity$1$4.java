package com.elnevik.features.dynamic.activity;

import android.content.Intent;
import android.view.View;

import com.elnevik.features.dynamic.model.FeedBean;
import com.elnevik.features.user.person.PersonHomeActivity;

/**
 * Same destination rule as the avatar tap in DynamicListActivity$1$3, here attached to the user
 * name; the author id goes as "userId".
 */
class DynamicListActivity$1$4 implements View.OnClickListener {

    final DynamicListActivity$1 adapter;
    final FeedBean bean;

    DynamicListActivity$1$4(DynamicListActivity$1 adapter, FeedBean feedBean) {
        this.adapter = adapter;
        this.bean = feedBean;
    }

    @Override
    public void onClick(View v) {
        this.adapter.activity.startActivity(new Intent(this.adapter.activity, this.adapter.activity.prefs2.getLong("uid", -1) == this.bean.getUserId() ? DynamicListActivity.class : PersonHomeActivity.class).putExtra("userId", this.bean.getUserId()));
    }
}
