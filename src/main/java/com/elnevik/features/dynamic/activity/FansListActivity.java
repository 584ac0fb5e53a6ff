/*
 * Shows a paged list of a user's fans and lets the viewer follow or unfollow each one from its
 * row. onCreate reads the userId extra, builds the adapter over fansList, resets paging and asks
 * for page 1. Each list reply lands in handleMessage, which replaces or extends fansList and uses
 * totalNum to decide whether another page exists. Pulling down on either refresh view starts over
 * at page 1, and pulling up on the list asks for the next page. Tapping a row's follow icon
 * changes that fan's status and icon at once and sends the request; if the reply is not "true",
 * the whole list is rolled back from a JSON copy.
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
 * 粉丝列表
 */

public class FansListActivity
    extends BaseActivity
    implements
        SwipeRefreshLayout.OnRefreshListener,
        SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;// 标题
    @BindView(R.id.recycler_fans)
    RecyclerView mRecyclerFans;// 粉丝列表
    /**
     * This pull-to-refresh wrapper around the list reports both top and bottom pulls to
     * onRefresh(direction).
     */
    @BindView(R.id.swipe_refresh_widget)
    SwipyRefreshLayout mSwipeRefreshWidget;
    /**
     * This refresh view is shown in place of the list when there is nothing to show. Its pull
     * calls the no-argument onRefresh, which reloads page 1.
     */
    @BindView(R.id.swipe_hide_view)
    SwipeRefreshLayout mSwipeHideView;// 暂无数据
    @BindView(R.id.sl_hide_view)
    ScrollView mSlHideView;

    private CommonAdapter<FansBean> adapter;// 列表列配器
    /**
     * The page to ask for next; resetPaging must run before each first-page load to set it back
     * to 1.
     */
    private int pageIndex = 1;
    /**
     * These are the rows the adapter shows. handleMessage only changes this list in place, with
     * clear and addAll, before notifying the adapter.
     */
    List<FansBean> fansList = new ArrayList<>();
    /**
     * Holds independent copies of the rows, taken at each follow-icon tap. Because the copies come
     * from a JSON round trip, status changes on fansList items never reach them.
     */
    List<FansBean> backupFansList = new ArrayList<>();// 备份列表

    /**
     * True when the last list reply's totalNum was larger than the rows fetched so far. A bottom
     * pull sends a request only while this is set.
     */
    private boolean hasMore = false;// 是否加载更多
    /**
     * When true, the next list reply replaces fansList. A bottom pull sets it to false so that the
     * reply is appended instead.
     */
    private boolean isFirstPage = true;// 是否第一页
    /**
     * Sent as followUserId on every list load. It stays -1 when the intent has no extras, and
     * getLongExtra also falls back to -1 when the key is missing.
     */
    private long userId = -1L;// 用户id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_list);
        // Binding must come before initViews, which reads the bound fields and installs the
        // adapter on the list.
        ButterKnife.bind(this);
        initViews();
        // Must run before loadFans, so the first load asks for page 1.
        resetPaging();
        loadFans();
    }

    /**
     * 开关显示内容
     * @param isShowContent 显示内容
     */
    private void switchContentView(boolean isShowContent) {
        // Exactly one pair is visible at a time: either the empty-state refresh view and scroll
        // view, or the list and its refresh wrapper.
        mSwipeHideView.setVisibility(isShowContent ? View.GONE : View.VISIBLE);
        mSlHideView.setVisibility(isShowContent ? View.GONE : View.VISIBLE);
        mSwipeRefreshWidget.setVisibility(isShowContent ? View.VISIBLE : View.GONE);
        mRecyclerFans.setVisibility(isShowContent ? View.VISIBLE : View.GONE);
    }

    /**
     * 改变关注
     * @param isFollow 是否关注
     * @param userId 用户id
     */
    private void changeFollow(boolean isFollow, long userId) {
        // Both requests carry only followUserId and both reply with 1001. Follow and unfollow
        // results therefore reach the same handleMessage case, which cannot tell which request was
        // sent.
        Map<String, String> map = new HashMap<>();
        map.put("followUserId", userId + "");
        if (isFollow) {
            // An analytics event is logged before each request is sent, whatever the request's
            // outcome.
            TCAgent.onEvent(MyApplication.getInstance(), "我-粉丝-关注");
            AsyncHttpUtil.request(1,
                    FansListActivity.this,
                    "https://api.sample.example/api/follow/addFollow",
                    presenter,
                    map,
                    1001,
                    null,
                    null);
        } else {
            TCAgent.onEvent(MyApplication.getInstance(), "我-粉丝-取消关注");
            AsyncHttpUtil.request(1,
                    FansListActivity.this,
                    "https://api.sample.example/api/follow/cancelFollow",
                    presenter,
                    map,
                    1001,
                    null,
                    null);
        }
    }

    private void initViews() {
        if (getIntent().getExtras() != null) {
            userId = getIntent().getLongExtra("userId", -1L);
        }

        mTvTitle.setText("粉丝");
        // The list starts visible. handleMessage switches to the empty state only when a first
        // page comes back with no rows.
        switchContentView(true);
        mSwipeRefreshWidget.setOnRefreshListener(this);
        mSwipeHideView.setOnRefreshListener(this);
        adapter = new CommonAdapter<FansBean>(this, R.layout.item_fans_list, fansList) {

            @Override
            public void convert(final ViewHolder holder, final FansBean fan, int position) {
                // A fan whose followUser is null gets no avatar, text or navigation bindings. Only
                // its follow icon is set.
                final UserBean user = fan.getFollowUser();
                if (user != null) {
                    if (!TextUtils.isEmpty(user.getAvatar())) {
                        // A non-empty avatar is loaded with "!200_200" appended. Gender "MAN"
                        // picks ic_avatar, and any other value, null included, picks
                        // ic_avatar_woman.
                        holder.setImageUrl(R.id.iv_avatar,
                                user.getAvatar() + "!200_200",
                                TextUtils.equals(user.getGender(), "MAN") ? R.mipmap.ic_avatar : R.mipmap.ic_avatar_woman);
                    } else {
                        holder.setImageResource(R.id.iv_avatar,
                                TextUtils.equals(user.getGender(), "MAN") ? R.mipmap.ic_avatar : R.mipmap.ic_avatar_woman);
                    }

                    // Only the status AUTHENTICATED shows the ic_auth_ok badge. Every other value
                    // shows ic_auth_not_be.
                    holder.setImageResource(R.id.iv_authentication, TextUtils.equals(user.getStatus(), "AUTHENTICATED") ? R.mipmap.ic_auth_ok : R.mipmap.ic_auth_not_be);
                    holder.setText(R.id.tv_company_name, user.getCompanyName());
                    holder.setText(R.id.tv_name, user.getFullName());
                    holder.setText(R.id.tv_brief_introduction, user.getSignature());
                    holder.setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Compares the uid stored in prefs (-1 when absent) with the row's
                            // user id. Another user's row opens PersonHomeActivity and the
                            // viewer's own row opens DynamicListActivity; both receive userId.
                            startActivity(new Intent(FansListActivity.this,
                                    (prefs.getLong("uid", -1L) != user.getId()) ? PersonHomeActivity.class : DynamicListActivity.class)
                                    .putExtra("userId", user.getId()));
                        }
                    });
                    holder.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Picks the target screen the same way as the avatar tap.
                            startActivity(new Intent(FansListActivity.this,
                                    (prefs.getLong("uid", -1L) != user.getId()) ? PersonHomeActivity.class : DynamicListActivity.class)
                                    .putExtra("userId", user.getId()));
                        }
                    });
                    holder.setOnClickListener(R.id.tv_company_name, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens CompanyActivity with the companyId of the same row's user.
                            startActivity(new Intent(FansListActivity.this,
                                    CompanyActivity.class)
                                    .putExtra("companyId", user.getCompanyId()));
                        }
                    });
                }

                // Picks the icon from the status. FOLLOWED and BOTH_FOLLOW have their own images,
                // while NO_FOLLOW, NO_FOLLOW_OF_MYSELF and any other value, null included, all
                // share ic_follow.
                if (TextUtils.equals(fan.getStatus(), "FOLLOWED")) {
                    holder.setImageResource(R.id.iv_follow_status, R.mipmap.bg_followed);
                } else if (TextUtils.equals(fan.getStatus(), "BOTH_FOLLOW")) {
                    holder.setImageResource(R.id.iv_follow_status, R.mipmap.bg_local_follow_each);
                } else if (TextUtils.equals(fan.getStatus(), "NO_FOLLOW_OF_MYSELF")
                        || TextUtils.equals(fan.getStatus(), "NO_FOLLOW")) {
                    holder.setImageResource(R.id.iv_follow_status, R.mipmap.ic_follow);
                } else {
                    holder.setImageResource(R.id.iv_follow_status, R.mipmap.ic_follow);
                }

                holder.setOnClickListener(R.id.iv_follow_status, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A fan without a user has no id to follow or unfollow.
                        if (user == null) {
                            return;
                        }
                        // The deep copy is taken before the status change below, so a failed 1001
                        // reply can put the previous list back.
                        backupFansList = JSON.parseArray(JSON.toJSONString(fansList), FansBean.class);
                        // Transitions on tap: FOLLOWED becomes NO_FOLLOW and BOTH_FOLLOW becomes
                        // NO_FOLLOW_OF_MYSELF, each after a confirm dialog. NO_FOLLOW_OF_MYSELF
                        // becomes BOTH_FOLLOW and NO_FOLLOW becomes FOLLOWED straight away. Any
                        // other status asks for confirmation and becomes NO_FOLLOW. The icon and
                        // status change before the reply arrives, which is what the backup can
                        // undo.
                        if (TextUtils.equals(fan.getStatus(), "FOLLOWED")) {
                            showAlertDialog(null,
                                    "是否要取消关注？",
                                    null,
                                    null,
                                    null,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            changeFollow(false, user.getId());
                                            holder.setImageResource(R.id.iv_follow_status, R.mipmap.ic_follow);
                                            fan.setStatus("NO_FOLLOW");
                                        }
                                    });
                        } else if (TextUtils.equals(fan.getStatus(), "BOTH_FOLLOW")) {
                            showAlertDialog(null,
                                    "是否要取消关注？",
                                    null,
                                    null,
                                    null,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            changeFollow(false, user.getId());
                                            holder.setImageResource(R.id.iv_follow_status, R.mipmap.ic_follow);
                                            // NO_FOLLOW_OF_MYSELF is the status that a later tap
                                            // turns back into BOTH_FOLLOW without a dialog.
                                            fan.setStatus("NO_FOLLOW_OF_MYSELF");
                                        }
                                    });
                        } else if (TextUtils.equals(fan.getStatus(), "NO_FOLLOW_OF_MYSELF")) {
                            // Following back moves the row to BOTH_FOLLOW and shows the
                            // bg_local_follow_each icon.
                            changeFollow(true, user.getId());
                            holder.setImageResource(R.id.iv_follow_status, R.mipmap.bg_local_follow_each);
                            fan.setStatus("BOTH_FOLLOW");
                        } else if (TextUtils.equals(fan.getStatus(), "NO_FOLLOW")) {
                            holder.setImageResource(R.id.iv_follow_status, R.mipmap.bg_followed);
                            changeFollow(true, user.getId());
                            fan.setStatus("FOLLOWED");
                        } else {
                            // An unknown or null status, whose icon looks like ic_follow, is still
                            // offered for unfollowing here and ends as NO_FOLLOW.
                            showAlertDialog(null,
                                    "是否要取消关注？",
                                    null,
                                    null,
                                    null,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            holder.setImageResource(R.id.iv_follow_status, R.mipmap.ic_follow);
                                            changeFollow(false, user.getId());
                                            fan.setStatus("NO_FOLLOW");
                                        }
                                    });
                        }
                    }
                });
            }
        };
        // The list is vertical and not reversed, so page 1 sits at the top and appended pages
        // follow below it.
        mRecyclerFans.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,
                false));
        mRecyclerFans.setAdapter(adapter);
    }

    /**
     * 加载粉丝列表
     */
    private void loadFans() {
        Map<String, String> map = new HashMap<>();
        map.put("followUserId", userId + "");
        map.put("pageIndex", pageIndex + "");
        // This pageSize of 10 must match the 10 in handleMessage's totalNum check, or hasMore will
        // be computed wrongly.
        map.put("pageSize", "10");
        // Reply code 1002 routes the result to the list branch of handleMessage.
        AsyncHttpUtil.request(0,
                FansListActivity.this,
                "https://api.sample.example/api/follow/myFans",
                presenter,
                map,
                1002,
                null,
                null);
    }

    /**
     * 重置分页
     */
    private void resetPaging() {
        isFirstPage = true;
        pageIndex = 1;
        // Clearing hasMore blocks bottom pulls until a first-page reply reports more rows.
        hasMore = false;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 列表接口
            case 1002: {
                ResultBean result = (ResultBean) msg.obj;
                // An empty resultData skips all list handling; only the spinners are stopped at
                // the end of the method.
                if (!TextUtils.isEmpty(result.getResultData())) {
                    try {
                        JSONObject data = JSON.parseObject(result.getResultData());
                        String dataList = data.getString("dataList");
                        if (!TextUtils.isEmpty(dataList)) {
                            // A first-page reply replaces the rows, and later pages are appended.
                            // The clear runs only once dataList is present, so a reply without it
                            // keeps the old rows.
                            if (isFirstPage) {
                                fansList.clear();
                            }

                            fansList.addAll(JSON.parseArray(dataList, FansBean.class));
                            // Reached only when a first-page load returns an empty array. The
                            // return skips the spinner reset at the end of handleMessage, so both
                            // spinners are stopped here.
                            if (fansList.size() <= 0) {
                                switchContentView(false);
                                mSwipeRefreshWidget.setRefreshing(false);
                                mSwipeHideView.setRefreshing(false);
                                return;
                            }

                            switchContentView(true);
                            adapter.notifyDataSetChanged();

                            // pageIndex is the page just loaded. With totalNum 25: page 1 gives 25
                            // > 10, so pageIndex becomes 2 and hasMore is true. Page 2 gives 25 >
                            // 20, so pageIndex becomes 3. Page 3 gives 25 > 30, which is false, so
                            // hasMore turns false. A missing totalNum reads as 0 and ends paging.
                            if (data.getIntValue("totalNum") > pageIndex * 10) {
                                pageIndex++;
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                        } else {
                            // With no dataList key or an empty value, the current rows, pageIndex
                            // and hasMore all stay as they were.
                            ToastUtil.show("暂无数据");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse or cast failure inside the block lands here. pageIndex and
                        // hasMore are only changed after a successful parse, so they keep their
                        // old values.
                        ToastUtil.show("解析数据出错");
                    }
                }
                break;
            }

            // 关注/取消关注
            case 1001: {
                // Only the exact string "true" counts as success. On success the optimistic status
                // stays, and event 3007 is posted on the default EventBus.
                if (TextUtils.equals(((ResultBean) msg.obj).getResultData(), "true")) {
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new EventMessageBean(3007, null, false));
                } else {
                    // Any other reply restores every row from the copy taken at the last follow
                    // tap, undoing its status change. The icon follows once the adapter rebinds
                    // the rows.
                    fansList.clear();
                    fansList.addAll(backupFansList);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
        // Stops both spinners after every message, including messages this switch ignores.
        mSwipeRefreshWidget.setRefreshing(false);
        mSwipeHideView.setRefreshing(false);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A TOP pull restarts from page 1 and replaces the rows.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            resetPaging();
            loadFans();
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // This is set before the hasMore check so the next list reply appends. When hasMore is
            // false, no request is sent and only this spinner is stopped.
            isFirstPage = false;
            if (hasMore) {
                // pageIndex was already advanced by the last reply, so this request asks for the
                // following page.
                loadFans();
            } else {
                ToastUtil.show("到底了呢");
                mSwipeRefreshWidget.setRefreshing(false);
            }
        }
    }

    @OnClick({R.id.back_view})
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.back_view:
                // Reached through the binder's debounced listener on back_view.
                removeFromStack(FansListActivity.this);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause is reported to TCAgent, paired with the TCAgent.onResume call in onResume.
        TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }

    @Override
    public void onRefresh() {
        // A pull on the empty-state view restarts the same way as a TOP pull, so a non-empty reply
        // switches the screen back to the list.
        resetPaging();
        loadFans();
    }
}
