/*
 * A two-tab bills screen. onCreate binds the views and wires the tab rows to PageTabClickListener
 * with page indexes 0 and 1. It also gives the pager a FragmentPagerAdapter over a fixed
 * two-element array. The pager reports page changes back through onPageSelected, which recolours
 * the tab texts and shows the active indicator.
 */
package com.elnevik.features.account.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.features.account.fragment.PayListFragment;

/**
 * The bills screen: tab 0 lists the bills to pay, tab 1 the paid ones, each a PayListFragment.
 * Tapping a tab row or swiping the pager switches between them.
 */
public class AccountListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    ViewPager viewPager;
    Button btnBack;
    TextView payed;
    TextView waitPay;
    View bgPayed;
    View bgWaitPay;
    RelativeLayout waitPayLayout;
    RelativeLayout payedLayout;

    /**
     * Both fragments are built when the activity object is constructed and are reused for every
     * getItem call. Index 0 is "paying" and 1 is "payed", matching the tab indexes.
     */
    private final Fragment[] pages = {PayListFragment.newInstance("paying"), PayListFragment.newInstance("payed")};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_list);
        // Must follow setContentView, since the binder looks the views up in the inflated layout.
        ButterKnife.bind(this);
        waitPayLayout.setOnClickListener(new PageTabClickListener(this, 0));
        payedLayout.setOnClickListener(new PageTabClickListener(this, 1));
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // position is always 0 or 1, because getCount returns the array length.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        viewPager.addOnPageChangeListener(this);
        // Called by hand so the first tab is highlighted before any page change is reported.
        onPageSelected(0);
    }

    /**
     * Bound only to the back button, so every call closes this screen through the stack manager.
     */
    public void onClick(View view) {
        removeFromStack(this);
    }

    @Override
    public void onPageSelected(int position) {
        // Exactly one tab is highlighted. For position 1, payed takes colorPrimary, waitPay turns
        // grey, bgPayed shows and bgWaitPay hides.
        int on = ContextCompat.getColor(this, R.color.colorPrimary);
        int off = ContextCompat.getColor(this, R.color.title_gray_color);
        waitPay.setTextColor(position == 0 ? on : off);
        payed.setTextColor(position == 1 ? on : off);
        // INVISIBLE rather than GONE keeps the hidden indicator's space, so the tab rows do not
        // shift.
        bgWaitPay.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        bgPayed.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
