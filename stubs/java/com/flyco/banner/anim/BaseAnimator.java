package com.flyco.banner.anim;

/*
 * Stand-in for FlycoBanner's BaseAnimator (com.flyco.banner, a jcenter-era library no registry
 * serves now): an animation played on an indicator dot. Subclasses fill mAnimatorSet.
 */

import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimator {
    protected AnimatorSet mAnimatorSet = new AnimatorSet();
    protected long mDuration = 500;

    public abstract void setAnimation(View view);

    public void playOn(View view) {
        setAnimation(view);
        mAnimatorSet.setDuration(mDuration);
        mAnimatorSet.start();
    }
}
