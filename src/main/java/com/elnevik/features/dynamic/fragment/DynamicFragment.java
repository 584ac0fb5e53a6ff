/*
 * Shows a paged, pull-to-refresh list of feed posts and lets the user favorite, thumb-up, comment
 * on and open them. loadFeeds sends request code 1003, and handleMessage either replaces or
 * appends feeds according to the reloading flag before the adapter redraws. The favorite and thumb
 * toggles change the tapped item at once and keep a snapshot in feedsBackup, which handleMessage
 * restores if the request fails. A dropdown under the title switches between all feeds and
 * followed-only feeds, and EventBus messages patch entries in place or trigger a reload. The order
 * matters: onCreateView binds the views first, then onActivityCreated builds the adapter before
 * any listener is attached to it.
 */
package com.elnevik.features.dynamic.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.base.fragment.BaseFragment;
import com.elnevik.constants.MyApplication;
import com.elnevik.eventbus.model.EventFeedBean;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.company.activity.CompanyActivity;
import com.elnevik.features.dynamic.activity.DynamicInfoActivity;
import com.elnevik.features.dynamic.activity.DynamicListActivity;
import com.elnevik.features.dynamic.activity.SelectedPreViewActivity;
import com.elnevik.features.dynamic.activity.SendDynamicActivity;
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
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作圈
 */
