/*
 * Shows a paged list of notifications from the queryNoticeByPage endpoint, ten rows per request,
 * with pull-down to reload and pull-up to append. onCreate binds the views, builds the adapter
 * over the notifications list, registers both refresh layouts, resets paging and requests page 1.
 * The reply comes back to handleMessage as code 1001, which fills or extends the shared list and
 * advances pageIndex when totalNum shows that more rows remain. The isRefreshing, pageIndex and
 * hasMore fields carry state from the refresh callbacks to handleMessage. When a reply leaves the
 * list empty, an empty-state scroll view with its own pull-to-refresh replaces the list.
 */
package com.elnevik.features.notifications.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.notifications.model.SystemNotificationBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.DateUtils;
import com.elnevik.utils.ToastUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemNotificationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.rl_slide_root) SwipyRefreshLayout mSwipeRefreshWidget;
    @BindView(R.id.sr_hide_view) SwipeRefreshLayout mSwipeHideView;
    @BindView(R.id.sl_hide_view) ScrollView mSlHideView;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.recycler_system_notification) RecyclerView mRecyclerSystemNotification;

    /**
     * Built once in initViews over the notifications list itself. New rows reach the screen by
     * changing that list and then calling notifyDataSetChanged.
     */
    private CommonAdapter<SystemNotificationBean> adapter;
    /**
     * Each instance of this activity has its own page counter. resetPaging in onCreate and
     * onDestroy puts it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Shared by the adapter and handleMessage: a reload reply clears it first, and a bottom-pull
     * reply appends to it.
     */
    private List<SystemNotificationBean> notifications = new ArrayList<>();
    /**
     * handleMessage sets hasMore from totalNum, and a bottom pull only sends a request when it is
     * true. isRefreshing decides whether the next reply replaces the list or extends it; only a
     * bottom pull sets it false.
     */
    private boolean hasMore = false, isRefreshing = true;

    /**
     * true shows the list inside the SwipyRefreshLayout and hides both empty-state views; false
     * does the reverse.
     */
    private void setContentVisible(boolean isContentVisible) {
        mSwipeHideView.setVisibility(isContentVisible ? View.GONE : View.VISIBLE);
        mSlHideView.setVisibility(isContentVisible ? View.GONE : View.VISIBLE);
        mSwipeRefreshWidget.setVisibility(isContentVisible ? View.VISIBLE : View.GONE);
        mRecyclerSystemNotification.setVisibility(isContentVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The SwipyRefreshLayout calls onRefresh(direction), and the empty-state SwipeRefreshLayout
     * calls onRefresh().
     */
    private void setListeners() {
        mSwipeRefreshWidget.setOnRefreshListener(this);
        mSwipeHideView.setOnRefreshListener(this);
    }

    private void initViews() {
        mTvTitle.setText("Acme通知");
        // Starts in the list state; handleMessage switches to the empty state only when a reply
        // leaves the list empty.
        setContentVisible(true);
        mRecyclerSystemNotification.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        adapter = new CommonAdapter<SystemNotificationBean>(this, R.layout.item_system_notification, notifications) {
            @Override
            public void convert(final ViewHolder holder, SystemNotificationBean systemNotificationBean, int position) {
                // One reading of the clock feeds both the today and yesterday calendars, so the
                // two checks below agree with each other.
                long currentTimeMillis = System.currentTimeMillis();
                Calendar serverCalendar = DateUtils.getServerCalendar(systemNotificationBean.getGmtCreated());
                Calendar localCalendar = DateUtils.getLocalCalendar(currentTimeMillis);
                Calendar yestCalendar = DateUtils.getYestDayCalendar(currentTimeMillis);
                // A creation time before now and on today's date is labelled "今天". One
                // after the yesterday calendar and on its day of year is labelled "昨天". Anything
                // else shows day and month.
                if (localCalendar.after(serverCalendar) && localCalendar.get(Calendar.YEAR) == serverCalendar.get(Calendar.YEAR) && localCalendar.get(Calendar.DAY_OF_YEAR) == serverCalendar.get(Calendar.DAY_OF_YEAR)) {
                    holder.setVisible(R.id.tv_time, false);
                    holder.setVisible(R.id.tv_time_e, false);
                    holder.setVisible(R.id.tv_time_word, true);
                    holder.setText(R.id.tv_time_word, "今天");
                } else if (serverCalendar.after(yestCalendar) && yestCalendar.get(Calendar.DAY_OF_YEAR) == serverCalendar.get(Calendar.DAY_OF_YEAR)) {
                    holder.setVisible(R.id.tv_time, false);
                    holder.setVisible(R.id.tv_time_e, false);
                    holder.setVisible(R.id.tv_time_word, true);
                    holder.setText(R.id.tv_time_word, "昨天");
                } else {
                    holder.setVisible(R.id.tv_time, true);
                    holder.setVisible(R.id.tv_time_e, true);
                    holder.setVisible(R.id.tv_time_word, false);
                    holder.setText(R.id.tv_time, DateUtils.fillZero(serverCalendar.get(Calendar.DAY_OF_MONTH)));
                    // Calendar.MONTH counts from 0, so 1 is added: a March date gives 2 + 1, shown
                    // as "3月".
                    holder.setText(R.id.tv_time_e, (serverCalendar.get(Calendar.MONTH) + 1) + "月");
                }
                holder.setText(R.id.tv_notification_title, systemNotificationBean.getTitle());
                holder.setText(R.id.tv_content, systemNotificationBean.getContent());
                final TextView textView = holder.getView(R.id.tv_content);
                // A recycled row may still be unfolded for its earlier item, so each bind folds it.
                textView.setMaxLines(3);
                holder.setText(R.id.tv_unfold, "展开通知");
                // getLineCount reflects the text only after the TextView has been laid out, so the
                // check runs in a Runnable posted to the view.
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        int lineCount = textView.getLineCount();
                        if (lineCount > 3) {
                            holder.setVisible(R.id.tv_unfold, true);//行数大于3，显示 展开
                        } else {
                            holder.setVisible(R.id.tv_unfold, false);//不显示
                        }
                    }
                });
                holder.setOnClickListener(R.id.tv_unfold, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button's own label holds the fold state. The unfold label means the
                        // text is folded, so a click lifts the limit to 10000 lines and changes
                        // the label to collapse; any other label folds the text back to 3 lines.
                        if (TextUtils.equals(((TextView) holder.getView(R.id.tv_unfold)).getText().toString(), "展开通知")) {
                            ((TextView) holder.getView(R.id.tv_content)).setMaxLines(10000);
                            holder.setText(R.id.tv_unfold, "收起");
                        } else {
                            ((TextView) holder.getView(R.id.tv_content)).setMaxLines(3);
                            holder.setText(R.id.tv_unfold, "展开通知");
                        }
                    }
                });
            }
        };
        mRecyclerSystemNotification.setAdapter(adapter);
    }

    private void loadNotifications() {
        Map<String, String> map = new HashMap<>();
        // pageIndex is already advanced past the last page received, so a bottom pull asks for the
        // next page.
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", "10");
        // 1001 is the what code that handleMessage handles. The page size sent here must stay equal
        // to the 10 used in the paging check.
        AsyncHttpUtil.request(0, this, "https://api.acme.example/api/notice/queryNoticeByPage",
                presenter, map, 1001, null, null);
    }

    private void resetPaging() {
        isRefreshing = true;
        pageIndex = 1;
        hasMore = false;
    }

    /**
     * Of the message codes, only 1001, the page reply, is handled here. Every path except an empty
     * list after merging breaks out of the switch to the spinner reset at the end.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                ResultBean rb = (ResultBean) msg.obj;
                // An empty resultData, or a reply with no dataList, leaves the current rows
                // unchanged and only shows a no-data toast.
                if (TextUtils.isEmpty(rb.getResultData())) {
                    ToastUtil.show("暂无数据");
                    break;
                }
                JSONObject obj = JSON.parseObject(rb.getResultData());
                if (obj == null || obj.getString("dataList") == null) {
                    ToastUtil.show("暂无数据");
                    break;
                }
                // On a reload the old rows are removed before the new page is added; after a
                // bottom pull, isRefreshing is false and the page is appended.
                if (isRefreshing) {
                    notifications.clear();
                }
                notifications.addAll(JSON.parseArray(obj.getString("dataList"), SystemNotificationBean.class));
                // The list can be empty here only if it held no rows before this page and the page
                // added none. The return skips the spinner reset at the end, so both spinners are
                // stopped here.
                if (notifications.size() <= 0) {
                    setContentVisible(false);
                    mSwipeRefreshWidget.setRefreshing(false);
                    mSwipeHideView.setRefreshing(false);
                    return;
                }
                setContentVisible(true);
                adapter.notifyDataSetChanged();
                // Page n covers rows up to n * 10. With totalNum 25: page 1 gives 25 > 10, so
                // pageIndex becomes 2 and hasMore is true. Page 2 gives 25 > 20, so pageIndex
                // becomes 3. Page 3 gives 25 > 30, which is false, so the next bottom pull only
                // shows a toast.
                if (obj.getIntValue("totalNum") > pageIndex * 10) {
                    pageIndex++;
                    hasMore = true;
                } else {
                    hasMore = false;
                }
                break;
            default:
                break;
        }
        // Both spinners are stopped, whichever layout started the refresh.
        mSwipeRefreshWidget.setRefreshing(false);
        mSwipeHideView.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        resetPaging();
        loadNotifications();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A top pull reloads from page 1, the same as a pull on the empty-state layout.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            resetPaging();
            loadNotifications();
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // Cleared before the request so the reply is appended. Without more pages no request
            // is sent, so nothing reaches handleMessage, and the list's spinner is stopped here.
            isRefreshing = false;
            if (hasMore) {
                loadNotifications();
            } else {
                ToastUtil.show("到底了呢");
                mSwipeRefreshWidget.setRefreshing(false);
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // The @OnClick binding routes only iv_back to this handler.
        switch (view.getId()) {
            case R.id.iv_back:
                removeFromStack(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notification);
        // Binding has to come before initViews and setListeners, which both use the bound views.
        ButterKnife.bind(this);
        initViews();
        setListeners();
        // Resetting before the first load makes the request ask for page 1.
        resetPaging();
        loadNotifications();
        // Posts an event with code 3017 to the default EventBus each time this screen is created.
        EventBus.getDefault().post(new EventMessageBean(3017, null, false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This puts this instance's paging state back to page 1.
        resetPaging();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume is reported to TCAgent, paired with the pause report in onPause.
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }
}
