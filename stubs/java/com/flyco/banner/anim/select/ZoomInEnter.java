package com.flyco.banner.anim.select;

/*
 * Stand-in for FlycoBanner's ZoomInEnter select animation (com.flyco.banner, a jcenter-era
 * library no registry serves now): the dot grows from half size and fades in.
 */

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.banner.anim.BaseAnimator;

public class ZoomInEnter extends BaseAnimator {
    @Override
    public void setAnimation(View view) {
        mAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
    }
}
