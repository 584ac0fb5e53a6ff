/*
 * Shows a two-choice gender picker and saves the user's choice to the server. onCreate sets the
 * layout and binds the views, then initViews marks the gender passed in the launching intent.
 * Tapping an option calls updateGender, which shows the progress dialog and sends an async request
 * tagged 1001. The reply arrives in handleMessage, which on success posts refresh events, stores
 * the new value in prefs and closes the screen. The shared progress dialog is dismissed after each
 * reply and on destroy.
 */
package com.elnevik.features.user.person;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.constants.MyApplication;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.tendcloud.tenddata.TCAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class GenderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_man)
    TextView mTvMan;
    @BindView(R.id.tv_woman)
    TextView mTvWoman;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
        // Binding must follow setContentView, because initViews reads the bound text views.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        mTvTitle.setText("性别");

        progressDialog = createProgressDialog(this, "正在提交...");

        // A missing gender extra compares unequal to the non-null resource string, so isMan is
        // false and the woman option gets the check mark.
        boolean isMan = TextUtils.equals(getString(R.string.txt_man),
                getIntent().getStringExtra("gender"));
        Drawable manDrawable = ContextCompat.getDrawable(MyApplication.getInstance(),
                isMan ? R.drawable.blue_check : R.drawable.ic_main_new_msg);
        Drawable womanDrawable = ContextCompat.getDrawable(MyApplication.getInstance(),
                !isMan ? R.drawable.blue_check : R.drawable.ic_main_new_msg);
        // setCompoundDrawables draws using the drawable's existing bounds, so without these calls
        // the icons would have zero size.
        manDrawable.setBounds(0, 0, manDrawable.getMinimumWidth(), manDrawable.getMinimumHeight());
        womanDrawable.setBounds(0, 0, womanDrawable.getMinimumWidth(), womanDrawable.getMinimumHeight());
        mTvMan.setCompoundDrawables(null, null, manDrawable, null);
        mTvWoman.setCompoundDrawables(null, null, womanDrawable, null);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super avoids leaving a dialog window attached to a destroyed activity.
        dismissDialog(progressDialog);
        super.onDestroy();
    }

    private void updateGender(String gender) {
        showDialog(progressDialog);
        Map<String, String> params = new HashMap<String, String>();
        params.put("gender", gender);
        Bundle bundle = new Bundle();
        // The chosen value is passed along with the request, and handleMessage reads it back from
        // msg.getData() when that bundle is present.
        bundle.putString("gender", gender);
        AsyncHttpUtil.request(1, this, "https://api.service.example/api/user/updateUserById", presenter, params, 1001, bundle, null);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001: {
                ResultBean resultBean = (ResultBean) msg.obj;
                // Only the literal string "true" counts as success; any other result leaves the
                // screen open with the old check marks.
                if ("true".equals(resultBean.getResultData())) {
                    //发通知更改界面
                    EventBus.getDefault().post(new EventMessageBean(3007, null, true));
                    EventBus.getDefault().post(new EventMessageBean(3006, null, true));
                    EventBus.getDefault().post(new EventMessageBean(3008, null, true));
                    if (null != msg.getData()) {
                        prefs.saveParam("gender",
                                msg.getData().getString("gender"));
                        // The flag is true only when the saved value is exactly "MAN".
                        EventBus.getDefault().post(new EventMessageBean(3014, null,
                                TextUtils.equals("MAN", msg.getData().getString("gender"))));
                    }

                    removeFromStack(this);
                }
                break;
            }
        }
        // This runs for every message, including failures and other what codes, so a reply of any
        // kind hides the dialog.
        dismissDialog(progressDialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    @OnClick({R.id.btn_top_back, R.id.tv_man, R.id.tv_woman})
    public void onClick(View view) {
        // Both options send fixed uppercase values, which handleMessage later tests against "MAN".
        switch (view.getId()) {
            case R.id.btn_top_back: {
                removeFromStack(this);
                break;
            }
            case R.id.tv_man: {
                updateGender("MAN");
                break;
            }
            case R.id.tv_woman: {
                updateGender("WOMAN");
                break;
            }
            default: {
                break;
            }
        }
    }
}
