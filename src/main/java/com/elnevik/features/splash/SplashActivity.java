/*
 * Shows the splash layout for three seconds, then opens the next screen based on the saved login
 * state. onCreate posts message 1001 on presenter with a 3000 ms delay, and handleMessage answers
 * what 1001 by calling navigateNext. onDestroy drops that message if it is still pending.
 * navigateNext reads uid, token and full_name through SharedPreferencesUtil, starts one screen,
 * then removes the splash from the stack.
 */
package com.elnevik.features.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.features.home.MainActivity;
import com.elnevik.features.user.login.LoginActivity;
import com.elnevik.features.user.person.PersonInfoRegisterActivity;
import com.elnevik.utils.SharedPreferencesUtil;

public class SplashActivity extends BaseActivity {

    private SharedPreferencesUtil prefs;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001://继续启动
                navigateNext();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Without this, leaving the splash within the three seconds would still fire
            // navigateNext and open a screen afterwards.
            presenter.removeMessages(1001);//移除挂起的消息
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs = SharedPreferencesUtil.getInstance();

        //延时3s跳转Activity
        presenter.sendEmptyMessageDelayed(1001, 3000);
    }

    /**
     * 根据登录状态跳转下一页
     */
    private void navigateNext() {
        // Logged in means uid is not the -1 default and token is non-empty; e.g. uid 42 with a
        // token but no full_name opens the profile form marked as from register.
        if (prefs.getLong("uid", -1) != -1
                && !TextUtils.isEmpty(prefs.getString("token", null))) {
            // 登录成功，验证姓名
            if (!TextUtils.isEmpty(prefs.getString("full_name", null))) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                // 姓名为空，跳转至注册新信息
                startActivity(new Intent(this, PersonInfoRegisterActivity.class).putExtra("from", "register"));
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        removeFromStack(this);
    }

}
