/*
 * Lets a user change the phone number saved for their account in two server round trips: request
 * an SMS code for the new number, then submit the number together with that code. onCreate sets
 * the layout, binds the views and fills them. Clicks send requests through AsyncHttpUtil with a
 * request code, and the replies come back into handleMessage, which switches on that code. A
 * 60-second countdown locks the get-code button after each request, and onDestroy stops the
 * countdown and dismisses the progress dialog.
 */
package com.elnevik.features.user.phone;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.constants.MyApplication;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.CharCheckUtil;
import com.elnevik.utils.DateUtils;
import com.elnevik.utils.SharedPreferencesUtil;
import com.elnevik.utils.ToastUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改手机号界面
 */

public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_get_code)
    TextView mBtnGetCode;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;             // 隐藏后的手机号

    private ProgressDialog progressDialog;                 // 进度对话框

    private CountDownTimer countDownTimer;                 // 倒计时

    /**
     * 初始化控件
     */
    private void initViews() {
        mTvTitle.setText("修改手机号");

        progressDialog = createProgressDialog(ChangePhoneActivity.this, "正在修改手机号...");

        // Shows the saved "mobile" preference through DateUtils.hidePhone; null is passed as the
        // default when no number has been saved.
        mTvPhone.setText(DateUtils.hidePhone(SharedPreferencesUtil.getInstance().getString("mobile", null)));
    }


    /**
     * 请求短信验证码
     */
    private void requestSmsCode() {
        if (!CharCheckUtil.isPhoneNum(mEtPhone.getText().toString().trim())) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The number is trimmed the same way as in the check above, so the value sent is exactly
        // the one that passed it.
        params.put("mobile", mEtPhone.getText().toString().trim());

        // 1001 matches the case 1001 in handleMessage, where the SMS reply is handled. Change both
        // together.
        AsyncHttpUtil.request(0, ChangePhoneActivity.this, "https://api.app.example/api/sms/requestSmsCode", presenter,
                params, 1001, null, null);
    }


    /**
     * 提交新手机号
     */
    private void submitNewPhone() {
        if (!CharCheckUtil.isPhoneNum(mEtPhone.getText().toString().trim())) {
            ToastUtil.show("请输入正确的手机号");
        } else if (TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
            ToastUtil.show("请输入验证码");
        } else {
            // The dialog appears only after both checks pass. handleMessage dismisses it when any
            // reply arrives.
            showDialog(progressDialog);

            Map<String, String> params = new HashMap<>();
            params.put("mobile", mEtPhone.getText().toString().trim());
            params.put("smsCode", mEtCode.getText().toString().trim());

            // 1002 matches the case 1002 in handleMessage.
            AsyncHttpUtil.request(1, ChangePhoneActivity.this, "https://api.app.example/api/user/updatePhoneNumber", presenter,
                    params, 1002, null, null);
        }
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.what carries the request code that was passed to AsyncHttpUtil.request. msg.obj is
        // cast to ResultBean, so every handled code expects that type.
        switch (msg.what) {
            case 1001:
                ResultBean smsResultBean = (ResultBean) msg.obj;
                // SMS success comes from isSuccess, while the phone update below compares
                // getResultData to the string "true".
                if (smsResultBean.isSuccess())
                    ToastUtil.show("短信发送成功");
                else
                    ToastUtil.show("短信发送失败");
                break;
            case 1002:
                ResultBean resultBean = (ResultBean) msg.obj;
                // Only the exact string "true" counts as success. Any other value, including null,
                // shows the failure toast and keeps the screen open.
                if (TextUtils.equals("true", resultBean.getResultData())) {
                    ToastUtil.show("修改成功");
                    // initViews reads this "mobile" value the next time the screen opens, so the
                    // masked number shown there follows the change.
                    SharedPreferencesUtil.getInstance().saveParam("mobile", mEtPhone.getText().toString().trim());
                    // 关闭当前界面
                    removeFromStack(ChangePhoneActivity.this);
                }else
                    ToastUtil.show("修改失败");
                break;
            default:
                break;
        }

        // Runs after every message, whatever its code, so the dialog shown by submitNewPhone is
        // closed on both success and failure.
        dismissDialog(progressDialog);
    }


    @OnClick({R.id.back_button, R.id.btn_get_code, R.id.submit_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:                      // 返回上一界面
                removeFromStack(ChangePhoneActivity.this);
                break;
            case R.id.btn_get_code:                     // 发送验证码
                // The countdown starts only when the number passes the check, so an invalid number
                // leaves the button clickable with no timer running.
                if (!CharCheckUtil.isPhoneNum(mEtPhone.getText().toString().trim()))
                    ToastUtil.show("请输入正确的手机号");
                else {
                    requestSmsCode();

                    // Sixty seconds in total with a tick each second. Each tick shows the whole
                    // seconds left by integer division; for example, 45999 ms left shows 45. The
                    // button stays unclickable and gray until onFinish restores its text, color
                    // and clickability.
                    countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            mBtnGetCode.setClickable(false);
                            mBtnGetCode.setText(millisUntilFinished / 1000 + "秒后重新发送");
                            mBtnGetCode.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.text_gray));
                        }

                        @Override
                        public void onFinish() {
                            mBtnGetCode.setText("重新发送");
                            mBtnGetCode.setClickable(true);
                            mBtnGetCode.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.colorPrimary));
                            cancel();
                        }
                    }.start();
                }
                break;
            case R.id.submit_button:                    // 提交新手机号
                submitNewPhone();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        // Binding must follow setContentView because the views it looks up exist only once the
        // layout is set, and initViews needs the bound fields.
        ButterKnife.bind(this);
        initViews();
    }


    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(ChangePhoneActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(ChangePhoneActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // countDownTimer stays null until the first valid get-code tap. Cancelling it stops ticks
        // that would otherwise keep updating mBtnGetCode after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Closes a dialog that is still showing if the screen is destroyed while the phone update
        // is pending.
        dismissDialog(progressDialog);
    }
}
