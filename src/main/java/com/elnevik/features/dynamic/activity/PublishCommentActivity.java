/*
 * A comment composer that ReplyCommentActivity extends. onCreate puts the feed id into params and
 * runs onTextChanged("") so send starts disabled. On send, onClick trims the input, rejects empty
 * text and adds it to params before posting with tag 1001. handleMessage posts eventCode and
 * closes when the result data is "true", and shows a toast otherwise. Subclasses change eventCode,
 * params and texts after super.onCreate.
 */
package com.elnevik.features.dynamic.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论: writes a comment on the feed "feedsId". A kept comment posts EventMessageBean(3001), on
 * which DynamicInfoActivity reloads, and closes the screen.
 */
public class PublishCommentActivity extends BaseActivity {

    /**
     * The binder fills these fields; the annotations name the same ids.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.et_reply_dynamic)
    EditText mEtReplyDynamic;

    /** Sent with the comment; a reply adds its toUserId. */
    final Map<String, String> params = new HashMap<>();
    /** The event code posted when the comment is kept: 3001 a comment, 3002 a reply. */
    int eventCode = 3001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_comment);
        ButterKnife.bind(this);
        mTvTitle.setText("评论");
        // A missing extra is sent as "-1".
        params.put("feedsId", getIntent().getLongExtra("feedsId", -1L) + "");
        // Runs once with empty text, since the watcher fires only on edits.
        onTextChanged("");
    }

    /** The send button is enabled only while there is something to send. */
    @OnTextChanged(R.id.et_reply_dynamic)
    void onTextChanged(CharSequence text) {
        mTvSend.setEnabled(text.toString().trim().length() > 0);
    }

    @OnClick({R.id.back, R.id.tv_send})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            removeFromStack(this);
            return;
        }
        String content = mEtReplyDynamic.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtil.show("请输入评论内容");
            return;
        }
        // Overwrites any earlier content, so a retry after a failure sends the latest text.
        params.put("content", content);
        AsyncHttpUtil.request(1, this, "https://api.service.example/api/feeds/addComment", presenter, params, 1001, null, null);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages with any other tag are ignored.
        if (msg.what != 1001) {
            return;
        }
        // Result data of "false" or null keeps the screen and its text open, with a toast.
        if ("true".equals(((ResultBean) msg.obj).getResultData())) {
            EventBus.getDefault().post(new EventMessageBean(eventCode, null, true));
            removeFromStack(this);
        } else {
            ToastUtil.show("评论失败");
        }
    }
}
