/*
 * Drives the home screen: a banner carousel, three icon grids fed from one icon list, and a title
 * showing the user's role or name. Once the activity exists, views and adapters are built,
 * listeners are attached, and then banner, icon and user requests go out through AsyncHttpUtil.
 * Replies arrive in handleMessage keyed by request code and fall back to cached JSON in prefs, or
 * to a built-in icon list, before the banner or grids are redrawn. mainIcons is the single source:
 * the three adapter lists are slices of it, and click positions are mapped back into it by offset.
 * EventBus messages re-read the project name or re-request user and icon data while the view
 * exists.
 */
package com.elnevik.features.home.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.banner.anim.select.ZoomInEnter;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.elnevik.R;
import com.elnevik.base.fragment.BaseFragment;
import com.elnevik.constants.MyApplication;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.eventbus.model.EventObjectBean;
import com.elnevik.features.account.activity.AccountListActivity;
import com.elnevik.features.company_license.activity.LicenseActivity;
import com.elnevik.features.complaint.ComplaintActivity;
import com.elnevik.features.contacts.ContactsListActivity;
import com.elnevik.features.employee_certification.activity.EmployeeCertificationActivity;
import com.elnevik.features.finance_service.FinanceActivity;
import com.elnevik.features.home.main.banner.SimpleImageBanner;
import com.elnevik.features.home.main.model.BannerBean;
import com.elnevik.features.home.main.model.MainIconBean;
import com.elnevik.features.information.CompanyReleaseInfoListActivity;
import com.elnevik.features.notifications.model.AllNotificationBean;
import com.elnevik.features.notifications.model.LastNotificationBean;
import com.elnevik.features.notifications.model.NotificationBean;
import com.elnevik.features.provider.ServiceProviderListActivity;
import com.elnevik.features.repair.RepairActivity;
import com.elnevik.features.user.model.UserBean;
import com.elnevik.features.visitor.activity.AccessControlActivity;
import com.elnevik.features.visitor.activity.VisitorListActivity;
import com.elnevik.features.webview.WebViewActivity;
import com.elnevik.features.wifi.WifiActivity;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.ScreenUtil;
import com.elnevik.utils.ToastUtil;
import com.elnevik.widget.GridSpacingItemDecoration;
import com.elnevik.widget.RecycleViewDivider;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * prefs, activity, context and presenter are inherited from BaseFragment, and every request here
 * passes presenter.
 */
public class MainFragment extends BaseFragment {

    /**
     * Kept across onDestroyView, so the same view tree, with its bound fields, adapters and
     * decorations, is reused when the view is recreated.
     */
    private View rootView;

