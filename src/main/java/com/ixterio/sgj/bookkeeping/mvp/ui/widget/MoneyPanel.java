/*
 * Shows one large money amount with a label and up to two smaller labelled amounts, laid out from
 * layout_money_panel. The labels and the number of assistant amounts come from XML attributes.
 * Each amount is set through a DisplayStrategy, which buildMoneyText turns into a Spannable by one
 * of two paths: a unit-suffix path, or a plain path that scales large amounts to 万 or 亿. In both
 * paths buildSpannable shrinks the trailing unit characters.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.ixterio.sgj.libbese.view.textview.FontTextView;

/**
 * 带标题的大额钱文本显示
 */
public class MoneyPanel extends FrameLayout {

    TextView mainLabelView;
    TextView assistantLeftLabelView;
    FontTextView assistantLeftMoneyView;
    TextView assistantRightLabelView;
    FontTextView assistantRightMoneyView;
    LinearLayout assistantContainer;

    private Context context;
    AppCompatTextView mainMoneyView;

    public MoneyPanel(@NonNull Context context) {
        this(context, null, 0, 0);
    }

    public MoneyPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public MoneyPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MoneyPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        // initViews must run before applyAttributes, whose setters write into the inflated views.
        initViews();
        applyAttributes(context, attrs);
    }

    private void initViews() {
        // Inflating with this as root attaches the layout's views directly to the panel.
        LayoutInflater.from(context).inflate(R.layout.layout_money_panel, this);
        mainMoneyView = findViewById(R.id.tv_main_money);
        TypefaceUtil.applyDefaultFont(mainMoneyView);
        mainLabelView = findViewById(R.id.tv_main_label);
        assistantLeftLabelView = findViewById(R.id.tv_assistant_label_left);
        assistantLeftMoneyView = findViewById(R.id.tv_assistant_money_left);
        assistantRightLabelView = findViewById(R.id.tv_assistant_label_right);
        assistantRightMoneyView = findViewById(R.id.tv_assistant_money_right);
        assistantContainer = findViewById(R.id.ll_assistant_container);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MoneyPanel);
        // The default of 2 shows both assistant amounts.
        int assistantMoneyCount = typedArray.getInt(R.styleable.MoneyPanel_assistantMoneyCount, 2);
        String mainMoneyLabel = typedArray.getString(R.styleable.MoneyPanel_mainMoneyLabel);
        String assistantLeftLabel = typedArray.getString(R.styleable.MoneyPanel_assistantLeftLabel);
        String assistantRightLabel = typedArray.getString(R.styleable.MoneyPanel_assistantRightLabel);

        setAssistantMoneyCount(assistantMoneyCount);
        setMainLabel(mainMoneyLabel);
        setAssistantLeftLabel(assistantLeftLabel);
        setAssistantRightLabel(assistantRightLabel);

        typedArray.recycle();
    }

    public void setAssistantMoneyCount(int count) {
        // A count of 0 or less hides the whole assistant row, 1 shows only the left pair and 2
        // shows both. Any count above 2 matches no branch and leaves visibility as it was.
        if(count <= 0) {
            assistantContainer.setVisibility(GONE);
        } else if(count == 1) {
            assistantContainer.setVisibility(VISIBLE);
            assistantLeftLabelView.setVisibility(VISIBLE);
            assistantLeftMoneyView.setVisibility(VISIBLE);
            assistantRightLabelView.setVisibility(GONE);
            assistantRightMoneyView.setVisibility(GONE);
        } else if(count == 2) {
            assistantContainer.setVisibility(VISIBLE);
            assistantLeftLabelView.setVisibility(VISIBLE);
            assistantLeftMoneyView.setVisibility(VISIBLE);
            assistantRightLabelView.setVisibility(VISIBLE);
            assistantRightMoneyView.setVisibility(VISIBLE);
        }

    }

    public void setMainLabel(String text) {
        mainLabelView.setText(text);
    }

    public void setAssistantLeftLabel(String text) {
        assistantLeftLabelView.setText(text);
    }

    public void setAssistantRightLabel(String text) {
        assistantRightLabelView.setText(text);
    }

    /**
     * DisplayStrategy has no setters, so to change a shown amount, build a new strategy and call
     * the matching setter again.
     */
    public void setMainMoney(DisplayStrategy displayStrategy) {
        mainMoneyView.setText(buildMoneyText(displayStrategy));
    }

    public void setAssistantLeftMoney(DisplayStrategy displayStrategy) {
        assistantLeftMoneyView.setText(buildMoneyText(displayStrategy));
    }

    public void setAssistantRightMoney(DisplayStrategy displayStrategy) {
        assistantRightMoneyView.setText(buildMoneyText(displayStrategy));
    }

    /**
     * 生成相应金额文本
     * @param displayStrategy 包含对于特定case的显示策略
     * @return  最终生成的金额字符串
     */
    public Spannable buildMoneyText(DisplayStrategy displayStrategy) {
        // A unit suffix takes precedence: with a unit, amounts are never scaled to 万 or 亿.
        Spannable ssb;
        // TextUtils.isEmpty treats a null unit as empty, so a builder-made strategy without
        // setUnit takes the plain path.
        if(!TextUtils.isEmpty(displayStrategy.getUnit())) {
            ssb = buildMoneyWithUnit(displayStrategy);
        } else {
            ssb = buildPlainMoney(displayStrategy);
        }
        return ssb;
    }

    private Spannable buildPlainMoney(DisplayStrategy displayStrategy) {
        Spannable ssb;
        // Null and NaN show emptyText with no smaller suffix.
        if(displayStrategy.getAmount() == null || displayStrategy.getAmount().isNaN()) {
            ssb = buildSpannable(displayStrategy.getEmptyText(), 0,
                    displayStrategy.getTextSize(), displayStrategy.isCenterVertically());
        } else if(displayStrategy.getAmount().isInfinite()) {
            // On this path infinity shows a toast and the capped text, with the final 亿 shrunk.
            ToastUtils.showToast(this.context, "钱太多，显示不下了~");
            ssb = buildSpannable("999999.99亿", 1, displayStrategy.getTextSize(), displayStrategy.isCenterVertically());
        } else if(displayStrategy.getAmount() == 0.0) {
            // Comparing with 0.0 unboxes amount, so -0.0 also counts as zero here.
            ssb = buildSpannable(displayStrategy.getZeroText(), 0,
                    displayStrategy.getTextSize(), displayStrategy.isCenterVertically());
        } else {
            String unit = "";
            Double targetDouble = displayStrategy.getAmount();
            // Only amounts of 1,000,000 or more are scaled, so negative amounts and anything
            // smaller are formatted in full with no unit or span. For example, 2,345,678 becomes
            // 234.5678 before formatting and is followed by a shrunk 万.
            if(targetDouble >= 1000000) {
                if(targetDouble < 100000000) {
                    unit = "万";
                    targetDouble /= 10000.0;
                } else if(targetDouble < 1.00000000376832E14) {
                    unit = "亿";
                    targetDouble /= 100000000.0;
                } else {
                    unit = "亿";
                    targetDouble = 999999.99;
                    ToastUtils.showToast(this.context, "钱太多，显示不下了~");
                }
            }
            // The unit length, 0 or 1, tells buildSpannable how many trailing characters to
            // shrink.
            ssb = buildSpannable(BkMoneyUtils.formatAmount(targetDouble) + unit, unit.length(),
                    displayStrategy.getTextSize(), displayStrategy.isCenterVertically());
        }
        return ssb;
    }

    private Spannable buildMoneyWithUnit(DisplayStrategy displayStrategy) {
        Spannable ssb;
        // On this path infinity counts as empty rather than being capped.
        if(displayStrategy.getAmount() == null || displayStrategy.getAmount().isNaN()
                || displayStrategy.getAmount().isInfinite()) {
            ssb = buildSpannable(displayStrategy.getEmptyText(), displayStrategy.getUnit().length(),
                    displayStrategy.getTextSize(), displayStrategy.isCenterVertically());
        } else if(displayStrategy.getAmount() == 0.0) {
            // Zero shows zeroText followed by the unit, with the unit shrunk, as in "0.00元" with a
            // smaller final character.
            ssb = buildSpannable(displayStrategy.getZeroText() + displayStrategy.getUnit(), displayStrategy.getUnit().length(),
                    displayStrategy.getTextSize(), displayStrategy.isCenterVertically());
        } else if(displayStrategy.getAmount() > displayStrategy.getMaxAmount()) {
            // build keeps the default maxAmount when none is set, so this comparison has a value
            // for builder-made strategies. For an amount of 2e9 against the default cap of 1e9,
            // the overflowTip toast shows and the cap is displayed instead.
            ToastUtils.showToast(this.context, displayStrategy.getOverflowTip());
            ssb = buildSpannable(BkMoneyUtils.formatWithPattern(displayStrategy.getMaxAmount(), 0.00,
                    displayStrategy.getFormat()) + displayStrategy.getUnit(), displayStrategy.getUnit().length(),
                    displayStrategy.getTextSize(), displayStrategy.isCenterVertically());
        } else {
            // The unit is appended after formatting, and its length marks the suffix to shrink.
            ssb = buildSpannable(BkMoneyUtils.formatWithPattern(displayStrategy.getAmount(),
                    0.00, displayStrategy.getFormat()) + displayStrategy.getUnit(),
                    displayStrategy.getUnit().length(), displayStrategy.getTextSize(),
                    displayStrategy.isCenterVertically());
        }
        return ssb;
    }

    /**
     * shrinkLength counts characters from the end; 0 or less adds no span.
     */
    private Spannable buildSpannable(String text, int shrinkLength, int textSize, boolean centerVertically) {
        Spannable ssb = new SpannableString(text);
        if(shrinkLength > 0) {
            // CustomVerticalCenterSpan reads textSize as dp and converts it with dp2px, but
            // AbsoluteSizeSpan reads it as pixels. The same value therefore draws at different
            // sizes in the two branches.
            if(centerVertically) {
                // The span covers the last shrinkLength characters; for a 7-character text and a
                // shrinkLength of 1, that is the range 6 to 7.
                ssb.setSpan(new CustomVerticalCenterSpan(textSize),
                        text.length() - shrinkLength,
                        text.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                ssb.setSpan(new AbsoluteSizeSpan(textSize),
                        text.length() - shrinkLength,
                        text.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return ssb;
    }

    /**
     * These field defaults hold for a directly constructed instance; build() keeps the defaults
     * of emptyText, zeroText, maxAmount, overflowTip and format when they are left unset.
     */
    public static class DisplayStrategy {
        /**
         * MoneyPanel reads these fields. maxAmount and overflowTip matter only on the unit path,
         * while the plain path uses its own fixed thresholds.
         */
        private String unit = "";
        /**
         * This sizes only the shrunk suffix, not the main digits.
         */
        private int textSize = 23;
        private String emptyText = "0.00";
        private boolean centerVertically = true;
        private String zeroText = "0.00";
        /**
         * In a directly constructed instance, the amount of 0.0 leads to zeroText being shown.
         */
        private Double amount = 0.0;
        private Double maxAmount = 1000000000.0;
        private String overflowTip = "";
        /**
         * The pattern is handed to BkMoneyUtils.formatWithPattern on the unit path; the plain path
         * uses formatAmount instead.
         */
        private String format = "0.00";

        public String getUnit() {
            return unit;
        }

        public int getTextSize() {
            return textSize;
        }

        public String getEmptyText() {
            return emptyText;
        }

        public boolean isCenterVertically() {
            return centerVertically;
        }

        public String getZeroText() {
            return zeroText;
        }

        public Double getAmount() {
            return amount;
        }

        public Double getMaxAmount() {
            return maxAmount;
        }

        public String getOverflowTip() {
            return overflowTip;
        }

        public String getFormat() {
            return format;
        }

        /**
         * Each setter returns this so calls chain, as in
         * create().setAmount(12.5).setUnit("元").build().
         */
        public static class DisplayStrategyBuilder {
            private String unit;
            private int textSize;
            private String emptyText;
            private boolean centerVertically;
            private String zeroText;
            private Double amount;
            private Double maxAmount;
            private String overflowTip;
            private String format;

            public DisplayStrategyBuilder setUnit(String unit) {
                this.unit = unit;
                return this;
            }

            public DisplayStrategyBuilder setTextSize(int textSize) {
                this.textSize = textSize;
                return this;
            }

            public DisplayStrategyBuilder setEmptyText(String emptyText) {
                this.emptyText = emptyText;
                return this;
            }

            public DisplayStrategyBuilder setCenterVertically(boolean centerVertically) {
                this.centerVertically = centerVertically;
                return this;
            }

            public DisplayStrategyBuilder setZeroText(String zeroText) {
                this.zeroText = zeroText;
                return this;
            }

            public DisplayStrategyBuilder setAmount(Double amount) {
                this.amount = amount;
                return this;
            }

            public DisplayStrategyBuilder setMaxAmount(Double maxAmount) {
                this.maxAmount = maxAmount;
                return this;
            }

            public DisplayStrategyBuilder setOverflowTip(String overflowTip) {
                this.overflowTip = overflowTip;
                return this;
            }

            public DisplayStrategyBuilder setFormat(String format) {
                this.format = format;
                return this;
            }

            public static DisplayStrategyBuilder create() {
                return new DisplayStrategyBuilder();
            }

            /**
             * Unset unit, amount, textSize and centering are copied too, so a built strategy has a
             * null unit and amount, a textSize of 0, and no vertical centering unless they are set.
             */
            public DisplayStrategy build() {
                DisplayStrategy displayStrategy  = new DisplayStrategy();
                displayStrategy.unit = this.unit;
                displayStrategy.textSize = this.textSize;
                // The null checks cover only the text fields, maxAmount and format. amount has no
                // such check, so an unset amount reaches the empty-text branch.
                if(this.emptyText != null) {
                    displayStrategy.emptyText = this.emptyText;
                }
                displayStrategy.centerVertically = this.centerVertically;
                if(this.zeroText != null) {
                    displayStrategy.zeroText = this.zeroText;
                }
                displayStrategy.amount = this.amount;
                if(this.maxAmount != null) {
                    displayStrategy.maxAmount = this.maxAmount;
                }
                if(this.overflowTip != null) {
                    displayStrategy.overflowTip = this.overflowTip;
                }
                if(this.format != null) {
                    displayStrategy.format = this.format;
                }
                return displayStrategy;
            }
        }
    }
}
