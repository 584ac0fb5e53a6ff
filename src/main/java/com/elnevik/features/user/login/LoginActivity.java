/*
 * Phone and password login screen. onClick checks the input and calls login. login shows the
 * progress dialog and sends mobile, password and, when present, the push client id through
 * AsyncHttpUtil with presenter and request code 1001. handleMessage turns the reply into a
 * UserBean and saves the session fields to SharedPreferencesUtil. It then opens the main screen or
 * the profile form depending on the full name, and closes the dialog. Back asks for confirmation
 * and then exits the app. onResume and onPause report to TCAgent.
 */
package com.elnevik.features.user.login;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.elnevik.R;
import com.elnevik.base.activity.ActivityStackManager;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.constants.MyApplication;
import com.elnevik.features.home.MainActivity;
import com.elnevik.features.user.model.UserBean;
import com.elnevik.features.user.password.ResetPasswordActivity;
import com.elnevik.features.user.person.PersonInfoRegisterActivity;
import com.elnevik.features.user.register.RegisterActivity;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.CharCheckUtil;
import com.elnevik.utils.LogUtil;
import com.elnevik.utils.SharedPreferencesUtil;
import com.elnevik.utils.ToastUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;

    /**
     * Created in checkPermissions during onCreate; login shows it, and handleMessage and onDestroy
     * cancel it.
     */
    private ProgressDialog progressDialog;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001://登录
                // msg.obj must be a ResultBean; fastjson parses its result data string into a
                // UserBean.
                ResultBean bean = (ResultBean) msg.obj;
                UserBean userBean = JSON.parseObject(bean.getResultData(), UserBean.class);
                if (userBean != null) {
                    ToastUtil.show("登录成功");
                    // Keys and values are matched by position, so both arrays must keep the same
                    // order and length, eleven entries each. The mobile stored is the trimmed text
                    // the user typed, not a server field. uid and full_name are the values the
                    // splash screen later checks.
                    SharedPreferencesUtil.getInstance().saveArray(new String[] {
                                    "token", "uid", "full_name",
                                    "mobile", "gender", "project_name",
                                    "company_name", "company_id", "project_id",
                                    "type", "status"
                            },
                            new Object[] {userBean.getToken(), userBean.getId(), userBean.getFullName(), mEtPhone.getText().toString().trim(),
                                    userBean.getGender(), userBean.getProjectName(), userBean.getCompanyName(),
                                    userBean.getCompanyId(), userBean.getProjectId(), userBean.getType(), userBean.getStatus()});
                    // An empty full name means the profile is not filled in yet, so the user is
                    // sent to the profile form marked as coming from register.
                    if (!TextUtils.isEmpty(userBean.getFullName())) {
                        startActivity(new Intent(this, MainActivity.class));
                    } else {
                        startActivity(new Intent(this, PersonInfoRegisterActivity.class).putExtra("from", "register"));
                    }
                    // Runs after startActivity on both branches, so the next screen is started
                    // before this one leaves the stack.
                    removeFromStack(this);
                } else {
                    // A null parse result leaves the user on the form to try again.
                    ToastUtil.show("解析数据出错");
                }
                break;
            default:
                break;
        }
        // Runs after any message, success or not, so the dialog is closed once a reply has been
        // handled.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * 登录
     */
    private void login() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mEtPhone.getText().toString().trim());
        params.put("password", mEtPassword.getText().toString().trim());
        // The push SDK's client id may be empty; a blank one is left out of the request entirely.
        String client_id = PushManager.getInstance().getClientid(getApplicationContext());
        LogUtil.d("clientId = " + client_id);
        if (!TextUtils.isEmpty(client_id))
            params.put("clientId", client_id);
        // The reply comes back through presenter as message 1001 and is handled in handleMessage.
        AsyncHttpUtil.request(1, this,
                "https://api.workspace.example/api/user/login", presenter, params,
                1001, null, null);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back never simply closes this screen; confirming
        // the dialog ends the whole app through ActivityStackManager.
        showAlertDialog("温馨提示", "确定要退出吗？", null, null, null, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityStackManager.getInstance().exitApp(MyApplication.getInstance());
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // TCAgent.onPause here pairs with TCAgent.onResume below for each visit to this screen.
        TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // cancelled here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Must stay in onCreate: it creates progressDialog, and login calls show() on it without a
        // null check.
        checkPermissions();
    }

    /**
     * 创建登录进度框并检查权限
     */
    private void checkPermissions() {
        progressDialog = createProgressDialog(this, "正在登录...");
        PackageManager pm = getPackageManager();
        if (pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED) {

        }
        if (pm.checkPermission(Manifest.permission.READ_PHONE_STATE, getPackageName()) == PackageManager.PERMISSION_GRANTED) {

        }
    }

    @OnClick({R.id.btn_register, R.id.btn_login, R.id.tv_forget_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            // Both checks use trimmed text, so a password of only spaces counts as empty and no
            // request is sent.
            case R.id.btn_login:
                // 验证
                if (!CharCheckUtil.isPhoneNum(mEtPhone.getText().toString().trim())) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
                    ToastUtil.show("请输入密码");
                    return;
                }
                login();
                break;
            // 忘记密码
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
        }
    }
}
