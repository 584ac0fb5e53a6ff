/*
 * Linear interpolation between two numbers for animations: evaluate casts both ends to Number and
 * returns start + (end - start) * fraction.
 */
package com.elnevik.widget;

import android.animation.TypeEvaluator;

/**
 * 用于设置margin值
 */

public class FloatEvaluator implements TypeEvaluator {
    public Float interpolate(float fraction, Number startValue, Number endValue) {

        float startFloat = startValue.floatValue();

        float endFloat = endValue.floatValue();

        // For example, fraction 0.5 from -30 to 0 gives -15.
        return startFloat + ((endFloat - startFloat) * fraction);

    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {

        return interpolate(fraction, (Number) startValue, (Number) endValue);

    }

}
