/*
 * A FrameLayout card that shows one profit figure with a title and an eye icon for hiding money.
 * setup inflates the layout and calls initView, where subclasses set profitType and their title.
 * It then shows the value cached for that type. Subclass presenters answer loadData through
 * callbacks that call updateProfit with the old and new values and then setProfit. updateProfit
 * picks clear, animated number or masked dots. Visibility is shared: the eye posts a
 * MainMoneyShowEvent that every registered card handles in onMoneyHideEvent.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.widget;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.SparseArrayCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.event.MainMoneyShowEvent;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.ixterio.sgj.libbese.view.textview.MoneyAnimationTextView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@SuppressLint("ViewConstructor")
public class BkMainProfitItemView extends FrameLayout {

    /**
     * Static, so shared by every card in the process and keyed by profitType; a newly built card
     * starts from the last value any card of its type stored.
     */
    static final SparseArrayCompat<Double> profitCache = new SparseArrayCompat<>(3);

    MoneyAnimationTextView profitText;
    TextView titleText;
    ImageView eyeIcon;
    IUserService userService;

    boolean profitVisible = true;
    /**
     * Null means no value yet, and updateProfit then clears the text instead of showing a number.
     */
    Double profit;

    /**
     * Subclasses set their own key in initView; 0 is the key for a card that doesn't.
     */
    int profitType = 0;


    public BkMainProfitItemView(@NonNull Context context, boolean visible, Lifecycle lifecycle) {
        super(context);
        setup(context, visible, lifecycle);
    }

    /**
     * Order matters: views are found before initView because subclasses use profitText and
     * titleText there, and the cache is read only after initView has set profitType.
     */
    final void setup(@NonNull Context context, boolean visible, Lifecycle lifecycle) {
        EventBus.getDefault().register(this);
        inflate(context, R.layout.bk_main_profit_pager_item, this);
        profitText = this.findViewById(R.id.profit_tv);
        titleText = this.findViewById(R.id.profit_title);
        eyeIcon = this.findViewById(R.id.profit_show);
        userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        eyeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userService != null){
                    // Saves the opposite of the current state, so hide is true while profit is
                    // visible; the event then reaches every registered card, this one included.
                    userService.setHideMoney(profitVisible);
                }
                MainMoneyShowEvent.post(!profitVisible);
            }
        });
        TypefaceUtil.applyDefaultFont(profitText);
        bindLifecycle(lifecycle);
        initView();
        profitVisible = visible;
        Double p = profitCache.get(profitType);
        updateProfit(profitVisible, p, p);
        setProfit(p);
    }

    void initView() {

    }

    /**
     * The registration made in setup is undone only here.
     */
    protected void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public void setShowProfit(boolean visible) {
        profitVisible = visible;
        updateProfit(profitVisible, profit, profit);
    }

    public void bindLifecycle(Lifecycle lifecycle) {
        profitText.bindLifecycle(lifecycle);
    }

    public void loadData() {

    }

    void setProfit(Double p) {
        profit = p;
        // Every update also goes into the shared cache under this card's key.
        profitCache.put(profitType, p);
    }

    @Subscriber
    private void onMoneyHideEvent(MainMoneyShowEvent event) {
        profitVisible = event.isShow();
        updateProfit(profitVisible, profit, profit);
    }


    public void reinjectDependencies() {

    }

    /**
     * Hook for cards that hold a presenter; they destroy it here.
     */
    public void release() {

    }


    /**
     * Visible with a value shows it, visible with null clears the text, and hidden shows dots
     * whatever the value.
     */
    void updateProfit(boolean visible, Double o, Double n) {
        if (visible) {
            eyeIcon.setImageResource(R.drawable.bk_ic_eye_open);
            if (n == null) {
                clearProfit();
            } else {
                showProfit(o, n);
            }
        } else {
            eyeIcon.setImageResource(R.drawable.bk_ic_eye_close);
            showHiddenProfit();
        }
    }

    void clearProfit(){
        profitText.setText("");
    }

    void showProfit(@Nullable Double o,@Nullable Double n){
        // Null ends count as 0, and the animation flag is off when both ends are equal.
        profitText.animateValue(o==null?0d:o, n==null?0d:n, !isSameValue(n, o));
    }

    void showHiddenProfit(){
        profitText.setText("\u2022\u2022\u2022\u2022");
    }

    boolean isSameValue(@Nullable Double d1,@Nullable Double d2){
        // Two nulls count as equal; otherwise Double.equals decides, so NaN equals NaN while 0.0
        // and -0.0 differ.
        if (d1 == null){
            return d2 == null;
        } else {
            return d2 != null && d1.equals(d2);
        }
    }



}
