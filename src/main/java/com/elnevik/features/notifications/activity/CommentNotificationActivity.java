/*
 * Shows the signed-in user's comment notifications as a paged list of 10 items per page. onCreate
 * binds the views, builds the adapter, resets paging to page 1 and sends the first request. The
 * server's reply arrives in handleMessage under code 1001, which either replaces or appends to the
 * comments list depending on isRefreshing. Pulling down on the list or on the empty-state view
 * reloads from page 1. Pulling up on the list loads the next page only when the last reply showed
 * that more remain.
 */
package com.elnevik.features.notifications.activity;

import android.os.Bundle;
import android.os.Message;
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
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.notifications.model.CommentNotificationBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.ToastUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 动态评论通知页面
 */
public class CommentNotificationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_comment_notification)
    RecyclerView mRecyclerCommentNotification;
    @BindView(R.id.swipe_refresh)
    SwipyRefreshLayout mSwipeRefreshWidget;
    @BindView(R.id.swipe_hide_view)
    SwipeRefreshLayout mSwipeHideView;
    @BindView(R.id.sl_hide_view)
    ScrollView mSlHideView;

    private CommonAdapter<CommentNotificationBean> adapter;

    List<CommentNotificationBean> comments = new ArrayList<>();

    /**
     * Each instance of this screen has its own page counter. onCreate and onDestroy both reset it
     * to 1.
     */
    private int pageIndex = 1;

    /**
     * Set only from the totalNum check in handleMessage; a failed or empty reply leaves the
     * previous value.
     */
    private boolean hasMorePages = false;
    /**
     * True means the next reply replaces the list, false means it is appended. Only a bottom pull
     * sets it to false.
     */
    private boolean isRefreshing = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_notification);
        ButterKnife.bind(this);
        // initViews must run before initListeners: initListeners sets the click listener on the
        // adapter that initViews creates.
        initViews();
        initListeners();
        resetPaging();
        requestComments();
        EventBus.getDefault().post(new EventMessageBean(3017, null, false));
    }

    /**
     * Passing true shows the pull-to-load list and hides the empty-state views, and passing false
     * does the reverse. The empty state is a SwipeRefreshLayout, so an empty screen can still be
     * pulled to reload.
     */
    private void setContentVisible(boolean isShowWidget) {
        mSwipeHideView.setVisibility(isShowWidget ? View.GONE : View.VISIBLE);
        mSlHideView.setVisibility(isShowWidget ? View.GONE : View.VISIBLE);
        mSwipeRefreshWidget.setVisibility(isShowWidget ? View.VISIBLE : View.GONE);
        mRecyclerCommentNotification.setVisibility(isShowWidget ? View.VISIBLE : View.GONE);
    }

    private void initListeners() {
        mSwipeRefreshWidget.setOnRefreshListener(this);
        mSwipeHideView.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new CommentItemClickListener(this));
    }

    private void initViews() {
        mTvTitle.setText("动态回复");
        setContentVisible(true);
        mRecyclerCommentNotification.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CommentAdapter(this, this, R.layout.item_comment_notification, comments);
        mRecyclerCommentNotification.setAdapter(adapter);
    }

    private void requestComments() {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", "" + pageIndex);
        // Fixed at 10; handleMessage multiplies pageIndex by the same 10 to decide whether more
        // pages exist.
        params.put("pageSize", "10");
        // 1001 is the message code that handleMessage matches on to process this reply.
        AsyncHttpUtil.request(0, CommentNotificationActivity.this,
                "https://api.backend.example/api/feeds/getFeedsCommentsByPage", presenter, params, 1001, null, null);
    }

    @OnClick(R.id.btn_top_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_top_back:
                removeFromStack(this);
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                ResultBean resultData = (ResultBean) msg.obj;
                // A null or empty body shows the no-data toast and falls through to stop both
                // spinners, keeping the current list.
                if (!TextUtils.isEmpty(resultData.getResultData())) {
                    JSONObject jsonObject = JSON.parseObject(resultData.getResultData());
                    if (jsonObject != null && jsonObject.getString("dataList") != null) {
                        if (isRefreshing) {
                            comments.clear();
                        }
                        comments.addAll(JSON.parseArray(jsonObject.getString("dataList"), CommentNotificationBean.class));
                        // This is true only when a reload returned no rows, or an append was made
                        // to an empty list. The empty state is shown, and both spinners are
                        // stopped here because of the early return.
                        if (comments.size() <= 0) {
                            setContentVisible(false);
                            mSwipeRefreshWidget.setRefreshing(false);
                            mSwipeHideView.setRefreshing(false);
                            return;
                        } else {
                            setContentVisible(true);
                            adapter.notifyDataSetChanged();
                            // pages hold 10 items, matching the requested pageSize
                            if (jsonObject.getIntValue("totalNum") > pageIndex * 10) {
                                hasMorePages = true;
                                pageIndex++;
                            } else {
                                hasMorePages = false;
                            }

                        }
                    } else {
                        ToastUtil.show("暂无数据");
                    }

                } else {
                    ToastUtil.show("暂无数据");
                }

                break;
        }
        // Reached for every message code except the empty-list return, so the spinners stop even
        // after a failed or unrelated message.
        mSwipeRefreshWidget.setRefreshing(false);
        mSwipeHideView.setRefreshing(false);
    }


    private void resetPaging() {
        isRefreshing = true;
        pageIndex = 1;
        hasMorePages = false;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // TOP is a pull down on the list, which reloads from page 1; BOTTOM is a pull up, which
        // appends the next page.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            resetPaging();
            requestComments();
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            isRefreshing = false;
            if (hasMorePages) {
                requestComments();
            } else {
                // With no more pages, only the list's spinner is stopped, since a bottom pull can
                // only start on that widget.
                ToastUtil.show("到底了呢");
                mSwipeRefreshWidget.setRefreshing(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Called by the empty-state SwipeRefreshLayout, which has no direction, so it always
        // reloads from page 1.
        resetPaging();
        requestComments();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // TCAgent is told of each pause here and of each resume in onResume, so the two calls stay
        // paired.
        TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets this instance's page state to page 1.
        resetPaging();
    }
}
