/*
 * Pays one bill. onCreate reads the order id and price from the Intent, shows the total and
 * preselects Alipay; the channel rows change the selection. Confirm disables itself and hands
 * channel, id and price to PayClient with this as the callback. onResult either re-enables confirm
 * or asks the server to confirm with tag 1001, and handleMessage then closes on a "true" result or
 * re-enables confirm on anything else.
 */
package com.elnevik.features.account.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pay.PayClient;

/**
 * Pays one bill (extras "orderId" and "price") through Alipay or WeChat. When the provider reports
 * it paid, the server confirms it from the provider; then 3018 tells WaitPayActivity to reload and
 * this screen closes.
 */
public class ImmediatePayActivity extends BaseActivity implements PayClient.Callback {
    Button confirmPay;
    Button topBack;
    TextView payTotal;

    /**
     * 0 when the extra is missing; sent as the "id" parameter of the confirmation.
     */
    private int orderId;
    private double price;
    /**
     * Only selectChannel changes it after this, and only to ALIPAY or WECHAT.
     */
    private String channel = PayClient.ALIPAY;
    private View aliPayRow;
    private View weChatRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immediate_pay);
        ButterKnife.bind(this);
        orderId = getIntent().getIntExtra("orderId", 0);
        price = getIntent().getDoubleExtra("price", 0);
        // Shows the double as Java prints it, so 12.5 becomes "12.5元" and 100 becomes "100.0元".
        payTotal.setText(price + "元");
        aliPayRow = findViewById(R.id.rl_ali_pay);
        weChatRow = findViewById(R.id.rl_wechat_pay);
        // The rows are found by hand rather than by the binder, and are routed into the same
        // onClick switch as the buttons.
        aliPayRow.setOnClickListener(this::onClick);
        weChatRow.setOnClickListener(this::onClick);
        // Sets both the field and the selected state of the rows, so the UI matches the default
        // channel.
        selectChannel(PayClient.ALIPAY);
    }

    private void selectChannel(String channel) {
        this.channel = channel;
        aliPayRow.setSelected(PayClient.ALIPAY.equals(channel));
        weChatRow.setSelected(PayClient.WECHAT.equals(channel));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_ali_pay:
                selectChannel(PayClient.ALIPAY);
                break;
            case R.id.rl_wechat_pay:
                selectChannel(PayClient.WECHAT);
                break;
            case R.id.btn_confirm_pay:
                // Disabled first so a second tap cannot start another payment while this one is
                // open.
                confirmPay.setEnabled(false);
                PayClient.pay(channel, orderId, price, this);
                break;
            case R.id.btn_top_back:
                removeFromStack(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(boolean paid) {
        // An unfinished payment re-enables confirm, so the user can pick another channel and try
        // again.
        if (!paid) {
            confirmPay.setEnabled(true);
            ToastUtil.show("支付未完成");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Sent as a String, so 42 becomes "42".
        params.put("id", "" + orderId);
        AsyncHttpUtil.request(1, this, "https://api.billing.example/api/bill/confirmPay", presenter, params, 1001, null, null);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other message reaching here, or a confirmation whose result data is not exactly
        // "true", re-enables confirm.
        if (msg.what == 1001 && "true".equals(((ResultBean) msg.obj).getResultData())) {
            ToastUtil.show("支付成功");
            EventBus.getDefault().post(new EventMessageBean(3018, null, true));
            removeFromStack(this);
        } else {
            confirmPay.setEnabled(true);
        }
    }
}
