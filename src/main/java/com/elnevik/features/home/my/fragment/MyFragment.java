/*
 * Profile tab of the home screen. It inflates its layout once and keeps it, binds views with
 * ButterKnife, then sets the title and asks the server for the current user when the activity is
 * created. The reply arrives in handleMessage under code 3001 and fills in the name and a
 * gender-specific avatar. An EventBus event with code 3007 repeats that request. Row clicks open
 * the matching screens, passing ids read from shared preferences.
 */
package com.elnevik.features.home.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elnevik.R;
import com.elnevik.base.fragment.BaseFragment;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.company.activity.CompanyActivity;
import com.elnevik.features.dynamic.activity.DynamicListActivity;
import com.elnevik.features.dynamic.activity.FansListActivity;
import com.elnevik.features.dynamic.activity.FavoriteListActivity;
import com.elnevik.features.dynamic.activity.FollowListActivity;
import com.elnevik.features.setting.activity.SettingActivity;
import com.elnevik.features.user.model.UserBean;
import com.elnevik.features.user.person.PersonInfoActivity;
import com.elnevik.features.user.visit_me.VisitMeListActivity;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.BitmapUtil;
import com.elnevik.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的Fragment
 */
public class MyFragment extends BaseFragment {
	
	/**
	 * Kept across onCreateView calls, so the same inflated hierarchy and bindings are reused each
	 * time the view is rebuilt.
	 */
	private View contentView;
	
	/**
	 * Assigned in initViews, so onClick can read ids only after onActivityCreated has run.
	 */
	private SharedPreferencesUtil preferencesUtil;
	private UserBean user;
	
	@BindView(R.id.tv_title) TextView mTvTitle;
	@BindView(R.id.iv_avatar) SimpleDraweeView mIvAvatar;
	@BindView(R.id.tv_full_name) TextView mTvFullName;
	
	@OnClick({R.id.rl_person_info, R.id.rl_dynamic_list, R.id.ll_fans, R.id.ll_follow, R.id.rl_favorite, R.id.rl_visit_me, R.id.ll_my_company, R.id.rl_setting})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_person_info:
			startActivity(new Intent(activity, PersonInfoActivity.class));
			break;
		case R.id.rl_dynamic_list:
			// The stored uid is passed as userId. When no uid is saved, the opened screen receives
			// -1.
			startActivity(new Intent(activity, DynamicListActivity.class).putExtra("userId", preferencesUtil.getLong("uid", -1)));
			break;
		case R.id.ll_fans:
			startActivity(new Intent(activity, FansListActivity.class).putExtra("userId", preferencesUtil.getLong("uid", -1)));
			break;
		case R.id.ll_follow:
			startActivity(new Intent(activity, FollowListActivity.class).putExtra("userId", preferencesUtil.getLong("uid", -1)));
			break;
		case R.id.rl_favorite:
			startActivity(new Intent(activity, FavoriteListActivity.class));
			break;
		case R.id.rl_visit_me:
			startActivity(new Intent(activity, VisitMeListActivity.class));
			break;
		case R.id.ll_my_company:
			// Same pattern for the company screen, passing company_id or -1 when none is saved.
			startActivity(new Intent(activity, CompanyActivity.class).putExtra("companyId", preferencesUtil.getLong("company_id", -1)));
			break;
		case R.id.rl_setting:
			startActivity(new Intent(activity, SettingActivity.class));
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflation and binding happen only the first time. Later calls return the cached view.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_my, container, false);
			ButterKnife.bind(this, contentView);
		}
        return contentView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// initViews must come first: it sets preferencesUtil and the title before the request is
		// sent.
		initViews();
		loadUserInfo();
		
		// Registering here pairs with the unregister in onDestroyView, so each created view has at
		// most one registration.
		EventBus.getDefault().register(this);
	}
	
	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		// The cached view is detached from its old parent so onCreateView can hand it out again. A
		// view that still has a parent cannot be added to a new container.
		if (contentView != null) {
			((ViewGroup) contentView.getParent()).removeView(contentView);
		}
		super.onDestroyView();
	}
	
	private void initViews() {
		preferencesUtil = SharedPreferencesUtil.getInstance();
		mTvTitle.setText("我");
	}
	
	/** 获取个人信息 */
	private void loadUserInfo() {
		String url = "https://api.service.example/api/user/getUser";
		// Uses code 3001, the case handled in handleMessage.
		AsyncHttpUtil.request(0, activity, url, presenter, null, 3001, null, null);
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Only code 3001 is handled here. Other codes fall through after the base class has
		// handled them.
		super.handleMessage(msg);
		
		switch (msg.what) {
		case 3001:
			ResultBean resultBean = (ResultBean) msg.obj;
			// An empty resultData leaves the name and avatar as they were.
			if (!TextUtils.isEmpty(resultBean.getResultData())) {
				user = JSON.parseObject(resultBean.getResultData(), UserBean.class);
				if (user != null) {
					mTvFullName.setText(user.getFullName());
					// Only MAN and WOMAN change the avatar. Any other gender value leaves it as it
					// was, though the name is still set.
					if ("MAN".equals(user.getGender())) {
						if (TextUtils.isEmpty(user.getAvatar())) {
							BitmapUtil.setImageByLocalUrl(mIvAvatar, R.drawable.avatar_man);
						} else {
							// The suffix is appended to the avatar address as is, and avatar_man
							// is given as the fallback image.
							BitmapUtil.setImageByNetUrl(mIvAvatar, user.getAvatar() + "!200_200", R.drawable.avatar_man);
						}
					} else if ("WOMAN".equals(user.getGender())) {
						if (TextUtils.isEmpty(user.getAvatar())) {
							BitmapUtil.setImageByLocalUrl(mIvAvatar, R.drawable.avatar_woman);
						} else {
							BitmapUtil.setImageByNetUrl(mIvAvatar, user.getAvatar() + "!200_200", R.drawable.avatar_woman);
						}
					}
				}
			}
			break;
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessage(EventMessageBean event) {
		int msgCode = event.getCode();
		switch (msgCode) {
		case 3007: // 通知刷新个人信息界面
			// Reuses the same request, so the refreshed data lands in the 3001 branch of
			// handleMessage.
			loadUserInfo();
			break;
		}
	}
	
}
