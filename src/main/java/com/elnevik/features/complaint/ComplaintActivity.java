/*
 * A complaint form. The binder routes back and submit to onClick and content edits to
 * onContentChanged. Submit trims the text, rejects blank input with a toast, disables the button
 * and posts the content with tag 1001. handleMessage closes the screen on 1001 and re-enables
 * submit on any other message.
 */
package com.elnevik.features.complaint;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
 * 投诉: the user writes a complaint and submits it. Submit is enabled while the text is not blank.
 */
public class ComplaintActivity extends BaseActivity {
    TextView mBack;
    TextView mTvTitle;
    Button mBtnSubmit;
    EditText mEtComplaintContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        ButterKnife.bind(this);
        mTvTitle.setText("投诉");
    }

    public void onContentChanged(CharSequence text) {
        // "  " trims to empty and disables submit, while " a " enables it.
        mBtnSubmit.setEnabled(text.toString().trim().length() > 0);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_top_back) {
            removeFromStack(this);
            return;
        }
        String content = mEtComplaintContent.getText().toString().trim();
        // Checked here as well, so blank text never reaches the request whatever the button state.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请填写投诉内容");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        // Disabled until the reply arrives, so one complaint is not sent twice.
        mBtnSubmit.setEnabled(false);
        AsyncHttpUtil.request(1, this, "/api/complaint/submit", presenter, params, 1001, null, null);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1001) {
            ToastUtil.show("提交成功");
            removeFromStack(this);
        } else {
            mBtnSubmit.setEnabled(true);
        }
    }
}
