package com.elnevik.features.home.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.elnevik.base.fragment.BaseFragment;
import com.elnevik.features.dynamic.fragment.DynamicFragment;
import com.elnevik.features.home.main.fragment.MainFragment;
import com.elnevik.features.home.my.fragment.MyFragment;
import com.elnevik.features.notifications.fragment.NotificationFragment;

/**
 * 首页Fragment的适配器
 */
public class FragmentAdapter extends FragmentPagerAdapter {

	private Context context;
	
	public FragmentAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
	}
	
	// 不销毁页面，保留已创建的Fragment
	@Override 
    public void destroyItem(ViewGroup container, int position, Object object) { 
    }

	/**
	 * Positions 0, 1, 2 and 3 map to the main, notification, "my" and work-circle pages; any other position
	 * returns null, so getCount must stay in step with these cases.
	 */
	@Override
	public Fragment getItem(int position) {
		BaseFragment fragment = null;
		switch (position) {
		case 0:
			fragment = new MainFragment();
			break;
		case 1:
			fragment = new NotificationFragment();
			break;
		case 2:
			fragment = new MyFragment();
			break;
		case 3:
			fragment = new DynamicFragment();
			break;
		}
		return fragment;
	}

	/**
	 * Fixed page count; change it together with the switch in getItem.
	 */
	@Override 
	public int getCount() { 
		return 4; 
	}
	
}
