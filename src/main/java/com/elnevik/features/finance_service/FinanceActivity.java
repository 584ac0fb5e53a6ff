/*
 * Shows the finance-service screen: onCreate inflates the layout, binds views through ButterKnife
 * and sets the title text, and onPause and onResume report the page lifecycle to TCAgent. Tapping
 * back removes the activity through removeFromStack. Tapping the call view shows a confirmation
 * dialog whose call button places a phone call, first asking for CALL_PHONE when it is not
 * granted.
 */
package com.elnevik.features.finance_service;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.constants.MyApplication;
import com.tendcloud.tenddata.TCAgent;

public class FinanceActivity extends BaseActivity {

  @BindView(R.id.tv_title) TextView mTvTitle;
  @BindView(R.id.tv_apply_data_one) TextView mTvApplyDataOne;

  @OnClick({R.id.tv_back, R.id.tv_call_phone}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_back:
        removeFromStack(this);
        break;
      case R.id.tv_call_phone:
        showAlertDialog(null, "联系电话0000-00000000", null, "呼叫", null, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:0000-00000000"));
            // An ACTION_CALL intent needs CALL_PHONE, so without it the permission is requested
            // with request code 124 and the button does nothing more.
            if (ActivityCompat.checkSelfPermission(FinanceActivity.this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
              // The user is asked, and taps call again once it is granted.
              ActivityCompat.requestPermissions(FinanceActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 124);
              return;
            }
            startActivity(intent);
          }
        });

        // The event is logged right after the dialog is shown, not when the call starts, so it
        // counts taps even when the user cancels.
        TCAgent.onEvent(MyApplication.getInstance(), "金融服务-申请");
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_finance);
    // Binding must follow setContentView so the required views exist; initTitle then depends on
    // mTvTitle being set.
    ButterKnife.bind(this);
    initTitle();
  }

  private void initTitle() {
    mTvTitle.setText("金融服务");
  }


  @Override protected void onPause() {
    super.onPause();
    TCAgent.onPause(this);
  }

  @Override protected void onResume() {
    super.onResume();
    TCAgent.onResume(this);
  }


}
