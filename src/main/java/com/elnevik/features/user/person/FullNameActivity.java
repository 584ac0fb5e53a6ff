/*
 * Edits the user's full name. initViews pre-fills the field from the "full_name" extra and keeps
 * it as the baseline. Done sends the trimmed name with tag 1001, and a "true" reply saves it,
 * posts events and closes the screen. Both the back button and the system back key compare the
 * trimmed field with that baseline. They leave at once with RESULT_CANCELED when the two match,
 * and ask for confirmation first when they differ.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.ToastUtil;
import com.tendcloud.tenddata.TCAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改姓名
 */

public class FullNameActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_done)
    TextView mTvDone;
    @BindView(R.id.et_full_name)
    EditText mEtFullName;
    private ProgressDialog progressDialog;
    /**
     * Baseline for the unsaved-changes check; it is set only in initViews and is not trimmed.
     */
    private String originalName = "";

    private void initViews(){

        // If extras exist but carry no full_name, originalName stays empty, so backing out of an
        // empty field closes without asking.
        if(getIntent().getExtras() != null){
            originalName = getIntent().getExtras().getString("full_name", "");
            // The field is pre-filled only when extras exist; otherwise it starts empty.
            mEtFullName.setText(originalName);
        }
        mTvTitle.setText("名字");
        mTvDone.setVisibility(View.VISIBLE);
        progressDialog = createProgressDialog(this, "正在提交...");

    }

    private void submitFullName(){
        // Trimming makes input of only spaces count as empty, so "   " shows the toast and sends
        // nothing.
        String name = mEtFullName.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            ToastUtil.show("姓名不能为空");
        } else {
            showDialog(progressDialog);
            Map<String, String> params = new HashMap<>();
            params.put("fullName", mEtFullName.getText().toString().trim());
            // Tag 1001 routes the reply to handleMessage below.
            AsyncHttpUtil.request(1, FullNameActivity.this,
                    "https://api.officehub.example/api/user/updateUserById", presenter, params, 1001,null,null);
        }

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

            case 1001:
                ResultBean updateReply = (ResultBean) msg.obj;
                String updateResult = updateReply.getResultData();
                // Only the exact string "true" saves and closes; any other reply leaves the edit
                // in place.
                if("true".equals(updateResult)){
                    // The trimmed field text is what gets stored, and the last event below carries
                    // the same text as its payload.
                    prefs.saveParam("full_name", mEtFullName.getText().toString().trim());
                    EventBus.getDefault().post(new EventMessageBean(3007, null, true));
                    EventBus.getDefault().post(new EventMessageBean(3006, null, true));
                    EventBus.getDefault().post(new EventMessageBean(3008, null, true));
                    EventBus.getDefault().post(new EventMessageBean(3019, null, true));
                    EventBus.getDefault().post(new EventMessageBean(3013, mEtFullName.getText().toString().trim(), true));
                    removeFromStack(FullNameActivity.this);
                }

                break;
            default:
                break;
        }
        // Runs for every message, so the submit dialog closes whether or not the update succeeded.
        dismissDialog(progressDialog);
    }

    @Override
    public void onBackPressed() {
        // The field is trimmed but originalName is not. With originalName "Ann", a field of "Ann
        // " counts as unchanged and leaves without asking, while originalName " Ann" against "Ann"
        // counts as changed.
        if (TextUtils.equals(originalName, mEtFullName.getText().toString().trim())){
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        } else {
            // The listener passed here performs the cancelled-result exit once the user confirms.
            showAlertDialog(null, "您还未保存，确认返回？", null, null, null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setResult(RESULT_CANCELED);
                    // The qualified super is needed because, inside the anonymous listener, a
                    // plain super would refer to the listener's own superclass.
                    FullNameActivity.super.onBackPressed();
                }
            });
        }
   }

    @OnClick({R.id.ibtn_back, R.id.tv_done})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ibtn_back:
                // Same check as onBackPressed, but this path closes through removeFromStack rather
                // than the default back handling.
                if (TextUtils.equals(originalName, mEtFullName.getText().toString().trim())){
                    setResult(RESULT_CANCELED);
                    FullNameActivity.this.removeFromStack(FullNameActivity.this);
                } else {
                    showAlertDialog(null, "您还未保存，确认返回？", null, null, null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setResult(RESULT_CANCELED);
                            FullNameActivity.this.removeFromStack(FullNameActivity.this);
                        }
                    });
                }

                break;
            case R.id.tv_done:
                submitFullName();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_name);
        // Must run before initViews, which writes to the bound views.
        ButterKnife.bind(this);
        initViews();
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

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the window.
        dismissDialog(progressDialog);
        super.onDestroy();
    }


}
