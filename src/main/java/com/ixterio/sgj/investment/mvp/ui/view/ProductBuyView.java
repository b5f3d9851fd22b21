/*
 * Shows an amount entry box, a ruler and an earnings estimate for buying a product, and keeps the
 * three in step. setData loads the product's rate, limits and term, picks a starting amount and
 * shows its estimated earnings. On its first call it also attaches a ruler listener that writes
 * the ruler value into the box, and a text watcher that recomputes earnings and scrolls the ruler
 * whenever the text changes. Later calls only reset the amount and move the ruler. The watcher
 * reads annualRate and productTerm from the fields, so each setData call changes how later input
 * is priced.
 */
package com.ixterio.sgj.investment.mvp.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixterio.sgj.investment.R;
import com.ixterio.sgj.investment.R2;
import com.ixterio.sgj.investment.entities.ProductDetail;
import com.ixterio.sgj.libbese.view.RulerScrollView;
import com.ixterio.sgj.modulecore.utils.KdMathUtils;
import com.ixterio.sgj.modulecore.utils.KdStringUtils;

public class ProductBuyView extends LinearLayout {
    private Context context;

    @BindView(R2.id.buy_money_edit)
    ProductMoneyEditView buyMoneyEdit;

    @BindView(R2.id.ruler_scroll_view)
    RulerScrollView rulerScrollView;

    @BindView(R2.id.earnings_tv)
    TextView earningsTv;

    /**
     * Limits from the last setData call, zero until then; callers read them through the getters
     * below.
     */
    private int maxMoney;
    private int minMoney;
    private int remainMoney;
    private double annualRate;
    private int productTerm;

    /**
     * Guards the one-time listener setup in setData; addTextChangedListener adds a watcher rather
     * than replacing one, so repeat setup would stack watchers.
     */
    private boolean firstData = true;

    public ProductBuyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    private void initView(){
        LayoutInflater.from(context).inflate(R.layout.investmentmodule_layout_product_buy, this);
        ButterKnife.bind(this);

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "SGJv2-Light.otf");
        buyMoneyEdit.setTypeface(typeface);
    }

    public int getBuyMoney(){
        // Parses the box's current text, so it reflects typing and ruler moves, not only the
        // amount set by setData.
        return KdStringUtils.toInt(buyMoneyEdit.getText().toString());
    }

    public int getMaxMoney(){
        return maxMoney;
    }

    public int getMinMoney(){
        return minMoney;
    }

    public int getSurpluMoney(){
        return remainMoney;
    }


    public  void setData(ProductDetail detail){
        // The rate arrives as a percentage, so "6" becomes 0.06.
        annualRate = KdStringUtils.toDouble(detail.getAnnualRate())/100.0;
        maxMoney = (int)KdStringUtils.toDouble(detail.getMaxTenderedSum());
        minMoney = (int)KdStringUtils.toDouble(detail.getMinTenderedSum());
        remainMoney = (int)KdStringUtils.toDouble(detail.getRemainAmount());
        productTerm = KdStringUtils.toInt(detail.getProductTerm());

        // Start at 10000, then lower it to the maximum and then to the remaining amount; for
        // example, max 5000 and remaining 20000 gives 5000. The minimum is not consulted here.
        int defaultBuyMoney = 10000;
        if( defaultBuyMoney > maxMoney ){
            defaultBuyMoney = maxMoney;
        }
        if( defaultBuyMoney > remainMoney ){
            defaultBuyMoney = remainMoney;
        }
        buyMoneyEdit.setText(defaultBuyMoney + "");
        buyMoneyEdit.setSelection(buyMoneyEdit.getText().length());
        buyMoneyEdit.useLargeStyle();
        // Simple daily interest over the term: 10000 × 0.06 / 365 × 30 ≈ 49.32 before formatting.
        String earnings = defaultBuyMoney * annualRate / 365d * productTerm + "";
        earningsTv.setText(KdMathUtils.formatMoney(earnings));

        if(firstData) {
            firstData = false;

            rulerScrollView.setDefaultValue(defaultBuyMoney);
            rulerScrollView.attachListener(new RulerScrollView.OnStuffScrollListener() {
                @Override
                public void onValueChanged(int value) {
                    // Setting the text fires the watcher below, which recomputes earnings and
                    // calls scrollToValue with the same amount.
                    buyMoneyEdit.setText(String.valueOf(value));
                    buyMoneyEdit.setSelection(buyMoneyEdit.getText().length());
                }
            },false);

           buyMoneyEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String input = buyMoneyEdit.getText().toString();
                    if (input.length() > 0) {
                        buyMoneyEdit.useLargeStyle();
                    } else {
                        buyMoneyEdit.useSmallStyle();
                    }

                    int moneyInt = KdStringUtils.toInt(input);
                    String earnings = moneyInt * annualRate / 365d * productTerm + "";
                    earningsTv.setText(KdMathUtils.formatMoney(earnings));

                    rulerScrollView.scrollToValue(moneyInt);
                }
           });
        }else{
            // On later calls the listeners already exist, so the ruler is scrolled to the new
            // default instead of having its default value set.
            rulerScrollView.scrollToValue(defaultBuyMoney);
        }

    }
}
