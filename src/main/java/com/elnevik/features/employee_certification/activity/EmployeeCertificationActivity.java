/*
 * Shows the employees of the company stored in preferences, split into not-certified and
 * certified, in a paged pull-to-refresh list, and lets the user certify or cancel each one.
 * loadUsers sends a page request whose reply arrives in handleMessage, and pageIndex, hasMore and
 * replaceOnLoad carry paging state from request to reply. resetPaging restores that state for a
 * first-page load. A row button goes through toggleCertification, and a successful change reloads
 * a list from page one. When a load leaves the list empty, a separate refreshable placeholder
 * takes its place so the user can still pull to reload.
 */
package com.elnevik.features.employee_certification.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.elnevik.features.user.model.UserBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.SharedPreferencesUtil;
import com.elnevik.utils.ToastUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists company employees by certification status in two tabs, paging 10 at a time. handleMessage
 * handles codes 1001, 1002 and 1003, the same codes passed with the page, certify and cancel
 * requests.
 */
public class EmployeeCertificationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipyRefreshLayout.OnRefreshListener {

    /**
     * Next page to request, starting at 1 and raised by one after each reply that reports more
     * rows. It is static, so it is shared by all instances and outlives any one of them.
     */
    private static int pageIndex = 1; // 当前页面
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.bg_not_certification)
    RelativeLayout mBgNotCertification;
    @BindView(R.id.tv_not_certification)
    TextView mTvNotCertification;
    @BindView(R.id.bg_certification)
    RelativeLayout mBgCertification;
    @BindView(R.id.tv_certification)
    TextView mTvCertification;
    @BindView(R.id.recycler_employee_certification)
    RecyclerView mRecyclerEmployeeCertification;
    @BindView(R.id.swipe_refresh_widget)
    SwipyRefreshLayout mSwipeRefreshWidget;
    @BindView(R.id.swipe_hide_view)
    android.support.v4.widget.SwipeRefreshLayout mSwipeHideView;
    @BindView(R.id.sl_hide_view)
    ScrollView mSlHideView;
    private SharedPreferencesUtil preferences;
    private CommonAdapter<UserBean> adapter;
    private List<UserBean> userList = new ArrayList<>();
    /**
     * True when the last reply reported more rows than the pages loaded so far; a bottom pull
     * requests a page only when this is set.
     */
    private boolean hasMore = false;
    /**
     * When true, the next page reply replaces userList instead of appending; bottom pulls clear
     * it, and resetPaging sets it again.
     */
    private boolean replaceOnLoad = true;
    private boolean showNotCertified = true;

    /**
     * Gives the chosen tab an accent background and accent text, and the other tab a white
     * background and gray text. For example, true paints the not-certified tab accent and the
     * certified text gray.
     */
    private void updateTabColors(boolean notCertifiedSelected) {
        mBgCertification.setBackgroundColor(ContextCompat.getColor(MyApplication.getInstance(), notCertifiedSelected ? R.color.white : R.color.colorAccent));
        mBgNotCertification.setBackgroundColor(ContextCompat.getColor(MyApplication.getInstance(), notCertifiedSelected ? R.color.colorAccent : R.color.white));
        mTvCertification.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), notCertifiedSelected ? R.color.text_gray : R.color.colorAccent));
        mTvNotCertification.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), !notCertifiedSelected ? R.color.text_gray : R.color.colorAccent));
    }

    /**
     * Certifying sends the request at once with reply code 1002, while cancelling first asks for
     * confirmation and only the dialog's listener sends it, with code 1003. Both send the userId
     * as a string and the row position in a bundle.
     */
    final void toggleCertification(boolean certify, int position, long userId) {
        Map param = new HashMap();
        param.put("userId", userId + "");
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        if (certify) {
            AsyncHttpUtil.request(1, this, "https://api.app.example/api/user/setUserStatusAuthenticate", presenter, param, 1002, bundle, null);
        } else {
            showAlertDialog(null, "确定要取消认证?", null, null, null, new CancelCertificationListener(this, param, bundle));
        }
    }

    /**
     * Must run after ButterKnife.bind because it uses bound views. Both refresh layouts report
     * here: the list's through onRefresh(direction) and the placeholder's through onRefresh().
     */
    private void initViews() {
        mTvTitle.setText("员工认证");
        preferences = SharedPreferencesUtil.getInstance();
        setListVisible(true);
        mSwipeRefreshWidget.setOnRefreshListener(this);
        mSwipeHideView.setOnRefreshListener(this);
        adapter = new EmployeeAdapter(this, this, R.layout.item_employee_certification, userList);
        mRecyclerEmployeeCertification.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerEmployeeCertification.setAdapter(adapter);
    }

    /**
     * Requests page pageIndex of users with status NONE or AUTHENTICATED; the company id is sent
     * as -1 when none is stored. The reply returns as code 1001, and replaceOnLoad at that moment
     * decides whether it replaces or extends the list.
     */
    private void loadUsers(boolean notCertified) {
        Map param = new HashMap();
        param.put("companyId", preferences.getLong("company_id", -1L) + "");
        param.put("pageIndex", pageIndex + "");
        // The page size must stay equal to the 10 in handleMessage's totalNum check, or hasMore goes
        // wrong.
        param.put("pageSize", "10");
        param.put("status", notCertified ? "NONE" : "AUTHENTICATED");
        AsyncHttpUtil.request(0, this, "https://api.app.example/api/user/queryUserByPage", presenter, param, 1001, null, null);
    }

    /**
     * Does not clear userList, so the old rows stay visible until the reply arrives.
     */
    private void resetPaging() {
        replaceOnLoad = true;
        pageIndex = 1;
        hasMore = false;
    }

    /**
     * Shows either the list with its refresh layout or the placeholder scroll view with its own
     * refresh layout, never both pairs.
     */
    private void setListVisible(boolean showList) {
        mSwipeHideView.setVisibility(showList ? View.GONE : View.VISIBLE);
        mSlHideView.setVisibility(showList ? View.GONE : View.VISIBLE);
        mSwipeRefreshWidget.setVisibility(showList ? View.VISIBLE : View.GONE);
        mRecyclerEmployeeCertification.setVisibility(showList ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                // Nothing changes when the result data is empty or does not parse to an object,
                // but the spinners are still stopped after the switch.
                ResultBean pageResult = (ResultBean) msg.obj;
                if (!TextUtils.isEmpty(pageResult.getResultData())) {
                    JSONObject resultData = JSON.parseObject(pageResult.getResultData());
                    if (resultData != null) {
                        String dataList = resultData.getString("dataList");
                        if (!TextUtils.isEmpty(dataList)) {
                            if (replaceOnLoad) {
                                userList.clear();
                            }
                            userList.addAll(JSON.parseArray(dataList, UserBean.class));
                            // An empty list after the add, such as when a replacing load returns
                            // an empty array, shows the placeholder. Returning early skips the
                            // spinner reset after the switch, so it is done here.
                            if (userList.size() <= 0) {
                                setListVisible(false);
                                mSwipeRefreshWidget.setRefreshing(false);
                                mSwipeHideView.setRefreshing(false);
                                return;
                            }
                            setListVisible(true);
                            adapter.notifyDataSetChanged();
                            // Compares the total with the rows loaded so far, assuming full pages
                            // of 10. With totalNum 25, page 1 gives 25 > 10 and pageIndex becomes
                            // 2, page 2 gives 25 > 20 and it becomes 3, and page 3 gives 25 > 30,
                            // which is false, so hasMore turns off.
                            if (resultData.getIntValue("totalNum") > pageIndex * 10) {
                                pageIndex++;
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                        } else {
                            // An empty dataList leaves userList and the visible views as they
                            // were.
                            ToastUtil.show("暂无数据");
                        }
                    }
                }
                break;
            case 1002:
                ResultBean certifyResult = (ResultBean) msg.obj;
                // Success is the literal string true. After a certify, the not-certified list is
                // reloaded from page one whichever tab is selected.
                if (TextUtils.equals(certifyResult.getResultData(), "true")) {
                    resetPaging();
                    loadUsers(true);
                    TCAgent.onEvent(MyApplication.getInstance(), "员工认证-认证");
                }
                break;
            case 1003:
                ResultBean cancelResult = (ResultBean) msg.obj;
                // After a cancel, the certified list is reloaded from page one.
                if (TextUtils.equals(cancelResult.getResultData(), "true")) {
                    resetPaging();
                    loadUsers(false);
                    TCAgent.onEvent(MyApplication.getInstance(), "员工认证-取消认证");
                }
                break;
        }
        // Runs for every message code, including codes not matched above, so any reply stops both
        // spinners.
        mSwipeRefreshWidget.setRefreshing(false);
        mSwipeHideView.setRefreshing(false);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            resetPaging();
            loadUsers(showNotCertified);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // Set before the hasMore check so that the next page reply, if one is requested, is
            // appended instead of replacing the list.
            replaceOnLoad = false;
            if (hasMore) {
                loadUsers(showNotCertified);
            } else {
                ToastUtil.show("到底了呢");
                // No request is sent on this path, so handleMessage will not stop the spinner and
                // it must be stopped here.
                mSwipeRefreshWidget.setRefreshing(false);
            }
        }
    }


    @OnClick({R.id.back, R.id.not_certification_tab_view, R.id.certification_tab_view})
    public void onClick(View view) {
        // Tab switches clear the list and redraw before loading, so rows from the other tab are
        // not shown while the request is pending.
        switch (view.getId()) {
            case R.id.back:
                removeFromStack(this);
                break;
            case R.id.not_certification_tab_view:
                updateTabColors(true);
                showNotCertified = true;
                resetPaging();
                userList.clear();
                adapter.notifyDataSetChanged();
                loadUsers(showNotCertified);
                break;
            case R.id.certification_tab_view:
                updateTabColors(false);
                showNotCertified = false;
                resetPaging();
                userList.clear();
                adapter.notifyDataSetChanged();
                loadUsers(showNotCertified);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_certification);
        ButterKnife.bind(this);
        initViews();
        // Starts at page one even if an earlier instance left the static pageIndex higher.
        resetPaging();
        loadUsers(showNotCertified);
    }

    @Override
    public void onRefresh() {
        resetPaging();
        loadUsers(showNotCertified);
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

    private static class EmployeeAdapter extends CommonAdapter<UserBean> {
        final EmployeeCertificationActivity activity;

        EmployeeAdapter(EmployeeCertificationActivity activity, Context context, int layoutId, List list) {
            super(context, layoutId, list);
            this.activity = activity;
        }

        @Override
        public void convert(ViewHolder holder, UserBean bean, int position) {
            // Only MAN and WOMAN set the avatar. An empty avatar uses that gender's drawable
            // directly, and a non-empty one is loaded from its URL plus the suffix, with the
            // drawable passed along.
            if ("MAN".equals(bean.getGender())) {
                if (TextUtils.isEmpty(bean.getAvatar())) {
                    holder.setImageResource(R.id.iv_certification, R.drawable.avatar_man);
                } else {
                    holder.setImageUrl(R.id.iv_certification, bean.getAvatar() + "!200_200", R.drawable.avatar_man);
                }
            } else if ("WOMAN".equals(bean.getGender())) {
                if (TextUtils.isEmpty(bean.getAvatar())) {
                    holder.setImageResource(R.id.iv_certification, R.drawable.avatar_woman);
                } else {
                    holder.setImageUrl(R.id.iv_certification, bean.getAvatar() + "!200_200", R.drawable.avatar_woman);
                }
            }
            holder.setText(R.id.tv_name, bean.getFullName());
            // Any gender other than MAN, including null, gets the second label.
            holder.setText(R.id.tv_sex, TextUtils.equals(bean.getGender(), "MAN") ? "男" : "女");
            holder.setText(R.id.tv_phone_number, bean.getMobile());
            // Status NONE gets the certify label, and its listener certifies. Every other status
            // gets the cancel label, and its listener cancels, so label and action always match.
            holder.setText(R.id.btn_certification, TextUtils.equals(bean.getStatus(), "NONE") ? "认证" : "取消认证");
            holder.setOnClickListener(R.id.btn_certification, new CertificationClickListener(this, bean, position));
        }

        private static class CertificationClickListener implements View.OnClickListener {
            final EmployeeAdapter adapter;
            final UserBean bean;
            final int position;

            CertificationClickListener(EmployeeAdapter adapter, UserBean userBean, int i) {
                this.adapter = adapter;
                this.bean = userBean;
                this.position = i;
            }

            @Override
            public void onClick(View view) {
                boolean certify;
                if (TextUtils.equals(this.bean.getStatus(), "NONE")) {
                    certify = true;
                } else {
                    certify = false;
                }
                this.adapter.activity.toggleCertification(certify, this.position, this.bean.getId());
            }
        }
    }

    /**
     * Sends the cancel request from the confirmation dialog, reusing the map and bundle built in
     * toggleCertification.
     */
    private static class CancelCertificationListener implements DialogInterface.OnClickListener {
        final EmployeeCertificationActivity activity;
        final Bundle bundle;
        final Map param;

        CancelCertificationListener(EmployeeCertificationActivity activity, Map map, Bundle bundle) {
            this.activity = activity;
            this.param = map;
            this.bundle = bundle;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            AsyncHttpUtil.request(1, this.activity, "https://api.app.example/api/user/cancelUserAuthenticate", this.activity.presenter, this.param, 1003, this.bundle, null);
        }
    }
}
