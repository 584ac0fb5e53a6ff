/*
 * Shows a full-screen preview of a list of image URLs passed in the Intent, opened at a chosen
 * page. onCreate binds the banner, reads the "urls" and "position" extras, then configures the
 * banner with the URLs and jumps to that page. onDestroy pauses the banner and drops the reference
 * to it.
 */
package com.elnevik.features.dynamic.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.banner.anim.select.ZoomInEnter;
import com.flyco.banner.transform.DepthTransformer;
import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.features.dynamic.banner.PreViewImageBanner;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class SelectedPreViewActivity extends BaseActivity {


    @BindView(R.id.banner)
    PreViewImageBanner mImageBanner;
    private List<String> urls = new ArrayList<>();
    private int position;

    /**
     * Without extras, urls stays the empty list and position stays 0. With extras, a missing
     * "position" gives -1 and a missing "urls" gives null, which setupBanner replaces with an
     * empty list.
     */
    private void readIntent() {
        if (getIntent().getExtras() != null) {
            urls = (List<String>) getIntent().getSerializableExtra("urls");
            position = getIntent().getIntExtra("position", -1);
        }
    }

    private void setupBanner() {

        if (urls == null) {
            urls = new ArrayList<>();
        }
        // Auto-scroll is disabled, and the starting page is chosen only after the source list has
        // been set.
        mImageBanner.setBarShowWhenLast(false)
                .setIndicatorGap(8f)
                .setSelectAnimClass(ZoomInEnter.class)
                .setAutoScrollEnable(false)
                .setSource(urls)
                .setTransformerClass(DepthTransformer.class)
                .startScroll();
        mImageBanner.getViewPager().setCurrentItem(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_preview);
        ButterKnife.bind(this);
        // readIntent must run before setupBanner, which reads urls and position.
        readIntent();
        setupBanner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImageBanner != null) {
            mImageBanner.pauseScroll();
            mImageBanner = null;
        }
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
}
