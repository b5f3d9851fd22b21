/*
 * Abstract lazily loaded fragment base that shows a profit amount with a show/hide toggle. Tapping
 * the eye icon posts a MainMoneyShowEvent carrying the opposite of the current state. Subscribed
 * instances store the new flag and redraw the stored profit, masking it when hidden. Bookkeeping
 * events with any of the low five type bits set make the subclass reload. A RefreshDataEvent
 * re-runs injection and then initData.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixterio.sgj.bookkeeping.R2;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.event.MainMoneyShowEvent;
import com.ixterio.sgj.libbese.base.BaseLazyFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.mvp.IPresenter;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.view.textview.MoneyAnimationTextView;
import com.ixterio.sgj.modulecore.event.RefreshDataEvent;

import org.simple.eventbus.Subscriber;

public abstract class BkBaseMainProfitItemFragment<P extends IPresenter> extends BaseLazyFragment<P> {
    @BindView(R2.id.profit_tv)
    MoneyAnimationTextView mProfitTv;

    @BindView(R2.id.profit_title)
    TextView mProfitTitleTv;

    @BindView(R2.id.profit_show)
    ImageView mProfitShowIv;

    /**
     * The last known profit, null until a subclass sets it; showProfit shows null as empty text.
     */
    Double profit;

    /**
     * Starts as shown, and only onMoneyHideEvent changes it, so the state follows the bus rather
     * than the click.
     */
    boolean moneyShown = true;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @OnClick(R2.id.profit_show)
    void onClickProfitShow() {
        // moneyShown is not flipped here; it changes only in onMoneyHideEvent when the event
        // arrives through the bus.
        MainMoneyShowEvent.post(!moneyShown);
    }

    @Subscriber
    public void onBookkeepingEvent(BookkeepingEvent event) {
        int type = event.getType();
        // For example, type 16 gives 16 & 0x1f = 16 and reloads, while type 32 gives 0 and is
        // ignored.
        if ((type & 0x1f) > 0){// 事件类型低5位任一被置位时
            reloadData();
        }
    }

    @Subscriber
    private void onLoginEvent(RefreshDataEvent event) {
        // 先重设注入组件，再重载数据
        refreshProfit();
        // Passing null means initData runs as if there were no saved state.
        initData(null);
    }

    @Subscriber
    private void onMoneyHideEvent(MainMoneyShowEvent event) {
        // 余额是否显示/隐藏
        moneyShown = event.isShow();
        // Both ends of the animation are the stored profit, so the amount is redrawn at its
        // current value rather than counting from an earlier one.
        showProfit(moneyShown, profit, profit);
    }

    /**
     * Called for qualifying bookkeeping events; each subclass decides what to refetch.
     */
    abstract void reloadData();

    /**
     * 重新设置注入组件
     */
    private void refreshProfit() {
        // The base setupFragmentComponent is empty, so only a subclass override re-injects anything.
        setupFragmentComponent(LibBaseUtils.getAppComponent(getActivity()));
    }

    /**
     * 展示利润
     */
    void showProfit(boolean showMoney, Double last, Double latest) {
        if (showMoney) {
            // A null profit clears the text instead of animating.
            if (latest == null) {
                mProfitTv.setText("");
            } else {
                animateProfit(last, latest);
            }
        } else {
            // Hidden mode masks the amount with a fixed placeholder, whether or not profit is
            // null.
            mProfitTv.setText("••••");
        }
    }

    void animateProfit(Double last, Double latest) {
        mProfitTv.animateValue(last, latest, true);
    }
}
