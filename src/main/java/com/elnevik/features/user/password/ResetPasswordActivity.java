/*
 * Drives the reset-password screen in two steps. A get-code click checks the phone, calls
 * requestSmsCode and starts a 60-second countdown on the button. A reset click checks the phone,
 * code and password, then resetPassword shows the dialog and posts the request. handleMessage
 * toasts the SMS reply; for a reset reply it parses a UserBean, saves its fields to
 * SharedPreferences, opens the next screen and closes both the login screen and this one.
 * progressDialog is created in onCreate and countDownTimer on each get-code click, and onDestroy
 * stops both.
 */
package com.elnevik.features.user.password;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elnevik.R;
import com.elnevik.base.activity.ActivityStackManager;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.constants.MyApplication;
import com.elnevik.features.home.MainActivity;
import com.elnevik.features.user.login.LoginActivity;
import com.elnevik.features.user.model.UserBean;
import com.elnevik.features.user.person.PersonInfoActivity;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.CharCheckUtil;
import com.elnevik.utils.SharedPreferencesUtil;
import com.elnevik.utils.ToastUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for an SMS code for the entered phone, then sends phone, code and new password. Replies
 * arrive in handleMessage as 1001 and 1002.
 */
public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.btn_get_code)
    TextView mBtnGetCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_reset_password)
    Button mBtnResetPassword;

    private ProgressDialog progressDialog;
    /**
     * Replaced by a new timer on each accepted get-code click; the field keeps the latest one so
     * onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Sends only the trimmed phone and shows no progress dialog; the 1001 reply just toasts.
     */
    private void requestSmsCode() {
        Map<String,String> map = new HashMap<>();
        map.put("mobile",mEtPhone.getText().toString().trim());
        AsyncHttpUtil.request(0,this,"https://api.app.example/api/sms/requestSmsCode",
                presenter,map,1001,null,null);
    }

    /**
     * Request code 1002 must match the case in handleMessage.
     */
    private void resetPassword() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        Map<String,String> map = new HashMap<>();
        map.put("mobile",mEtPhone.getText().toString().trim());
        map.put("password",mEtPassword.getText().toString().trim());
        map.put("smsCode",mEtCode.getText().toString().trim());
        AsyncHttpUtil.request(1,this,"https://api.app.example/api/user/resetPassword",
                presenter,map,1002,null,null);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                ToastUtil.show("短信发送成功");
                break;
            case 1002:
                ResultBean resultBean = (ResultBean) msg.obj;
                // The reply's result data is parsed as JSON into a UserBean, and a null bean is
                // the only case reported as failure.
                UserBean userBean = JSON.parseObject(resultBean.getResultData(),UserBean.class);
                if (null == userBean) {
                    ToastUtil.show("密码重置失败");
                }else {
                    ToastUtil.show("密码重置成功");
                    // Keys and values pair by position, 11 of each, so a new key needs its value
                    // at the same index. The mobile value is the phone the user typed, not a field
                    // from the bean.
                    SharedPreferencesUtil.getInstance().saveArray(
                            new String[]{"token", "uid", "full_name", "mobile", "gender", "project_name",
                                    "company_name", "company_id", "project_id", "type", "status"},
                            new Object[]{userBean.getToken(),userBean.getId(),userBean.getFullName(),
                                    mEtPhone.getText().toString().trim(), userBean.getGender(),
                                    userBean.getProjectName(), userBean.getCompanyName(),
                                    userBean.getCompanyId(), userBean.getProjectId(), userBean.getType(),
                                    userBean.getStatus()});
                    // A non-empty full name goes to MainActivity; a null or empty one goes to
                    // PersonInfoActivity instead.
                    if (!TextUtils.isEmpty(userBean.getFullName())) {
                        startActivity(new Intent(ResetPasswordActivity.this, MainActivity.class));
                    }else {
                        startActivity(new Intent(ResetPasswordActivity.this, PersonInfoActivity.class));
                    }
                    // The login screen below leaves the stack, and then this one.
                    ActivityStackManager.getInstance().finishActivity(LoginActivity.class);
                    removeFromStack(ResetPasswordActivity.this);
                }
                break;
        }
        // Runs after every message, including 1001 where no dialog was shown; the isShowing check
        // makes that a no-op.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.cancel();
        }

    }

    @OnClick({R.id.iv_back,R.id.btn_get_code, R.id.btn_reset_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                removeFromStack(ResetPasswordActivity.this);
                break;
            case R.id.btn_get_code:
                // An invalid phone returns before the request and before the timer starts, so the
                // button keeps its current state.
                if (!CharCheckUtil.isPhoneNum(mEtPhone.getText().toString().trim())) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                requestSmsCode();
                // Runs for 60000 ms in 1000 ms steps. The label uses integer division, so 59400 ms
                // left shows 59, and the button stays unclickable and grey while ticks run.
                countDownTimer = new CountDownTimer(1000 * 60, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mBtnGetCode.setClickable(false);
                        mBtnGetCode.setText(millisUntilFinished/1000+"秒后重新发送");
                        mBtnGetCode.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.gray_normal));
                    }

                    @Override
                    public void onFinish() {
                        mBtnGetCode.setText("重新发送");
                        mBtnGetCode.setClickable(true);
                        mBtnGetCode.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.orange_normal));
                        this.cancel();
                    }
                };
                countDownTimer.start();
                break;
            case R.id.btn_reset_password:
                // The phone check from get-code runs again because the number may have been edited
                // after the code was sent; the code and password must then be non-empty.
                if (!CharCheckUtil.isPhoneNum(mEtPhone.getText().toString().trim())) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
                    ToastUtil.show("请输入密码");
                    return;
                }
                resetPassword();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        progressDialog = createProgressDialog(this, "正在提交...");
    }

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

    @Override
    protected void onDestroy() {
        // The dialog and the timer are both stopped before super.onDestroy, so no further tick
        // touches the button after the activity is gone.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
