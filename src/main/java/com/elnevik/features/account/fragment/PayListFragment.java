/*
 * Shows a paged list of bills, filtered by the pay type given to newInstance and loaded 15 at a
 * time from the bill query service. A pull-down on either refresh layout, each creation of the
 * view, and an EventBus event with code 3020 all restart from page one. A pull-up adds the next
 * page only when the last reply said more bills exist. Replies come back through handleMessage,
 * which replaces or extends billList, switches between the list and the empty-state views,
 * advances pageIndex and stops both refresh spinners.
 */
package com.elnevik.features.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.elnevik.R;
import com.elnevik.base.fragment.BaseFragment;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.account.activity.WaitPayActivity;
import com.elnevik.features.account.model.BillBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.DateUtils;
import com.elnevik.utils.ToastUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.RecyclerViewDivider;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both refresh listeners. The list sits in a SwipyRefreshLayout, which reports a
 * direction, and the empty state sits in a plain SwipeRefreshLayout.
 */
public class PayListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipe_layout_bill)
    SwipyRefreshLayout swipeLayoutBill;

    @BindView(R.id.swipe_layout_bill_null)
    SwipeRefreshLayout swipeRefreshNull;

    @BindView(R.id.recycler_bill)
    RecyclerView recyclerViewBill;

    @BindView(R.id.scrollview)
    ScrollView mSlHideView;

    /**
     * Kept across view recreation, so onCreateView inflates and binds only once per fragment
     * instance.
     */
    private View rootView;

    /**
     * Read from the "pay" argument in onCreate; requestBills turns it into a status filter.
     */
    private String payType;

    private LinearLayoutManager layoutManager;

    /**
     * Next page to request; each tab's instance keeps its own.
     */
    private int pageIndex = 1;

    /**
     * Set to true only when a reply reports more bills than the pages loaded so far; a bottom pull
     * requests more only while it is true.
     */
    private boolean hasMore = false;

    /**
     * When true, the next reply replaces billList; when false, the reply is added to the end.
     */
    private boolean isRefresh = true;

    /**
     * Backs the adapter; the item click listener indexes into it by adapter position.
     */
    List<BillBean> billList = new ArrayList<BillBean>();

    private CommonAdapter<BillBean> billAdapter;

    public PayListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param payType bill filter, "payed" or "paying".
     * @return A new instance of fragment PayListFragment.
     */
    public static PayListFragment newInstance(String payType) {
        PayListFragment fragment = new PayListFragment();
        Bundle args = new Bundle();
        // Stored under "pay", the key onCreate reads back into payType.
        args.putString("pay", payType);
        fragment.setArguments(args);
        return fragment;
    }

    private void initListeners(){
        swipeLayoutBill.setOnRefreshListener(this);
        swipeRefreshNull.setOnRefreshListener(this);

        // The clicked position indexes billList directly, and that bill's id goes to
        // WaitPayActivity as the "id" extra.
        billAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int i){
                Intent intent = new Intent();
                intent.setClass(getActivity(), WaitPayActivity.class);
                intent.putExtra("id", billList.get(i).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object o, int pos){
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    private void setListVisible(boolean showList) {
        // For example, showList true shows the list layout and its RecyclerView, and hides the
        // empty-state layout and the scroll view; false does the reverse.
        swipeRefreshNull.setVisibility(showList ? View.GONE : View.VISIBLE);
        mSlHideView.setVisibility(showList ? View.GONE : View.VISIBLE);
        swipeLayoutBill.setVisibility(showList ? View.VISIBLE : View.GONE);
        recyclerViewBill.setVisibility(showList ? View.VISIBLE : View.GONE);
    }

    private void setupRecyclerView() {
        // A new adapter is built on each call, but over the same billList, so bills loaded earlier
        // carry over into it.
        billAdapter = new CommonAdapter<BillBean>(activity, R.layout.adapter_pay_list_item, billList) {
            @Override
            protected void convert(ViewHolder viewHolder, BillBean billBean, int i) {
                viewHolder.setText(R.id.item_name, billBean.getName());

                viewHolder.setText(R.id.item_total_price, billBean.getTotalPrice() + "元");

                viewHolder.setText(R.id.item_door_time, DateUtils.long2StringTime(billBean.getSendTime(), "MM/dd"));

                // WAIT_PAY and PAYED hide wait_bill_pay, while their OVERDUE counterparts show it
                // with the same status text.
                if(billBean.getStatus().equals("WAIT_PAY")){
                    viewHolder.setText(R.id.bill_status, "待支付");
                    viewHolder.setGone(R.id.wait_bill_pay, true);
                }else if(billBean.getStatus().equals("OVERDUE_WAIT_PAY")){
                    viewHolder.setText(R.id.bill_status,"待支付");
                    viewHolder.setVisible(R.id.wait_bill_pay, true);
                }else if(billBean.getStatus().equals("PAYED")){
                    viewHolder.setText(R.id.bill_status ,"已支付");
                    viewHolder.setGone(R.id.wait_bill_pay, true);
                }else if(billBean.getStatus().equals("OVERDUE_PAYED")){
                    viewHolder.setText(R.id.bill_status ,"已支付");
                    viewHolder.setVisible(R.id.wait_bill_pay, true);
                }
            }
        };

        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerViewBill.setLayoutManager(layoutManager);
        RecyclerViewDivider divider = new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL, R.drawable.recycler_line);
        // The view, kept in rootView, outlives a detach, and this runs again when it is attached.
        if (recyclerViewBill.getItemDecorationCount() == 0) recyclerViewBill.addItemDecoration(divider);
        recyclerViewBill.setAdapter(billAdapter);
    }

    /**
     * Returns to page one in replace mode; callers follow it with requestBills.
     */
    private void resetPaging() {
        isRefresh = true;
        pageIndex = 1;
        hasMore = false;
    }

    private void requestBills() {
        Map<String, String> params = new HashMap<String, String>();
        // pageSize 15 must match the 15 used in the totalNum check in handleMessage.
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "15");
        // Any other payType sends no status parameter.
        if(payType.equals("payed")){
            params.put("status", "PAYED_AND_OVERDUE");
        }else if(payType.equals("paying")){
            params.put("status", "WAIT_PAY_AND_OVERDUE");
        }

        // The reply arrives in handleMessage with what 1001. A failure arrives as -2 with 1001 in
        // obj.
        AsyncHttpUtil.request(0, activity, "https://api.service.example/api/bill/queryBillByPage",
                presenter, params, 1001, null, null);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                // resultData is a JSON object holding dataList and totalNum. An empty resultData
                // changes nothing, but the spinners are still stopped below.
                ResultBean result = (ResultBean)msg.obj;
                if (!TextUtils.isEmpty( result.getResultData())){
                    try {
                        JSONObject jsonObject = new JSONObject(result.getResultData());
                        String dataList = jsonObject.getString("dataList");
                        if (!TextUtils.isEmpty(dataList)) {
                            // A top refresh drops the old bills before adding the new page; a
                            // bottom load adds to them.
                            if (isRefresh) {
                                billList.clear();
                            }
                            billList.addAll(JSON.parseArray(dataList, BillBean.class));

                            // If nothing is left after merging, it switches to the empty-state
                            // views and stops the spinners here, because the return skips the stop
                            // at the end.
                            if (billList.size() <= 0) {
                                setListVisible(false);
                                swipeLayoutBill.setRefreshing(false);
                                swipeRefreshNull.setRefreshing(false);
                                return;
                            } else {
                                setListVisible(true);
                            }
                            billAdapter.notifyDataSetChanged();
                            // Example with totalNum 40: after page 1, 40 > 15, so pageIndex
                            // becomes 2 and hasMore becomes true. After page 2, 40 > 30, so
                            // pageIndex becomes 3. After page 3, 40 > 45 fails and hasMore becomes
                            // false.
                            if (jsonObject.getInt("totalNum") > pageIndex * 15) {
                                pageIndex++;
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }

                        } else {
                            // An empty dataList leaves billList and paging as they were and only
                            // shows a toast.
                            ToastUtil.show("暂无数据");
                        }

                    } catch (JSONException e) {
                        // Also reached when totalNum is missing; in that case the page's bills
                        // have already been added and stay in the list.
                        e.printStackTrace();
                        ToastUtil.show("解析数据出错");
                    }
                }


                break;
            case -2:
                // The failure payload is the request code; only a failed bill query empties the
                // list.
                if ((int)msg.obj == 1001){
                    billList.clear();
                    billAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }

        // Reached by every path except the empty-list return, whatever the message was.
        swipeLayoutBill.setRefreshing(false);
        swipeRefreshNull.setRefreshing(false);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // TOP reloads from page one. BOTTOM loads the next page only while hasMore is true;
        // otherwise it stops its own spinner, because no reply will arrive to stop it.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            resetPaging();
            requestBills();
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // Makes the coming reply add to the list instead of replacing it.
            isRefresh = false;
            if(hasMore){
                requestBills();
            } else{
                ToastUtil.show("到底了呢");
                swipeLayoutBill.setRefreshing(false);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        //注册事件; this runs again each time the view is created, while the fragment stays registered
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        // Order matters: initListeners sets a listener on the billAdapter that setupRecyclerView
        // creates, and both depend on the views bound in onCreateView.
        setupRecyclerView();
        initListeners();
        resetPaging();
        requestBills();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            payType = getArguments().getString("pay");
            Log.v("Robin", "mParam的值:"+payType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Later view creations get the cached view as it is, so the bound fields keep pointing at
        // it.
        if(rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_pay_list, container, false);

            ButterKnife.bind(this, rootView);

        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Unregistered only when the fragment is destroyed, not when its view is, to match the
        // guarded registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessageBean event) {
        // Delivered on the main thread, so it can touch views. Only code 3020 triggers a reload
        // from page one; other events are ignored.
        if (event.getCode() == 3020) {

            resetPaging();
            requestBills();
        }
    }

    @Override
    public void onRefresh() {
        resetPaging();
        requestBills();
    }

}
