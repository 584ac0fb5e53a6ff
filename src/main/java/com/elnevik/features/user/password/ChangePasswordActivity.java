/*
 * Runs the change-password screen. onCreate binds the views, and initViews sets the title and
 * builds the progress dialog, both before any click can arrive. A submit click goes through
 * attemptChangePassword, which validates the fields and then posts the request. The reply lands in
 * handleMessage, which toasts the outcome and, on success, removes the screen from the stack.
 * progressDialog is shared: it is shown when a request starts, cancelled in handleMessage and
 * cancelled again in onDestroy.
 */
package com.elnevik.features.user.password;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.ToastUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks the three password fields locally, then sends one update request. The reply comes back
 * through handleMessage under code 1000.
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_old_password)
    EditText mEtOldPassword;
    @BindView(R.id.et_new_password)
    EditText mEtNewPassword;
    @BindView(R.id.et_re_new_password)
    EditText mEtReNewPassword;

    private ProgressDialog progressDialog;

    /**
     * Must run after ButterKnife.bind, since mTvTitle is null until then.
     */
    private void initViews() {
        mTvTitle.setText("修改密码");
        progressDialog = createProgressDialog(this,"正在修改密码...");
    }

    /**
     * The checks run in order, and the first failure toasts and returns before any request is
     * made. Every value is trimmed, so a new password "ab1 " and a repeat "ab1" count as equal,
     * and "ab1" is what gets sent.
     */
    private void attemptChangePassword() {
        if (TextUtils.isEmpty(mEtOldPassword.getText().toString().trim())) {
            ToastUtil.show("请先输入原密码");
            return;
        }
        if (TextUtils.isEmpty(mEtNewPassword.getText().toString().trim())) {
            ToastUtil.show("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(mEtReNewPassword.getText().toString().trim())) {
            ToastUtil.show("请再次输入新密码");
            return;
        }
        if (!TextUtils.equals(mEtReNewPassword.getText().toString().trim(),mEtNewPassword.getText().toString().trim())) {
            ToastUtil.show("两次输入的新密码不一致");
            return;
        }
        // Shown only when it is not already up; handleMessage cancels it whatever the reply.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        Map<String,String> map = new HashMap<>();
        map.put("oldPassword",mEtOldPassword.getText().toString().trim());
        map.put("password",mEtNewPassword.getText().toString().trim());
        map.put("passwordAgain",mEtReNewPassword.getText().toString().trim());
        // The 1000 here must match the case in handleMessage, or the reply is never handled.
        AsyncHttpUtil.request(1,this, "https://api.app.example/api/user/updatePassword",
                presenter,map,1000,null,null);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1000:
                ResultBean resultBean = (ResultBean) msg.obj;
                // Only result data exactly equal to "true" counts as success. Any other text, or
                // null, takes the failure branch, and the screen stays open.
                if ("true".equals(resultBean.getResultData())) {
                    ToastUtil.show("密码修改成功");
                    removeFromStack(ChangePasswordActivity.this);
                }else {
                    ToastUtil.show("密码修改失败");
                }
                break;
        }
        // Runs for every message passed to this method, not just code 1000, so the dialog closes
        // for other message codes too.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @OnClick({R.id.btn_back,R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                removeFromStack(ChangePasswordActivity.this);
                break;
            case R.id.btn_submit:
                attemptChangePassword();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * TCAgent.onPause here pairs with TCAgent.onResume below for each visit to this screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }

    /**
     * Cancels a dialog that is still showing so it does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }
}
