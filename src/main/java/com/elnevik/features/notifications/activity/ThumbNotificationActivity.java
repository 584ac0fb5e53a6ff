/*
 * Shows a paged list of entries from the getFeedsThumbsByPage endpoint, ten per request. Each row
 * shows a time, an avatar chosen by gender, a name and feed content, and tapping a row opens
 * DynamicInfoActivity with that entry's feedsId. onCreate binds the views, builds the adapter
 * before setListeners attaches the item click to it, resets paging and requests page 1.
 * handleMessage receives each reply as code 1001, replaces or extends the shared notifications
 * list depending on isRefreshing, and advances pageIndex while totalNum exceeds the rows requested
 * so far. A pull down on either refresh layout reloads page 1; a pull up on the list loads the
 * next page only when hasMore is set.
 */
package com.elnevik.features.notifications.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.content.Intent;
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
import com.elnevik.features.dynamic.activity.DynamicInfoActivity;
import com.elnevik.features.notifications.model.CommentNotificationBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.BitmapUtil;
import com.elnevik.utils.DateUtils;
import com.elnevik.utils.ToastUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThumbNotificationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.rl_slide_root) SwipyRefreshLayout mSwipeRefreshWidget;
    @BindView(R.id.sr_hide_view) SwipeRefreshLayout mSwipeHideView;
    @BindView(R.id.sl_hide_view) ScrollView mSlHideView;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.recycler_thumb_notification) RecyclerView mRecyclerThumbNotification;

    /**
     * Created in initViews over the notifications list, so setListeners cannot attach its item
     * click until initViews has run.
     */
    private CommonAdapter<CommentNotificationBean> adapter;
    /**
     * Each instance of this activity has its own counter. resetPaging in onCreate and onDestroy
     * returns it to 1.
     */
    private int pageIndex = 1;
    /**
     * This same list backs the adapter and supplies the feedsId on a row tap, so row positions
     * index it directly.
     */
    List<CommentNotificationBean> notifications = new ArrayList<>();
    /**
     * isRefreshing makes the next reply replace the list, and a bottom pull clears it to append
     * instead. hasMore is set only by handleMessage.
     */
    private boolean hasMore = false, isRefreshing = true;

    /**
     * true shows the list and hides the empty-state SwipeRefreshLayout and ScrollView; false does
     * the reverse.
     */
    private void setContentVisible(boolean isContentVisible) {
        mSwipeHideView.setVisibility(isContentVisible ? View.GONE : View.VISIBLE);
        mSlHideView.setVisibility(isContentVisible ? View.GONE : View.VISIBLE);
        mSwipeRefreshWidget.setVisibility(isContentVisible ? View.VISIBLE : View.GONE);
        mRecyclerThumbNotification.setVisibility(isContentVisible ? View.VISIBLE : View.GONE);
    }

    private void setListeners() {
        mSwipeRefreshWidget.setOnRefreshListener(this);
        mSwipeHideView.setOnRefreshListener(this);
        // adapter is null until initViews runs, which is why onCreate calls initViews first.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                // position indexes notifications, the list the adapter was built on, so the entry
                // matches the tapped row.
                startActivity(new Intent(ThumbNotificationActivity.this, DynamicInfoActivity.class)
                        .putExtra("feedsId", notifications.get(position).getFeedsId()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    private void initViews() {
        mTvTitle.setText("赞");
        setContentVisible(true);
        mRecyclerThumbNotification.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        // Each row uses the item_dynamic_comment layout.
        adapter = new CommonAdapter<CommentNotificationBean>(this, R.layout.item_dynamic_comment, notifications) {
            @Override
            public void convert(ViewHolder holder, CommentNotificationBean commentNotificationBean, int position) {
                // DateUtils turns the creation time into the text shown as the row's time.
                holder.setText(R.id.tv_comment_time, DateUtils.compareWithLocalTime(commentNotificationBean.getGmtCreated()));
                // Only "MAN" and "WOMAN" set an avatar; any other gender clears what a recycled row
                // showed. An empty avatar URL falls back to that gender's default portrait.
                if ("MAN".equals(commentNotificationBean.getGender())) {
                    if (TextUtils.isEmpty(commentNotificationBean.getUserAvatar())) {
                        holder.setImageResource(R.id.iv_comment_avatar, R.drawable.portrait_contact_icon_male);
                    } else {
                        BitmapUtil.setImageByNetUrl(holder.getView(R.id.iv_comment_avatar), commentNotificationBean.getUserAvatar(), R.drawable.portrait_contact_icon_male);
                    }
                } else if ("WOMAN".equals(commentNotificationBean.getGender())) {
                    if (TextUtils.isEmpty(commentNotificationBean.getUserAvatar())) {
                        holder.setImageResource(R.id.iv_comment_avatar, R.drawable.portrait_contact_icon_female);
                    } else {
                        BitmapUtil.setImageByNetUrl(holder.getView(R.id.iv_comment_avatar), commentNotificationBean.getUserAvatar(), R.drawable.portrait_contact_icon_female);
                    }
                } else {
                    holder.setImageResource(R.id.iv_comment_avatar, 0);
                }
                holder.setText(R.id.tv_comment_name, commentNotificationBean.getUserName());
                holder.setText(R.id.tv_content, commentNotificationBean.getFeedsContent());
            }
        };
        mRecyclerThumbNotification.setAdapter(adapter);
    }

    private void loadThumbNotifications() {
        Map<String, String> map = new HashMap<>();
        // The value is whatever handleMessage left in pageIndex: 1 after a reset, otherwise the
        // page after the last one received.
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", "10");
        // 1001 must match the case in handleMessage. A pageSize of 10 must match the 10 in the paging
        // check.
        AsyncHttpUtil.request(0, this, "https://api.acme.example/api/feeds/getFeedsThumbsByPage",
                presenter, map, 1001, null, null);
    }

    /**
     * 重置分页信息
     */
    private void resetPaging() {
        // After this the next reply replaces the list and the next request asks for page 1.
        // hasMore stays false until that reply shows more rows.
        isRefreshing = true;
        pageIndex = 1;
        hasMore = false;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                ResultBean rb = (ResultBean) msg.obj;
                // A reply with no data or no dataList keeps the shown rows as they are and only
                // shows a toast.
                if (TextUtils.isEmpty(rb.getResultData())) {
                    ToastUtil.show("暂无数据");
                    break;
                }
                JSONObject obj = JSON.parseObject(rb.getResultData());
                if (obj == null || obj.getString("dataList") == null) {
                    ToastUtil.show("暂无数据");
                    break;
                }
                // The old rows are dropped only on a reload; a bottom-pull reply is added after
                // them.
                if (isRefreshing) {
                    notifications.clear();
                }
                notifications.addAll(JSON.parseArray(obj.getString("dataList"), CommentNotificationBean.class));
                // Reached only when no rows were held before and this page added none, so the
                // empty state with its own pull-to-refresh is shown.
                if (notifications.size() <= 0) {
                    setContentVisible(false);
                    mSwipeRefreshWidget.setRefreshing(false);
                    mSwipeHideView.setRefreshing(false);
                    return;
                }
                setContentVisible(true);
                adapter.notifyDataSetChanged();
                // With totalNum 10, page 1 gives 10 > 10, which is false, so hasMore is false and
                // pageIndex stays 1. With totalNum 11 it becomes 2 and one more page can be
                // loaded.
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
        // Stops both spinners, whichever one is running.
        mSwipeRefreshWidget.setRefreshing(false);
        mSwipeHideView.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        resetPaging();
        loadThumbNotifications();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A top pull also starts again from page 1.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            resetPaging();
            loadThumbNotifications();
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // Set before the request so its reply is appended. With no more pages, no request
            // reaches handleMessage, so the list's spinner is stopped directly.
            isRefreshing = false;
            if (hasMore) {
                loadThumbNotifications();
            } else {
                ToastUtil.show("到底了呢");
                mSwipeRefreshWidget.setRefreshing(false);
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only iv_back is routed here, by the @OnClick binding.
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
        setContentView(R.layout.activity_thumb_notification);
        // Must come before initViews and setListeners, which use the bound views.
        ButterKnife.bind(this);
        initViews();
        setListeners();
        // Page 1 is forced before the first request.
        resetPaging();
        loadThumbNotifications();
        // Each creation of this screen posts an event with code 3017 to the default EventBus.
        EventBus.getDefault().post(new EventMessageBean(3017, null,false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This resets this instance's counter to page 1.
        resetPaging();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to TCAgent; onPause reports the matching pause.
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }
}
