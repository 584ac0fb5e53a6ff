/*
 * Turns the comment screen into a reply once super.onCreate has bound the views and filled params.
 */
package com.elnevik.features.dynamic.activity;

import android.os.Bundle;

/**
 * 回复: a comment on the feed "feedsId" addressed to "toUserId" (shown as "回复 toUserFullName").
 * A kept reply posts EventMessageBean(3002).
 */
public class ReplyCommentActivity extends PublishCommentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventCode = 3002;
        // A missing extra is sent as "-1".
        params.put("toUserId", getIntent().getLongExtra("toUserId", -1L) + "");
        mTvTitle.setText("回复");
        // A missing toUserFullName shows as "回复null:".
        mEtReplyDynamic.setHint("回复" + getIntent().getStringExtra("toUserFullName") + ":");
    }
}
