/*
 * Shows the current company's released news as a list loaded from a remote endpoint 20 items at a
 * time. onResume and a top pull on either refresh layout reset paging and load page 1. A bottom
 * pull on the list layout loads the next page only when the previous response reported more items.
 * Responses come back through handleMessage under code 1001, then replace or extend releaseList,
 * the list that backs the adapter. An empty result switches to the placeholder refresh layout.
 * Tapping an item opens InfoDetailActivity with its id, and the release button opens
 * InformationReleaseActivity.
 */
package com.elnevik.features.information;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.features.information.model.ReleaseInfoBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.DateUtils;
import com.elnevik.utils.SharedPreferencesUtil;
import com.elnevik.utils.ToastUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.RecyclerViewDivider;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both refresh interfaces: the no-argument onRefresh serves the placeholder
 * SwipeRefreshLayout, and the directional one serves the list's SwipyRefreshLayout.
 */
public class CompanyReleaseInfoListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe_refresh_widget)
    SwipyRefreshLayout mSwipeRefreshWidget;
    @BindView(R.id.info_recycler)
    RecyclerView infoRecycler;
    @BindView(R.id.release_tv)
    ImageButton releaseTv;

    @BindView(R.id.swipe_hide_content)
    SwipeRefreshLayout mSwipeHideView;
    @BindView(R.id.sl_hide_content)
    ScrollView mSlHideView;

    private CommonAdapter<ReleaseInfoBean> adapter;
    /**
     * The next page index to request. It is static, so it is shared by every instance of this
     * activity. resetPaging sets it to 1, and it advances only after a non-empty page whose total
     * shows more items remain.
     */
    private static int currentPage = 1;
    private SharedPreferencesUtil prefs;
    /**
     * Set from totalNum after each non-empty page; a bottom pull requests another page only while
     * this is true.
     */
    private boolean hasMore = false;
    /**
     * When true, the next non-empty response replaces releaseList; when false, it is appended.
     */
    private boolean isRefresh = true;

    /**
     * true shows the list layout and hides the placeholder refresh layout; false does the reverse.
     */
    private void showSwipeView(boolean showList) {
        mSwipeHideView.setVisibility(showList ? View.GONE : View.VISIBLE);
        mSwipeRefreshWidget.setVisibility(showList ? View.VISIBLE : View.GONE);
    }

    private void initViews() {
        mSwipeRefreshWidget.setOnRefreshListener(this);
        mSwipeHideView.setOnRefreshListener(this);
        infoRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter holds the same releaseList object. Because field initializers run at
        // construction, the list is non-null here, and in-place changes followed by
        // notifyDataSetChanged update the display.
        adapter = new CommonAdapter<ReleaseInfoBean>(this, R.layout.item_release_info_list, releaseList) {
            @Override
            protected void convert(ViewHolder holder, ReleaseInfoBean releaseInfoBean, int position) {
                // "&nbsp;" entities are stripped from titles before display.
                holder.setText(R.id.item_title, (releaseInfoBean.getTitle()).replace("&nbsp;", ""));
                holder.setText(R.id.item_time, DateUtils.long2StringTime(releaseInfoBean.getGmtCreated(), "MM.dd"));
            }
        };
        infoRecycler.addItemDecoration(new RecyclerViewDivider(
                this, LinearLayoutManager.VERTICAL, R.drawable.item_separator));
        infoRecycler.setAdapter(adapter);
    }

    /**
     * 数据适配
     */
    List<ReleaseInfoBean> releaseList = new ArrayList<>();

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int position) {
                Intent intent = new Intent();
                // position indexes releaseList directly, which matches the adapter's positions
                // because both use the same list.
                intent.putExtra("Id", releaseList.get(position).getId());
                intent.setClass(CompanyReleaseInfoListActivity.this, InfoDetailActivity.class);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int position) {
                return false;
            }
        });
    }

    /**
     * Also clears hasMore, so a bottom pull made before the page-1 response arrives shows the end
     * toast instead of sending a request.
     */
    private void resetPaging() {
        isRefresh = true;
        currentPage = 1;
        hasMore = false;
    }

    private void loadNews() {
        // company_id is read on every load; if it is absent, -1 is sent as the string "-1".
        prefs = SharedPreferencesUtil.getInstance();

        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", currentPage + "");
        // The page size of 20 must match the 20 used in handleMessage's hasMore check, or pages
        // would be skipped or repeated.
        map.put("pageSize", "20");
        map.put("companyId", prefs.getLong("company_id", -1) + "");
        // Code 1001 is the message code handleMessage matches for this response.
        AsyncHttpUtil.request(0,
                this, "https://api.news-service.example/api/companyNews/queryCompanyNewsByPage", presenter, map, 1001, null, null);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                ResultBean resultBean = (ResultBean) msg.obj;
                // An empty resultData leaves the list untouched and shows the placeholder.
                if (!TextUtils.isEmpty(resultBean.getResultData())) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(resultBean.getResultData());
                        JSONArray jsonArray = jsonObject.getJSONArray("dataList");
                        // An empty dataList shows the placeholder, stops both spinners and returns
                        // early, because the spinner stop after the switch is skipped by the
                        // return.
                        if (jsonArray.length()>0) {

                            // On a refresh the list is cleared so page 1 replaces old items; a
                            // bottom load appends instead.
                            if (isRefresh) releaseList.clear();
                            releaseList.addAll(com.alibaba.fastjson.JSONArray.parseArray(jsonArray.toString(), ReleaseInfoBean.class));
                            adapter.notifyDataSetChanged();
                            int totalItems = jsonObject.getInt("totalNum");
                            Log.v("Dana", "总页数:" + totalItems);
                            // Example with totalNum 45: page 1 gives 45 > 20, so currentPage
                            // becomes 2 and hasMore is true; page 2 gives 45 > 40, so currentPage
                            // becomes 3; page 3 gives 45 > 60 false, so hasMore becomes false.
                            if (totalItems > currentPage * 20) {
                                currentPage++;
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                            showSwipeView(true);
                        } else {
                            showSwipeView(false);
                            mSwipeRefreshWidget.setRefreshing(false);
                            mSwipeHideView.setRefreshing(false);
                            return;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showSwipeView(false);
                }
                break;
            default:
                break;
        }
        // Reached after every path except the empty-dataList return, including unmatched message
        // codes.
        mSwipeRefreshWidget.setRefreshing(false);
        mSwipeHideView.setRefreshing(false);
    }


    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) //下啦，刷新
        {
            resetPaging();
            loadNews();
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) // 滑到底部
        {
            // isRefresh is set false so the next page is appended. When nothing more is available,
            // no request is sent, so the spinner has to be stopped here.
            isRefresh = false;
            if (hasMore) {
                loadNews();
            } else {
                ToastUtil.show("到底了呢");
                mSwipeRefreshWidget.setRefreshing(false);
            }
        }
    }


    @Override
    public void onRefresh() {
        resetPaging();
        loadNews();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_info_list);
        // Binding must come before initViews, which uses the bound fields. setItemClickListener
        // must come after initViews, because the adapter is created there.
        ButterKnife.bind(this);
        initViews();
        setItemClickListener();
    }

    @Override
    protected void onResume() {
        // The list reloads from page 1 every time the activity comes to the foreground, including
        // the first start after onCreate.
        super.onResume();
        resetPaging();
        loadNews();
    }

    @OnClick({R.id.back_img, R.id.release_tv})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.back_img:
                removeFromStack(this);
                break;
            case R.id.release_tv:
                intent = new Intent();
                intent.setClass(this, InformationReleaseActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
