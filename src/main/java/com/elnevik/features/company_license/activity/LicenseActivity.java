/*
 * Shows buildings, their floors and the companies on each floor, all loaded by one network
 * request. onCreate builds the views and adapters, attaches click listeners and then starts the
 * request; handleMessage parses the reply and selects the first building. Selecting a building
 * copies its floors into the list behind the vertical view, and tapping a floor opens its nested
 * company list while closing the others. Tapping a company opens CompanyActivity with that
 * company's id. Both backing lists are only cleared and refilled, and their adapters notified
 * afterwards.
 */
package com.elnevik.features.company_license.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.constants.MyApplication;
import com.elnevik.features.company.activity.CompanyActivity;
import com.elnevik.features.company_license.model.CompanySignageBean;
import com.elnevik.features.company_license.model.FloorBean;
import com.elnevik.features.company_license.model.SignageBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.LogUtil;
import com.elnevik.utils.SharedPreferencesUtil;
import com.elnevik.utils.ToastUtil;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LicenseActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.recycler_company_signage)
    RecyclerView mRecyclerCompanySignage;

    @BindView(R.id.recycler_floor)
    RecyclerView mRecyclerFloor;

    /**
     * Created in initViews and used by bindListeners and selectBuilding, so neither of those may
     * run before initViews.
     */
    private CommonAdapter<CompanySignageBean> companySignageAdapter;
    private CommonAdapter<FloorBean> floorAdapter;

    private ProgressDialog progressDialog;

    /**
     * Lists handed to the two adapters when they are built; the shown code never reassigns them.
     */
    private List<CompanySignageBean> companySignages = new ArrayList<>();
    private List<FloorBean> floors = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.license_activity);
        ButterKnife.bind(this);

        // bindListeners attaches to adapters that initViews creates, and the request goes last so
        // its reply lands on adapters that already exist.
        initViews();

        bindListeners();

        requestBuildings();
    }

    /**
     * 选中一栋楼并显示其楼层
     */
    private void selectBuilding(int position) {
        // A position at or beyond the list size returns without changing the selection or the
        // floors.
        if (companySignages == null || companySignages.size() <= position) {
            return;
        }

        // Every flag is cleared first, so exactly one building is marked afterwards; the signage
        // adapter reads that flag to choose its highlight colour.
        for (CompanySignageBean bean : companySignages) {
            bean.setSelected(false);
        }
        companySignages.get(position).setSelected(true);
        // The floor list is refilled in place; a building whose floor list is null or empty leaves
        // the floor view empty.
        floors.clear();
        if (companySignages.get(position).getFloors() != null && companySignages.get(position).getFloors().size() > 0) {
            floors.addAll(companySignages.get(position).getFloors());
        }

        // Both adapters rebind, so the new highlight and the new floors appear together.
        companySignageAdapter.notifyDataSetChanged();
        floorAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        // The title falls back to a fixed default when no project_name is stored.
        mTvTitle.setText(SharedPreferencesUtil.getInstance().getString("project_name", "公司导航"));
        mRecyclerCompanySignage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerFloor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Draws a divider along the bottom edge of each visible floor row. The offset and onDraw
        // overrides only delegate, so rows get no extra spacing and the line is drawn over the row
        // content.
        mRecyclerFloor.addItemDecoration(new RecyclerView.ItemDecoration() {

            Paint paint = new Paint();

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                paint.setColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.color_eaeaea));

                // 操控所有可视区域的View
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    c.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), paint);
                }
            }
        });
        companySignageAdapter = new CommonAdapter<CompanySignageBean>(this, R.layout.list_company_signage_item, companySignages) {
            @Override
            protected void convert(ViewHolder holder, CompanySignageBean companySignageBean, int position) {
                holder.setText(R.id.tv_name, companySignageBean.getName());
                if (companySignageBean.isSelected()) {
                    holder.setBackgroundColor(R.id.item_company_signage, ContextCompat.getColor(MyApplication.getInstance(), R.color.color_037aff));
                } else {
                    holder.setBackgroundColor(R.id.item_company_signage, ContextCompat.getColor(MyApplication.getInstance(), R.color.black));
                }
            }
        };
        floorAdapter = new CommonAdapter<FloorBean>(this, R.layout.list_floor_item, floors) {
            @Override
            public void convert(ViewHolder holder, FloorBean floorBean, int position) {
                holder.setText(R.id.tv_floor, floorBean.getFloor());
                // Each bind of a floor row builds a fresh layout manager and adapter for its
                // nested list, so a recycled row never keeps the previous floor's companies.
                RecyclerView recyclerSignage = holder.getView(R.id.recycler_signage);
                recyclerSignage.setLayoutManager(new LinearLayoutManager(LicenseActivity.this, LinearLayoutManager.VERTICAL, false));

                // The floor's signages are copied in their original order, so a click position in
                // the nested list also indexes the floor's own list.
                List<SignageBean> signages = new ArrayList<>();
                signages.addAll(floorBean.getSignages());

                CommonAdapter<SignageBean> signageAdapter = new CommonAdapter<SignageBean>(LicenseActivity.this, R.layout.list_signage_item, signages) {
                    @Override
                    public void convert(ViewHolder holder, SignageBean signageBean, int position) {
                        holder.setText(R.id.tv_signage, signageBean.getNumber() + "  " + signageBean.getName());
                    }
                };

                recyclerSignage.setAdapter(signageAdapter);

                signageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, RecyclerView.ViewHolder holder, Object item, int position) {
                        LogUtil.d("position = " + position + " floorBean = " + floorBean.toString());

                        // Example: tapping the second company on a floor reads
                        // floorBean.getSignages().get(1) and passes its id as the companyId extra.
                        startActivity(new Intent(LicenseActivity.this, CompanyActivity.class)
                                .putExtra("companyId", floorBean.getSignages().get(position).getId()));
                        TCAgent.onEvent(MyApplication.getInstance(), "公司导航-进公司");
                    }

                    @Override
                    public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, Object item, int position) {
                        return false;
                    }
                });

                // Visibility follows showList; toggleFloor flips that flag and calls
                // notifyDataSetChanged, so the list opens or closes on the rebind that follows.
                if (floorBean.isShowList()) {
                    recyclerSignage.setVisibility(View.VISIBLE);
                } else {
                    recyclerSignage.setVisibility(View.GONE);
                }
            }
        };
        mRecyclerCompanySignage.setAdapter(companySignageAdapter);
        mRecyclerFloor.setAdapter(floorAdapter);
    }

    /**
     * 打开和关闭楼层
     */
    private void toggleFloor(int position) {
        // A position at or beyond the floor count is ignored.
        if (floors == null || floors.size() <= position) {
            return;
        }

        // The tapped floor is flipped first and the loop below closes every other floor, so at
        // most one floor is open at a time.
        floors.get(position).setShowList(!floors.get(position).isShowList());

        // count starts at 1, so count == position + 1 marks the tapped floor. Example: with
        // position 2, only the third floor keeps the value just set and every other floor is set
        // to false.
        int count = 0;
        for (FloorBean bean : floors) {
            count++;
            if (count != (position + 1)) {
                bean.setShowList(false);
            }
        }

        floorAdapter.notifyDataSetChanged();
    }

    private void bindListeners() {
        // A building tap changes the selection and the floors; a floor tap opens or closes that
        // floor. Long presses return false, so they are not consumed.
        companySignageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, Object item, int position) {
                selectBuilding(position);
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, Object item, int position) {
                return false;
            }
        });

        floorAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, Object item, int position) {
                toggleFloor(position);
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, Object item, int position) {
                return false;
            }
        });
    }

    /**
     * 网络请求-获取公司刻字
     */
    private void requestBuildings() {
        // Shows the dialog only when one exists and is not already showing.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        // Request code 1001 comes back through handleMessage as msg.what.
        AsyncHttpUtil.request(0, this, "https://api.officehub.example/api/building/queryAllBuilding", presenter,
                null, 1001, null, null);
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            // 获取公司刻字
            case 1001:
                // The old buildings are cleared before the null check, so a reply without result
                // data still empties companySignages.
                companySignages.clear();
                if (((ResultBean) msg.obj).getResultData() != null) {
                    // resultData is parsed as a JSON array of CompanySignageBean; selecting the
                    // first building fills the floor list and notifies both adapters.
                    companySignages.addAll(JSON.parseArray(((ResultBean) msg.obj).getResultData(), CompanySignageBean.class));
                    if (companySignages != null && companySignages.size() > 0) {
                        selectBuilding(0);
                    }
                } else {
                    ToastUtil.show("暂无数据");
                }
                break;
        }

        // Runs after every message, whatever its what code, so the dialog closes even when the
        // reply carried no data.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭对话框
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @OnClick({R.id.tv_back_left})
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回上级
            case R.id.tv_back_left:
                removeFromStack(this);
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The TCAgent calls are paired with the lifecycle: onPause reports the pause and onResume
        // reports the resume.
        TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }
}
