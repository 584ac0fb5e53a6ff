package com.flyco.banner.widget.Banner;

/*
 * Stand-in for FlycoBanner's BaseIndicatorBanner (com.flyco.banner, a jcenter-era library no
 * registry serves now): a BaseBanner whose indicator is a row of dots, one per page, the current
 * one white and the others grey; an optional animation (setSelectAnimClass) plays on the dot
 * that becomes current.
 */

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.banner.anim.BaseAnimator;
import com.flyco.banner.widget.Banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {

    private final List<View> mDots = new ArrayList<>();
    private int mIndicatorSize;
    private int mIndicatorGap;
    private Class<? extends BaseAnimator> mSelectAnimClass;

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIndicatorSize = dp2px(6);
        mIndicatorGap = dp2px(8);
    }

    @SuppressWarnings("unchecked")
    public T setIndicatorGap(float gapDp) {
        mIndicatorGap = dp2px(gapDp);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setSelectAnimClass(Class<? extends BaseAnimator> selectAnimClass) {
        mSelectAnimClass = selectAnimClass;
        return (T) this;
    }

    @Override
    public View onCreateIndicator() {
        LinearLayout row = new LinearLayout(mContext);
        mDots.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mIndicatorSize, mIndicatorSize);
            lp.leftMargin = i == 0 ? 0 : mIndicatorGap;
            row.addView(dot, lp);
            mDots.add(dot);
        }
        return row;
    }

    @Override
    public void setCurrentIndicator(int position) {
        for (int i = 0; i < mDots.size(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // The dot colours and dot size are fixed in this stub, whereas FlycoBanner's indicator
            // banner has setters for them.
            shape.setColor(i == position ? 0xffffffff : 0x88888888);
            mDots.get(i).setBackground(shape);
        }
        if (mSelectAnimClass != null && position >= 0 && position < mDots.size()) {
            try {
                mSelectAnimClass.newInstance().playOn(mDots.get(position));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(mSelectAnimClass + " cannot be made", e);
            }
        }
    }
}
