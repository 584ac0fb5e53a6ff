/*
 * Shows one bill fetched by the id passed in the launching Intent and lets the user start paying
 * it. onCreate binds the views, registers for EventBus messages and calls requestBill, whose reply
 * comes back through handleMessage with code 1001 and fills the views from the parsed BillBean.
 * The same request repeats on pull-to-refresh and on an EventBus message with code 3018.
 * handleMessage saves the bill's id and total, which onClick passes to ImmediatePayActivity; the
 * back button posts code 3020 before closing.
 */
package com.elnevik.features.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.constants.MyApplication;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.account.model.BillBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.DateUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so the swipe layout can call onRefresh on this activity directly.
 */
public class WaitPayActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_startTime)
    TextView startTime;
    @BindView(R.id.tv_endTime)
    TextView endTime;
    @BindView(R.id.tv_stopTime)
    TextView stopTime;
    @BindView(R.id.tv_payMethod)
    TextView payMethod;
    @BindView(R.id.tv_totalMoney)
    TextView totalMoney;
    @BindView(R.id.tv_billMoney)
    TextView billMoney;
    @BindView(R.id.tv_billMoney_single)
    TextView mTvBillMoneySingle;
    @BindView(R.id.rl_immediate_pay)
    RelativeLayout rlImmediatePay;
    @BindView(R.id.tv_top_back)
    Button topBack;
    @BindView(R.id.iv_overdue)
    ImageView mIVoverdue;
    @BindView(R.id.tv_billNum)
    TextView billNum;
    @BindView(R.id.tv_payStatus)
    TextView payStatus;
    @BindView(R.id.tv_bill_name)
    TextView mTvBillName;
    @BindView(R.id.tv_unitPrice)
    TextView mTvUnitPrice;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.ll_payType)
    LinearLayout payTypeLayout;
    @BindView(R.id.ll_unit)
    LinearLayout mLlUnit;
    @BindView(R.id.rl_payStatus)
    RelativeLayout mRlPayStatus;

    /**
     * Read from the Intent extra "id"; it stays 0 when the extra is absent, and 0 is then still
     * sent in the request.
     */
    private int billId;
    /**
     * Set from BillBean.getId() on each reply and passed to ImmediatePayActivity; 0 until the
     * first non-empty reply.
     */
    private int orderId;
    /**
     * Bill total from the latest reply, passed as "price"; 0.0 before any reply.
     */
    private double totalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Binding must come before setRefreshListener and before any reply reaches handleMessage,
        // since both use the bound views.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onMessage receives events between
        // those two calls.
        EventBus.getDefault().register(this);
        setRefreshListener();
        // readBillId must run before requestBill, otherwise the request would carry the default id
        // 0.
        readBillId();
        requestBill();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessageBean msgBean) {
        switch (msgBean.getCode()) {
            // Only code 3018 is handled: it reloads the bill; any other code does nothing.
            case 3018:
                requestBill();
                break;
        }
    }

    @OnClick({R.id.rl_immediate_pay, R.id.tv_top_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_immediate_pay:
                Intent intent = new Intent();
                intent.setClass(this, ImmediatePayActivity.class);
                // Passes the values saved by the last successful handleMessage reply.
                intent.putExtra("orderId", orderId);
                intent.putExtra("price", totalPrice);
                startActivity(intent);
                break;
            case R.id.tv_top_back:
                // Posted before removeFromStack, while this activity is still registered; its own
                // onMessage ignores code 3020.
                EventBus.getDefault().post(new EventMessageBean(3020, null, false));
                removeFromStack(WaitPayActivity.this);
                break;
            default:
                break;
        }
    }

    private void setRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh repeats the same request; handleMessage stops the spinner.
        requestBill();
    }

    private void readBillId() {
        Intent intent = getIntent();
        billId = intent.getIntExtra("id", 0);
    }

    private void requestBill() {
        Map<String, String> params = new HashMap<>();
        // The id is sent as a decimal string, e.g. billId 42 sends "42".
        params.put("id", "" + billId);
        // The reply arrives in handleMessage with what = 1001, so the two codes must match.
        AsyncHttpUtil.request(0, this, "https://api.billing.example/api/bill/getBillById", presenter, params, 1001, null, null);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                // Code 1001 carries a ResultBean whose resultData is a JSON string.
                ResultBean resultBean = (ResultBean) msg.obj;

                // An empty or null resultData skips every update, leaving the shown values,
                // orderId and totalPrice as they were.
                if (!TextUtils.isEmpty(resultBean.getResultData())) {
                    BillBean billBean = JSON.parseObject(resultBean.getResultData(), BillBean.class);
                    startTime.setText(DateUtils.long2StringTime(billBean.getStartTime(), "yyyy-MM-dd"));
                    endTime.setText(DateUtils.long2StringTime(billBean.getEndTime(), "yyyy-MM-dd"));
                    stopTime.setText(DateUtils.long2StringTime(billBean.getPaymentDeadline(), "yyyy-MM-dd"));
                    payMethod.setText(billBean.getPayType());
                    totalMoney.setText("" + billBean.getTotalPrice());
                    billMoney.setText(billBean.getTotalPrice() + "元");
                    mTvBillMoneySingle.setText(billBean.getTotalPrice() + "元");
                    billNum.setText(billBean.getBillNo());
                    mTvBillName.setText(billBean.getName());
                    // orderId and totalPrice are kept for onClick.
                    orderId = billBean.getId();
                    totalPrice = billBean.getTotalPrice();
                    // ONLINE hides the pay-type row and leaves the pay button to updatePayState;
                    // OFFLINE hides the button and shows the pay-type row only while the bill is
                    // unpaid; any other pay type keeps its raw text in payMethod.
                    if (billBean.getPayType().equals("ONLINE")) {
                        payTypeLayout.setVisibility(View.GONE);
                        payMethod.setText("线上支付");
                    } else if (billBean.getPayType().equals("OFFLINE")) {
                        if (billBean.getStatus().equals("PAYED") || billBean.getStatus().equals("OVERDUE_PAYED")) {
                            payTypeLayout.setVisibility(View.GONE);
                        } else {
                            payTypeLayout.setVisibility(View.VISIBLE);
                        }

                        payMethod.setText("线下支付");
                        rlImmediatePay.setVisibility(View.GONE);
                    }

                    // Runs after the pay-type branch; for an OFFLINE bill it sets rlImmediatePay
                    // to GONE again, so the two steps agree.
                    updatePayState(billBean);
                    //显示单价、月份
                    if (billBean.getAmount() > 0) {
                        mTvUnitPrice.setText(billBean.getUnitPrice() + billBean.getUnit());
                        mTvMonth.setText(billBean.getAmount() + "个月");
                        mLlUnit.setVisibility(View.VISIBLE);
                        mTvBillMoneySingle.setVisibility(View.GONE);
                    } else {
                        mLlUnit.setVisibility(View.GONE);
                        mTvBillMoneySingle.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
        // Runs for every message, so the refresh spinner stops even when resultData is empty or
        // the code is not 1001.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 更新支付状态
     *
     * @param billBean
     */
    private void updatePayState(BillBean billBean) {
        if (billBean.getStatus().equals("WAIT_PAY")) {
            payStatus.setText("待支付");
            mIVoverdue.setVisibility(View.GONE);
            rlImmediatePay.setVisibility(TextUtils.equals(billBean.getPayType(), "ONLINE") ? View.VISIBLE : View.GONE);
            mRlPayStatus.setBackgroundColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.colorBill));
        } else if (billBean.getStatus().equals("OVERDUE_WAIT_PAY")) {
            payStatus.setText("待支付");
            mIVoverdue.setVisibility(View.VISIBLE);
            rlImmediatePay.setVisibility(TextUtils.equals(billBean.getPayType(), "ONLINE") ? View.VISIBLE : View.GONE);
            mRlPayStatus.setBackgroundColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.colorBill));
        } else if (billBean.getStatus().equals("PAYED")) {
            payStatus.setText("已支付");
            mIVoverdue.setVisibility(View.GONE);
            rlImmediatePay.setVisibility(View.GONE);
            mRlPayStatus.setBackgroundColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.colorPaySuccess));
        } else if (billBean.getStatus().equals("OVERDUE_PAYED")) {
            payStatus.setText("已支付");
            mIVoverdue.setVisibility(View.VISIBLE);
            rlImmediatePay.setVisibility(View.GONE);
            mRlPayStatus.setBackgroundColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.colorPaySuccess));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // TCAgent.onPause and TCAgent.onResume are called in step with the lifecycle so the
        // analytics library can time the page.
        TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }
}
