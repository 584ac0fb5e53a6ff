/*
 * Edits the user's signature: the field starts with the passed value, a counter follows each edit,
 * and Done sends the trimmed text as "signature" in a form POST whose reply comes back through
 * handleMessage. Leaving without saving asks for confirmation unless the trimmed text still equals
 * the starting value. A reply whose resultData is "true" broadcasts the new text on EventBus and
 * closes the screen.
 */
package com.elnevik.features.user.person;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改个性签名: started with the extra "signage" (the current text). Saving sends it to the server
 * and posts event 3015 with the new text, which the profile screens show.
 */
public class SignageActivity extends BaseActivity {

    static final int MAX_LENGTH = 30;

    TextView mTvTitle;
    TextView mTvDone;
    EditText mEtFullName;
    TextView mTvTextCount;

    private ProgressDialog progressDialog;
    private String originalSignage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signage);
        // Binding must come before setText below, because the text watcher it installs is what
        // fills the counter when the starting text is set.
        ButterKnife.bind(this);
        mTvTitle.setText("个性签名");
        mTvDone.setVisibility(View.VISIBLE);
        if (getIntent().getStringExtra("signage") != null) {
            // Stays "" when the extra is missing, so the back-button comparison never meets null.
            originalSignage = getIntent().getStringExtra("signage");
        }
        mEtFullName.setText(originalSignage);
        progressDialog = createProgressDialog(this, "正在提交...");
    }

    void onTextChanged(CharSequence text) {
        // Shows the current length over MAX_LENGTH, e.g. twelve characters give "12/30"; this
        // method only displays the limit.
        mTvTextCount.setText(text.length() + "/" + MAX_LENGTH);
    }

    void onClick(View view) {
        if (view.getId() == R.id.tv_done) {
            // The dialog stays up until handleMessage dismisses it on any reply, success or
            // failure.
            showDialog(progressDialog);
            Map<String, String> params = new HashMap<>();
            params.put("signature", mEtFullName.getText().toString().trim());
            // Method 1 is a form POST; request code 1001 comes back as msg.what on success and as
            // msg.obj on a failure.
            AsyncHttpUtil.request(1, this, "https://api.officehub.example/api/user/updateUserById", presenter, params, 1001, null, null);
        } else if (TextUtils.equals(originalSignage, mEtFullName.getText().toString().trim())) {
            removeFromStack(this);
        } else {
            showAlertDialog(null, "您还未保存，确认返回？", null, null, null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    removeFromStack(SignageActivity.this);
                }
            });
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The what check comes first, so msg.obj is cast to ResultBean only for the success
        // message; failures arrive as what -2 or -3 with an Integer in obj and only dismiss the
        // dialog, AsyncHttpUtil having already shown the error toast.
        if (msg.what == 1001 && "true".equals(((ResultBean) msg.obj).getResultData())) {
            EventBus.getDefault().post(new EventMessageBean(3015, mEtFullName.getText().toString().trim(), true));
            removeFromStack(this);
        }
        dismissDialog(progressDialog);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive its window when the
        // screen closes mid-request.
        dismissDialog(progressDialog);
        super.onDestroy();
    }
}
