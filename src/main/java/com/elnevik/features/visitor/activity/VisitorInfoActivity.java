/*
 * Displays one visitor pass taken from the intent extra "visitor". onCreate inflates the layout,
 * binds the views and calls loadVisitor, which either fills the screen through showVisitorInfo or
 * closes when the extra is missing. Tapping delete or send opens a confirmation dialog, and
 * confirming starts a request tagged 1001 or 1002. handleMessage routes each reply by that tag; on
 * a "true" result it posts an EventBus event, logs an analytics event and closes.
 */
package com.elnevik.features.visitor.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.constants.MyApplication;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.visitor.util.QrCodeEncoder;
import com.elnevik.features.visitor.model.VisitorBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.DateUtils;
import com.elnevik.utils.ToastUtil;
import com.tendcloud.tenddata.TCAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one visitor pass that arrives through the intent, and lets the user delete it or send it
 * to the visitor. Server replies come back through handleMessage.
 */
public class VisitorInfoActivity extends BaseActivity {

    /**
     * Bound fields stay package-visible because the view binder assigns them directly, as in
     * target.mTvTitle.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.iv_delete_visitor)
    ImageView mIvDeleteVisitor;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_full_name)
    TextView mTvFullName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_id_card)
    TextView mTvIdCard;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_visitor_type)
    TextView mTvVisitorType;


    /**
     * Set once in loadVisitor and read by showVisitorInfo and by the dialog callbacks; it is null
     * when the intent carried no visitor extra.
     */
    VisitorBean visitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before loadVisitor,
        // because loadVisitor writes to mTvTitle and mIvDeleteVisitor straight away.
        setContentView(R.layout.activity_visitor_info);
        ButterKnife.bind(this);
        loadVisitor();
    }

    private void loadVisitor() {
        mTvTitle.setText("访客信息");
        mIvDeleteVisitor.setVisibility(View.VISIBLE);
        // A missing extra yields null and takes the else branch; an extra of another Serializable
        // type would fail at this cast instead.
        visitor = (VisitorBean) getIntent().getSerializableExtra("visitor");
        if (visitor != null) {
            showVisitorInfo();
        } else {
            ToastUtil.show("数据传递出错");
            removeFromStack(this);
        }
    }

    private void deleteVisitor(long id) {
        Map<String, String> params = new HashMap<>();
        // The id is sent as a decimal string, so 42 becomes "42".
        params.put("id", "" + id);
        // Request code 1001 has to match the handleMessage case that handles the delete reply.
        AsyncHttpUtil.request(1, this, "https://api.service.example/api/visitor/deleteVisitorById", presenter, params, 1001, null, null);

    }

    private void sendPassport(long id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        // Tagged 1002 so that handleMessage can tell the send reply apart from the delete reply.
        AsyncHttpUtil.request(1, this, "https://api.service.example/api/visitor/sendPassport", presenter, params, 1002, null, null);
    }

    private void showVisitorInfo() {
        // A QR encoding failure only shows a toast; the text fields below are still filled, and
        // the image is left unset.
        try {
            Bitmap bitmap = QrCodeEncoder.encode(visitor.getQrCodeUrl(), 1000);
            mIvQrCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
            ToastUtil.show("生成二维码出错");
        }
        mTvStartTime.setText("开始时间: " + DateUtils.long2StringTime(visitor.getStartTime(), "MM月dd日 HH:mm"));
        mTvEndTime.setText("结束时间: " + DateUtils.long2StringTime(visitor.getEndTime(), "MM月dd日 HH:mm"));
        mTvFullName.setText(visitor.getName());
        mTvPhone.setText(visitor.getMobile());
        mTvIdCard.setText(visitor.getIdCard());
        mTvVisitorType.setText(visitor.getTypeName());
        mTvContent.setText(visitor.getRemark());
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1001:
                // Only the exact result string "true" counts as success; any other reply leaves
                // the pass on screen and the activity open, with no message.
                if (TextUtils.equals(((ResultBean) message.obj).getResultData(), "true")) {
                    ToastUtil.show("删除成功");
                    // The same event code 3010 is posted after a delete or a send, so subscribers
                    // cannot tell the two outcomes apart.
                    EventBus.getDefault().post(new EventMessageBean(3010, null, false));
                    TCAgent.onEvent(MyApplication.getInstance(), "删除通行证-列表");
                    removeFromStack(this);
                }
                break;
            case 1002:
                if (TextUtils.equals(((ResultBean) message.obj).getResultData(), "true")) {
                    ToastUtil.show("发送成功");
                    EventBus.getDefault().post(new EventMessageBean(3010, null, false));
                    TCAgent.onEvent(MyApplication.getInstance(), "发送通行证");
                    removeFromStack(this);
                }
                break;
        }
    }

    @OnClick({R.id.close, R.id.iv_delete_visitor, R.id.iv_send})
    public void onClick(View view) {
        // The three click targets share this handler, so it dispatches by view id; visitor.getId()
        // is read only once a dialog is confirmed.
        switch (view.getId()) {
            case R.id.close:
                removeFromStack(this);
                break;
            case R.id.iv_delete_visitor:
                // Checks for a null visitor before any dialog opens, because the confirm callback
                // dereferences visitor.
                if (visitor == null) {
                    ToastUtil.show("数据传递出错,请退出重试");
                    return;
                }
                showAlertDialog(null, "删除后,该通行证失效。确定删除？", null, null, null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteVisitor(visitor.getId());
                    }
                });
                break;
            case R.id.iv_send:
                if (visitor == null) {
                    ToastUtil.show("数据传递出错,请退出重试");
                    return;
                }
                // Confirming sends the pass, and the reply arrives in handleMessage under 1002.
                showAlertDialog(null, "确认发送通行证信息到访客手机？", null, null, null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendPassport(visitor.getId());
                    }
                });
                break;
        }
    }
}
