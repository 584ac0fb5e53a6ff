/*
 * Displays a company's details and a paged news list, requesting both in onCreate and filling the
 * views as the responses reach handleMessage. The paging fields pageIndex, hasMore and isRefresh
 * are shared by loadCompanyNews, handleMessage, onRefresh and onMessage: a bottom pull appends the
 * next page, while an EventBus message with code 3021 resets paging and reloads from page one.
 * Views must be bound before initViews, and initViews must run before initListeners because the
 * item listener is set on the adapter it creates. setListVisible keeps exactly one of the list and
 * the hint view shown.
 */
package com.elnevik.features.company.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.company.model.CompanyBean;
import com.elnevik.features.company.model.CompanyNewsBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.SharedPreferencesUtil;
import com.elnevik.utils.ToastUtil;
import com.elnevik.widget.MyLinearLayoutManager;
import com.elnevik.widget.MyNestedScrollView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one company's details and a paged list of its news. The details come from request code
 * 1002 and the news from request code 1001, and both results arrive in handleMessage.
 */
public class CompanyActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.recycler_news)
    RecyclerView mRecyclerNews;
    @BindView(R.id.ll_hint_view)
    LinearLayout mLlHintView;
    @BindView(R.id.swipe_refresh)
    SwipyRefreshLayout mSwipeRefreshWidget;
    @BindView(R.id.sl_view)
    MyNestedScrollView mSlView;

    /**
     * Next page to request, starting at 1; handleMessage advances it only when totalNum shows rows
     * beyond the pages loaded so far.
     */
    private int pageIndex = 1;
    private CommonAdapter<CompanyNewsBean> newsAdapter;
    /**
     * Package-visible so CompanyActivityItemClickListener can look up the tapped item by position;
     * the adapter renders this same list instance, so it is cleared and appended in place rather
     * than replaced.
     */
    List<CompanyNewsBean> newsList = new ArrayList<>();
    private boolean hasMore = false;
    /**
     * True makes the next news response replace newsList; onRefresh sets it false before
     * requesting another page so results are appended.
     */
    private boolean isRefresh = true;
    /**
     * Stays 0 when the intent has no extras and becomes -1 when extras exist without a companyId
     * key; it is sent as text in both requests.
     */
    private long companyId;

    /**
     * true shows the list and hides the hint; false does the reverse.
     */
    private void setListVisible(boolean visible) {
        mLlHintView.setVisibility(visible ? View.GONE : View.VISIBLE);
        mRecyclerNews.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Relies on initViews having created newsAdapter, which would otherwise still be null here.
     */
    private void initListeners() {
        mSwipeRefreshWidget.setOnRefreshListener(this);
        mSlView.setOnTouchListener(new CompanyActivityTouchListener(this));
        newsAdapter.setOnItemClickListener(new CompanyActivityItemClickListener(this));
    }

    private void initViews() {
        mTvTitle.setText("公司信息");

        if (getIntent().getExtras() != null) {
            companyId = getIntent().getLongExtra("companyId", -1);
        }

        prefs = SharedPreferencesUtil.getInstance();

        // Starts with the list shown and the hint hidden until a news response proves the list
        // empty.
        setListVisible(true);

        newsAdapter = new CompanyActivityNewsAdapter(this, this, R.layout.widget_common_list_item, newsList);
        mRecyclerNews.setHasFixedSize(true);
        mRecyclerNews.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Turned off so the list does not dispatch nested scroll events to its enclosing scroll
        // parent.
        mRecyclerNews.setNestedScrollingEnabled(false);
        mRecyclerNews.setAdapter(newsAdapter);
    }

    private void resetPaging() {
        isRefresh = true;
        pageIndex = 1;
        hasMore = false;
    }

    private void loadCompanyInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("companyId", companyId + "");

        AsyncHttpUtil.request(0, this, "https://api.portal.example/api/company/getCompanyById", presenter, map, 1002, null, null);
    }

    private void loadCompanyNews() {
        Map<String, String> map = new HashMap<>();
        map.put("companyId", companyId + "");
        // pageIndex is read when the request is built, so any reset or increment must happen
        // before this method runs.
        map.put("pageIndex", pageIndex + "");
        // This page size must match the 10 used in the hasMore check in handleMessage, or paging will
        // skip or repeat items.
        map.put("pageSize", "10");

        AsyncHttpUtil.request(0, this, "https://api.portal.example/api/companyNews/queryCompanyNewsByPage", presenter, map, 1001, null, null);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            // A what of -2 removes this activity from the stack and then still reaches the
            // setRefreshing(false) after the switch.
            case -2:
                removeFromStack(this);
                break;
            case 1001: {
                ResultBean resultBean = (ResultBean) msg.obj;
                if (!TextUtils.isEmpty(resultBean.getResultData())) {
                    JSONObject resultObj = JSON.parseObject(resultBean.getResultData());
                    if (resultObj != null) {
                        String dataList = resultObj.getString("dataList");
                        int total = resultObj.getIntValue("totalNum");

                        if (!TextUtils.isEmpty(dataList)) {
                            // isRefresh true drops the current items so the first page replaces
                            // the list instead of appending to it.
                            if (isRefresh) {
                                newsList.clear();
                            }
                            newsList.addAll(JSON.parseArray(dataList, CompanyNewsBean.class));
                            newsAdapter.notifyDataSetChanged();
                            // Empty after parsing means there is no news: the hint is shown, and
                            // because return skips the final setRefreshing(false), the spinner is
                            // stopped here.
                            if (newsList.size() <= 0) {
                                setListVisible(false);
                                mSwipeRefreshWidget.setRefreshing(false);
                                return;
                            }
                            setListVisible(true);
                            // Example with totalNum 25: page 1 gives 25 > 10, so pageIndex becomes
                            // 2 and hasMore true; page 2 gives 25 > 20, pageIndex 3; page 3 gives
                            // 25 > 30 false, so later bottom pulls only show the toast. An empty
                            // dataList leaves both fields unchanged.
                            if (total > pageIndex * 10) {
                                pageIndex++;
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                        }
                    }
                }
            }
            break;
            case 1002: {
                ResultBean resultBean = (ResultBean) msg.obj;
                if (!TextUtils.isEmpty(resultBean.getResultData())) {
                    CompanyBean companyBean = JSON.parseObject(resultBean.getResultData(), CompanyBean.class);
                    if (companyBean != null) {
                        mTvCompany.setText(companyBean.getName());
                        mTvIndustry.setText(companyBean.getIndustryName());
                        // The location is the plain concatenation of address, building name, floor
                        // string and number, with no separators added.
                        mTvLocation.setText(companyBean.getAddress() + companyBean.getBuildingName() + companyBean.getFloorString() + companyBean.getNumber());
                        mTvPhone.setText(companyBean.getPhone());
                        mTvDesc.setText(companyBean.getIntroduce());
                    }
                }
            }
            break;
            default:
                break;
        }

        // Reached for every message except the empty-list return above, so the spinner stops after
        // either request or an unknown code.
        mSwipeRefreshWidget.setRefreshing(false);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a bottom pull does anything here; reloading from page one comes from the 3021 event
        // in onMessage.
        if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // Set before the request so the response appends the next page to newsList.
            isRefresh = false;
            if (hasMore) {
                loadCompanyNews();
            } else {
                ToastUtil.show("到底了呢");
                // No request is made in this branch, so the spinner must be stopped here rather
                // than in handleMessage.
                mSwipeRefreshWidget.setRefreshing(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
        // Must precede initViews, which reads the bound fields.
        ButterKnife.bind(this);

        initViews();
        // Runs before the first loadCompanyNews so page 1 is requested and its response replaces
        // the list.
        resetPaging();
        initListeners();

        // Registered here and unregistered in onDestroy so onMessage receives events only while
        // the activity exists.
        EventBus.getDefault().register(this);

        // The two requests are independent; their responses may arrive in either order because
        // each is handled by its own what code.
        loadCompanyInfo();
        loadCompanyNews();
    }

    @OnClick({R.id.btn_top_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top_back:
                removeFromStack(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessageBean event) {
        // Resets to page 1 with isRefresh true, so the reply replaces the whole list; company
        // details are not reloaded.
        if (event.getCode() == 3021) {
            resetPaging();
            loadCompanyNews();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Paired with TCAgent.onResume in onResume so the analytics agent sees each period this
        // screen is in the foreground.
        TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        TCAgent.onResume(this);
    }
}
