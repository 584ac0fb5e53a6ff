package com.flyco.banner.widget.Banner.base;

/*
 * Stand-in for FlycoBanner's BaseBanner (com.flyco.banner, a jcenter-era library no registry
 * serves now). A ViewPager of the subclass's item views (onCreateItemView) over mDatas, with a
 * bottom bar holding a title (onTitleSlect) and the subclass's indicator (onCreateIndicator,
 * setCurrentIndicator). startScroll() builds the pages and, if enabled, turns them every
 * 5 seconds; pauseScroll() stops that. A tap on a page reports its position to OnItemClickL.
 */

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {

    public interface OnItemClickL {
        void onItemClick(int position);
    }

    /**
     * This period is fixed in this stub and also serves as the wait before the first turn, unlike
     * FlycoBanner, whose setDelay and setPeriod set those two waits.
     */
    private static final long PERIOD_MS = 5000;

    protected Context mContext;
    protected DisplayMetrics mDisplayMetrics;
    protected List<E> mDatas = new ArrayList<>();
    protected int mCurrentPositon;

    private final ViewPager mViewPager;
    private final LinearLayout mBar;
    private final TextView mTvTitle;
    private final LinearLayout mIndicatorContainer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mAutoScrollEnable = true;
    private boolean mBarShowWhenLast = true;
    private OnItemClickL mOnItemClickL;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            if (mDatas.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size());
                mHandler.postDelayed(this, PERIOD_MS);
            }
        }
    };

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mDisplayMetrics = context.getResources().getDisplayMetrics();
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });

        mBar = new LinearLayout(context);
        mBar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp2px(10);
        mBar.setPadding(pad, pad / 2, pad, pad / 2);
        mTvTitle = new TextView(context);
        mTvTitle.setSingleLine(true);
        mTvTitle.setTextColor(0xffffffff);
        mBar.addView(mTvTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setGravity(Gravity.CENTER);
        mBar.addView(mIndicatorContainer, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams barLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barLp.addRule(ALIGN_PARENT_BOTTOM);
        addView(mBar, barLp);
    }

    /** The page view for a position of mDatas. */
    public abstract View onCreateItemView(int position);

    /** Sets the bar's title for the page now shown (the library's own spelling). */
    public abstract void onTitleSlect(TextView tv, int position);

    /** The indicator view put into the bar, built for mDatas. */
    public abstract View onCreateIndicator();

    /** Marks the page now shown on the indicator. */
    public abstract void setCurrentIndicator(int position);

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setSource(List<E> list) {
        mDatas = list;
        return self();
    }

    public T setAutoScrollEnable(boolean enable) {
        mAutoScrollEnable = enable;
        return self();
    }

    /** Whether the bar shows while the last page is shown. */
    public T setBarShowWhenLast(boolean show) {
        mBarShowWhenLast = show;
        return self();
    }

    public T setTransformerClass(Class<? extends ViewPager.PageTransformer> transformerClass) {
        try {
            mViewPager.setPageTransformer(true, transformerClass.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(transformerClass + " cannot be made", e);
        }
        return self();
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        mOnItemClickL = onItemClickL;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Builds the pages and indicator from mDatas and starts turning them if enabled. */
    public void startScroll() {
        if (mDatas == null) {
            throw new IllegalStateException("setSource() must come before startScroll()");
        }
        pauseScroll();
        if (mCurrentPositon >= mDatas.size()) {
            mCurrentPositon = 0;
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View item = onCreateItemView(position);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickL != null) {
                            mOnItemClickL.onItemClick(position);
                        }
                    }
                });
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mIndicatorContainer.removeAllViews();
        View indicator = onCreateIndicator();
        if (indicator != null) {
            mIndicatorContainer.addView(indicator);
        }
        mViewPager.setCurrentItem(mCurrentPositon, false);
        select(mCurrentPositon);
        if (mAutoScrollEnable && mDatas.size() > 1) {
            mHandler.postDelayed(mTurnPage, PERIOD_MS);
        }
    }

    public void pauseScroll() {
        mHandler.removeCallbacks(mTurnPage);
    }

    private void select(int position) {
        mCurrentPositon = position;
        onTitleSlect(mTvTitle, position);
        setCurrentIndicator(position);
        boolean last = position == mDatas.size() - 1;
        mBar.setVisibility(last && !mBarShowWhenLast ? GONE : VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseScroll();
        super.onDetachedFromWindow();
    }
}
