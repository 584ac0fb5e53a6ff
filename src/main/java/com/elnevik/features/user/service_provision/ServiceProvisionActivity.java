/*
 * Screen that shows the terms-of-use and privacy text from a string resource under a fixed title,
 * with the call button hidden. onCreate sets the layout, binds the views, then fills them. The
 * back view is the only click the handler acts on, and pause and resume are reported to TCAgent.
 */
package com.elnevik.features.user.service_provision;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.tendcloud.tenddata.TCAgent;

public class ServiceProvisionActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_service_provision)
    TextView mTvServiceProvision;
    @BindView(R.id.btn_service_provision_call)
    Button mCall;

    private void initViews() {
        // The call button is hidden. onClick has no case for its id, so a click on it would do
        // nothing.
        mCall.setVisibility(View.GONE);
        mTvTitle.setText("使用条款及隐私政策");
        mTvServiceProvision.setText(R.string.service_provision);
    }

    @OnClick({R.id.btn_top_back, R.id.btn_service_provision_call})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_top_back:
                removeFromStack(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elnevik_service_provision);
        // Binding must come before initViews, which dereferences the bound fields.
        ButterKnife.bind(this);
        initViews();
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

}
