/*
 * Lists service providers for a chosen company type and lets the user switch type through a popup.
 * onCreate sets up the list and fires two asynchronous requests, one for companies and one for
 * type entries. handleMessage takes the replies: it refills the shared companies and companyTypes
 * lists, switches between the list and an empty-state refresh layout, and stops both refresh
 * spinners. The title group becomes clickable only after a non-empty company reply. Choosing a
 * type stores its code and position, so later refreshes and empty results use them.
 */
package com.elnevik.features.provider;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.DensityUtil;
import com.elnevik.utils.ScreenUtil;
import com.elnevik.utils.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.RecyclerViewDivider;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceProviderListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener
{

	@BindView(R.id.under_line)
	LinearLayout mGroup;

	@BindView(R.id.group_title_text)
	TextView mGroupTitleText;

	@BindView(R.id.return_back)
	ImageView mReturnBack;

	@BindView(R.id.company_recyclerView)
	RecyclerView companyRecyclerView;

	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;

	@BindView(R.id.swipeRefresh)
	SwipeRefreshLayout swipeRefreNoData;

	@BindView(R.id.down_arrow)
	ImageView downArrow;

	@BindView(R.id.message)
	TextView messageTv;

	String type = "0"; // 分类信息 根据此值请求相应的公司列表

	CompanyTypePopupWindow typePopup ;

	/**
	 * Position of the chosen type in companyTypes. Position 0 is the all entry that handleMessage
	 * inserts, and an empty company reply is handled differently when it is selected.
	 */
	int selectedIndex = 0;

	private CommonAdapter<CompanyBean> adapter;

	/**
	 * Backing list of the adapter. It is cleared and refilled in place, so the adapter keeps
	 * seeing the same list and only needs notifyDataSetChanged.
	 */
	List<CompanyBean> companies = new ArrayList<CompanyBean>();

	/**
	 * Type entries shown in the popup; once a type reply arrives, index 0 holds the added all
	 * entry.
	 */
	ArrayList<CompanyType> companyTypes = new ArrayList<CompanyType>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_provider_list_layout);
		ButterKnife.bind(this);
		setupRecyclerView();
		// Both requests run at once. Their replies arrive through handleMessage under the codes 1001
		// and 1002.
		requestCompanies(type);
		requestCompanyTypes();
	}

	@OnClick(R.id.return_back)
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.return_back:
				removeFromStack(this);
				break;
		}
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh from either refresh layout reloads the type currently stored in the type
		// field.
		requestCompanies(type);
	}

	/**
	 * Called on every non-empty company reply, so the listener is simply replaced each time. An
	 * empty reply for the all type, or code -2, removes it again.
	 */
	private void bindGroupClick() {
		mGroup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A fresh type list is requested on every tap, but the popup below is built from
				// companyTypes as it is now; the reply changes the list only later.
				requestCompanyTypes();
				Rect outRect = new Rect(); // display区域的位置，用于把popupwindow放置对应位置
				getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
				// outRect.top is the top of the visible window frame and serves as the popup's
				// vertical starting point.
				int top = outRect.top; // 状态栏的高度

				// The popup takes three fifths of the screen width and two thirds of its height;
				// if ScreenUtil reports 1080 by 1920, that is 648 by 1280.
				int width = ScreenUtil.getScreenWidth(ServiceProviderListActivity.this) * 3 / 5;
				int height = ScreenUtil.getScreenHeight(ServiceProviderListActivity.this)*2/3;

				typePopup = new CompanyTypePopupWindow(ServiceProviderListActivity.this, width, height, companyTypes);
				// The popup is centred horizontally just below the title: y is the frame top plus
				// the title height plus an 8 dp gap. With a frame top of 60 and a 100 px title, y
				// is 160 plus the gap.
				typePopup.showAtLocation(mGroupTitleText, Gravity.TOP | Gravity.CENTER_HORIZONTAL,
						0, top + mGroupTitleText.getHeight() + DensityUtil.dp2px(ServiceProviderListActivity.this,8.0F));

				typePopup.setCallback(new OnTypeSelectedListener() {
					@Override
					public void onTypeSelected(int position, String label) {
						// The position indexes companyTypes, so the popup must list the entries in
						// the same order. The request and the type field get the same code, so
						// later refreshes use the new type.
						mGroupTitleText.setText(label);
						requestCompanies(companyTypes.get(position).getCode());
						type = companyTypes.get(position).getCode();
						selectedIndex = position;
						typePopup.dismiss();
					}
				});
				if (typePopup.isShowing())
					typePopup.restoreScroll();
			}

		});
	}

	private void requestCompanies(String type)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", type);

		AsyncHttpUtil.request(0, this, "https://api.service.example/api/serviceProvider/getServiceProviders",
				presenter, params, 1001, null, null);

	}

	final void requestCompanyTypes()
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("categoryId", "9");

		AsyncHttpUtil.request(0, this, "https://api.service.example/dictionary/getDictionariesByCategoryId",
				presenter, params, 1002, null, null);

	}

	private void setupRecyclerView()
	{
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreNoData.setOnRefreshListener(this);

		// Each row shows the bean's name, type and logo, read directly from the companies list.
		adapter = new CommonAdapter<CompanyBean>(this, R.layout.company_item_layout, companies)
		{
			@Override
			protected void convert(ViewHolder holder, CompanyBean companyBean, final int position)
			{
				holder.setText(R.id.company_name, companyBean.getName());
				holder.setText(R.id.company_key, companyBean.getType());
				holder.setImageUrl(R.id.company_logo, companyBean.getLogo());

				holder.setOnClickListener(R.id.company_item, new View.OnClickListener() {
					@Override
					public void onClick(View v)
					{
						Intent intent = new Intent();
						// Passes the whole bean under the key CompanyIntroduceActivity reads back.
						// The position is captured when the row is bound, so it refers to the row
						// as it was last bound.
						intent.putExtra("companyBean", companies.get(position));
						intent.setClass(ServiceProviderListActivity.this, CompanyIntroduceActivity.class);
						startActivity(intent);
					}
				});

			}
		};

		companyRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
		companyRecyclerView.addItemDecoration(new RecyclerViewDivider(this,LinearLayoutManager.VERTICAL, R.drawable.recylerview_divider));
		companyRecyclerView.setAdapter(adapter);
	}

	@Override
	public void handleMessage(Message msg) {
		// Codes not matched below skip straight to the spinner reset at the end.
		super.handleMessage(msg);
		switch (msg.what) {
			case 1001:
				ResultBean result = (ResultBean) msg.obj;
				// An empty reply body leaves the current list and views as they are; only the
				// spinners stop.
				if (!TextUtils.isEmpty(result.getResultData()))
				{
					try
					{
						companies.clear();

						JSONObject jsonObject = new JSONObject(result.getResultData());
						// getJSONArray throws JSONException when dataList is missing or is not an
						// array, and that exception lands in the catch below with the list already
						// cleared.
						JSONArray jsonArray = jsonObject.getJSONArray("dataList");
						if (jsonArray.length() == 0)
						{
							// For the all type, an empty reply hides the arrow and removes the
							// title click, so the popup can no longer open. For any other type
							// only the layouts and the message change, and the arrow and click
							// stay so the user can choose again.
							if (selectedIndex == 0) {
								swipeRefreNoData.setVisibility(View.VISIBLE);
								swipeRefreshLayout.setVisibility(View.GONE);
								downArrow.setVisibility(View.GONE);
								messageTv.setText("暂无数据");
								mGroup.setOnClickListener(null);
							} else {
								swipeRefreNoData.setVisibility(View.VISIBLE);
								swipeRefreshLayout.setVisibility(View.GONE);
								messageTv.setText("加紧入驻中");
							}
						} else {
							//fastjson 数据转对象
							companies.addAll(com.alibaba.fastjson.JSONArray.parseArray(jsonArray.toString(), CompanyBean.class));
							swipeRefreshLayout.setVisibility(View.VISIBLE);
							swipeRefreNoData.setVisibility(View.GONE);
							downArrow.setVisibility(View.VISIBLE);
							// The title click is bound again here because an earlier empty reply
							// or code -2 may have removed it.
							bindGroupClick();
							adapter.notifyDataSetChanged();
						}

					} catch (JSONException e)
					{
						e.printStackTrace();
						// The list was cleared above; the adapter must not bind the old rows.
						adapter.notifyDataSetChanged();
					}
				}
				break;
			// Code -2 switches to the empty-state layout and turns off the type popup, without
			// changing the message text.
			case -2:
				Log.v("Alex", "没有网络");
				swipeRefreNoData.setVisibility(View.VISIBLE);
				swipeRefreshLayout.setVisibility(View.GONE);
				downArrow.setVisibility(View.GONE);
				mGroup.setOnClickListener(null);
				break;
			case 1002:
				ResultBean typesResult = (ResultBean) msg.obj;

				if (!TextUtils.isEmpty(typesResult.getResultData()))
				{
					// Each non-empty reply replaces the whole list. The all entry with code 0 goes
					// first, so position 0 matches the initial type value and selectedIndex.
					companyTypes.clear();
					CompanyType firstType = new CompanyType(); // 第一个type 全部
					firstType.setCode("0");
					firstType.setLabel("全部");
					companyTypes.add(0, firstType);

					//fastjson 数据转对象
					companyTypes.addAll(com.alibaba.fastjson.JSONArray.parseArray(typesResult.getResultData(),CompanyType.class));
				} else
				{
					// With an empty body the previous entries stay in place.
					ToastUtil.show("暂无数据");
				}

				break;
		}
		// Runs after every code, so both refresh indicators stop whichever layout is showing.
		swipeRefreshLayout.setRefreshing(false);
		swipeRefreNoData.setRefreshing(false);
	}
}
