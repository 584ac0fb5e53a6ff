/*
 * Asks the user for their password before allowing a phone number change. Tapping the check button
 * sends the trimmed password through AsyncHttpUtil with request code 1000. handleMessage receives
 * the reply and opens ChangePhoneActivity when the result data is "true", otherwise it shows an
 * error. In both cases it then dismisses the progress dialog.
 */
package com.elnevik.features.user.phone;

import android.app.ProgressDialog;
import android.content.Intent;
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
 * 修改手机号前的密码确认界面
 */

public class CheckPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_check_password)
    EditText mEtCheckPassword;

    private ProgressDialog progressDialog;                  // 进度对话框


    /**
     * 初始化控件
     */
    private void initViews() {
        mTvTitle.setText("确认密码");

        progressDialog = createProgressDialog(CheckPasswordActivity.this, "正在确认密码...");
    }


    /**
     * 提交密码
     */
    private void submitPassword() {
        // An empty or all-space password stops here with a toast, so no dialog or request starts.
        if (TextUtils.isEmpty(mEtCheckPassword.getText().toString().trim()))
            ToastUtil.show("请输入密码");
        else {
            showDialog(progressDialog);

            Map<String, String> params = new HashMap<>();
            params.put("password", mEtCheckPassword.getText().toString().trim());

            // 1000 matches the case 1000 in handleMessage.
            AsyncHttpUtil.request(1, CheckPasswordActivity.this, "https://api.app.example/api/user/checkPassword", presenter,
                    params,1000, null, null);
        }
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1000:
                ResultBean resultBean = (ResultBean) msg.obj;
                // Only the exact string "true" counts as correct. Any other result data, including
                // null, keeps the user here to retry.
                if ("true".equals(resultBean.getResultData())) {            // 密码正确，进入修改手机号界面
                    // The change-phone screen is started first, and then removeFromStack is called
                    // on this screen, as in the back-button path.
                    startActivity(new Intent(CheckPasswordActivity.this, ChangePhoneActivity.class));
                    removeFromStack(CheckPasswordActivity.this);          // 关闭当前界面
                } else
                    ToastUtil.show("密码错误，请重试");
                break;
            default:
                break;
        }

        // Runs for every message, so the dialog from submitPassword is closed on both outcomes.
        dismissDialog(progressDialog);
    }


    @OnClick({R.id.back_button, R.id.btn_check_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:                  // 返回上一界面
                removeFromStack(CheckPasswordActivity.this);
                break;
            case R.id.btn_check_password:           // 提交密码
                submitPassword();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_password);
        // Binding comes after setContentView because the views it looks up live in that layout;
        // initViews then uses the bound title.
        ButterKnife.bind(this);
        initViews();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume and pause of this screen is reported to TCAgent as a pair.
        TCAgent.onResume(CheckPasswordActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(CheckPasswordActivity.this);
    }
}
