/*
 * Shows a company's contacts in a vertical list. onCreate binds the views, then initView reads the
 * companyId extra and attaches an adapter backed by the contacts field, and loadContacts posts the
 * request; the reply arrives in handleMessage under request code 1001, and its JSON array replaces
 * the list's contents before the adapter is refreshed. Each row shows an avatar, name, gender and
 * authentication icons, an optional first-letter header and a call button that opens the dialer
 * after a confirmation dialog.
 */
package com.elnevik.features.contacts;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.constants.MyApplication;
import com.elnevik.features.user.model.UserBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.LogUtil;
import com.elnevik.utils.ToastUtil;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsListActivity extends BaseActivity {
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.recycler_contacts)
	RecyclerView mRecyclerContacts;

	/**
	 * Filled only in handleMessage; the adapter reads it directly, including the previous row when
	 * deciding on letter headers.
	 */
	List<UserBean> contacts = new ArrayList<>();

	private CommonAdapter<UserBean> adapter;

	/**
	 * Sent as the companyId request parameter; it is -1 when the launching intent has no such
	 * extra.
	 */
	private long companyId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts);
		// Must run before initView, which uses the bound title and recycler fields.
		ButterKnife.bind(this);
		initView();
		loadContacts();
	}

	private void initView() {
		mTvTitle.setText("通讯录");
		companyId = getIntent().getLongExtra("companyId", -1) ;

		// The adapter holds this same contacts list. handleMessage changes it in place, so replacing
		// the field would leave the adapter showing the old list.
		adapter = new CommonAdapter<UserBean>(this, R.layout.item_contact_list, contacts) {
			@Override
			protected void convert(ViewHolder holder, final UserBean item, int position) {
				LogUtil.d(position+"");
				if("MAN".equals(item.getGender())) {
					if(TextUtils.isEmpty(item.getAvatar())) {
						holder.setImageResource(R.id.img_avatar, R.mipmap.contacts_img_test_man_normal);
					}else{
						holder.setImageUrl(R.id.img_avatar, item.getAvatar() + "!200_200", R.mipmap.contacts_img_test_man_normal);
					}
				} else {
					// Any gender other than "MAN", as for the gender icon below, gets the woman
					// avatar, so a recycled row never keeps another contact's picture.
					if(TextUtils.isEmpty(item.getAvatar())) {
						holder.setImageResource(R.id.img_avatar, R.mipmap.contacts_img_test_woman_normal);
					}else {
						holder.setImageUrl(R.id.img_avatar, item.getAvatar() + "!200_200", R.mipmap.contacts_img_test_woman_normal);
					}
				}
				holder.setText(R.id.tv_name, item.getFullName());
				holder.setImageResource(R.id.img_gender, TextUtils.equals(item.getGender(), "MAN")?
						R.mipmap.icon_gender_man_normal: R.mipmap.icon_gender_woman_normal);
				holder.setImageResource(R.id.img_authentication, TextUtils.equals(item.getStatus(), "AUTHENTICATED")?
						R.mipmap.chat_group_auth: R.mipmap.chat_group_unauth);
				// Admin rows show tv_letter and never a letter header; all other rows hide
				// tv_letter.
				if(item.getType().equals("ADMIN")) {
					holder.setVisible(R.id.tv_letter, true);
					holder.setVisible(R.id.ll_title, false);
				} else {
					holder.setVisible(R.id.tv_letter, false);
					String letter = item.getPinyinName().substring(0, 1).toUpperCase();
					// show the letter header only where the first letter changes
					if (position == 0 || (position > 0 && !TextUtils.equals(contacts.get(position - 1).getPinyinName().substring(0, 1).toUpperCase(), letter))) {
						holder.setVisible(R.id.ll_title, true);
						// First characters outside A-Z, such as a digit, are grouped under "#"
						// instead.
						if (letter.matches("[A-Z]")) {
							holder.setText(R.id.ll_title, letter);
						} else {
							holder.setText(R.id.ll_title, "#");
						}
					} else {
						holder.setVisible(R.id.ll_title, false);
					}
				}
				// The listener captures this row's item, so each call button dials the contact it
				// was bound with.
				holder.setOnClickListener(R.id.img_call, new View.OnClickListener() {
					@Override public void onClick(View v) {
						// Dialing starts only from the dialog's positive button; ACTION_DIAL opens
						// the dialer with the number filled in rather than placing the call.
						showAlertDialog(null, "马上呼叫"+item.getMobile(), null, "呼叫", null, new DialogInterface.OnClickListener() {
							@Override public void onClick(DialogInterface dialog, int which) {
								Intent intent = new Intent(Intent.ACTION_DIAL);
								intent.setData(Uri.parse("tel:"+item.getMobile()));
								startActivity(intent);
								TCAgent.onEvent(MyApplication.getInstance(), "通讯录-打电话");
							}
						});
					}
				});
			}
		};

		mRecyclerContacts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mRecyclerContacts.setAdapter(adapter);
	}

	@OnClick({R.id.img_back})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.img_back:
				removeFromStack(this);
				break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(ContactsListActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(ContactsListActivity.this);
	}

	private void loadContacts() {
		Map<String, String> params = new HashMap<>();
		// Sent as text, so a missing extra goes out as "-1".
		params.put("companyId", companyId+"");
		// Request code 1001 must match the case handled in handleMessage.
		AsyncHttpUtil.request(0, ContactsListActivity.this, "https://api.example/api/user/getContactsList", presenter, params, 1001, null, null);
	}

	@Override
	public void handleMessage(Message message) {
		// The base class handles every message first; only code 1001 is handled here.
		super.handleMessage(message);
		switch (message.what) {
			case 1001:
				ResultBean resultBean = (ResultBean) message.obj;
				// An empty resultData keeps the current list and only shows a toast.
				if (!TextUtils.isEmpty(resultBean.getResultData())) {
					// A non-empty reply replaces every contact, so repeated replies never
					// duplicate rows; rows keep the server's order, which the letter headers
					// depend on for grouping.
					contacts.clear();
					contacts.addAll(JSON.parseArray(resultBean.getResultData(), UserBean.class));
					adapter.notifyDataSetChanged();
				} else {
					ToastUtil.show("暂无数据");
				}
				break;
		}
	}
}
