/*
 * Shows one user's profile page: header views for the user fetched by id, a paged list of that
 * user's feeds with favorite and thumb-up toggles, and a follow button. onCreate binds the views,
 * builds the feed adapter, resets paging and sends the profile and first-page requests. Each reply
 * comes back through handleMessage keyed by request code (3001 profile, 3002 follow, 3003
 * unfollow, 3004 feed page, 3005 favorite, 3006 thumb-up), which updates the views and the shared
 * feeds list. Favorite and thumb-up change the row at once and keep a JSON copy of feeds that a
 * failed reply restores. Pulling from the top reloads the profile and the first page; pulling from
 * the bottom loads the next page while hasMore is true.
 */
package com.elnevik.features.user.person;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.constants.MyApplication;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.company.activity.CompanyActivity;
import com.elnevik.features.dynamic.activity.DynamicInfoActivity;
import com.elnevik.features.dynamic.activity.FansListActivity;
import com.elnevik.features.dynamic.activity.FollowListActivity;
import com.elnevik.features.dynamic.activity.SelectedPreViewActivity;
import com.elnevik.features.dynamic.model.FeedBean;
import com.elnevik.features.dynamic.model.PictureBean;
import com.elnevik.features.user.avatar.LargeAvatarActivity;
import com.elnevik.features.user.model.FansFollowFavoriteBean;
import com.elnevik.features.user.model.UserBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.BitmapUtil;
import com.elnevik.utils.DateUtils;
import com.elnevik.utils.SharedPreferencesUtil;
import com.elnevik.utils.ToastUtil;
import com.elnevik.widget.MyLinearLayoutManager;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人主页
 */

