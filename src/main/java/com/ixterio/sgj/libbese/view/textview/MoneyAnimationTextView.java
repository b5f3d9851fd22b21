/*
 * Shows a money amount that counts from its old value to its new one with a ValueAnimator, and
 * holds back the change while the view should not animate. setText and setValue feed animateValue.
 * It either writes the text at once, starts the animator, or stores start and end as a pending
 * request when an animation is running, animated updates are switched off, or the bound Lifecycle
 * is below RESUMED. The pending request is replayed when the animation ends, on ON_RESUME, or from
 * setUpdateTextWithAnimationEnable. currentValue takes the target as soon as the animator starts,
 * not when the screen catches up, and each frame's value is formatted through setAnimationText.
 */
package com.ixterio.sgj.libbese.view.textview;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.text.DecimalFormat;

/**
 * 金额变动动画，带生命周期控制
 */
public class MoneyAnimationTextView extends AppCompatTextView implements LifecycleObserver {
    private double currentValue;// 当前显示的值
    /**
     * Acts as the has-pending flag and as the value the end-of-animation replay uses; it is set
     * and cleared together with pendingEnd, so the two are always equal.
     */
    private Double pendingTarget;//有待执行的目标值
    private Double pendingStart;//待执行的开始值
    private Double pendingEnd;//待执行的结束值
    private boolean animating = false;// 是否正在做动画
    private boolean updateWithAnimation = true;// 是否需要执行动画
    /**
     * When true, text goes through formatMoney with 万/亿 units and "0.0" as the fallback; otherwise
     * it goes through formatNumber.
     */
    private boolean fixedDecimal = false;
    private ValueAnimator animator;
    private DecimalFormat decimalFormat;
    private CountAnimationListener countAnimationListener;
    /**
     * Null until bindLifecycle is called; while it is null, isResumed treats the view as resumed.
     */
    private Lifecycle lifecycle;

    public MoneyAnimationTextView(Context context) {
        this(context, null);
    }