    /**
     * The bound fields are package-visible because MainFragment$$ViewBinder assigns them directly.
     */
    @BindView(R.id.item_main_tv_city_name)
    TextView mTvCityName;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.image_banner)
    SimpleImageBanner mImageBanner;
    @BindView(R.id.item_main_btn_lock)
    LinearLayout mBtnLock;
    @BindView(R.id.item_main_btn_wifi)
    LinearLayout mBtnWifi;
    @BindView(R.id.item_main_btn_contacts)
    LinearLayout mBtnContacts;
    @BindView(R.id.item_main_recycler_top_icon)
    RecyclerView mRecyclerMainTopIcon;
    @BindView(R.id.item_main_recycler_bottom_icon)
    RecyclerView mRecyclerMainBottomIcon;
    @BindView(R.id.item_main_recycler_static_icon)
    RecyclerView mRecyclerMainStaticIcon;
    /**
     * handleMessage replaces this list rather than mutating it, and the banner click listener
     * reads whatever list is current. Its indexes therefore follow the list last passed to
     * setupBanner.
     */
    List<BannerBean> banners = new ArrayList<>();
    private CommonAdapter<MainIconBean> topIconAdapter;
    private CommonAdapter<MainIconBean> bottomIconAdapter;
    private CommonAdapter<MainIconBean> staticIconAdapter;
    /**
     * The master icon list in server order. refreshIcons slices it into the three lists below,
     * which were given to the adapters in initViews and are refilled in place with clear, add and
     * then notifyDataSetChanged.
     */
    private List<MainIconBean> mainIcons = new ArrayList<>();
    private List<MainIconBean> topIcons = new ArrayList<>();
    private List<MainIconBean> bottomIcons = new ArrayList<>();
    private List<MainIconBean> staticIcons = new ArrayList<>();

    /**
     * Filled only under reply code 1002. Each such reply appends three entries without clearing
     * the list first.
     */
    private List<LastNotificationBean> lastNotifications = new ArrayList<LastNotificationBean>();


    /**
     * The title shows the fixed admin label when the cached type is ADMIN (COMMON when unset),
     * otherwise the cached full name; the 1004 reply later updates it the same way. All three
     * grids use three columns.
     */
    private void initViews() {
        String cityName = prefs.getString("project_name", "");
        mTvTitle.setText(TextUtils.equals(prefs.getString("type", "COMMON"), "ADMIN") ? "管理员" : prefs.getString("full_name", ""));
        mTvCityName.setText(cityName);
        mRecyclerMainTopIcon.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        mRecyclerMainStaticIcon.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        // The top and bottom grids get 0.5dp dividers in both orientations, added only once since
        // the kept views come back here when the view is recreated. The static row has no
        // decorations.
        if (mRecyclerMainTopIcon.getItemDecorationCount() == 0) {
            mRecyclerMainTopIcon.addItemDecoration(new RecycleViewDivider(activity.getApplicationContext(), LinearLayoutManager.VERTICAL, ScreenUtil.dip2px(MyApplication.getInstance(), 0.5f), ContextCompat.getColor(activity.getApplicationContext(), R.color.bg_deep_gray)));
            mRecyclerMainTopIcon.addItemDecoration(new RecycleViewDivider(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, ScreenUtil.dip2px(MyApplication.getInstance(), 0.5f), ContextCompat.getColor(activity.getApplicationContext(), R.color.bg_deep_gray)));
            mRecyclerMainTopIcon.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dip2px(MyApplication.getInstance(), -1f), true, 0));
        }
        mRecyclerMainBottomIcon.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        if (mRecyclerMainBottomIcon.getItemDecorationCount() == 0) {
            mRecyclerMainBottomIcon.addItemDecoration(new RecycleViewDivider(activity.getApplicationContext(), LinearLayoutManager.VERTICAL, ScreenUtil.dip2px(MyApplication.getInstance(), 0.5f), ContextCompat.getColor(activity.getApplicationContext(), R.color.bg_deep_gray)));
            mRecyclerMainBottomIcon.addItemDecoration(new RecycleViewDivider(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, ScreenUtil.dip2px(MyApplication.getInstance(), 0.5f), ContextCompat.getColor(activity.getApplicationContext(), R.color.bg_deep_gray)));
            mRecyclerMainBottomIcon.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dip2px(MyApplication.getInstance(), -1f), true, 0));
        }

        // All three adapters render through bindIcon and differ only in layout; the static row
        // uses item_main_static_icon.
        topIconAdapter = new CommonAdapter<MainIconBean>(activity, R.layout.item_main_icon, topIcons) {

            @Override
            protected void convert(ViewHolder viewHolder, MainIconBean bean, int i) {
                bindIcon(viewHolder, bean, i);
            }

        };

        bottomIconAdapter = new CommonAdapter<MainIconBean>(activity, R.layout.item_main_icon, bottomIcons) {

            @Override
            protected void convert(ViewHolder viewHolder, MainIconBean bean, int i) {
                bindIcon(viewHolder, bean, i);
            }

        };

        staticIconAdapter = new CommonAdapter<MainIconBean>(activity, R.layout.item_main_static_icon, staticIcons) {

            @Override
            protected void convert(ViewHolder viewHolder, MainIconBean bean, int i) {
                bindIcon(viewHolder, bean, i);
            }

        };

        // New adapters are created on every call, so setListeners must run after this to attach
        // click handling to the current ones, as onActivityCreated does.
        mRecyclerMainTopIcon.setAdapter(topIconAdapter);
        mRecyclerMainBottomIcon.setAdapter(bottomIconAdapter);
        mRecyclerMainStaticIcon.setAdapter(staticIconAdapter);
    }

    /**
     * Sets the title, then chooses the image source by prefix. An iconUrl starting with http is
     * loaded as a remote image, and anything else, such as the numeric strings in the built-in
     * list, goes to setImageResource. A null iconUrl skips the image call and leaves whatever the
     * view held.
     */
    final void bindIcon(ViewHolder holder, MainIconBean bean, int i) {
        holder.setText(R.id.txt_name, bean.getTitle());
        if (bean.getIconUrl() != null) {
            if (bean.getIconUrl().startsWith("http")) {
                holder.setImageUrl(R.id.img_icon, bean.getIconUrl());
            } else {
                holder.setImageResource(R.id.img_icon, bean.getIconUrl());
            }
        }
    }

    /**
     * Takes the first min(length, 3) icons; for example, length 2 gives a two-tile row. length
     * must not exceed mainIcons.size(), which holds because refreshIcons passes exactly that size.
     */
    private void loadStaticIcons(int length) {
        staticIcons.clear();
        int count = length > 3 ? 3 : length;
        for (int i = 0; i < count; i++) {
            staticIcons.add(mainIcons.get(i));
        }
        staticIconAdapter.notifyDataSetChanged();
    }

    /**
     * Takes indexes 3 up to min(length, 9). Length 11 gives indexes 3 to 8 (six tiles), and length
     * 5 gives 3 and 4. Length 3 or less leaves the list empty but still notifies, so old tiles
     * disappear.
     */
    private void loadTopIcons(int length) {
        topIcons.clear();
        if (length <= 3) {
            topIconAdapter.notifyDataSetChanged();
        } else {
            int count = length > 9 ? 9 : length;
            for (int i = 3; i < count; i++) {
                topIcons.add(mainIcons.get(i));
            }
            topIconAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Everything from index 9 on; with the built-in nine-entry list this stays empty.
     */
    private void loadBottomIcons(int length) {
        bottomIcons.clear();
        if (length <= 9) {
            bottomIconAdapter.notifyDataSetChanged();
        } else {
            for (int i = 9; i < length; i++) {
                bottomIcons.add(mainIcons.get(i));
            }
            bottomIconAdapter.notifyDataSetChanged();
        }
    }

    // Icons 0-2 go to the static row, 3-8 to the top grid, the rest to the bottom grid.
    private void refreshIcons() {
        // An empty list returns early, so the grids keep what they already showed rather than
        // being cleared.
        if (mainIcons != null && mainIcons.size() > 0) {
            loadStaticIcons(mainIcons.size());
            loadTopIcons(mainIcons.size());
            loadBottomIcons(mainIcons.size());
        }
    }

    /**
     * Must run after initViews, because it attaches to the adapters that method creates and to the
     * bound banner.
     */
    private void setListeners() {
        mImageBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                Map<String, String> map = new HashMap<>();
                // Logs a TCAgent event with a 1-based banner number and the URL before anything
                // opens; position 0 is reported as number 1.
                map.put("banner url", banners.get(position).getUrl());
                TCAgent.onEvent(getActivity(), "banner点击量", "第" + (position + 1) + "个banner", map);
                // A banner whose URL is null or empty is still logged but opens nothing.
                if (!TextUtils.isEmpty(banners.get(position).getUrl())) {
                    startActivity(new Intent(context, WebViewActivity.class)
                            .putExtra("url", banners.get(position).getUrl())
                            .putExtra("title", banners.get(position).getName()));
                }
            }
        });
        topIconAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int i) {
                // Positions are local to each grid, so each listener adds the start offset of its
                // slice to index mainIcons. The second top tile (i=1) maps to mainIcons[4], and
                // the first bottom tile (i=0) maps to mainIcons[9]. The static row needs no
                // offset.
                onIconClick(view, viewHolder, o, i + 3);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int i) {
                // Returning false leaves long presses unhandled here.
                return false;
            }
        });
        bottomIconAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int i) {
                onIconClick(view, viewHolder, o, i + 9);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int i) {
                return false;
            }
        });
        staticIconAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int i) {
                onIconClick(view, viewHolder, o, i);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int i) {
                return false;
            }
        });
    }

    /**
     * Looks up the icon by its absolute index in mainIcons rather than using the o argument, so
     * the slices must match mainIcons when clicked. NATIVE icons dispatch on identifyCode to a
     * screen, and URL icons open a web view. Any other type, or any code not listed, does nothing.
     */
    final void onIconClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int i) {
        if (TextUtils.equals(mainIcons.get(i).getType(), "NATIVE")) {
            switch (mainIcons.get(i).getIdentifyCode()) {
                case "MENJIN"://门禁
                    startActivity(new Intent(activity, AccessControlActivity.class));
                    break;
                case "TONGXUNLU"://通讯录
                    // Contacts open only when the cached status is AUTHENTICATED (NONE when
                    // unset), passing the cached company_id, or -1 if absent; otherwise only a
                    // toast is shown.
                    if (TextUtils.equals(prefs.getString("status", "NONE"), "AUTHENTICATED")) {
                        startActivity(new Intent(activity, ContactsListActivity.class).putExtra("companyId", prefs.getLong("company_id", -1)));
                    } else {
                        ToastUtil.show("没有该权限，请找管理员认证");
                    }
                    break;
                case "GONSIDAOHANG"://公司导航
                    startActivity(new Intent(activity, LicenseActivity.class));
                    break;
                case "JIAOFEI"://缴费
                    startActivity(new Intent(activity, AccountListActivity.class));
                    break;
                case "BAOXIU"://报修
                    startActivity(new Intent(activity, RepairActivity.class));
                    break;
                case "TOUSU"://投诉
                    startActivity(new Intent(activity, ComplaintActivity.class));
                    break;
                case "FABUXINXI"://发布信息
                    startActivity(new Intent(activity, CompanyReleaseInfoListActivity.class));
                    break;
                case "YUANGONGRENZHENG"://员工认证
                    startActivity(new Intent(activity, EmployeeCertificationActivity.class));
                    break;
                case "FANGKETONGXINGZHENG"://访客通行证
                    startActivity(new Intent(activity, VisitorListActivity.class));
                    break;
                // SHANGLOU, CHAOSHI and DINGCAN log a TCAgent event and show the same toast
                // instead of opening a screen; LICAI shows only the toast.
                case "SHANGLOU"://上楼
                    TCAgent.onEvent(MyApplication.getInstance(), "上楼");
                    ToastUtil.show("敬请期待");
                    break;
                case "WIFI"://免费Wi-Fi
                    startActivity(new Intent(activity, WifiActivity.class));
                    break;
                case "CHAOSHI"://超市
                    TCAgent.onEvent(MyApplication.getInstance(), "超市");
                    ToastUtil.show("敬请期待");
                    break;
                case "DINGCAN"://订餐
                    TCAgent.onEvent(MyApplication.getInstance(), "订餐");
                    ToastUtil.show("敬请期待");
                    break;
                case "LICAI"://理财
                    ToastUtil.show("敬请期待");
                    break;
                case "FUWUSHANG":
                    startActivity(new Intent(activity, ServiceProviderListActivity.class));
                    break;
                case "JINRONGFUWU":
                    startActivity(new Intent(activity, FinanceActivity.class));
                    break;
            }
        } else if (TextUtils.equals(mainIcons.get(i).getType(), "URL")) {
            // The icon's own url and title go to the web view, whatever its identifyCode is.
            startActivity(new Intent(activity, WebViewActivity.class)
                    .putExtra("url", mainIcons.get(i).getUrl())
                    .putExtra("title", mainIcons.get(i).getTitle())
            );
        }
    }

    /**
     * On success each request comes back as its code (1001, 1003, 1004) in msg.what. On failure
     * (-2) the "from" extra tells handleMessage which request failed.
     */
    private void requestBanners() {
        // The -2 branch of handleMessage reads this from value to choose its fallback, so the
        // string must match the one tested there.
        Bundle bundle = new Bundle();
        bundle.putString("from", "getBanner");
        AsyncHttpUtil.request(0, activity, "https://api.workspace.example/api/banner/getHomePageBanners", presenter, null, 1001, bundle, null);
    }

    private void requestHomeIcons() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "getMainIcons");
        AsyncHttpUtil.request(0, activity.getApplicationContext(), "https://api.workspace.example/api/homeIcon/getHomeIcons", presenter, null, 1003, bundle, null);
    }

    private void requestUser() {
        // This request has no bundle, so its failure reaches -2 with no from value and matches
        // neither fallback; the title keeps its cached text.
        AsyncHttpUtil.request(0, activity, "https://api.workspace.example/api/user/getUser", presenter, null, 1004, null, null);
    }

    /**
     * Runs super first, then dispatches on msg.what. Each success branch casts msg.obj to a
     * ResultBean whose getResultData() holds the JSON payload as a string.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                ResultBean bannerResult = (ResultBean) msg.obj;
                JSONObject bannerJson = JSON.parseObject(bannerResult.getResultData());
                // The order of preference is a fresh dataList (which is also cached under banner),
                // then the cached banner JSON, then whatever banners already held. setupBanner
                // runs in every case, so the carousel always gets a source.
                if (bannerJson != null) {
                    if (!TextUtils.isEmpty(bannerJson.getString("dataList"))) {
                        banners = JSON.parseArray(bannerJson.getString("dataList"), BannerBean.class);
                        prefs.saveParam("banner", bannerJson.getString("dataList"));
                    } else {
                        if (!TextUtils.isEmpty(prefs.getString("banner", null))) {
                            banners = JSON.parseArray(prefs.getString("banner", null), BannerBean.class);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(prefs.getString("banner", null))) {
                        banners = JSON.parseArray(prefs.getString("banner", null), BannerBean.class);
                    }
                }
                setupBanner();
                break;
            case 1003:
                ResultBean iconResult = (ResultBean) msg.obj;
                // Cleared first so a reply replaces the list rather than appending to it; the
                // three slices are rebuilt afterwards in refreshIcons.
                mainIcons.clear();
                if (!TextUtils.isEmpty(iconResult.getResultData())) {
                    mainIcons.addAll(JSON.parseArray(iconResult.getResultData(), MainIconBean.class));
                }
                // An empty array counts as no data, like an empty reply.
                if (!mainIcons.isEmpty()) {
                    // Only a non-empty reply is cached under main_icons, so an empty one never
                    // overwrites a good cache.
                    prefs.saveParam("main_icons", iconResult.getResultData());
                } else {
                    if (!TextUtils.isEmpty(prefs.getString("main_icons", null))) {
                        mainIcons.addAll(JSON.parseArray(prefs.getString("main_icons", null), MainIconBean.class));
                    } else {
                        // The last resort when neither the reply nor the cache has icons is a
                        // built-in list of nine NATIVE icons. refreshIcons splits it into three
                        // static tiles and six top tiles, with no bottom row.
                        mainIcons.addAll(JSON.parseArray("[{\"iconOrder\":1,\"iconUrl\":\"2130837687\",\"identifyCode\":\"MENJIN\",\"title\":\"进闸机\",\"type\":\"NATIVE\",\"url\":\"\"},{\"iconOrder\":2,\"iconUrl\":\"2130837739\",\"identifyCode\":\"WIFI\",\"title\":\"免费Wi-Fi\",\"type\":\"NATIVE\",\"url\":\"\"},{\"iconOrder\":3,\"iconUrl\":\"2130837665\",\"identifyCode\":\"TONGXUNLU\",\"title\":\"通讯录\",\"type\":\"NATIVE\",\"url\":\"\"},{\"iconOrder\":5,\"iconUrl\":\"2130837678\",\"identifyCode\":\"JINRONGFUWU\",\"title\":\"金融服务\",\"type\":\"NATIVE\",\"url\":\"\"},{\"iconOrder\":6,\"iconUrl\":\"2130837662\",\"identifyCode\":\"GONSIDAOHANG\",\"title\":\"公司导航\",\"type\":\"NATIVE\",\"url\":\"\"},{\"iconOrder\":7,\"iconUrl\":\"2130837710\",\"identifyCode\":\"FUWUSHANG\",\"title\":\"服务商\",\"type\":\"NATIVE\",\"url\":\"\"},{\"iconOrder\":10,\"iconUrl\":\"2130837737\",\"identifyCode\":\"FANGKETONGXINGZHENG\",\"title\":\"访客通行证\",\"type\":\"NATIVE\",\"url\":\"\"},{\"iconOrder\":11,\"iconUrl\":\"2130837680\",\"identifyCode\":\"BAOXIU\",\"title\":\"报修\",\"type\":\"NATIVE\",\"url\":\"www.baidu.com\"},{\"iconOrder\":12,\"iconUrl\":\"2130837664\",\"identifyCode\":\"TOUSU\",\"title\":\"投诉\",\"type\":\"NATIVE\",\"url\":\"\"}]", MainIconBean.class));
                    }
                }
                refreshIcons();
                break;
            // A failure replays the same fallback chain as an empty success but never writes the
            // cache: icons come from main_icons or the built-in list, and banners from the banner
            // cache.
            case -2:// failure
                if (msg.getData() != null) {
                    String from = msg.getData().getString("from", null);
                    if (TextUtils.equals(from, "getMainIcons")) {
                        mainIcons.clear();
                        if (!TextUtils.isEmpty(prefs.getString("main_icons", null))) {
                            mainIcons.addAll(JSON.parseArray(prefs.getString("main_icons", null), MainIconBean.class));
                        } else {
                            mainIcons.addAll(JSON.parseArray("[{\"iconOrder\":1,\"iconUrl\":\"2130837687\",\"identifyCode\":\"MENJIN\",\"title\":\"进闸机\",\"type\":\"NATIVE\",\"url\":\"\"},{\"iconOrder\":2,\"iconUrl\":\"2130837739\",\"identifyCode\":\"WIFI\",\"title\":\"免费Wi-Fi\",\"type\":\"NATIVE\",\"url\":\"\"},{\"iconOrder\":3,\"iconUrl\":\"2130837665\",\"identifyCode\":\"TONGXUNLU\",\"title\":\"通讯录\",\"type\":\"NATIVE\",\"url\":\"\"},{\"iconOrder\":5,\"iconUrl\":\"2130837678\",\"identifyCode\":\"JINRONGFUWU\",\"title\":\"金融服务\",\"type\":\"NATIVE\",\"url\":\"\"},{\"iconOrder\":6,\"iconUrl\":\"2130837662\",\"identifyCode\":\"GONSIDAOHANG\",\"title\":\"公司导航\",\"type\":\"NATIVE\",\"url\":\"\"},{\"iconOrder\":7,\"iconUrl\":\"2130837710\",\"identifyCode\":\"FUWUSHANG\",\"title\":\"服务商\",\"type\":\"NATIVE\",\"url\":\"\"},{\"iconOrder\":10,\"iconUrl\":\"2130837737\",\"identifyCode\":\"FANGKETONGXINGZHENG\",\"title\":\"访客通行证\",\"type\":\"NATIVE\",\"url\":\"\"},{\"iconOrder\":11,\"iconUrl\":\"2130837680\",\"identifyCode\":\"BAOXIU\",\"title\":\"报修\",\"type\":\"NATIVE\",\"url\":\"www.baidu.com\"},{\"iconOrder\":12,\"iconUrl\":\"2130837664\",\"identifyCode\":\"TOUSU\",\"title\":\"投诉\",\"type\":\"NATIVE\",\"url\":\"\"}]", MainIconBean.class));
                        }
                        refreshIcons();
                    } else if (TextUtils.equals(from, "getBanner")) {
                        if (!TextUtils.isEmpty(prefs.getString("banner", null))) {
                            banners = JSON.parseArray(prefs.getString("banner", null), BannerBean.class);
                        }
                        // Runs even with no cached banners, in which case setupBanner shows its
                        // single placeholder.
                        setupBanner();
                    }
                }
                break;
            case 1002:
                // The three entries (notice, last comment, last thumb) come from the payload, or
                // from the last_notification cache when the payload is empty.
                ResultBean notificationResult = (ResultBean) msg.obj;
                if (!TextUtils.isEmpty(notificationResult.getResultData())) {
                    AllNotificationBean allNotificationBean = JSON.parseObject(notificationResult.getResultData(), AllNotificationBean.class);
                    lastNotifications.add(allNotificationBean.getElnevikNotice());//公告
                    lastNotifications.add(allNotificationBean.getLastFeedsComment());//评论过的朋友圈 or 帖子
                    lastNotifications.add(allNotificationBean.getLastFeedsThumb());//赞过的朋友圈 or 帖子
                } else {
                    if (!TextUtils.isEmpty(prefs.getString("last_notification", null))) {
                        AllNotificationBean allNotificationBean = JSON.parseObject(prefs.getString("last_notification", null), AllNotificationBean.class);
                        lastNotifications.add(allNotificationBean.getElnevikNotice());//公告
                        lastNotifications.add(allNotificationBean.getLastFeedsComment());//评论过的朋友圈 or 帖子
                        lastNotifications.add(allNotificationBean.getLastFeedsThumb());//赞过的朋友圈 or 帖子
                    } else {
                        // With neither a payload nor a cache, nothing is added and only a toast is
                        // shown.
                        ToastUtil.show("暂无数据");
                    }
                }
                break;
            case 1004:
                // Caches type and status together. initViews reads type for the title, and
                // onIconClick reads status for contacts access. An empty payload or a null bean
                // leaves both the cache and the title unchanged.
                ResultBean userResult = (ResultBean) msg.obj;
                if (!TextUtils.isEmpty(userResult.getResultData())) {
                    UserBean userBean = JSON.parseObject(userResult.getResultData(), UserBean.class);
                    if (userBean != null) {
                        // Written before the title is set, so the next initViews shows the same
                        // title without waiting for a reply.
                        prefs.saveArray(new String[]{"type", "status"}, new Object[]{userBean.getType(), userBean.getStatus()});
                        if (TextUtils.equals(userBean.getType(), "ADMIN")) {
                            mTvTitle.setText("管理员");
                        } else {
                            mTvTitle.setText(userBean.getFullName());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Never hands the carousel an empty source. A null list becomes a new list, and an empty list
     * gets one blank BannerBean, so zero banners show one empty slide. Because the list is changed
     * in place, the click listener's index 0 stays valid.
     */
    private void setupBanner() {
        if (banners == null) {
            banners = new ArrayList<>();
        }
        if (banners.size() == 0) {
            banners.add(new BannerBean());
        }
        mImageBanner.setBarShowWhenLast(false).setIndicatorGap(8.0f).setSelectAnimClass(ZoomInEnter.class).setSource(banners).startScroll();
    }

    /**
     * Order matters: views and adapters come first, then listeners on those adapters, then
     * requests whose replies need the adapters ready. With a kept rootView, later calls replace
     * the adapters and listeners on the same views, while the decorations are not added again.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        setListeners();
        requestBanners();
        requestHomeIcons();
        requestUser();
    }

    /**
     * The inflated view is kept across view destruction and bound only on the first inflate.
     * EventBus registration happens on every view creation, pairing with the unregister in
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main, container, false);
            ButterKnife.bind(this, rootView);
        }
        // Registered on every call to match the unregister in onDestroyView; registering twice
        // without it would make EventBus throw.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Detaches the kept view from its old container so it can be added to a new one next time,
        // since a view can have only one parent.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        if (mImageBanner != null) {
            // Pauses the carousel while the view is gone.
            mImageBanner.pauseScroll();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Drops the banner reference once the fragment itself ends; onDestroyView has already
        // paused it by then.
        mImageBanner = null;
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because both handlers touch views. Code 3008 re-reads the
     * cached project name into the city label, and 3019 re-fetches the user, whose reply updates
     * the title and the cached type and status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessageBean bean) {
        if (bean.getCode() == 3008) {
            mTvCityName.setText(prefs.getString("project_name", ""));
        } else if (bean.getCode() == 3019) {
            requestUser();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventObjectBean objectBean) {
        // Only 3012 is handled, and its object must be a NotificationBean. A present one is shown
        // as a toast, then icons and user are re-fetched in either case.
        if (objectBean.getCode() == 3012) {
            NotificationBean notificationBean = (NotificationBean) objectBean.getObject();
            if (notificationBean != null) {
                ToastUtil.show(notificationBean.getContent());
            }
            requestHomeIcons();
            requestUser();
        }
    }
}
