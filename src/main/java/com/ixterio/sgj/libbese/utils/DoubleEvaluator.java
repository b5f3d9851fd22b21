/*
 * Property-animator evaluator that interpolates linearly between two numbers and returns a Double,
 * e.g. fraction 0.25 from 10 to 20 gives 12.5.
 */
package com.ixterio.sgj.libbese.utils;

import android.animation.TypeEvaluator;

public class DoubleEvaluator implements TypeEvaluator {
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Number instances; anything else throws ClassCastException.
        return interpolate(fraction, (Number) startValue, (Number) endValue);
    }

    public Double interpolate(float fraction, Number startValue, Number endValue) {
        double pendingValue = startValue.doubleValue()+
                fraction * (endValue.doubleValue() - startValue.doubleValue());

        return pendingValue;
    }

}
