/*
 * Builds the home page's advertising banner, one page per position in the inherited data list of
 * BannerBean items. Each page is a full-width image whose picture comes from that item's address,
 * with a bundled default image as the fallback. The two shorter constructors chain to the
 * three-argument one, so the base banner is always set up the same way.
 */
package com.elnevik.features.home.main.banner;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.elnevik.R;
import com.elnevik.features.home.main.model.BannerBean;
import com.elnevik.utils.ViewFindUtils;

/**
 * 主页广告图
 */
public class SimpleImageBanner extends BaseIndicatorBanner<BannerBean, SimpleImageBanner> {
	
	public SimpleImageBanner(Context context) {
		this(context, null, 0);
	}

	public SimpleImageBanner(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SimpleImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public View onCreateItemView(int position) {
		// A fresh item view is inflated for each position, so settings on one page do not carry
		// over to another.
		View inflate = View.inflate(mContext, R.layout.item_banner_image, null);
		SimpleDraweeView imageView = ViewFindUtils.find(inflate, R.id.iv_simple_image);
		// The page is the full screen width in pixels and a fixed 120 dp tall, converted to pixels
		// for the screen's density.
		int layoutWidth = mDisplayMetrics.widthPixels;
        int layoutHeight = dp2px(120);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(layoutWidth, layoutHeight));
		// With a null or empty list the default image is shown instead of indexing the list.
		// Otherwise position must be below mDatas.size().
		if (mDatas != null && mDatas.size() > 0) {
			String imageUrl = mDatas.get(position).getPicture();
			// A null or empty picture address also falls back to the default image, so no empty
			// string is handed to Uri.parse.
			if (!TextUtils.isEmpty(imageUrl)) {
				imageView.setImageURI(Uri.parse(imageUrl));
			} else {
				imageView.setImageResource(R.drawable.banner_default);
			}
		} else {
			imageView.setImageResource(R.drawable.banner_default);
		}
		return inflate;
	}

	@Override
	public void onTitleSlect(TextView tv, int position) {
		
	}
	
}
