/*
 * Lists one company's news in pages of ten, requested over HTTP and delivered back to
 * handleMessage under code 1001. A top pull resets paging and reloads page one, a bottom pull
 * appends the next page while hasMore is true, and the shared pageIndex, hasMore and isRefresh
 * fields carry that state between onRefresh and handleMessage. The publish button is shown only
 * when the stored type is ADMIN and opens InformationReleaseActivity.
 */
package com.elnevik.features.company.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.features.company.model.CompanyNewsBean;
import com.elnevik.features.information.InformationReleaseActivity;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.SharedPreferencesUtil;
import com.elnevik.utils.ToastUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyNewsActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.recycler_company_news)
    RecyclerView mRecyclerCompanyNews;
    @BindView(R.id.swipe_refresh)
    SwipyRefreshLayout mSwipeRefreshWidget;

    /**
     * 0 without intent extras, -1 when extras lack companyId; sent as text with each request.
     */
    private long companyId;
    private int pageIndex = 1;
    private boolean hasMore = false;
    /**
     * True makes the next response replace newsList; a bottom pull sets it false so the next page
     * appends.
     */
    private boolean isRefresh = true;
    private CommonAdapter<CompanyNewsBean> newsAdapter;
    private List<CompanyNewsBean> newsList = new ArrayList<>();

    private void initViews() {
        if (getIntent().getExtras() != null) {
            companyId = getIntent().getLongExtra("companyId", -1);
        }

        mTvTitle.setText("信息");

        // A missing type falls back to COMMON, which hides the publish button just as any value
        // other than ADMIN does.
        if (TextUtils.equals(SharedPreferencesUtil.getInstance().getString("type", "COMMON"), "ADMIN")) {
            mTvPublish.setVisibility(View.VISIBLE);
        } else {
            mTvPublish.setVisibility(View.GONE);
        }

        // The adapter renders newsList itself, so handleMessage edits that list in place and then
        // calls notifyDataSetChanged.
        newsAdapter = new CompanyNewsActivityNewsAdapter(this, this, R.layout.item_recruitement, newsList);
        mRecyclerCompanyNews.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerCompanyNews.setAdapter(newsAdapter);
    }

    private void initListeners() {
        mSwipeRefreshWidget.setOnRefreshListener(this);
    }

    private void loadCompanyNews() {
        Map<String, String> map = new HashMap<>();
        map.put("companyId", companyId + "");
        // Read when the request is built, so resetPaging or the increment in handleMessage must
        // happen before this call.
        map.put("pageIndex", pageIndex + "");
        // Must match the 10 in the totalNum check in handleMessage.
        map.put("pageSize", "10");

        AsyncHttpUtil.request(0, this, "https://api.portal.example/api/companyNews/queryCompanyNewsByPage", presenter, map, 1001, null, null);
    }

    private void resetPaging() {
        isRefresh = true;
        pageIndex = 1;
        hasMore = false;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1001: {
                ResultBean resultBean = (ResultBean) msg.obj;
                if (!TextUtils.isEmpty(resultBean.getResultData())) {
                    JSONObject resultObj = JSON.parseObject(resultBean.getResultData());
                    if (resultObj != null) {
                        String dataList = resultObj.getString("dataList");
                        if (!TextUtils.isEmpty(dataList)) {
                            // Only a fresh load clears; after a bottom pull isRefresh is false, so
                            // rows accumulate.
                            if (isRefresh) {
                                newsList.clear();
                            }
                            newsList.addAll(JSON.parseArray(dataList, CompanyNewsBean.class));
                            newsAdapter.notifyDataSetChanged();
                        }
                        // Paging is updated even when dataList is empty. With totalNum 15: page 1
                        // gives 15 > 10, so pageIndex becomes 2 and hasMore true; page 2 gives 15
                        // > 20 false, ending paging. A missing totalNum reads as 0, so hasMore
                        // turns false.
                        int totalNum = resultObj.getIntValue("totalNum");
                        if (totalNum > pageIndex * 10) {
                            pageIndex++;
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                    }
                }
            }
            break;
        }
        // Runs for every message, so the spinner stops after any response, including other what
        // codes or empty data.
        mSwipeRefreshWidget.setRefreshing(false);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            // Reset first so loadCompanyNews asks for page 1 and the reply replaces the list.
            resetPaging();
            loadCompanyNews();
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            isRefresh = false;
            if (hasMore) {
                loadCompanyNews();
            } else {
                ToastUtil.show("到底了呢");
                // No request is sent once paging is exhausted, so the spinner is stopped here
                // directly.
                mSwipeRefreshWidget.setRefreshing(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_news);
        // Must run before initViews, which reads the bound fields.
        ButterKnife.bind(this);

        initViews();
        initListeners();
        // Paging is reset before the first request so it asks for page 1 and its reply replaces
        // the list.
        resetPaging();
        loadCompanyNews();
    }

    /**
     * Both ids reach this method through the binder's debouncing listeners; the switch picks the
     * action by the clicked view's id.
     */
    @OnClick({R.id.btn_top_back, R.id.tv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top_back:
                removeFromStack(this);
                break;
            case R.id.tv_publish:
                startActivity(new Intent(this, InformationReleaseActivity.class));
                break;
        }
    }
}