public class PersonHomeActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

    /**
     * Filled by ButterKnife.bind in onCreate; any use before that call sees null.
     */
    @BindView(R.id.iv_bg_person) SimpleDraweeView mIvBgPerson;
    @BindView(R.id.tv_signature) TextView mTvSignature;
    @BindView(R.id.tv_follow_count) TextView mTvFollowCount;
    @BindView(R.id.tv_fans_count) TextView mTvFansCount;
    @BindView(R.id.iv_person_avatar) SimpleDraweeView mIvAvatar;
    @BindView(R.id.tv_nick_name) TextView mTvNickName;
    @BindView(R.id.iv_gender) ImageView mIvGender;
    @BindView(R.id.tv_company) TextView mTvCompany;
    @BindView(R.id.iv_authenticated) ImageView mIvAuthenticated;
    @BindView(R.id.recycler_dynamic) RecyclerView mRecyclerDynamic;
    @BindView(R.id.ll_hint_view) LinearLayout mHintView;
    @BindView(R.id.btn_follow) ImageView mBtnFollow;
    @BindView(R.id.swipe_refresh) SwipyRefreshLayout mSwipeRefreshWidget;

    /**
     * The back view closes the screen. The fans list opens from tv_fans and the follow list from
     * tv_follow.
     */
    @OnClick({R.id.iv_person_avatar, R.id.btn_follow, R.id.btn_top_back, R.id.tv_company, R.id.tv_fans, R.id.tv_follow})
    public void onClick(View view) {
        // Each branch that needs the profile falls back to a placeholder value while user is still
        // null, because the profile arrives asynchronously.
        switch (view.getId()) {
            // Before the profile reply the large-avatar screen gets an empty url.
            case R.id.iv_person_avatar:
                startActivity(new Intent(this, LargeAvatarActivity.class).
                        putExtra("url", user == null ? "" : user.getAvatar()));
                break;
            case R.id.btn_follow:
                // followed is set only by the 3001 reply, so before the profile arrives it is
                // false and a tap follows at once.
                if (followed) {
                    // Unfollowing waits for the dialog's listener to call unfollowUser; following
                    // needs no confirmation.
                    showAlertDialog(null, "是否要取消关注？", null, null, null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            unfollowUser();
                        }
                    });
                } else {
                    followUser();
                }
                break;
            case R.id.btn_top_back:
                removeFromStack(this);
                break;
            case R.id.tv_company:
                startActivity(new Intent(this, CompanyActivity.class).
                        putExtra("companyId", user == null ? "-1" : user.getCompanyId()));
                break;
            case R.id.tv_fans:
                TCAgent.onEvent(MyApplication.getInstance(), "个人主页-粉丝列表");

                startActivity(new Intent(this, FansListActivity.class)
                        .putExtra("userId", user == null ? "-1" : user.getId()));
                break;
            case R.id.tv_follow:
                TCAgent.onEvent(MyApplication.getInstance(), "个人主页-关注列表");

                startActivity(new Intent(this, FollowListActivity.class)
                        .putExtra("userId", user == null ? "-1" : user.getId()));
                break;
        }
    }

    /**
     * Built in initViews over the feeds list; initListeners needs it to exist.
     */
    private CommonAdapter<FeedBean> feedAdapter;
    private boolean followed;
    /**
     * The last profile parsed from a 3001 reply; null until one with data arrives.
     */
    private UserBean user;
    /**
     * Assigned in initViews and read in the 3001 reply to compare the stored uid.
     */
    private SharedPreferencesUtil preferences;

    /**
     * true shows the list and hides the hint, false does the reverse, so exactly one of the two is
     * visible.
     */
    private void showContent(boolean contentOrError) {
        mHintView.setVisibility(contentOrError ? View.GONE : View.VISIBLE);
        mRecyclerDynamic.setVisibility(contentOrError ? View.VISIBLE : View.GONE);
    }

    /**
     * The adapter holds this same list object, so it is always cleared and refilled in place,
     * never reassigned.
     */
    List<FeedBean> feeds = new ArrayList<>();
    /** Snapshot of the feed list, restored when a favorite or thumb-up request fails. */
    List<FeedBean> feedsBackup = new ArrayList<>();
    /**
     * The next page of this screen's feeds to load. resetPaging sets it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Set by the 3004 reply when totalNum is above the rows requested so far; a bottom pull loads
     * only while it is true.
     */
    private boolean hasMore = false;
    /**
     * When true, the next feed page replaces feeds instead of appending; a bottom pull sets it
     * false and resetPaging sets it back.
     */
    private boolean refreshing = true;
    /**
     * Read from the launching intent only when extras exist: a missing userId extra gives -1, and
     * no extras at all leaves it 0.
     */
    private long userId;

    /**
     * The caller flips the row locally right after this request is sent, so the 3005 reply only
     * confirms the change or rolls it back.
     */
    private void setFeedFavorite(boolean favor, long id) {
        Map<String, String> param = new HashMap<>();
        param.put("feedsId", id + "");

        if (favor) {
            // Both the favorite and cancel-favorite calls answer with code 3005, which handleMessage
            // handles.
            AsyncHttpUtil.request(1, this, "https://api.jobfeed.example/api/feeds/favorite", presenter, param,
                    3005, null, null);
        } else {
            AsyncHttpUtil.request(1, this, "https://api.jobfeed.example/api/feeds/cancelFavorite",  presenter, param,
                    3005, null, null);
        }
    }

    /**
     * Same pattern as setFeedFavorite, with both thumbs-up and cancel answered as code 3006.
     */
    final void setFeedThumbUp(boolean up, long id) {
        Map<String, String> param = new HashMap<>();
        param.put("feedsId", id + "");

        if (up) {
            AsyncHttpUtil.request(1, this, "https://api.jobfeed.example/api/feeds/thumbsUp", presenter, param,
                    3006, null, null);
        } else {
            AsyncHttpUtil.request(1, this, "https://api.jobfeed.example/api/feeds/cancelThumbsUp", presenter, param,
                    3006, null, null);
        }
    }

    /**
     * Must run after ButterKnife.bind, since it touches bound views, and before initListeners,
     * which uses the adapter built here.
     */
    private void initViews() {
        if (getIntent().getExtras() != null) {
            userId = getIntent().getLongExtra("userId", -1L);
        }

        preferences = SharedPreferencesUtil.getInstance();
        // Picks one of two local backgrounds with equal chance; a background image from the
        // profile later replaces it.
        BitmapUtil.setImageByLocalUrl(mIvBgPerson, Math.random() > 0.5 ? R.drawable.dyn_bg_1: R.drawable.dyn_bg_2);
        mRecyclerDynamic.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerDynamic.setNestedScrollingEnabled(false);

        // Each feed row gets a date label, author, content, counts, toggles and a picture strip.
        feedAdapter = new CommonAdapter<FeedBean>(this, R.layout.item_person_dynamic, feeds) {
            @Override
            public void convert(final ViewHolder holder, final FeedBean bean, int position) {
                // All three calendars come from the same current time, so the today and yesterday
                // checks agree with each other.
                long currentTime = System.currentTimeMillis();
                Calendar serverCalendar = DateUtils.getServerCalendar(bean.getGmtCreated());
                Calendar localCalendar = DateUtils.getLocalCalendar(currentTime);
                Calendar localYestCalendar = DateUtils.getYestDayCalendar(currentTime);

                // Rows are grouped by date: the label shows on the first row, or when the day of
                // month or month differs from the row above. Example: rows created on 3 May, 3 May
                // and 2 May show the label on rows 0 and 2 only.
                if (position == 0  || ((position > 0) &&
                        (DateUtils.getServerCalendar(feeds.get(position - 1).getGmtCreated()).get(Calendar.DAY_OF_MONTH)
                                != serverCalendar.get(Calendar.DAY_OF_MONTH) ||
                                DateUtils.getServerCalendar(feeds.get(position - 1).getGmtCreated()).get(Calendar.MONTH)
                                        != serverCalendar.get(Calendar.MONTH)))) {

                    // "Today" needs the same day of year and year and a creation time before now.
                    if (localCalendar.after(serverCalendar) && localCalendar.get(Calendar.DAY_OF_YEAR)
                            == serverCalendar.get(Calendar.DAY_OF_YEAR)
                            && localCalendar.get(Calendar.YEAR) == serverCalendar.get(Calendar.YEAR)) {

                        holder.setText(R.id.tv_time, "今天");
                    } else if (serverCalendar.after(localYestCalendar) && localYestCalendar.get(Calendar.DAY_OF_YEAR)
                            == serverCalendar.get(Calendar.DAY_OF_YEAR)) {

                        // Yesterday needs a creation time after the yesterday calendar and the
                        // same day of year as it.
                        holder.setText(R.id.tv_time, "昨天");
                    } else {
                        // Calendar.MONTH counts from 0, hence the +1: MONTH 4 with day 7 gives
                        // 5月7日.
                        holder.setText(R.id.tv_time, serverCalendar.get(Calendar.MONTH) + 1 + "月" + serverCalendar.get(Calendar.DAY_OF_MONTH) + "日");
                    }

                    // Visibility is set on every bind in both branches, so a recycled row never
                    // keeps the previous row's label state.
                    holder.setVisible(R.id.tv_time, true);
                } else {
                    holder.setVisible(R.id.tv_time, false);
                }

                // The feed's picture URLs, in order: what the preview screen receives.
                final List<String> list = new ArrayList<>();

                // Shadows the activity's user field: inside this row, user is the feed's author.
                final UserBean user = bean.getUser();

                // An avatar is set only for MAN or WOMAN; each uses the matching default image
                // when the avatar URL is empty and as a placeholder while the URL loads.
                if (user != null) {
                    if ("MAN".equals(user.getGender())) {
                        if (TextUtils.isEmpty(user.getAvatar())) {
                            holder.setImageResource(R.id.SimpleDraweeView, R.drawable.default_boy);
                        } else {
                            holder.setImageUrl(R.id.SimpleDraweeView, user.getAvatar() + "!200_200", R.drawable.default_boy);
                        }
                    } else if ("WOMAN".equals(user.getGender())) {
                        if (TextUtils.isEmpty(user.getAvatar())) {
                            holder.setImageResource(R.id.SimpleDraweeView, R.drawable.default_girl);
                        } else {
                            holder.setImageUrl(R.id.SimpleDraweeView, user.getAvatar() + "!200_200", R.drawable.default_girl);
                        }
                    }

                    holder.setText(R.id.tv_name,  user.getFullName());
                    // The badge shows authenticated only for the exact status AUTHENTICATED.
                    holder.setImageResource(R.id.iv_authenticated, TextUtils.equals(user.getStatus(), "AUTHENTICATED") ? R.drawable.authenticated : R.drawable.un_authenticated);
                }

                holder.setText(R.id.tv_content, bean.getContent());
                // The content line is hidden when content is empty or null.
                holder.setVisible(R.id.tv_content, !TextUtils.isEmpty(bean.getContent()));
                holder.setText(R.id.timeText, DateUtils.compareWithLocalTime(bean.getGmtCreated()));
                holder.setText(R.id.favor_count, bean.getFavoriteCount() + "");
                holder.setText(R.id.comment, bean.getCommentCount() + "");
                holder.setText(R.id.thumb_count, bean.getThumbCount() + "");
                holder.setImageResource(R.id.favor, bean.isFavored() ? R.drawable.icon_already_favour : R.drawable.icon_favor);
                holder.setImageResource(R.id.thumb_up, bean.isThumbUp() ? R.drawable.icon_thumb_up_already : R.drawable.icon_thumb_up);

                // Order matters: the request is sent, then feeds is deep-copied through a JSON
                // round trip into feedsBackup before bean changes, so the backup holds the state
                // from before the click. The count and icon read isFavored before it flips: a
                // count of 4 while not favored becomes 5 and favored.
                holder.setOnClickListener(R.id.favor, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setFeedFavorite(!bean.isFavored(), bean.getId());
                        feedsBackup.clear();
                        feedsBackup.addAll(JSON.parseArray(JSON.toJSONString(feeds), FeedBean.class));

                        bean.setFavoriteCount(!bean.isFavored() ? bean.getFavoriteCount() + 1 : bean.getFavoriteCount() - 1);
                        holder.setImageResource(R.id.favor, !bean.isFavored() ? R.drawable.icon_already_favour : R.drawable.icon_favor);
                        bean.setFavored(!bean.isFavored());
                    }
                });

                // Same order as the favorite toggle; a failed 3006 reply restores feedsBackup.
                holder.setOnClickListener(R.id.thumb_up, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setFeedThumbUp(!bean.isThumbUp(), bean.getId());
                        feedsBackup.clear();
                        feedsBackup.addAll(JSON.parseArray(JSON.toJSONString(feeds), FeedBean.class));

                        bean.setThumbCount(!bean.isThumbUp() ? bean.getThumbCount() + 1 : bean.getThumbCount() - 1);
                        holder.setImageResource(R.id.thumb_up, !bean.isThumbUp() ? R.drawable.icon_thumb_up_already : R.drawable.icon_thumb_up);
                        bean.setThumbUp(!bean.isThumbUp());
                    }
                });

                // The URLs are gathered in picture order, so tapping picture n opens the preview
                // at the n-th URL.
                if (bean.getPictures() != null && bean.getPictures().size() > 0) {
                    holder.setVisible(R.id.recycler_pictures, true);
                    for (PictureBean picture : bean.getPictures()) {
                        list.add(picture.getUrl());
                    }

                    // A new picture adapter is built each time the row binds, over the feed's own
                    // picture list.
                    CommonAdapter<PictureBean> pictureBeanCommonAdapter = new CommonAdapter<PictureBean>(PersonHomeActivity.this, R.layout.item_selected_picture, bean.getPictures()) {
                        @Override
                        public void convert(ViewHolder holder, PictureBean picture, int position) {
                            // The delete control of the shared picture layout is hidden.
                            holder.setVisible(R.id.del, false);
                            holder.setImageUrl(R.id.picture, picture.getUrl() + "!200_200");
                        }
                    };

                    pictureBeanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                            startActivity(new Intent(PersonHomeActivity.this, SelectedPreViewActivity.class)
                                    .putExtra("urls", (Serializable) list)
                                    .putExtra("position", position));
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                            return false;
                        }
                    });

                    holder.setAdapter(R.id.recycler_pictures, pictureBeanCommonAdapter);
                } else {
                    holder.setVisible(R.id.recycler_pictures, false);
                    // Rows without pictures hide the strip and send no URLs.
                    list.clear();
                }
            }
        };

        mRecyclerDynamic.setAdapter(feedAdapter);
    }

    /**
     * message.obj is cast to ResultBean in every case. Every path ends by stopping the refresh
     * indicator: the empty-feeds branch before its return, all others at the end.
     */
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        switch (message.what) {
            case 3001:
                ResultBean resultBean = (ResultBean) message.obj;

                // An empty reply leaves the header as it was.
                if (!TextUtils.isEmpty(resultBean.getResultData())) {
                    user = JSON.parseObject(resultBean.getResultData(), UserBean.class);

                    if (user != null) {
                        mTvNickName.setText(user.getFullName());
                        mTvSignature.setText(user.getSignature());
                        mIvAuthenticated.setImageResource(TextUtils.equals(user.getStatus(), "AUTHENTICATED") ? R.drawable.acg_authenticated : R.drawable.acg_un_authenticated);

                        if ("MAN".equals(user.getGender())) {
                            mIvGender.setImageResource(R.drawable.agc_male);

                            user.getAvatar();

                            if (TextUtils.isEmpty(user.getAvatar())) {
                                BitmapUtil.setImageByLocalUrl(mIvAvatar, R.drawable.default_boy);
                            } else {
                                BitmapUtil.setImageByNetUrl(mIvAvatar, user.getAvatar() + "!200_200", R.drawable.default_boy);
                            }
                        } else if ("WOMAN".equals(user.getGender())) {
                            mIvGender.setImageResource(R.drawable.agc_female);

                            if (TextUtils.isEmpty(user.getAvatar())) {
                                BitmapUtil.setImageByLocalUrl(mIvAvatar, R.drawable.default_girl);
                            } else {
                                BitmapUtil.setImageByNetUrl(mIvAvatar, user.getAvatar() + "!200_200", R.drawable.default_girl);
                            }
                        }

                        // Without a background image the random local one chosen in initViews
                        // stays.
                        if (!TextUtils.isEmpty(user.getBackgroundImage())) {
                            BitmapUtil.setImageByNetUrl(mIvBgPerson, user.getBackgroundImage(), R.drawable.dyn_bg_1);
                        }

                        // With no company name, the fixed text 他的公司 is shown.
                        mTvCompany.setText(TextUtils.isEmpty(user.getCompanyName()) ? "他的公司" : user.getCompanyName());

                        FansFollowFavoriteBean numBean = user.getFansAndFollowNumber();

                        // Counts and the follow button change only when this part is present;
                        // otherwise followed keeps its previous value.
                        if (numBean != null) {
                            mTvFansCount.setText(numBean.getFansNumber() + "");
                            mTvFollowCount.setText(numBean.getFollowNumber() + "");

                            // On the user's own page, where the id equals the stored uid (-1 if
                            // none), the button is hidden; INVISIBLE keeps its space in the
                            // layout.
                            if (user.getId() == preferences.getLong("uid", -1L)) {
                                mBtnFollow.setVisibility(View.INVISIBLE);
                            } else {
                                mBtnFollow.setVisibility(View.VISIBLE);

                                // FOLLOWED and BOTH_FOLLOW count as followed; every other status,
                                // unknown ones included, counts as not followed.
                                if (TextUtils.equals(numBean.getFollowStatus(), "FOLLOWED")) {
                                    mBtnFollow.setImageResource(R.drawable.icon_followed);
                                    followed = true;
                                } else if (TextUtils.equals(numBean.getFollowStatus(), "BOTH_FOLLOW")) {
                                    mBtnFollow.setImageResource(R.drawable.icon_both_followed);
                                    followed = true;
                                } else if (TextUtils.equals(numBean.getFollowStatus(), "NO_FOLLOW_OF_MYSELF") ||
                                        TextUtils.equals(numBean.getFollowStatus(), "NO_FOLLOW")) {
                                    mBtnFollow.setImageResource(R.drawable.icon_un_follow);
                                    followed = false;
                                } else {
                                    mBtnFollow.setImageResource(R.drawable.icon_un_follow);
                                    followed = false;
                                }
                            }
                        }
                    }
                }
                break;
            case 3002:
                ResultBean followResult = (ResultBean) message.obj;
                // Only the literal string true counts as success; the profile is then reloaded so
                // the counts and button show the new state, and an EventMessageBean with code 3007
                // is posted on EventBus.
                if (TextUtils.equals(followResult.getResultData(), "true")) {
                    loadUser();
                    EventBus.getDefault().post(new EventMessageBean(3007, null, false));
                    TCAgent.onEvent(MyApplication.getInstance(), "个人主页-关注");
                }
                break;
            case 3003:
                ResultBean unfollowResult = (ResultBean) message.obj;
                // Same handling as a successful follow, with its own analytics event.
                if (TextUtils.equals(unfollowResult.getResultData(), "true")) {
                    loadUser();
                    EventBus.getDefault().post(new EventMessageBean(3007, null, false));
                    TCAgent.onEvent(MyApplication.getInstance(), "个人主页-取消关注");
                }
                break;
            case 3004:
                ResultBean pageResult = (ResultBean) message.obj;
                JSONObject jsonObject = JSON.parseObject(pageResult.getResultData());

                // A reply without dataList shows a toast and leaves feeds unchanged.
                if (jsonObject != null && jsonObject.getString("dataList") != null) {
                    if (refreshing) {
                        // A top refresh, or the first load, replaces the list instead of
                        // appending.
                        feeds.clear();
                    }

                    feeds.addAll(JSON.parseArray(jsonObject.getString("dataList"), FeedBean.class));

                    // When no feeds are left, the hint is shown. The return skips notifying the
                    // adapter and the paging update below.
                    if (feeds.size() <= 0) {
                        showContent(false);
                        mSwipeRefreshWidget.setRefreshing(false);
                        return;
                    }

                    showContent(true);

                    feedAdapter.notifyDataSetChanged();

                    // pageIndex advances only after a page lands and only while more rows remain.
                    // With totalNum 45: page 1 gives 45 > 20 so pageIndex becomes 2; page 2 gives
                    // 45 > 40 so it becomes 3; page 3 gives 45 > 60, false, so hasMore turns
                    // false.
                    if (jsonObject.getIntValue("totalNum") > (pageIndex * 20)) {
                        pageIndex += 1;
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                } else {
                    ToastUtil.show("暂无数据");
                }
                break;
            case 3005:
                ResultBean favoriteResult = (ResultBean) message.obj;

                // On success the optimistic change stands; the adapter is redrawn and a 3007 event
                // is posted.
                if ("true".equals(favoriteResult.getResultData())) {
                    feedAdapter.notifyDataSetChanged();

                    EventBus.getDefault().post(new EventMessageBean(3007, null, false));
                } else {
                    // On failure feeds is refilled with the snapshot taken before the click, so
                    // the row returns to its old count and icon when redrawn.
                    feeds.clear();
                    feeds.addAll(feedsBackup);
                    feedAdapter.notifyDataSetChanged();
                    ToastUtil.show("收藏失败");
                }
                break;
            case 3006:
                ResultBean thumbResult = (ResultBean) message.obj;

                // Success here posts no EventBus event, unlike a successful favorite.
                if ("true".equals(thumbResult.getResultData())) {
                    feedAdapter.notifyDataSetChanged();
                } else {
                    feeds.clear();
                    feeds.addAll(feedsBackup);
                    feedAdapter.notifyDataSetChanged();
                    ToastUtil.show("点赞失败");
                }
                break;
        }

        mSwipeRefreshWidget.setRefreshing(false);

    }

    /**
     * Must follow initViews, since feedAdapter is null until then.
     */
    private void initListeners() {
        mSwipeRefreshWidget.setOnRefreshListener(this);

        feedAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                // The clicked position indexes feeds directly, and the same position is passed on
                // to the detail screen.
                startActivity(new Intent(PersonHomeActivity.this, DynamicInfoActivity.class)
                        .putExtra("feedsId", feeds.get(position).getId())
                        .putExtra("position", position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                return false;
            }
        });
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A top pull resets paging so the first page replaces the list, then reloads the profile
        // as well.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            resetPaging();
            loadUser();
            loadFeeds();
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // A bottom pull turns refreshing off, so the next page is appended.
            refreshing = false;

            if (hasMore) {
                loadFeeds();
            } else {
                ToastUtil.show("到底了呢");
                // No request is sent here, so no reply will stop the indicator; it is stopped
                // directly.
                mSwipeRefreshWidget.setRefreshing(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessageBean messageBean) {
    }

    /**
     * Sends userId as text, so an unset id goes out as 0 or -1; the reply arrives as code 3001.
     */
    private void loadUser() {
        Map<String, String> requestData = new HashMap<>();
        requestData.put("userId", userId + "");

        AsyncHttpUtil.request(0, this, "https://api.jobfeed.example/api/user/getRichUser", presenter, requestData,
                3001, null, null);
    }

    /**
     * Requests page pageIndex of 20 rows; the 3004 reply uses the same 20 in its hasMore check, so
     * both must change together.
     */
    private void loadFeeds() {
        Map<String,String> child = new HashMap<>();
        child.put("userId", "" + userId);
        child.put("pageIndex", pageIndex + "");
        child.put("pageSize", "20");

        AsyncHttpUtil.request(0, this, "https://api.jobfeed.example/api/feeds/getFeedsByUserId", presenter, child,
                3004, null, null);
    }

    /**
     * Follows the userId from the intent, not the id in the loaded profile; the reply arrives as
     * 3002.
     */
    private void followUser() {
        Map<String,String> param = new HashMap<>();
        param.put("followUserId", userId + "");

        AsyncHttpUtil.request(1, this, "https://api.jobfeed.example/api/follow/addFollow", presenter, param,
                3002, null, null);
    }

    /**
     * Called from the confirmation dialog; the reply arrives as 3003.
     */
    final void unfollowUser() {
        Map<String,String> param = new HashMap<>();
        param.put("followUserId", userId + "");

        AsyncHttpUtil.request(1, this, "https://api.jobfeed.example/api/follow/cancelFollow", presenter, param,
                3003, null, null);
    }

    /**
     * Back to the first page in replace mode, with no further page known until a reply says so.
     */
    private void resetPaging() {
        refreshing = true;
        pageIndex = 1;
        hasMore = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_person_homepage);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this);

        initViews();

        initListeners();

        // Runs before the first load.
        resetPaging();

        // Both requests go out together; their replies can arrive in either order, and each
        // updates its own views.
        loadUser();
        loadFeeds();

        // Replies come through handleMessage, not EventBus, so registering after the requests are
        // sent does not lose any of them.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with TCAgent.onResume in onResume.
        TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
