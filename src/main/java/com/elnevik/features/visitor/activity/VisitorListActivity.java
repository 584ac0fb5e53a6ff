/*
 * Shows the user's visitor passes as a pull-to-refresh list loaded page by page from the server.
 * Each pass can be sent to the visitor's phone or deleted, and a valid one can be opened in
 * VisitorInfoActivity. Every request goes through AsyncHttpUtil with a code, and handleMessage
 * switches on it: 1002 for a page, 1001 for a send, 1003 for a delete. The paging fields are
 * shared by loadPage, handleMessage and onRefresh, and a full reload is resetPaging followed by
 * loadPage. One refresh widget wraps the list and another wraps the empty view.
 */
package com.elnevik.features.visitor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.constants.MyApplication;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.visitor.model.VisitorBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.ToastUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitorListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_visitor)
    RecyclerView mRecyclerVisitor;
    @BindView(R.id.swipe_refresh)
    SwipyRefreshLayout mSwipeRefreshWidget;
    @BindView(R.id.swipe_hide_view)
    SwipeRefreshLayout mSwipeHideView;
    @BindView(R.id.sl_hide_view)
    ScrollView mSlHideView;
    /**
     * Created in initViews, so setItemClickListener must not run before that.
     */
    private CommonAdapter<VisitorBean> adapter;
    /**
     * The adapter is given this same list object, so rows change by mutating it and calling
     * notifyDataSetChanged. Item clicks index into it by adapter position.
     */
    List<VisitorBean> visitorList = new ArrayList<>();
    /**
     * Number of the next page to request: resetPaging sets it to 1, and handleMessage raises it
     * after each page that leaves more rows on the server.
     */
    private static int pageIndex = 1;
    /**
     * Set from totalNum after each page arrives; a bottom pull sends a request only while this is
     * true.
     */
    private boolean hasNextPage = false;
    /**
     * True while the next page reply should replace the list instead of being appended to it; a
     * bottom pull sets it false.
     */
    private boolean isFirstPage = true;

    /**
     * The server's answer comes back to handleMessage under code 1001. On success the whole list is
     * reloaded so the send count is current.
     */
    private void sendPassport(long visitorId) {
        final String url = "https://api.officegate.example/api/visitor/sendPassport";
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + visitorId);
        AsyncHttpUtil.request(1, this, url, presenter,
                map, 1001, null, null);
    }

    /**
     * When showList is true the list and its refresh widget are shown; otherwise the empty
     * ScrollView and its own refresh widget are. The two pairs are never visible together.
     */
    private void setListVisible(boolean showList) {
        mSwipeHideView.setVisibility(showList ? View.GONE : View.VISIBLE);
        mSlHideView.setVisibility(showList ? View.GONE : View.VISIBLE);
        mSwipeRefreshWidget.setVisibility(showList ? View.VISIBLE : View.GONE);
        mRecyclerVisitor.setVisibility(showList ? View.VISIBLE : View.GONE);
    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, Object o, int position) {
                // Only rows whose status is exactly VALID open the detail screen, with the row's
                // VisitorBean passed as the "visitor" extra; taps on other rows do nothing.
                if (visitorList.get(position) != null && TextUtils.equals(
                        visitorList.get(position).getStatus(), "VALID")) {
                    startActivity(new Intent(VisitorListActivity.this, VisitorInfoActivity.class)
                            .putExtra("visitor", visitorList.get(position)));
                }

            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder viewHolder, Object o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /**
     * The answer arrives in handleMessage under code 1003 and triggers a reload from page 1.
     */
    private void deleteVisitor(long id) {
        final String url = "https://api.officegate.example/api/visitor/deleteVisitorById";
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        AsyncHttpUtil.request(1, this, url, presenter,
                map, 1003, null, null);
    }

    private void initViews() {
        mTvTitle.setText("访客通行证列表");
        setListVisible(true);
        // Both widgets report to this activity: the list widget calls onRefresh(direction) and the
        // empty-view widget calls onRefresh().
        mSwipeRefreshWidget.setOnRefreshListener(this);
        mSwipeHideView.setOnRefreshListener(this);

        adapter = new CommonAdapter<VisitorBean>(this, R.layout.item_visitor_code, visitorList) {

            @Override
            public void convert(ViewHolder viewHolder, final VisitorBean visitor, int position) {
                viewHolder.setText(R.id.tvVisitorName, visitor.getName());
                viewHolder.setText(R.id.tvVisitorPhone, visitor.getMobile());
                viewHolder.setText(R.id.tvVisitorType, visitor.getTypeName());
                viewHolder.setOnClickListener(R.id.ivSendQrCode, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sending needs confirmation: the listener given to showAlertDialog is
                        // what calls sendPassport with this row's id.
                        VisitorListActivity.this.showAlertDialog(null, "确认发送通行证信息到访客手机？", null, null, null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sendPassport(visitor.getId());
                            }
                        });

                    }
                });
                if (TextUtils.equals(visitor.getStatus(), "INVALID")) {//失效
                    viewHolder.setBackgroundRes(R.id.ivSendQrCode, R.mipmap.visitor_unsend);
                    viewHolder.setEnabled(R.id.ivSendQrCode, false);
                    viewHolder.setTextColor(R.id.tvSendVisitor, ContextCompat.getColor(MyApplication.getInstance(),
                            R.color.gray_dark_2));
                    viewHolder.setText(R.id.tvSendVisitor, "失效");
                    viewHolder.setVisible(R.id.tvTimeSendPassport, false);
                } else if (TextUtils.equals(visitor.getStatus(), "VALID")) {//有效期内
                    viewHolder.setBackgroundRes(R.id.ivSendQrCode, R.mipmap.visitor_send);
                    viewHolder.setEnabled(R.id.ivSendQrCode, true);
                    viewHolder.setTextColor(R.id.tvSendVisitor, ContextCompat.getColor(MyApplication.getInstance(),
                            R.color.orange_deep));
                    viewHolder.setText(R.id.tvSendVisitor, "发送");
                    // The count label shows only after at least one send. For example, a sendCount
                    // of 3 shows (3次), while 0 hides the label.
                    if (visitor.getSendCount() == 0) {
                        viewHolder.setVisible(R.id.tvTimeSendPassport, false);
                    } else {
                        viewHolder.setVisible(R.id.tvTimeSendPassport, true);
                        viewHolder.setText(R.id.tvTimeSendPassport, "(" + visitor.getSendCount() + "次)");
                    }
                }
                // Start and end are epoch milliseconds, read here in the device's default time
                // zone.
                Calendar startCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();
                startCalendar.setTimeInMillis(visitor.getStartTime());
                endCalendar.setTimeInMillis(visitor.getEndTime());

                // The year is shown only when start and end fall in different years. A pass from
                // 31 Dec to 1 Jan the next year shows the year on both times; one within a single
                // year shows month, day and time only.
                if (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)) {
                    SimpleDateFormat formatStart = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
                    viewHolder.setText(R.id.tvStartTime, formatStart.format(new Date(visitor.getStartTime())));
                    viewHolder.setText(R.id.tvEndTime, formatStart.format(new Date(visitor.getEndTime())));
                } else {
                    SimpleDateFormat formatStart = new SimpleDateFormat("yyyy年 MM月dd日 HH:mm", Locale.getDefault());
                    viewHolder.setText(R.id.tvStartTime, formatStart.format(new Date(visitor.getStartTime())));
                    viewHolder.setText(R.id.tvEndTime, formatStart.format(new Date(visitor.getEndTime())));
                }


                viewHolder.setOnClickListener(R.id.tvDeleteVisitor, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting also needs confirmation, after which deleteVisitor is sent this
                        // row's id.
                        VisitorListActivity.this.showAlertDialog(null, "删除后,该通行证失效。确定删除？",
                                null, null, null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        deleteVisitor(visitor.getId());
                                    }
                                });
                    }
                });
            }
        };

        mRecyclerVisitor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerVisitor.setAdapter(adapter);
    }

    /**
     * Prepares a full reload, in which the next request asks for page 1 and its reply replaces the
     * list.
     */
    private void resetPaging() {
        isFirstPage = true;
        pageIndex = 1;
        hasNextPage = false;
    }

    /**
     * Requests page pageIndex; the reply comes back in handleMessage under code 1002.
     */
    private void loadPage() {
        final String url = "https://api.officegate.example/api/visitor/queryVisitorByPage";
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + pageIndex);
        // The 10 here must match the 10 in the totalNum check in handleMessage, or paging will skip
        // or repeat rows.
        map.put("pageSize", "10");
        AsyncHttpUtil.request(0, this, url, presenter,
                map, 1002, null, null);
    }

    @Override
    public void handleMessage(Message message) {
        // The base activity sees every message before the codes below are checked.
        super.handleMessage(message);
        switch (message.what) {

            case 1002:
                // resultData holds a JSON object with dataList, the rows of this page, and
                // totalNum, the row count over all pages.
                ResultBean resultBean = (ResultBean) message.obj;

                if (!TextUtils.isEmpty(resultBean.getResultData())) {
                    JSONObject pageData = JSON.parseObject(resultBean.getResultData());
                    if (pageData != null) {
                        String visitors = pageData.getString("dataList");
                        // An empty or missing dataList leaves the list and paging state unchanged.
                        if (!TextUtils.isEmpty(visitors)) {
                            if (isFirstPage) {
                                visitorList.clear();
                            }
                            visitorList.addAll(JSON.parseArray(visitors, VisitorBean.class));
                            // An empty list after the merge switches to the empty view. The
                            // indicators are stopped here because this return skips the calls at
                            // the end of the method.
                            if (visitorList.size() <= 0) {
                                setListVisible(false);
                                mSwipeRefreshWidget.setRefreshing(false);
                                mSwipeHideView.setRefreshing(false);
                                return;
                            }
                            setListVisible(true);
                            adapter.notifyDataSetChanged();

                            // pageIndex advances only while rows remain, so it names the next page
                            // to fetch. With totalNum 25, page 1 checks 25 > 10 and moves to 2;
                            // page 2 checks 25 > 20 and moves to 3; page 3 checks 25 > 30, which
                            // fails, so hasNextPage turns false.
                            if (pageData.getIntValue("totalNum") > pageIndex * 10) {
                                pageIndex++;
                                hasNextPage = true;
                            } else {
                                hasNextPage = false;
                            }
                        }
                    }
                }
                break;
            case 1001:
                ResultBean sendResult = (ResultBean) message.obj;
                // Success is the exact string "true". On success the analytics agent also records
                // an event; any other reply leaves the list as it is.
                if (TextUtils.equals(sendResult.getResultData(), "true")) {
                    resetPaging();
                    loadPage();
                    TCAgent.onEvent(MyApplication.getInstance(), "发送通行证");
                }
                break;
            case 1003:
                ResultBean deleteResult = (ResultBean) message.obj;
                // Uses the same success test as a send, so the removed row drops out of the
                // rebuilt list only when the server answers "true".
                if (TextUtils.equals(deleteResult.getResultData(), "true")) {
                    resetPaging();
                    loadPage();
                    TCAgent.onEvent(MyApplication.getInstance(), "删除通行证-列表");
                }
                break;
        }
        // Runs after every message, whether or not its code is handled, so both indicators stop
        // once any reply arrives. Only the empty-list return above skips this.
        mSwipeRefreshWidget.setRefreshing(false);
        mSwipeHideView.setRefreshing(false);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A top pull is a full reload. A bottom pull asks for the next page, which handleMessage
        // appends because isFirstPage is now false.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            resetPaging();
            loadPage();
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            isFirstPage = false;
            if (hasNextPage) {
                loadPage();
            } else {
                ToastUtil.show("到底了呢");
                // No request is made in this branch, so the indicator must be stopped here;
                // handleMessage will never run for it.
                mSwipeRefreshWidget.setRefreshing(false);
            }
        }
    }

    @OnClick({R.id.btn_top_back, R.id.btn_create_visitor})
    public void onClick(View view) {
        // The back button calls removeFromStack for this activity; the create button opens
        // AddVisitorActivity.
        switch (view.getId()) {
            case R.id.btn_top_back:
                removeFromStack(this);
                break;
            case R.id.btn_create_visitor:
                startActivity(new Intent(VisitorListActivity.this, AddVisitorActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before initViews uses
        // the bound views. initViews in turn must precede setItemClickListener, which needs the
        // adapter it creates.
        setContentView(R.layout.activity_visitor_list);
        ButterKnife.bind(this);

        initViews();
        setItemClickListener();
        // Undone in onDestroy; while registered, onMessage receives events on the main thread.
        EventBus.getDefault().register(this);

        resetPaging();
        loadPage();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessageBean event) {
        // Only event code 3010 triggers a full reload; other codes are ignored.
        if (event.getCode() == 3010) {
            resetPaging();
            loadPage();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with TCAgent.onResume in onResume, so the analytics agent sees each visible
        // period of this screen.
        TCAgent.onPause(this);
    }

    @Override
    public void onRefresh() {
        resetPaging();
        loadPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }
}