    public MoneyAnimationTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoneyAnimationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimator();
    }


    private void initAnimator(){
        animator = new ValueAnimator();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // Values come from the Double evaluator, which matches the cast in
                // setAnimationText.
                setAnimationText(animation.getAnimatedValue());
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
                if (countAnimationListener != null) {
                    countAnimationListener.onAnimationStart(animator.getAnimatedValue());
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before the replay so that the following setValue starts a new animation
                // instead of storing the request again. The replay starts from currentValue, which
                // already holds the previous target, not from pendingStart.
                animating = false;
                if (countAnimationListener != null) {
                    countAnimationListener.onAnimationEnd(animator.getAnimatedValue());
                }
                if (pendingTarget != null) {
                    setValue(pendingTarget, true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.setEvaluator(new TypeEvaluator() {
            public Double evaluate(float fraction, Object startValue, Object endValue) {
                // Linear interpolation, e.g. start 100, end 200 and fraction 0.25 give 125.0; the
                // animator's interpolator shapes the fraction beforehand.
                return interpolate(fraction, (Double) startValue, (Double) endValue);
            }

            public Double interpolate(float fraction, Double startValue, Double endValue) {
                Double value = startValue + (endValue - startValue) * fraction;
                return value;
            }
        });
        animator.setDuration(500);
    }

    /**
     * 生命周期处理
     *
     * @param lifecycle
     */
    public void bindLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // Registers this view so that the ON_RESUME and ON_DESTROY methods below run; the
        // Lifecycle is also kept for isResumed.
        lifecycle.addObserver(this);
    }

    /**
     * 生命周期处理
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Replays a request stored while the view was not resumed, using its original start and
        // end.
        if (pendingTarget != null) {
            animateValue(pendingStart, pendingEnd, true);
        }
    }

    /**
     * 生命周期处理
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (animator != null) {
            // Stops a running count when the owner is destroyed.
            animator.cancel();
        }
    }

    public void setText(double value) {
        setValue(value, true);
    }

    public void setValue(double target, boolean animation) {
        animateValue(currentValue, target, animation);
    }

    /**
     * 设置文本内容
     *
     * @param start
     * @param end
     * @param animation
     */
    public void animateValue(double start, double end, boolean animation) {
        // Runs first so that a new call replaces any stored request; the cancel below then fires
        // onAnimationEnd with nothing pending to replay.
        clearPending();
        //本次操作不用动画直接设置文本并返回。
        if (!animation || start == end) {
            // Stops any running count so its later frames cannot overwrite the text set here.
            animator.cancel();
            setAnimationText(end);
            currentValue = end;
            return;
        }
        //值没有变化,不处理
        if (currentValue == end) {
            // Compares against the last target rather than start: with currentValue 500,
            // animateValue(100, 500, true) does nothing, and the request cleared above is gone.
            return;
        }
        //正在做动画或者界面不处于可用状态,缓存动画
        if (animating || !updateWithAnimation || !isResumed()) {
            // Only the latest request is kept, because clearPending above already dropped any
            // older one.
            pendingTarget = end;
            pendingStart = start;
            pendingEnd = end;
            return;
        }

        // Two boxed Doubles, matching the Double evaluator.
        animator.setObjectValues(start, end);
        animator.setEvaluator(new TypeEvaluator() {
            public Double evaluate(float fraction, Object startValue, Object endValue) {
                return interpolate(fraction, (Double) startValue, (Double) endValue);
            }

            public Double interpolate(float fraction, Double startValue, Double endValue) {
                Double value = startValue + (endValue - startValue) * fraction;
                return value;
            }
        });
        animator.start();
        // Set at start, so a call made mid-animation counts from this target rather than the
        // displayed number, and is stored until onAnimationEnd.
        currentValue = end;
    }

    /**
     * 清除缓存动画
     */
    private void clearPending() {
        pendingTarget = null;
        pendingEnd = null;
        pendingStart = null;
    }

    private void setAnimationText(Object s) {
        // The Object is cast to Double, so callers must pass a double value.
        String text = fixedDecimal ? formatMoney((Double) s, "0.0") : formatNumber((Double) s);
        super.setText(text);
    }


    public MoneyAnimationTextView setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public MoneyAnimationTextView setStartDelay(long startDelay) {
        animator.setStartDelay(startDelay);
        return this;
    }

    public MoneyAnimationTextView setDecimalFormat(DecimalFormat decimalFormat) {
        // Only read by formatNumber; without it the text is String.valueOf, e.g. 1234.5 shows as
        // "1234.5".
        this.decimalFormat = decimalFormat;
        return this;
    }

    public MoneyAnimationTextView setFixedDecimal(boolean fixedDecimal) {
        this.fixedDecimal = fixedDecimal;
        return this;
    }

    public MoneyAnimationTextView setCountAnimationListener(CountAnimationListener countAnimationListener) {
        this.countAnimationListener = countAnimationListener;
        return this;
    }

    public void setUpdateTextWithAnimationEnable(boolean updateTextWithAnimationEnable) {
        this.updateWithAnimation = updateTextWithAnimationEnable;
        // Re-enabling replays a stored request; while updates are still disabled, the replay is
        // simply stored again.
        if (pendingTarget != null) {
            animateValue(pendingStart, pendingEnd, true);
        }
    }

    private boolean isResumed() {
        if (lifecycle == null) {
            // No bound lifecycle counts as resumed, so animations start at once.
            return true;
        }
        return lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    public static interface CountAnimationListener {
        void onAnimationStart(Object s);

        void onAnimationEnd(Object s);
    }


    /**
     * 按万、亿为单位格式化金额
     *
     * @param num
     * @param def 空值或非数字时返回的文本
     * @return
     */
    public String formatMoney(Double num, String def) {
        if (num == null || num.isNaN()) {
            return def;
        }
        if (num.isInfinite()) {
            return "999999.99亿";
        }
        String unit = "";
        // Every negative amount takes this branch, so negative amounts never get a unit.
        if (num < 1000000) {
            // 小于一百万不加单位
        } else if (num < 1E08) {
            // E.g. 2,500,000 becomes 250.0, shown as "250.0万" when no decimalFormat is set.
            unit = "万";
            num = num / 10000.0;
        } else if (num < 1.00000000376832E14) {
            // E.g. 300,000,000 becomes 3.0, shown as "3.0亿".
            unit = "亿";
            num = num / 1E08;
        } else {
            unit = "亿";
            // Anything larger is capped at 999999.99 before formatting.
            num = 999999.99;
        }
        return formatNumber(num).concat(unit);
    }

    private String formatNumber(Double num) {
        // Null or NaN is shown as 0.
        if (num == null || num.isNaN()) {
            num = 0d;
        }
        String result;
        if (decimalFormat == null) {
            result = String.valueOf(num);
        } else {
            result = decimalFormat.format(num);
            if (result.startsWith("-")) {
                // Drops the minus sign of a value that rounds to zero. E.g. -0.001 with pattern
                // "0.00" formats as "-0.00", which leaves "000" after removing signs, separators
                // and spaces, and nothing after removing the zeros, so "0.00" is shown.
                String zeroNum = result.replaceAll("[-.,|\\s]", "");
                if (TextUtils.isEmpty(zeroNum.replace("0", ""))) {
                    result = result.substring(1);//替换
                }
            }
        }
        return result;
    }
}
