/*
 * Collects a repair description plus a contact name and phone, prefilled from prefs, and submits
 * them in one request. onContentChanged enables submit for non-blank text, and onClick validates
 * and sends. handleMessage closes the screen on success and re-enables submit otherwise.
 */
package com.elnevik.features.repair;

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
 * 报修: the user describes the problem, with a contact name and phone (filled from the profile),
 * and submits it. Submit is enabled while the description has text.
 */
public class RepairActivity extends BaseActivity {
    TextView mBack;
    TextView mTvTitle;
    Button mBtnSubmit;
    EditText mEtRepairContent;
    EditText mEtContact;
    EditText mEtContactPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);
        ButterKnife.bind(this);
        mTvTitle.setText("报修");
        // Missing prefs give empty fields rather than null.
        mEtContact.setText(prefs.getString("full_name", ""));
        mEtContactPhone.setText(prefs.getString("mobile", ""));
    }

    public void onContentChanged(CharSequence text) {
        // Whitespace-only text counts as empty, matching the trimmed check in onClick.
        mBtnSubmit.setEnabled(text.toString().trim().length() > 0);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_top_back) {
            removeFromStack(this);
            return;
        }
        String content = mEtRepairContent.getText().toString().trim();
        // A second check before sending: text of only spaces trims to empty and gets the toast.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请描述需要报修的问题");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("contact", mEtContact.getText().toString().trim());
        params.put("contactPhone", mEtContactPhone.getText().toString().trim());
        // Disabled before the request, so a second tap cannot send again while it runs.
        mBtnSubmit.setEnabled(false);
        AsyncHttpUtil.request(1, this, "/api/repair/submit", presenter, params, 1001, null, null);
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
