/*
 * Lets the user pick a project and then a company within it, and saves the pair to their profile.
 * initViews seeds the displayed names and the two static ids from saved preferences. Tapping
 * project or company fetches a fresh list, and handleMessage turns the reply into a bottom wheel
 * picker whose choice updates the text and id. The company list is filtered by the current project
 * id, so the project choice must come first; choosing a different project zeroes the company. Done
 * submits both ids, and a "true" reply stores them, posts events and closes the screen.
 */
package com.elnevik.features.user.person;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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
import com.elnevik.features.model.ProjectBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.LogUtil;
import com.elnevik.utils.ToastUtil;
import com.elnevik.widget.WheelView;
import com.tendcloud.tenddata.TCAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择项目和公司
 */
public class ChooseCompanyActivity extends BaseActivity {
    /**
     * These four fields are filled by ButterKnife.bind in onCreate and must not be used before it.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_project)
    TextView mTvProject;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_done)
    TextView mTvDone;
    private ProgressDialog submitDialog;
    private ProgressDialog loadDialog;
    /**
     * Replaced on every project reply and index-aligned with projectNames, so a wheel index maps
     * straight to a ProjectBean.
     */
    List<ProjectBean> projects;
    List<CompanyBean> companies;
    /**
     * Cleared and rebuilt from projects on each reply so its order always matches that list.
     */
    List<String> projectNames = new ArrayList<>();
    List<String> companyNames = new ArrayList<>();
    /**
     * Reassigned each time a picker opens; the Done listeners read it at click time, so they see
     * the wheel of the dialog just shown.
     */
    WheelView wheelView;
    /**
     * Static, so the id outlives this instance; 0 means nothing chosen, and submit refuses it.
     * initViews overwrites it from preferences on every create.
     */
    static long currentProjectId = 0;
    static long currentCompanyId = 0;