public class DynamicFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_work_circle)
    RecyclerView mRecyclerWorkCircle;
    /**
     * Handles both pulls on the list: a top pull reloads and a bottom pull loads more, both
     * through onRefresh(direction).
     */
    @BindView(R.id.swipe_refresh_widget)
    SwipyRefreshLayout mSwipeRefreshWidget;
    @BindView(R.id.back)
    Button mBack;
    @BindView(R.id.tv_choose_title)
    TextView mTvChooseTitle;
    @BindView(R.id.btn_all_dynamic)
    TextView mBtnAllDynamic;
    @BindView(R.id.btn_my_dynamic)
    TextView mBtnMyDynamic;
    @BindView(R.id.ll_choose_dynamic)
    LinearLayout mLlChooseDynamic;
    @BindView(R.id.btn_send_dynamic)
    ImageButton mBtnSendDynamic;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * mSwipeHideView and mSlHideView together form the empty state that is shown in place of the
     * list; the hidden refresh layout reloads through the no-argument onRefresh.
     */
    @BindView(R.id.swipe_hide_view)
    SwipeRefreshLayout mSwipeHideView;
    @BindView(R.id.sl_hide_view)
    ScrollView mSlHideView;

    /**
     * Holds the next page to request, starting at 1, with 20 items per page. Because it is static,
     * every instance of this fragment shares it.
     */
    private static int pageIndex = 1;

    private View rootView;

    private ProgressDialog progressDialog;

    /**
     * The adapter wraps feeds itself, so changes to the list only show on screen after a notify
     * call.
     */
    private CommonAdapter<FeedBean> adapter;

    private LinearLayoutManager layoutManager;

    List<FeedBean> feeds = new ArrayList<>();

    // Snapshot of the list (copies of its feeds, which the toggles change), restored when a
    // favorite or thumb-up request fails
    List<FeedBean> feedsBackup = new ArrayList<>();

    /**
     * Set by the 1003 reply when totalNum exceeds pageIndex * 20, and read by the bottom pull to
     * decide whether to request more.
     */
    private boolean hasNextPage = false;

    /**
     * When true, the next 1003 reply replaces feeds; when false, the reply is appended. Only the
     * bottom pull sets it to false.
     */
    private boolean reloading = true;

    /**
     * Tracks whether mLlChooseDynamic is showing; onClick and closeChooser keep it in step with
     * the view.
     */
    boolean chooserOpen = false;

    /**
     * When false, loadFeeds adds onlyMyFollow=true so that only followed feeds come back.
     */
    private boolean showAllDynamic = true;

    /**
     * Expects the host activity to be a BaseActivity; the cast below throws ClassCastException
     * otherwise.
     */
    private void initViews() {
        mBack.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.GONE);
        mLlChooseDynamic.setVisibility(View.GONE);
        mTvChooseTitle.setVisibility(View.VISIBLE);
        mBtnSendDynamic.setVisibility(View.VISIBLE);

        setContentVisible(true);

        progressDialog = ((BaseActivity) activity).createProgressDialog(activity, "正在操作中...");
    }

    /**
     * The bounds must be set because setCompoundDrawables draws nothing for a drawable without
     * them; the minimum width and height give the icon its natural size.
     */
    private void setRightDrawable(TextView textView, int drawable) {
        Drawable icon = ContextCompat.getDrawable(activity, drawable);
        icon.setBounds(0, 0,
                icon.getMinimumWidth(), icon.getMinimumHeight());
        textView.setCompoundDrawables(null, null, icon, null);
    }

    /**
     * Exactly one of two groups is visible at a time: true shows the list and its refresh layout,
     * false shows the empty-state pair.
     */
    private void setContentVisible(boolean visible) {
        mSwipeHideView.setVisibility(visible ? View.GONE : View.VISIBLE);
        mSlHideView.setVisibility(visible ? View.GONE : View.VISIBLE);
        mSwipeRefreshWidget.setVisibility(visible ? View.VISIBLE : View.GONE);
        mRecyclerWorkCircle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * favored is the state being requested, not the current one. Both branches use request code
     * 1001, and the reply comes back through handleMessage under the same value.
     */
    private void toggleFavorite(boolean favored, long id) {
        Map<String, String> params = new HashMap<>();
        params.put("feedsId", id + "");

        // The same request code is used for both endpoints, so handleMessage cannot tell favorite
        // from cancel; the local toggle state decides which one applies.
        if (favored) {
            AsyncHttpUtil.request(1, activity, "https://api.feedsapp.example/api/feeds/favorite", presenter, params, 1001, null, null);
        } else {
            AsyncHttpUtil.request(1, activity, "https://api.feedsapp.example/api/feeds/cancelFavorite", presenter, params, 1001, null, null);
        }
    }

    /**
     * Must run after initAdapter, because adapter is null until then.
     */
    private void bindListeners() {
        mSwipeRefreshWidget.setOnRefreshListener(this);
        mSwipeHideView.setOnRefreshListener(this);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int i) {
                // i is both the index into feeds and the "position" extra sent to the detail
                // screen.
                startActivity(new Intent(activity, DynamicInfoActivity.class).
                        putExtra("feedsId", feeds.get(i).getId()).putExtra("position", i));

                closeChooser();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int i) {
                return false;
            }
        });

        // Any scroll-state change, including the start of a drag, closes an open dropdown.
        mRecyclerWorkCircle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (chooserOpen) {
                    closeChooser();
                }
            }
        });
    }

    /**
     * Works like toggleFavorite: thumbUp is the state being requested, and the reply arrives under
     * request code 1002.
     */
    void toggleThumbUp(boolean thumbUp, long id) {
        Map<String, String> params = new HashMap<>();
        params.put("feedsId", id + "");

        if (thumbUp) {
            AsyncHttpUtil.request(1, activity, "https://api.feedsapp.example/api/feeds/thumbsUp", presenter, params, 1002, null, null);
        } else {
            AsyncHttpUtil.request(1, activity, "https://api.feedsapp.example/api/feeds/cancelThumbsUp", presenter, params, 1002, null, null);
        }
    }

    private void initAdapter() {
        adapter = new CommonAdapter<FeedBean>(activity, R.layout.item_work_circle, feeds) {
            @Override
            public void convert(final ViewHolder holder, final FeedBean bean, final int position) {
                UserBean userBean = bean.getUser();
                final List<String> urls = new ArrayList<>();
                if (userBean != null) {
                    // Only MAN and WOMAN choose a default avatar; any other gender value leaves
                    // the avatar view as it is.
                    if ("MAN".equals(userBean.getGender())) {
                        if (TextUtils.isEmpty(userBean.getAvatar())) {
                            holder.setImageResource(R.id.fci_avatar, R.drawable.login_def_avator_boy);
                        } else {
                            holder.setImageUrl(R.id.fci_avatar, userBean.getAvatar() + "!200_200", R.drawable.login_def_avator_boy);
                        }
                    } else if ("WOMAN".equals(userBean.getGender())) {
                        if (TextUtils.isEmpty(userBean.getAvatar())) {
                            holder.setImageResource(R.id.fci_avatar, R.drawable.login_def_avator_girl);
                        } else {
                            holder.setImageUrl(R.id.fci_avatar, userBean.getAvatar() + "!200_200", R.drawable.login_def_avator_girl);
                        }
                    }
                    holder.setText(R.id.fci_name, userBean.getFullName());
                    // A status of AUTHENTICATED shows the coloured badge; any other status,
                    // including null, shows the grey one.
                    holder.setImageResource(R.id.fci_user_vip, TextUtils.equals(userBean.getStatus(), "AUTHENTICATED") ? R.drawable.vip_geren : R.drawable.vip_geren_grey);
                }
                holder.setText(R.id.fci_des, bean.getCompanyName());
                // Null or empty content shows an empty string and hides the view.
                holder.setText(R.id.fci_content, TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
                holder.setVisible(R.id.fci_content, !TextUtils.isEmpty(bean.getContent()));
                holder.setText(R.id.fci_date, DateUtils.compareWithLocalTime(bean.getGmtCreated()));

                holder.setText(R.id.fci_fav_cnt, bean.getFavoriteCount() + "");
                holder.setText(R.id.fci_comment_cnt, bean.getCommentCount() + "");
                holder.setText(R.id.fci_thumb_cnt, bean.getThumbCount() + "");

                holder.setImageResource(R.id.fci_fav, bean.isFavored() ? R.drawable.btn_star_pressed : R.drawable.btn_star_normal);
                holder.setImageResource(R.id.fci_thumb, bean.isThumbUp() ? R.drawable.btn_thumbs_up_pressed : R.drawable.btn_thumbs_up_normal);

                holder.setOnClickListener(R.id.fci_fav, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order matters. The request is sent for the opposite of the current
                        // flag, the backup is taken before any local change, the count and icon
                        // are computed from the still-old flag, and the flag is flipped last.
                        // Example: favored=false with count 5 sends favorite, backs up false/5,
                        // sets count 6 and the pressed icon, then sets favored to true.
                        toggleFavorite(!bean.isFavored(), bean.getId());
                        feedsBackup.clear();
                        // Serialising to JSON and parsing back creates new FeedBean objects, so
                        // later edits to the beans in feeds do not reach the backup.
                        feedsBackup.addAll(JSON.parseArray(JSON.toJSONString(feeds), FeedBean.class));
                        bean.setFavoriteCount(!bean.isFavored() ? bean.getFavoriteCount() + 1 : bean.getFavoriteCount() - 1);
                        holder.setImageResource(R.id.fci_fav, !bean.isFavored() ? R.drawable.btn_star_pressed : R.drawable.btn_star_normal);
                        bean.setFavored(!bean.isFavored());
                    }
                });

                holder.setOnClickListener(R.id.fci_thumb, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same sequence as the favorite click: request, snapshot, count, icon from
                        // the old flag, then flip the flag.
                        toggleThumbUp(!bean.isThumbUp(), bean.getId());
                        feedsBackup.clear();
                        feedsBackup.addAll(JSON.parseArray(JSON.toJSONString(feeds), FeedBean.class));
                        bean.setThumbCount(!bean.isThumbUp() ? bean.getThumbCount() + 1 : bean.getThumbCount() - 1);
                        holder.setImageResource(R.id.fci_thumb, !bean.isThumbUp() ? R.drawable.btn_thumbs_up_pressed : R.drawable.btn_thumbs_up_normal);
                        bean.setThumbUp(!bean.isThumbUp());
                    }
                });

                holder.setOnClickListener(R.id.fci_comment_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TCAgent.onEvent(MyApplication.getInstance(), "动态缩略图-评论");
                        // The position is read at click time with getAdapterPosition rather than
                        // taken from convert's position argument.
                        startActivity(new Intent(activity, DynamicInfoActivity.class).
                                putExtra("feedsId", feeds.get(holder.getAdapterPosition()).getId()).putExtra("position", holder.getAdapterPosition()));
                        closeChooser();
                    }
                });

                holder.setOnClickListener(R.id.fci_avatar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TCAgent.onEvent(MyApplication.getInstance(), "动态缩略图-进入个人主页");
                        // When the stored uid matches the poster, DynamicListActivity opens;
                        // otherwise PersonHomeActivity opens. If no uid is stored, -1 is compared.
                        if (prefs.getLong("uid", -1L) != bean.getUserId())
                            startActivity(new Intent(activity, PersonHomeActivity.class).putExtra("userId", bean.getUserId()));
                        else
                            startActivity(new Intent(activity, DynamicListActivity.class).putExtra("userId", bean.getUserId()));
                    }
                });

                holder.setOnClickListener(R.id.fci_des, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TCAgent.onEvent(MyApplication.getInstance(), "动态缩略图-进入公司主页");
                        startActivity(new Intent(activity, CompanyActivity.class).putExtra("companyId", bean.getCompanyId()));
                    }
                });

                holder.setOnClickListener(R.id.fci_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TCAgent.onEvent(MyApplication.getInstance(), "动态缩略图-进入个人主页");
                        if (prefs.getLong("uid", -1L) != bean.getUserId())
                            startActivity(new Intent(activity, PersonHomeActivity.class).putExtra("userId", bean.getUserId()));
                        else
                            startActivity(new Intent(activity, DynamicListActivity.class).putExtra("userId", bean.getUserId()));
                    }
                });

                // urls is new for each bind and is filled by the inner convert. A URL is added
                // only when the position equals the current size, so binding positions 0, 1, 2
                // gives three URLs, while rebinding position 1 adds none.
                if (bean.getPictures() != null && bean.getPictures().size() > 0) {
                    holder.setVisible(R.id.gv_picture, true);
                    CommonAdapter<PictureBean> picturesAdapter = new CommonAdapter<PictureBean>(activity, R.layout.item_grid, bean.getPictures()) {
                        @Override
                        public void convert(ViewHolder holder, PictureBean o, int position) {
                            holder.setVisible(R.id.iv_delete, false);
                            holder.setImageUrl(R.id.iv_square, o.getUrl() + "!200_200");
                            if (position == urls.size()) urls.add(o.getUrl());
                        }
                    };

                    picturesAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int i) {
                            // urls is a new ArrayList, which is Serializable, so the cast holds; i
                            // is the tapped picture's index in it.
                            startActivity(new Intent(activity, SelectedPreViewActivity.class).putExtra("urls", (Serializable) urls).putExtra("position", i));
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int i) {
                            return false;
                        }
                    });

                    holder.setAdapter(R.id.gv_picture, picturesAdapter);
                } else {
                    holder.setVisible(R.id.gv_picture, false);
                    urls.clear();
                }
            }
        };

        // Vertical and not reversed, so the first item in feeds appears at the top.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

        mRecyclerWorkCircle.setLayoutManager(layoutManager);

        mRecyclerWorkCircle.setAdapter(adapter);
    }

    /**
     * Requests page pageIndex with 20 items per page, adding the follow filter when "my" is
     * chosen; the reply reaches handleMessage under 1003.
     */
    private void loadFeeds() {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "20");
        if (!showAllDynamic)
            params.put("onlyMyFollow", "true");
        AsyncHttpUtil.request(0, activity, "https://api.feedsapp.example/api/feeds/getAllFeeds", presenter, params, 1003, null, null);
    }

    /**
     * Hides the dropdown, clears chooserOpen and resets the arrow to point down, so calling it
     * while already closed changes nothing visible.
     */
    void closeChooser() {
        mLlChooseDynamic.setVisibility(View.GONE);
        chooserOpen = false;
        setRightDrawable(mTvChooseTitle, R.drawable.icon_show_down);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.what is the request code passed to AsyncHttpUtil.request, or -2/-3 (failed or
        // refused). Then msg.obj carries the request code, as an int.
        switch (msg.what) {
            case -2:
            case -3:
                // Only the toggle requests roll back to the snapshot; a failed 1003 just falls
                // through to stop the refresh spinners below.
                int api = ((int) msg.obj);
                if (api == 1001 || api == 1002) {
                    feeds.clear();
                    feeds.addAll(feedsBackup);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1001:
                // Counts as success only when resultData is exactly "true"; anything else,
                // including null, restores feedsBackup and shows a toast. On success the change
                // made at click time stays, and an EventMessageBean with code 3007 is posted.
                if ("true".equals(((ResultBean) msg.obj).getResultData())) {
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new EventMessageBean(3007, null, false));

                    TCAgent.onEvent(MyApplication.getInstance(), "动态缩略图-收藏");
                } else {
                    feeds.clear();
                    feeds.addAll(feedsBackup);
                    adapter.notifyDataSetChanged();
                    ToastUtil.show("收藏失败");
                }
                break;
            case 1002:
                // Same handling as 1001, without the EventBus post.
                if ("true".equals(((ResultBean) msg.obj).getResultData())) {
                    adapter.notifyDataSetChanged();

                    TCAgent.onEvent(MyApplication.getInstance(), "动态缩略图-点赞");
                } else {
                    feeds.clear();
                    feeds.addAll(feedsBackup);
                    adapter.notifyDataSetChanged();
                    ToastUtil.show("点赞失败");
                }
                break;
            case 1003:
                // A null body or a missing dataList shows a toast and leaves feeds unchanged.
                JSONObject object = JSON.parseObject(((ResultBean) msg.obj).getResultData());
                if (object == null || object.getString("dataList") == null) {
                    ToastUtil.show("暂无数据");
                    break;
                }

                if (reloading) {
                    feeds.clear();
                }

                feeds.addAll(JSON.parseArray(object.getString("dataList"), FeedBean.class));

                // An empty list after the merge switches to the empty state, stops both spinners
                // itself and returns, so pageIndex is not advanced.
                if (feeds.size() <= 0) {
                    setContentVisible(false);
                    mSwipeRefreshWidget.setRefreshing(false);
                    mSwipeHideView.setRefreshing(false);
                    return;
                }

                setContentVisible(true);
                adapter.notifyDataSetChanged();

                // Example with totalNum 45: the reply to page 1 sees 45 > 20, so pageIndex becomes
                // 2; page 2 sees 45 > 40, so it becomes 3; page 3 sees 45 > 60 is false, so
                // hasNextPage becomes false.
                if (object.getIntValue("totalNum") > pageIndex * 20) {
                    hasNextPage = true;
                    pageIndex++;
                } else {
                    hasNextPage = false;
                }

                break;
        }

        // Reached after every message except the early return above, which stops the spinners
        // itself.
        mSwipeRefreshWidget.setRefreshing(false);
        mSwipeHideView.setRefreshing(false);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A top pull restarts from page 1 and replaces the list. A bottom pull sets reloading to
        // false so the reply is appended.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            resetPaging();

            loadFeeds();

            TCAgent.onEvent(MyApplication.getInstance(), "发现-下拉刷新");
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            reloading = false;
            if (hasNextPage) {
                loadFeeds();
            } else {
                ToastUtil.show("到底了呢");
                // Only this layout is stopped, because the directional callback comes from
                // mSwipeRefreshWidget.
                mSwipeRefreshWidget.setRefreshing(false);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The order is views, then adapter, then listeners that use the adapter, then paging reset
        // and the first load.
        initViews();

        initAdapter();

        bindListeners();

        resetPaging();

        loadFeeds();

        // Registered once the adapter exists, because the subscribers call notify methods on it;
        // it is unregistered in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads from page 1 and scrolls to the top, whatever the request code,
        // such as 2000 from the send screen.
        if (resultCode == Activity.RESULT_OK) {
            resetPaging();
            loadFeeds();
            mRecyclerWorkCircle.scrollToPosition(0);
        }
    }

    @OnClick({R.id.tv_choose_title, R.id.btn_send_dynamic, R.id.btn_all_dynamic, R.id.btn_my_dynamic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_title:
                // The visibility, the text colours and the arrow are all chosen from the old
                // chooserOpen value, and the flag is flipped last. The current filter's option is
                // white and the other is light blue.
                mLlChooseDynamic.setVisibility(chooserOpen ? View.GONE : View.VISIBLE);

                mBtnAllDynamic.setTextColor(ContextCompat.getColor(activity, showAllDynamic ? R.color.white : R.color.light_blue));
                mBtnMyDynamic.setTextColor(ContextCompat.getColor(activity, showAllDynamic ? R.color.light_blue : R.color.white));

                setRightDrawable(mTvChooseTitle, chooserOpen ? R.drawable.icon_show_down : R.drawable.icon_show_up);
                chooserOpen = !chooserOpen;
                break;
            case R.id.btn_send_dynamic:
                // The result comes back through onActivityResult.
                startActivityForResult(new Intent(activity, SendDynamicActivity.class), 2000);
                closeChooser();
                break;
            case R.id.btn_all_dynamic:
                // Changing the filter resets paging, so the reply replaces the list instead of
                // appending to it.
                showAllDynamic = true;
                mTvChooseTitle.setText(R.string.all_dynamic);
                closeChooser();
                resetPaging();
                loadFeeds();
                break;
            case R.id.btn_my_dynamic:
                showAllDynamic = false;
                mTvChooseTitle.setText(R.string.my_dynamic);
                closeChooser();
                resetPaging();
                loadFeeds();

                TCAgent.onEvent(MyApplication.getInstance(), "关注的动态");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreation, so it is inflated and bound only once;
        // onDestroyView detaches it from its parent so that it can be returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_discover, container, false);
            ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // pageIndex is static, so resetting it here keeps the next instance from starting past
        // page 1.
        resetPaging();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        resetPaging();
        EventBus.getDefault().unregister(this);
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventFeedBean bean) {
        // Code 3004 replaces the entry at the given position with the event's feed, and 3003
        // removes it. The position must lie within feeds, or remove throws
        // IndexOutOfBoundsException.
        if (bean.getCode() == 3004) {
            feeds.remove(bean.getPosition());
            feeds.add(bean.getPosition(), bean.getFeedBean());
            adapter.notifyItemChanged(bean.getPosition());
        } else if (bean.getCode() == 3003) {
            feeds.remove(bean.getPosition());
            adapter.notifyItemRemoved(bean.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessageBean bean) {
        // Code 3005 closes the dropdown, and 3006 reloads from page 1.
        if (bean.getCode() == 3005) {
            closeChooser();
        } else if (bean.getCode() == 3006) {
            resetPaging();
            loadFeeds();
        }
    }

    /**
     * Puts paging back to its starting state, so the next 1003 reply replaces feeds from page 1.
     */
    private void resetPaging() {
        reloading = true;
        pageIndex = 1;
        hasNextPage = false;
    }

    @Override
    public void onRefresh() {
        resetPaging();
        loadFeeds();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
