/*
 * Shows the paged list of users that a given user follows, and lets the viewer follow or unfollow
 * each one in place. onCreate binds the views, builds the RecyclerView adapter over fansList and
 * requests page 1; pulls on either refresh widget reset or advance paging through loadFansList.
 * Responses reach handleMessage by request code: 1002 fills or extends fansList and updates
 * pageIndex and hasMore, and 1001 either confirms a follow change or rolls fansList back to the
 * copy taken on the tap. Each tap on a follow button changes that row's icon and status before the
 * server answers.
 */
package com.elnevik.features.dynamic.activity;

import android.content.DialogInterface;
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
import com.elnevik.constants.MyApplication;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.company.activity.CompanyActivity;
import com.elnevik.features.dynamic.model.FansBean;
import com.elnevik.features.user.model.UserBean;
import com.elnevik.features.user.person.PersonHomeActivity;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.ToastUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both refresh callbacks: the no-argument one comes from the empty-state
 * SwipeRefreshLayout, and the directional one comes from the SwipyRefreshLayout around the list.
 */
public class FollowListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        SwipyRefreshLayout.OnRefreshListener {


    @BindView(R.id.title)
    TextView mTvTitle;

    @BindView(R.id.idfansList)
    RecyclerView mRecyclerFans;
    @BindView(R.id.sw_refresh)
    SwipyRefreshLayout mSwipeRefreshWidget;

    @BindView(R.id.sw_hideview)
    SwipeRefreshLayout mSwipeHideView;

    @BindView(R.id.sl_hideviews)
    ScrollView mSlHideView;

    /**
     * Rows shown by the adapter. The list is handed to the adapter once, and after that it is only
     * cleared and refilled in place, never reassigned.
     */
    List<FansBean>fansList =new ArrayList<>();
    /**
     * Copy of fansList that is restored into it when a follow or unfollow call fails. It is
     * replaced on every tap of a follow button.
     */
    List<FansBean> fansListBackup = new ArrayList<>();
    /**
     * 1-based number of the next page to request. handleMessage increments it only after a page
     * arrives and more pages remain.
     */
    private int pageIndex = 1;
    private boolean hasMore = false;
    /**
     * True when the next 1002 response should replace fansList instead of appending to it.
     */
    private boolean refreshing = true;
    private CommonAdapter<FansBean> adapter;
    /**
     * Stays -1 when the activity starts without extras, and is then sent as "-1" in the list
     * request.
     */
    private long userId = -1;