    /**
     * Type 2001 fills the wheel with project names and 2002 with company names. Any other value
     * would leave the wheel empty and Done without a listener, but the only callers pass these
     * two.
     */
    private void showPickerDialog(int type) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.bottom_picker_dialog);
        wheelView = (WheelView) dialog.findViewById(R.id.bottom_wheel_picker);
        Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btnDone = (Button) dialog.findViewById(R.id.btn_done);

        // Cancel closes the picker without touching the displayed text or either id.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
            }
        });
        if (type == 2001){
            wheelView.setItems(projectNames);
            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label comes from the wheel while the id is read from the bean list at
                    // the same index, which relies on the names having been built from that list
                    // in order.
                    String selectItem = wheelView.getSeletedItem();
                    mTvProject.setText(selectItem);
                    // Captured before the overwrite so the new id can be compared against it.
                    long previousProjectId = currentProjectId;
                    currentProjectId = projects.get(wheelView.getSeletedIndex()).getId();
                    // Compared with the previous pick, which starts as the saved project. With
                    // saved project 5, picking 7 clears the company, and picking 5 afterwards
                    // clears the company chosen in 7.
                    if(currentProjectId != previousProjectId){
                        // 当用户第一次进来或者切换了项目，重置公司
                        mTvCompany.setText("请选择公司");
                        // Zeroing the company makes submit refuse until a company from the new
                        // project is picked.
                        currentCompanyId = 0;
                    }
                    dialog.cancel();
                }
            });
        } else if (type == 2002){
            wheelView.setItems(companyNames);
            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String selectItem = wheelView.getSeletedItem();
                    mTvCompany.setText(selectItem);
                    // The id is taken from companies at the selected index, matching the name list
                    // built from it.
                    currentCompanyId = companies.get(wheelView.getSeletedIndex()).getId();
                    dialog.cancel();
                }
            });
        }
        // Anchors the dialog to the bottom of the window.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private void initViews() {
        mTvTitle.setText("公司");
        mTvDone.setVisibility(View.VISIBLE);
        // With nothing saved, the names show empty and the ids below become 0, so submit asks for
        // a project first.
        mTvProject.setText(prefs.getString("project_name", ""));
        mTvCompany.setText(prefs.getString("company_name", ""));
        currentProjectId = prefs.getLong("project_id", 0);
        currentCompanyId = prefs.getLong("company_id", 0);
        LogUtil.d("currentProjectId = " + currentProjectId + "   currentCompanyId = " + currentCompanyId);
        // Two dialogs so loading and submitting show different text. handleMessage dismisses both
        // whatever the reply.
        loadDialog = createProgressDialog(this, "正在获取中...");
        submitDialog = createProgressDialog(this, "正在提交...");
    }

    // 获取项目列表
    private void requestProjects() {
        showDialog(loadDialog);
        Map<String, String> params = new HashMap<>();
        // Tag 1002 routes the reply to the matching case in handleMessage; no parameters are sent.
        AsyncHttpUtil.request(0, this,
                "https://api.officehub.example/api/project/getProjects", presenter, params, 1002, null,null);
    }

    // 获取公司列表
    private void requestCompanies() {
        showDialog(loadDialog);
        Map<String, String> params = new HashMap<>();
        // Only page 1 with size 20 is requested; no further pages are fetched.
        params.put("pageIndex", "1");
        params.put("pageSize", "20");
        // Sends the project last picked or restored; string concatenation turns id 5 into "5".
        params.put("projectId", currentProjectId + "");
        AsyncHttpUtil.request(0, this,
                "https://api.officehub.example/api/company/queryCompanyByPage", presenter, params, 1003,null,null);
    }

    // 提交项目和公司到服务器
    private void submit() {
        // Project is checked before company, so with both ids 0 only the project toast appears.
        if(currentProjectId == 0){
            ToastUtil.show("请先选择写字楼");
        } else if(currentCompanyId == 0){
            ToastUtil.show("请选择公司");
        } else {
            showDialog(submitDialog);
            Map<String, String> params = new HashMap<>();
            params.put("projectId", currentProjectId + "");
            params.put("companyId", currentCompanyId + "");
            // Tag 1001 is handled in handleMessage, where only a "true" result saves and closes.
            AsyncHttpUtil.request(1, this,
                    "https://api.officehub.example/api/user/updateUserById", presenter, params, 1001,null,null);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

            case 1002:
                // resultData is expected to be a JSON object whose "dataList" field holds the
                // array.
                ResultBean result = (ResultBean) msg.obj;
                String projectResultData = result.getResultData();
                JSONObject projectResultObject = JSON.parseObject(projectResultData);
                // A null parse is reported as a data error. A missing or empty dataList string, or
                // an array that parses to no items, is reported as no projects: a dataList of "[]"
                // passes the empty-string check, gives size 0 and lands in the else below.
                if (projectResultObject != null) {
                    String projectListObject = projectResultObject.getString("dataList");
                    if (!TextUtils.isEmpty(projectListObject)) {
                        projects = JSON.parseArray(projectListObject, ProjectBean.class);
                        if (projects != null && projects.size() > 0) {
                            projectNames.clear();
                            for (ProjectBean projectBean : projects) {
                                projectNames.add(projectBean.getName());
                            }
                            // The picker opens only after projectNames has been rebuilt, so it
                            // shows this reply's items.
                            showPickerDialog(2001);
                        } else {
                            ToastUtil.show("暂无项目");
                        }
                    } else {
                        ToastUtil.show("暂无项目");
                    }

                } else {
                    ToastUtil.show("解析数据出错");
                }
                break;

            // Same parsing path as projects, filling companies and companyNames and opening the
            // company picker.
            case 1003:
                ResultBean companyResult = (ResultBean) msg.obj;
                String companyResultData = companyResult.getResultData();
                JSONObject companyResultObject = JSON.parseObject(companyResultData);
                if (companyResultObject != null) {
                    String companyListObject = companyResultObject.getString("dataList");
                    if (!TextUtils.isEmpty(companyListObject)) {
                        companies = JSON.parseArray(companyListObject, CompanyBean.class);
                        if (companies != null && companies.size() > 0) {
                            companyNames.clear();
                            for (CompanyBean companyBean : companies) {
                                companyNames.add(companyBean.getName());
                            }
                            showPickerDialog(2002);
                        } else {
                            ToastUtil.show("暂无公司");
                        }

                    } else {
                        ToastUtil.show("暂无公司");
                    }
                } else {
                    ToastUtil.show("解析数据出错");
                }
                break;

            // Only the exact string "true" counts as success; any other result leaves the screen
            // open, and the dialogs still close below.
            case 1001:
                ResultBean updateReply = (ResultBean) msg.obj;
                String updateResult = updateReply.getResultData();
                if("true".equals(updateResult)){
                    // Keys and values pair by position, so the trimmed names are stored next to
                    // their ids and initViews restores both next time.
                    prefs.saveArray(new String[] {"project_name",
                            "project_id",
                            "company_name",
                            "company_id"},
                            new Object[] {mTvProject.getText().toString().trim(),
                            currentProjectId,
                            mTvCompany.getText().toString().trim(),
                                    currentCompanyId });
                    // Four events go out after saving; the last carries the chosen company name as
                    // its payload.
                    EventBus.getDefault().post(new EventMessageBean(3007, null, true));
                    EventBus.getDefault().post(new EventMessageBean(3006, null, true));
                    EventBus.getDefault().post(new EventMessageBean(3008, null, true));
                    EventBus.getDefault().post(new EventMessageBean(3016, mTvCompany.getText().toString().trim(), true));
                    // The screen closes only after the preferences are written and the events
                    // posted.
                    removeFromStack(ChooseCompanyActivity.this);
                }
                break;
            default:
                break;
        }
        dismissDialog(loadDialog);
        dismissDialog(submitDialog);
    }

    @OnClick({R.id.ibtn_back, R.id.tv_project, R.id.tv_company, R.id.tv_done})
    public void onClick(View view){
        // One handler serves all four bound views and picks the action by id.
        switch (view.getId()){
            case R.id.ibtn_back:

                removeFromStack(ChooseCompanyActivity.this);
                break;

            case R.id.tv_project:
                // Each tap fetches the list again; the picker appears only when the reply arrives.
                requestProjects();
                break;

            case R.id.tv_company:
                requestCompanies();
                break;

            case R.id.tv_done://提交

                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_company);
        // Must run before initViews, which writes to the bound views.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so TCAgent sees each visible period of this screen.
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before super.onDestroy so neither is left attached to the
        // closing window.
        dismissDialog(submitDialog);
        dismissDialog(loadDialog);
        super.onDestroy();
    }
}
