/*
 * ViewPager whose pages appear to shrink and grow during a swipe because it animates the margins
 * of each page's outer layout. Pages live in the public pageItems list. CustomPagerAdapter reads
 * that list to count, add and remove page views, and it routes clicks to the pager's item click
 * listener. OnPageChangeListenerDelegate is installed through setOnPageChangeListenerDelegate. Its
 * pager field must point at this pager before the first scroll callback, because it reads the page
 * list and context through that field. It then calls applyMargin on every scroll step.
 */
package com.elnevik.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现方式: 通过setLayoutParams动态设置每个item布局的margin，
 * 在翻页过程中产生缩放效果。
 */
public class ZoomViewPager extends ViewPager {

    public OnItemClickListener itemClickListener;

    public int selectedIndex = -1;

    /**
     * The adapter reads pages straight from this list, so after changing the list the adapter has
     * to be notified before the pager sees the new count.
     */
    public List<PageItem> pageItems = new ArrayList<>();

    private CustomPagerAdapter adapter = null;


    public Context context;

    public ZoomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 设置布局四边的margin
     */
    final void applyMargin(LinearLayout layout, float margin) {
        // Fresh MATCH_PARENT params with equal margins on all four sides replace the old params.
        // The margin is truncated, so 7.8 becomes 7.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int intValue = (int) margin;
        layoutParams.setMargins(intValue, intValue, intValue, intValue);
        layout.setLayoutParams(layoutParams);
        // The parent has to lay out again before the new margins show. The layout must already be
        // attached, since getParent is used unchecked.
        layout.getParent().requestLayout();
    }

    /**
     * The adapter is created on the first call and the same instance is returned after that. This
     * does not set it on the pager.
     */
    public CustomPagerAdapter getAdapterDefault() {
        if (this.adapter == null) {
            this.adapter = new CustomPagerAdapter(this);
        }
        return adapter;
    }

    public OnItemClickListener getOnItemClickListener() {
        return this.itemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * This goes through the single-listener setter, so it replaces any listener set earlier that
     * way.
     */
    public void setOnPageChangeListenerDelegate(OnPageChangeListenerDelegate delegate) {
        super.setOnPageChangeListener(delegate);
    }

    /**
     * Shows pageItems in order. Each page's key object is its view, and isViewFromObject compares
     * the two by identity.
     */
    public static class CustomPagerAdapter extends PagerAdapter {

        final ZoomViewPager pager;

        public CustomPagerAdapter(ZoomViewPager pager) {
            this.pager = pager;
        }

        @Override
        public int getCount() {
            return pager.pageItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = null;
            // With an empty list no view is added and null becomes the page key.
            if (pager.pageItems != null && pager.pageItems.size() != 0) {
                view = pager.pageItems.get(position).getView();
                // The handler captures this position, so the listener gets the index the page had
                // when it was instantiated.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pager.itemClickListener != null) {
                            pager.itemClickListener.onItemClick(v, position);
                        }
                    }
                });
                container.addView(view);//添加到container中
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (pager.pageItems != null && pager.pageItems.size() != 0) {
                // The view is looked up again by position instead of using the object passed in,
                // so the list must still hold that page at that index.
                container.removeView(pager.pageItems.get(position).getView());//从container中删除
            }
        }

    }

    /**
     * 通过设置每个page的margin实现动画效果
     */
    public static class OnPageChangeListenerDelegate implements ViewPager.OnPageChangeListener {

        ZoomViewPager pager;
        private FloatEvaluator evaluator = new FloatEvaluator();

        /**
         * Rounds to the nearest pixel: 15dp at density 3 gives 45 + 0.5 = 45.5, which is cast to
         * 45.
         */
        public int dpToPx(Context context, float dp) {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dp * scale + 0.5);
        }

        /**
         * 每个页面的最大margin（15dp换算成像素）
         */
        public int getScaledMargin() {
            return dpToPx(pager.context, 15);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            /* 滑动中: position左边 positionOffset 0 - 1*/
            LinearLayout nextLayout = null;
            // The last page has no right neighbour, so there only the centre page gets a margin.
            if (position != pager.pageItems.size() - 1) {
                nextLayout = pager.pageItems.get(position + 1).getLayout();
            }
            LinearLayout centerLayout = pager.pageItems.get(position).getLayout();

            // With a 45px maximum and offset 0.4, the next margin is -45 + 45 * 0.4 = -27, applied
            // as 27, and the centre margin is 18. The incoming page grows as the outgoing one
            // shrinks, and the two margins always add up to the maximum.
            float nextMargin = evaluator.interpolate(positionOffset, -getScaledMargin(), 0).floatValue();
            float centerMargin = evaluator.interpolate(positionOffset, 0, getScaledMargin()).floatValue();

            if (position != pager.pageItems.size() - 1) {
                pager.applyMargin(nextLayout, Math.abs(nextMargin));
            }

            pager.applyMargin(centerLayout, centerMargin);
        }

        /**
         * Left empty because the margin effect is driven only by scroll offsets.
         */
        @Override
        public void onPageSelected(int position) {
        }


        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }

}
