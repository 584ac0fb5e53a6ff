/*
 * Registration screen: the user enters a phone number, asks for an SMS code, enters that code and
 * a password, and must tick the agreement box before the register button accepts clicks. onClick
 * validates the input and sends either the SMS request, which also starts a 60-second countdown on
 * the code button, or the register request. Both replies come back through handleMessage, matched
 * by the request codes 1001 and 1002. A successful registration saves the returned user data,
 * opens the profile form and removes both this screen and the login screen.
 */
package com.elnevik.features.user.register;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.elnevik.R;
import com.elnevik.base.activity.ActivityStackManager;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.constants.MyApplication;
import com.elnevik.features.user.login.LoginActivity;
import com.elnevik.features.user.model.UserBean;
import com.elnevik.features.user.person.PersonInfoRegisterActivity;
import com.elnevik.features.user.service_provision.ServiceProvisionActivity;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.CharCheckUtil;
import com.elnevik.utils.SharedPreferencesUtil;
import com.elnevik.utils.ToastUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

    /**
     * Created once in onCreate, shown by register, and cancelled by handleMessage after any reply
     * or by onDestroy.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the most recently started countdown so onDestroy can cancel it; stays null until the
     * first code request.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.et_phone)
    EditText mEtPhone; // 手机号
    @BindView(R.id.et_code)
    EditText mEtCode; // 验证码
    @BindView(R.id.et_password)
    EditText mEtPassword; // 密码
    @BindView(R.id.cb_agree)
    CheckBox mCbAgree; // 同意

    @BindView(R.id.btn_get_code)
    TextView mBtnGetCode; // 获取验证码
    @BindView(R.id.btn_register)
    Button mBtnRegister; // 注册
    @BindView(R.id.tv_service_provision)
    TextView mTvServiceProvision;//服务条约

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding has to come before initProgressDialog, which uses mBtnRegister.
        ButterKnife.bind(this);
        initProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep writing
        // to this screen's button after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在Activity中使用统计
        TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }

    private void initProgressDialog() {
        progressDialog = createProgressDialog(this, "注册中...");
        // The register button starts unclickable; only onCheckedChanged with the box ticked makes
        // it clickable.
        mBtnRegister.setClickable(false);
    }

    /**
     * Callers check the phone format first; request code 1001 routes the reply to the matching
     * case in handleMessage.
     */
    private void requestSmsCode() {
        // No progress dialog is shown for this request, but handleMessage still cancels the dialog
        // if it happens to be showing.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mEtPhone.getText().toString().trim());
        AsyncHttpUtil.request(0, this, "https://api.example/api/sms/requestSmsCode", presenter, map, 1001, null, null);
    }

    /**
     * Request code 1002 routes the reply to handleMessage, which also closes the dialog shown here.
     * All fields are trimmed, so a password's leading or trailing spaces are not sent.
     */
    private void register() {
        // The isShowing check keeps a repeated tap from showing the dialog again while it is
        // already open.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        Map<String, String> map = new HashMap<>();
        map.put("mobile", mEtPhone.getText().toString().trim());
        map.put("password", mEtPassword.getText().toString().trim());
        map.put("smsCode", mEtCode.getText().toString().trim());
        map.put("clientId", PushManager.getInstance().getClientid(getApplicationContext()));
        AsyncHttpUtil.request(1, this, "https://api.example/api/user/register", presenter, map, 1002, null, null);
    }

    @OnCheckedChanged(R.id.cb_agree)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button's background must be a GradientDrawable, because it is recoloured in place.
        // Ticked gives the agree icon, a clickable button and c391; unticked gives the normal
        // icon, no clicks and c6d2, the same pair of colours the countdown uses.
        GradientDrawable gradientDrawable = (GradientDrawable) mBtnRegister.getBackground();
        if (isChecked) {
            mCbAgree.setButtonDrawable(R.drawable.ic_agree);
            mBtnRegister.setClickable(true);
            gradientDrawable.setColor(ContextCompat.getColor(this, R.color.c391));
        } else {
            mCbAgree.setButtonDrawable(R.drawable.ic_agree_normal);
            mBtnRegister.setClickable(false);
            gradientDrawable.setColor(ContextCompat.getColor(this, R.color.c6d2));
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Both request codes carry a ResultBean in msg.obj; any other code only reaches the dialog
        // cancel below.
        switch (msg.what) {
            case 1001:
                // Only the outcome is shown; the countdown started in onClick keeps running even
                // when sending failed.
                if (((ResultBean) msg.obj).isSuccess()) {
                    ToastUtil.show("短信发送成功");
                } else {
                    ToastUtil.show("短信发送失败");
                }
                break;
            case 1002:
                UserBean bean = JSON.parseObject(((ResultBean) msg.obj).getResultData(), UserBean.class);
                // A null bean is reported as a parse error, and the user stays on this screen.
                if (bean != null) {
                    // Keys and values pair by position, so both arrays must change together; the
                    // mobile number comes from the input field, not from the reply.
                    SharedPreferencesUtil
                            .getInstance()
                            .saveArray(new String[]{"token", "uid", "full_name", "mobile", "gender", "type", "status"},
                                    new Object[]{bean.getToken(), bean.getId(), bean.getFullName(), mEtPhone.getText().toString().trim(),
                                            bean.getGender(), bean.getType(), bean.getStatus()});
                    ToastUtil.show("注册成功");
                    // The profile form opens; the login screen below and this one leave the stack.
                    startActivity(new Intent(this, PersonInfoRegisterActivity.class).putExtra("from", "register"));
                    ActivityStackManager.getInstance().finishActivity(LoginActivity.class);
                    removeFromStack(RegisterActivity.this);
                } else {
                    ToastUtil.show("解析数据出错");
                }
                break;
        }
        // Runs after every message, so the dialog opened by register closes whether or not parsing
        // succeeded.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }


    @OnClick({R.id.back, R.id.btn_get_code, R.id.btn_register, R.id.tv_service_provision})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back leaves the screen without sending any request.
                removeFromStack(RegisterActivity.this);
                break;
            case R.id.btn_get_code:
                // The countdown starts only for a number that passes isPhoneNum; a rejected number
                // leaves the button as it was.
                if (!CharCheckUtil.isPhoneNum(mEtPhone.getText().toString().trim())) {
                    ToastUtil.show("请输入正确的手机号");
                } else {
                    //发送网络请求至服务器
                    requestSmsCode();
                    //倒计时
                    countDownTimer = new GetCodeCountDown(this, 60000L, 1000L).start();
                }
                break;
            case R.id.btn_register:
                // Checks run in the order phone, code, password, and only the first failure is
                // shown; code and password are only tested for emptiness after trimming, so input
                // made only of spaces counts as empty.
                if (!CharCheckUtil.isPhoneNum(mEtPhone.getText().toString().trim())) {
                    ToastUtil.show("请输入正确的手机号");
                } else if (TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
                    ToastUtil.show("请输入验证码");
                } else if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
                    ToastUtil.show("请输入密码");
                } else {
                    //http请求
                    register();
                }
                break;
            case R.id.tv_service_provision:
                startActivity(new Intent(this, ServiceProvisionActivity.class));
                break;
        }
    }

    /**
     * Static, with the activity held explicitly; it writes to the activity's bound code button on
     * each tick and when it finishes.
     */
    private static class GetCodeCountDown extends CountDownTimer {
        final RegisterActivity activity;

        GetCodeCountDown(RegisterActivity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
        }

        @Override
        public void onFinish() {
            // Once the time runs out the button is clickable again and its text turns back to
            // c391.
            activity.mBtnGetCode.setText("重新发送");
            activity.mBtnGetCode.setClickable(true);
            activity.mBtnGetCode.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.c391));
            cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Every tick disables the button again and greys its text with c6d2.
            activity.mBtnGetCode.setClickable(false);
            // Integer division drops the remainder: with 59400 ms left, 59400 / 1000 = 59 is
            // shown.
            activity.mBtnGetCode.setText(millisUntilFinished / 1000 + "秒后重新发送");
            activity.mBtnGetCode.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.c6d2));
        }
    }
}
