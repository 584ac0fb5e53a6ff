/*
 * Shows the signed-in user's favorited feeds as a paged list with pull-to-refresh, and lets each
 * item be favorited or thumbed up at once, before the server answers. Every server call is
 * asynchronous, and its reply comes back into handleMessage keyed by a request code: 1003 for a
 * page of feeds, 1001 for favorite and 1002 for thumb-up. The feeds list is shared by the adapter,
 * the paging logic and the rollback. Toggles edit the beans in place, and a failed reply restores
 * them from backupFeeds. EventBus events 3004 and 3003 replace or remove one row by position.
 */
package com.elnevik.features.dynamic.activity;

import android.content.Intent;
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
import com.elnevik.eventbus.model.EventFeedBean;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.dynamic.model.FeedBean;
import com.elnevik.features.dynamic.model.PictureBean;
import com.elnevik.features.user.model.UserBean;
import com.elnevik.features.user.person.PersonHomeActivity;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.DateUtils;
import com.elnevik.utils.ToastUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoriteListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_work_circle)
    RecyclerView mRecyclerWorkCircle;
    @BindView(R.id.swipe_refresh_widget)
    SwipyRefreshLayout mSwipeRefreshWidget;
    @BindView(R.id.swipe_hide_view)
    SwipeRefreshLayout mSwipeHideView;
    @BindView(R.id.sl_hide_view)
    ScrollView mSlHideView;
    /**
     * This adapter is created in initViews and wraps feeds directly, so changes to feeds only show
     * after one of the notify calls.
     */
    private CommonAdapter<FeedBean> adapter;
    List<FeedBean> feeds = new ArrayList<>();
    // snapshot of feeds (copies of its beans, which the toggles change) taken before an optimistic
    // favorite/thumb-up change
    List<FeedBean> backupFeeds = new ArrayList<>();
    /**
     * Set only by a 1003 reply. It tells a bottom pull whether another page exists.
     */
    private boolean hasMore = false;
    /**
     * True means the next 1003 reply replaces the list (a refresh). False means it appends (load
     * more).
     */
    private boolean replaceData = true;
    /**
     * This field is static, so it is shared by every instance. onCreate and onDestroy both reset
     * it so a new screen starts at page 1.
     */
    private static int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_list);
        // Binding must come before initViews, which writes to the bound views.
        ButterKnife.bind(this);
        initViews();
        // setListeners has to follow initViews, because it reads the adapter that initViews
        // creates.
        setListeners();
        resetPaging();
        loadFeeds();
        EventBus.getDefault().register(this);
    }


    /**
     * true shows the refreshable list. false hides it and shows the empty-state swipe and scroll
     * views instead.
     */
    private void setContentVisible(boolean show) {
        mSwipeHideView.setVisibility(show ? View.GONE : View.VISIBLE);
        mSlHideView.setVisibility(show ? View.GONE : View.VISIBLE);
        mSwipeRefreshWidget.setVisibility(show ? View.VISIBLE : View.GONE);
        mRecyclerWorkCircle.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends favorite or cancelFavorite for one feed. The reply comes back in handleMessage under
     * 1001. Callers pass the toggled value before the local flag flips.
     */
    private void setFavorite(boolean set, long feedsId) {
        Map<String, String> params = new HashMap<>();
        params.put("feedsId", feedsId + "");
        String url = "https://api.sample-host.example/api/feeds/cancelFavorite";
        // The set flag picks the endpoint: true favorites and false cancels. The only parameter
        // sent is the feed id as a decimal string.
        if (set) {
            url = "https://api.sample-host.example/api/feeds/favorite";
        }
        AsyncHttpUtil.request(1, FavoriteListActivity.this, url, presenter, params, 1001,
                null, null);

    }

    private void setListeners() {
        // Both widgets report to this activity. The SwipyRefreshLayout calls onRefresh(direction),
        // and the SwipeRefreshLayout calls onRefresh().
        mSwipeRefreshWidget.setOnRefreshListener(this);
        mSwipeHideView.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object
                    data, int position) {
                // The feed is read from feeds at the adapter position, and that position is sent
                // along with its id.
                startActivity(new Intent(FavoriteListActivity.this,
                        DynamicInfoActivity.class)
                        .putExtra("feedsId", feeds.get(position).getId()).putExtra("position",
                                position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object
                    data, int position) {
                return false;
            }
        });
    }

    /**
     * This mirrors setFavorite, but uses the thumbs-up endpoints, and its reply arrives under code
     * 1002.
     */
    final void setThumbUp(boolean set, long feedsId) {
        Map<String, String> params = new HashMap<>();
        params.put("feedsId", feedsId + "");
        String url = "https://api.sample-host.example/api/feeds/cancelThumbsUp";
        if (set) {
            url = "https://api.sample-host.example/api/feeds/thumbsUp";
        }
        AsyncHttpUtil.request(1, FavoriteListActivity.this, url, presenter, params, 1002,
                null, null);

    }

    private void initViews() {
        mTvTitle.setText("收藏");
        // The list starts visible. An empty first page switches to the empty-state views.
        setContentVisible(true);
        mRecyclerWorkCircle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                .VERTICAL, false));

        adapter = new CommonAdapter<FeedBean>(FavoriteListActivity.this, R.layout.item_favorite_feed,
                feeds) {

            @Override
            public void convert(final com.zhy.adapter.recyclerview.base.ViewHolder holder, final FeedBean
                    bean, int position) {
                // This list is built fresh for each bind and filled as each picture is first
                // bound. It is what the preview screen receives.
                final List<String> urls = new ArrayList<>();

                UserBean userBean = bean.getUser();
                if (userBean != null) {
                    if ("MAN".equals(userBean.getGender())) {
                        if (TextUtils.isEmpty(userBean.getAvatar()))
                            holder.setImageResource(R.id.iv_avatar, R.drawable.default_avatar1);
                        else
                            holder.setImageUrl(R.id.iv_avatar, userBean.getAvatar() + "!200_200"
                                    , R.drawable.default_avatar1);
                    } else if ("WOMAN".equals(userBean.getGender())) {
                        if (TextUtils.isEmpty(userBean.getAvatar()))
                            holder.setImageResource(R.id.iv_avatar, R.drawable.default_avatar2);
                        else
                            holder.setImageUrl(R.id.iv_avatar, userBean.getAvatar() + "!200_200"
                                    , R.drawable.default_avatar2);
                    }
                    holder.setText(R.id.tv_user_name, userBean.getFullName());
                    holder.setImageResource(R.id.iv_auth, TextUtils.equals(userBean.getStatus(),
                            "AUTHENTICATED") ? R.drawable.auth_icon : R.drawable
                            .noauth_icon);
                }

                holder.setText(R.id.tv_msg_info, TextUtils.isEmpty(bean.getContent()) ? "" : bean
                        .getContent());
                // Blank content hides the text view rather than showing an empty line.
                holder.setVisible(R.id.tv_msg_info, !TextUtils.isEmpty(bean.getContent()));

                holder.setText(R.id.tv_msg_time, DateUtils.compareWithLocalTime(bean.getGmtCreated()));

                holder.setText(R.id.tv_fav, "" + bean.getFavoriteCount());
                holder.setText(R.id.tv_comment, "" + bean.getCommentCount());
                holder.setText(R.id.tv_like, "" + bean.getThumbCount());

                // A favored bean shows un_collect_icon, and a liked one shows comment_liked. The
                // click handlers below follow the same mapping.
                holder.setImageResource(R.id.iv_fav, bean.isFavored() ? R.drawable.un_collect_icon : R.drawable
                        .collect_icon);
                holder.setImageResource(R.id.iv_like, bean.isThumbUp() ? R.drawable.comment_liked : R.drawable
                        .comment_like);

                holder.setOnClickListener(R.id.iv_fav, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request is sent with the value the flag is about to take. The reply
                        // is handled later on the handler, so the snapshot and the local change
                        // below are in place before it is processed.
                        setFavorite(!bean.isFavored(), bean.getId());
                        backupFeeds.clear();
                        backupFeeds.addAll(JSON.parseArray(JSON.toJSONString(feeds), FeedBean.class));
                        // The count, icon and flag are all updated before any reply arrives. The
                        // flag flips last, so both the count and the icon test !isFavored.
                        // Example: count 5 and not favored gives a favorite request, count 6,
                        // un_collect_icon, and then favored becomes true.
                        bean.setFavoriteCount(!bean.isFavored() ? bean.getFavoriteCount() + 1
                                : bean.getFavoriteCount() - 1);
                        holder.setImageResource(R.id.iv_fav, !bean.isFavored() ? R.drawable.un_collect_icon :
                                R.drawable.collect_icon);

                        bean.setFavored(!bean.isFavored());
                    }
                });
                holder.setOnClickListener(R.id.iv_like, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This works like the favorite toggle. Example: thumbCount 3 and already
                        // liked sends cancelThumbsUp, makes the count 2, shows comment_like, and
                        // then clears the flag.
                        setThumbUp(!bean.isThumbUp(), bean.getId());
                        backupFeeds.clear();
                        backupFeeds.addAll(JSON.parseArray(JSON.toJSONString(feeds), FeedBean.class));
                        bean.setThumbCount(!bean.isThumbUp() ? bean.getThumbCount() + 1 : bean
                                .getThumbCount() - 1);

                        holder.setImageResource(R.id.iv_like, !bean.isThumbUp() ? R.drawable.comment_liked :
                                R.drawable.comment_like);
                        bean.setThumbUp(!bean.isThumbUp());
                    }
                });

                // own posts open the own feed list, others open the person's home page
                holder.setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored uid (-1 if absent) is compared with the post's author. A
                        // match opens DynamicListActivity, and any other author opens
                        // PersonHomeActivity; both get the author's id.
                        startActivity(new Intent(FavoriteListActivity.this, prefs.getLong(
                                "uid", -1L) != bean.getUserId() ? PersonHomeActivity.class :
                                DynamicListActivity.class)
                                .putExtra("userId", bean.getUserId()));

                    }
                });

                holder.setOnClickListener(R.id.tv_user_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(FavoriteListActivity.this, prefs.getLong(
                                "uid", -1L) != bean.getUserId() ? PersonHomeActivity.class :
                                DynamicListActivity.class)
                                .putExtra("userId", bean.getUserId()));

                    }
                });

                if (bean.getPictures() != null && bean.getPictures().size() > 0) {
                    holder.setVisible(R.id.glv_trend_imgs, true);
                    // A new nested adapter is built on every outer bind, over the bean's own
                    // picture list.
                    CommonAdapter<PictureBean> picturesAdapter = new
                            CommonAdapter<PictureBean>(FavoriteListActivity.this,
                            R.layout.item_ned_imgs, bean.getPictures()) {
                        @Override
                        public void convert(ViewHolder holder, PictureBean o, int position) {
                            holder.setVisible(R.id.iv_remove, false);
                            holder.setImageUrl(R.id.iv_add_img, o.getUrl() + "!200_200");
                            // A url is appended only when position equals the current size.
                            // Binding positions 0, 1 and 2 in order gives three urls, and binding
                            // an earlier position again adds nothing.
                            if (position == urls.size()) urls.add(o.getUrl());

                        }
                    };
                    picturesAdapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {

                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder,
                                      Object data, int position) {

                            // The preview receives whatever urls holds at click time, together
                            // with the tapped index.
                            startActivity(new Intent(FavoriteListActivity.this,
                                    SelectedPreViewActivity.class)
                                    .putExtra("urls", (Serializable) urls)
                                    .putExtra("position", position));
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder,
                                         Object data, int position) {
                            return false;
                        }
                    });
                    holder.setAdapter(R.id.glv_trend_imgs, picturesAdapter);
                } else {
                    // With no pictures, the grid is hidden and the url list is emptied.
                    holder.setVisible(R.id.glv_trend_imgs, false);
                    urls.clear();
                }
            }
        };

        mRecyclerWorkCircle.setAdapter(adapter);

    }


    /**
     * Requests page pageIndex with a fixed size of 20. The 1003 branch of handleMessage relies on
     * that size when it decides whether more pages exist.
     */
    private void loadFeeds() {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "20");
        AsyncHttpUtil.request(0, FavoriteListActivity.this,
                "https://api.sample-host.example/api/feeds/getMyFavoriteFeeds",
                presenter, params, 1003,
                null, null);
    }


    /**
     * Prepares a full reload: the next reply replaces the list, paging restarts at page 1, and
     * load-more is off until a reply says otherwise.
     */
    private void resetPaging() {
        replaceData = true;
        pageIndex = 1;
        hasMore = false;
    }


    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1001:
                ResultBean result = (ResultBean) message.obj;
                // Success is the result data equal to the string "true". On success the bean was
                // already changed locally, so only a redraw is needed.
                if ("true".equals(result.getResultData())) {
                    adapter.notifyDataSetChanged();
                    // Only a confirmed favorite change posts event 3007. A thumb-up change does
                    // not.
                    EventBus.getDefault().post(new EventMessageBean(3007, null, false));
                } else {
                    // On failure, the list is rebuilt from the snapshot copies taken at the click,
                    // which undoes the count and flag change.
                    feeds.clear();
                    feeds.addAll(backupFeeds);
                    adapter.notifyDataSetChanged();
                    ToastUtil.show("收藏失败");
                }
                break;
            case 1002:
                result = (ResultBean) message.obj;
                if ("true".equals(result.getResultData())) {
                    adapter.notifyDataSetChanged();
                } else {
                    feeds.clear();
                    feeds.addAll(backupFeeds);
                    adapter.notifyDataSetChanged();
                    ToastUtil.show("点赞失败");
                }
                break;
            case 1003:
                result = (ResultBean) message.obj;
                JSONObject jo = JSON.parseObject(result.getResultData());
                if (jo != null && jo.getString("dataList") != null) {
                    // A refresh clears old rows first. A load-more keeps them and appends.
                    if (replaceData)
                        feeds.clear();
                    feeds.addAll(JSON.parseArray(jo.getString("dataList"), FeedBean.class));
                    // An empty result shows the empty state and returns early. That skips the
                    // paging update and the redraw, which is why the spinners are stopped here as
                    // well.
                    if (feeds.size() <= 0) {
                        setContentVisible(false);
                        mSwipeRefreshWidget.setRefreshing(false);
                        mSwipeHideView.setRefreshing(false);
                        return;
                    }
                    setContentVisible(true);
                    adapter.notifyDataSetChanged();
                    int totalNum = jo.getIntValue("totalNum");
                    // Example: totalNum 45. Page 1 gives 45 > 20, so pageIndex becomes 2 and
                    // hasMore is true. Page 2 gives 45 > 40, so pageIndex becomes 3. Page 3 gives
                    // 45 > 60 false, so hasMore becomes false.
                    if (totalNum > pageIndex * 20) {
                        pageIndex += 1;
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                } else {
                    // A reply without a parseable object or a dataList only shows a toast, and the
                    // current rows stay.
                    ToastUtil.show("暂无数据");
                }
                break;
        }
        // Every reply code except the early empty-list return ends here, so both spinners stop.
        mSwipeRefreshWidget.setRefreshing(false);
        mSwipeHideView.setRefreshing(false);

    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A top pull reloads from page 1 and replaces the list. A bottom pull appends the next
        // page, or if hasMore is false it shows a toast and stops the spinner without sending a
        // request.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            resetPaging();
            loadFeeds();
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            replaceData = false;
            if (hasMore) {
                loadFeeds();
            } else {
                ToastUtil.show("到底了呢");
                mSwipeRefreshWidget.setRefreshing(false);
            }
        }
    }

    @OnClick({R.id.iv_back_btn_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_btn_icon:
                // This is the only id handled. Clicks arrive here through the generated binder's
                // debouncing listener.
                removeFromStack(this);
                break;
        }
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting here matters mainly for the static pageIndex, which would otherwise carry into
        // the next instance. EventBus is unregistered so events stop after destroy.
        resetPaging();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        resetPaging();
        loadFeeds();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventFeedBean feedBean) {
        if (feedBean.getCode() == 3004) {
            feeds.remove(feedBean.getPosition());
            feeds.add(feedBean.getPosition(), feedBean.getFeedBean());
            adapter.notifyItemChanged(feedBean.getPosition());
        } else if (feedBean.getCode() == 3003) {
            feeds.remove(feedBean.getPosition());
            adapter.notifyItemRemoved(feedBean.getPosition());
        }

    }

}
