/*
 * A click listener that moves an AccountListActivity's viewPager to the fixed page index given at
 * construction, so each tab view needs its own instance.
 */
package com.elnevik.features.account.activity;

import android.view.View;

public class PageTabClickListener implements View.OnClickListener {
    private int position = 0;
    final AccountListActivity activity;

    public PageTabClickListener(AccountListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(position);
    }
}