    /**
     * Passing true shows the refreshable list and hides the empty-state views. Passing false does
     * the reverse, which leaves the empty-state SwipeRefreshLayout available for a pull to reload.
     */
    private void setListVisible(boolean visible) {
        mSwipeHideView.setVisibility(visible ? View.GONE : View.VISIBLE);
        mSlHideView.setVisibility(visible ? View.GONE : View.VISIBLE);
        mSwipeRefreshWidget.setVisibility(visible ? View.VISIBLE : View.GONE);
        mRecyclerFans.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                removeFromStack(this);
                break;
            default:
                break;
        }
    }

    /**
     * Both follow and unfollow reply with request code 1001, so handleMessage cannot tell them apart.
     * The unfollow path also records an analytics event.
     */
    private void requestFollow(boolean isSubmit, long id) {

        Map<String, String> map = new HashMap<>();
        map.put("followUserId", id + "");
        if (isSubmit) {
            AsyncHttpUtil.request(1, FollowListActivity.this,
                    "https://api.service.example/api/follow/addFollow", presenter, map, 1001, null, null);
        } else {
            // The event is recorded before the request is sent, so it is logged whether or not the
            // unfollow succeeds.
            TCAgent.onEvent(MyApplication.getInstance(), "我-关注-取消关注");
            AsyncHttpUtil.request(1, FollowListActivity.this,
                    "https://api.service.example/api/follow/cancelFollow", presenter, map, 1001, null, null);
        }
    }



    private void initView() {

        if(getIntent().getExtras() != null){
            // The default of -1 also covers extras that carry no userId.
            userId = getIntent().getLongExtra("userId", -1);
        }
        mTvTitle.setText("关注");
        setListVisible(true);
        // Each widget sends its refreshes to the matching onRefresh overload.
        mSwipeRefreshWidget.setOnRefreshListener(this);
        mSwipeHideView.setOnRefreshListener(this);
        adapter = new CommonAdapter<FansBean>(this, R.layout.layout_fans_list_item, fansList) {
            @Override
            public void convert(ViewHolder holder, final FansBean bean, final int position) {

                // Rows without a followUser skip the avatar, text and navigation setup and only
                // get a status icon.
                final UserBean followUser = bean.getFollowUser();
                if (followUser != null) {

                    // When there is an avatar URL, the "!200_200" suffix is appended and the
                    // gender drawable is passed along with it. When there is none, only the gender
                    // drawable is shown. Gender "MAN" picks male_icon; any other value, including
                    // null, picks famale_icon.
                    if (!TextUtils.isEmpty(followUser.getAvatar())) {
                        holder.setImageUrl(R.id.idadvataicon, followUser.getAvatar() + "!200_200",
                                TextUtils.equals(followUser.getGender(), "MAN") ? R.drawable.male_icon : R.drawable.famale_icon);
                    } else {
                        holder.setImageResource(R.id.idadvataicon,
                                TextUtils.equals(followUser.getGender(), "MAN") ? R.drawable.male_icon : R.drawable.famale_icon);
                    }
                    // Status "AUTHENTICATED" shows the authenticated badge; any other value,
                    // including null, shows not_authenticated.
                    holder.setImageResource(R.id.idauthenticated, TextUtils.equals(followUser.getStatus(), "AUTHENTICATED") ?
                            R.drawable.authenticated : R.drawable.not_authenticated);
                    holder.setText(R.id.idaddess, followUser.getCompanyName());
                    holder.setText(R.id.userNamme, followUser.getFullName());
                    holder.setText(R.id.iddes, followUser.getSignature());
                    holder.setOnClickListener(R.id.idadvataicon, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the viewer's own entry, where the stored "uid" preference
                            // equals the row's id, opens DynamicListActivity; any other user opens
                            // PersonHomeActivity. Both receive the id as "userId".
                            startActivity(new Intent(FollowListActivity.this,
                                    prefs.getLong("uid", -1) != followUser.getId() ?
                                            PersonHomeActivity.class : DynamicListActivity.class)
                                    .putExtra("userId", followUser.getId()));
                        }
                    });

                    holder.setOnClickListener(R.id.userNamme, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(FollowListActivity.this,
                                    prefs.getLong("uid", -1) != followUser.getId() ?
                                            PersonHomeActivity.class : DynamicListActivity.class)
                                    .putExtra("userId", followUser.getId()));
                        }
                    });

                    // The company screen receives the row's company id under "companyId".
                    holder.setOnClickListener(R.id.idaddess, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //公司首页
                            startActivity(new Intent(FollowListActivity.this, CompanyActivity.class)
                                    .putExtra("companyId", followUser.getCompanyId()));
                        }
                    });
                }
                //FOLLOWED：关注了对方, NO_FOLLOW_OF_MYSELF：不被关注, BOTH_FOLLOW：互相关注, NO_FOLLOW：未关注
                if (TextUtils.equals(bean.getStatus(), "FOLLOWED")) {
                    // FOLLOWED shows add_fellow and BOTH_FOLLOW shows both_fellow. The two
                    // non-following states and any unknown status all share un_no_follow.
                    holder.setImageResource(R.id.idfollow, R.drawable.add_fellow);
                } else if (TextUtils.equals(bean.getStatus(), "BOTH_FOLLOW")) {
                    holder.setImageResource(R.id.idfollow, R.drawable.both_fellow);
                } else if (TextUtils.equals(bean.getStatus(), "NO_FOLLOW_OF_MYSELF")
                        || TextUtils.equals(bean.getStatus(), "NO_FOLLOW")) {
                    holder.setImageResource(R.id.idfollow, R.drawable.un_no_follow);

                }else {
                    holder.setImageResource(R.id.idfollow, R.drawable.un_no_follow);
                }
                // Taps are optimistic: the row's icon and the bean's status change right away, and
                // only a failed 1001 response undoes them through fansListBackup.
                holder.setOnClickListener(R.id.idfollow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A row without a user has no id to follow or unfollow.
                        if (followUser == null) {
                            return;
                        }
                        // Deep snapshot taken before the status changes, so that a failed 1001
                        // response can restore it.
                        fansListBackup = JSON.parseArray(JSON.toJSONString(fansList), FansBean.class);
                        ////FOLLOWED：关注了对方, NO_FOLLOW_OF_MYSELF：不被关注, BOTH_FOLLOW：互相关注, NO_FOLLOW：未关注
                        if (TextUtils.equals(bean.getStatus(), "FOLLOWED")) {
                            // An unfollow waits for the dialog's confirming listener; if nothing
                            // is confirmed, only the snapshot has changed. FOLLOWED becomes
                            // NO_FOLLOW here, and BOTH_FOLLOW below becomes NO_FOLLOW_OF_MYSELF.
                            showAlertDialog(null, "是否要取消关注？", null, null, null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    requestFollow(false, followUser.getId());
                                    holder.setImageResource(R.id.idfollow, R.drawable.un_no_follow);
                                    bean.setStatus("NO_FOLLOW");
                                }
                            });
                        } else if (TextUtils.equals(bean.getStatus(), "BOTH_FOLLOW")) {
                            showAlertDialog(null, "是否要取消关注？", null, null, null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    requestFollow(false, followUser.getId());
                                    holder.setImageResource(R.id.idfollow, R.drawable.un_no_follow);
                                    bean.setStatus("NO_FOLLOW_OF_MYSELF");
                                }
                            });
                        } else if (TextUtils.equals(bean.getStatus(), "NO_FOLLOW_OF_MYSELF")) {
                            // A follow needs no dialog: NO_FOLLOW_OF_MYSELF becomes BOTH_FOLLOW,
                            // and NO_FOLLOW becomes FOLLOWED.
                            requestFollow(true, followUser.getId());
                            holder.setImageResource(R.id.idfollow, R.drawable.both_fellow);
                            bean.setStatus("BOTH_FOLLOW");
                        } else if (TextUtils.equals(bean.getStatus(), "NO_FOLLOW")) {
                            holder.setImageResource(R.id.idfollow, R.drawable.add_fellow);
                            requestFollow(true, followUser.getId());
                            bean.setStatus("FOLLOWED");

                        } else {
                            // An unrecognized status is handled as followed: after confirmation it
                            // unfollows and becomes NO_FOLLOW.
                            showAlertDialog(null, "是否要取消关注？", null, null, null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    holder.setImageResource(R.id.idfollow, R.drawable.un_no_follow);
                                    requestFollow(false, followUser.getId());
                                    bean.setStatus("NO_FOLLOW");
                                }
                            });
                        }
                    }
                });
            }

        };
        mRecyclerFans.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        mRecyclerFans.setAdapter(adapter);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Pulling down at the top restarts from page 1 and replaces the list.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            resetPaging();
            loadFansList();
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // Pulling up at the bottom appends, so the next response must not clear fansList.
            refreshing = false;
            if (hasMore) {
                loadFansList();
            } else {
                ToastUtil.show("到底了呢");
                // No request is sent here, so handleMessage will never stop this spinner; it has to
                // be stopped here.
                mSwipeRefreshWidget.setRefreshing(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The empty-state widget always reloads from page 1.
        resetPaging();
        loadFansList();
    }

    private void loadFansList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId + "");
        map.put("pageIndex", pageIndex + "");
        // The page size of 10 must match the pageIndex * 10 check in handleMessage.
        map.put("pageSize", "10");
        AsyncHttpUtil.request(0, FollowListActivity.this, "https://api.service.example/api/follow/myFollowList",
                presenter, map, 1002, null, null);
    }

    private void resetPaging() {
        // With refreshing true, the next response replaces fansList. hasMore stays false until
        // that response reports more pages.
        refreshing = true;
        pageIndex = 1;
        hasMore = false;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                ResultBean followResult = (ResultBean) msg.obj;
                // Only the exact string "true" counts as success. On success, the in-place status
                // edits are redrawn and EventBus posts an EventMessageBean with code 3007.
                if (TextUtils.equals(followResult.getResultData(), "true")) {
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new EventMessageBean(3007,null,false));
                } else {
                    // On any other result, fansList gets back the copy taken on the tap, which
                    // undoes the optimistic icon and status change.
                    fansList.clear();
                    fansList.addAll(fansListBackup);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1002:
                ResultBean pageResult = (ResultBean) msg.obj;
                // An empty resultData, a null JSON object or an empty dataList leaves fansList
                // untouched. The spinners are still stopped after the switch.
                if (!TextUtils.isEmpty(pageResult.getResultData())) {
                    JSONObject json = JSON.parseObject(pageResult.getResultData());
                    if (json != null) {
                        String dataList = json.getString("dataList");
                        if (!TextUtils.isEmpty(dataList)) {
                            if (refreshing) {
                                fansList.clear();
                            }

                            fansList.addAll(JSON.parseArray(dataList, FansBean.class));
                            // If the list is empty after merging, the screen swaps to the
                            // empty-state views. Both spinners are stopped here because the return
                            // skips the lines after the switch.
                            if (fansList.size() <= 0) {
                                setListVisible(false);
                                mSwipeRefreshWidget.setRefreshing(false);
                                mSwipeHideView.setRefreshing(false);
                                return;

                            } else {
                                setListVisible(true);
                                adapter.notifyDataSetChanged();
                                // Example with 10 rows per page and totalNum 25. After page 1, 25
                                // > 10, so pageIndex becomes 2 and hasMore is true. After page 2,
                                // 25 > 20, so pageIndex becomes 3. After page 3, 25 > 30 fails and
                                // hasMore becomes false.
                                int totalNum = json.getIntValue("totalNum");
                                if (totalNum > pageIndex * 10) {
                                    pageIndex++;
                                    hasMore = true;
                                } else {
                                    hasMore = false;
                                }
                            }
                        } else {
                            ToastUtil.show("暂无数据");
                        }
                    }
                }
                break;
        }
        // Both spinners stop for every message, including codes other than 1001 and 1002.
        mSwipeRefreshWidget.setRefreshing(false);
        mSwipeHideView.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up the views in this
        // layout.
        setContentView(R.layout.activity_follow_list);
        ButterKnife.bind(this);
        initView();
        // initView must run before the first load, because handleMessage uses the adapter it creates.
        resetPaging();
        loadFansList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics agent's resume and pause calls are paired across onResume and onPause.
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }
}
