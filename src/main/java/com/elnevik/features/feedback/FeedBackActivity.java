/*
 * Shows the feedback form and keeps a character counter in step with the input. It sends the
 * trimmed text to the feedback endpoint and closes on reply 1001.
 */
package com.elnevik.features.feedback;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 帮助及反馈: the user types a feedback text (a counter follows it) and submits it.
 */
public class FeedBackActivity extends BaseActivity {
    TextView mTvTitle;
    TextView mTvSubmit;
    EditText mEtFeedBack;
    private TextView mTvTextCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // Found by hand because the binder does not bind it; it must be set before onTextChanged
        // runs below.
        mTvTextCount = (TextView) findViewById(R.id.tv_text_count);
        mTvTitle.setText("帮助及反馈");
        // The watcher fires only on changes, so the counter is seeded once here, e.g. "0/200" for
        // an empty field.
        onTextChanged(mEtFeedBack.getText());
    }

    public void onTextChanged(CharSequence text) {
        // Counts the raw, untrimmed length.
        mTvTextCount.setText(text.length() + "/200");
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_title) {
            removeFromStack(this);
            return;
        }
        // Any other bound click, which is the submit view, sends the trimmed text.
        Map<String, String> params = new HashMap<>();
        params.put("content", mEtFeedBack.getText().toString().trim());
        AsyncHttpUtil.request(1, this, "/api/feedback/submit", presenter, params, 1001, null, null);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1001) {
            ToastUtil.show("感谢您的反馈");
            removeFromStack(this);
        }
    }
}
