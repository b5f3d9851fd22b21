/*
 * Builds a horizontal form row of label, amount editor and unit from XML attributes. Once
 * setupInput is called, it ties the editor to a custom keyboard, a NumberRangeInputFilter and a
 * CurrencyTextWatcher. The range filter reports back through onOutOfRange, which shows a toast
 * built from label and numFilterTip. setupInput must be called after construction; until then the
 * board attaches no range filter or formatting watcher. Callers read the value through getEdit.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.talrelor.library.KeyboardTouchListener;
import com.talrelor.library.KeyboardUtil;

public class FinanceInputBoard extends LinearLayout implements NumberRangeInputFilter.InputFilterCallBack{
    private String label;
    private String unit;
    /**
     * This is the limit handed to NumberRangeInputFilter; it is 0.0 when the attribute is absent.
     */
    private float numFilter;
    private String numFilterTip;
    private TextView labelView;
    private TextView unitView;
    private EditText inputEdit;
    /**
     * Passed with numFilter to NumberRangeInputFilter; it defaults to 0.
     */
    private int dotPosition;
    private Context context;

    public FinanceInputBoard(Context context) {
        this(context, null, 0, 0);
    }

    public FinanceInputBoard(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public FinanceInputBoard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FinanceInputBoard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        applyAttributes(context, attrs);
    }

    /**
     * Runs once from the constructor. Each call creates and adds another label, editor and unit
     * view, so a second call would duplicate the row.
     */
    public void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FinanceInputBoard);
        label = typedArray.getString(R.styleable.FinanceInputBoard_label);
        unit = typedArray.getString(R.styleable.FinanceInputBoard_unit);
        numFilter = typedArray.getFloat(R.styleable.FinanceInputBoard_numFilter, 0.0f);
        numFilterTip = typedArray.getString(R.styleable.FinanceInputBoard_numFilterTip);
        dotPosition = typedArray.getInt(R.styleable.FinanceInputBoard_dotPosition, 0);

        // Label and input fall back to #333333 and the hint to #cccccc; the unit view reuses the
        // label colour and size.
        int color_labelColor = typedArray.getColor(R.styleable.FinanceInputBoard_labelColor, Color.parseColor("#333333"));
        int color_inputColor = typedArray.getColor(R.styleable.FinanceInputBoard_inputColor, Color.parseColor("#333333"));
        int color_hintColor = typedArray.getColor(R.styleable.FinanceInputBoard_hintColor, Color.parseColor("#cccccc"));

        // getDimension returns pixels, so the sizes are applied with COMPLEX_UNIT_PX below; the
        // fallback is 16dp converted to pixels.
        float textSize_labelSize = typedArray.getDimension(R.styleable.FinanceInputBoard_labelSize, DeviceUtils.dp2px(context, 16.0f));
        float textSize_inputSize = typedArray.getDimension(R.styleable.FinanceInputBoard_inputSize, DeviceUtils.dp2px(context, 16.0f));
        String hint = typedArray.getString(R.styleable.FinanceInputBoard_hint);
        int type = typedArray.getInt(R.styleable.FinanceInputBoard_inputType, 0);
        typedArray.recycle();

        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams lp_Wrap = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelView = new TextView(this.context);
        labelView.setTextColor(color_labelColor);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_labelSize);
        labelView.setPadding((int) DeviceUtils.dp2px(context, 16.0f), 0, 0, 0);
        labelView.setLayoutParams(lp_Wrap);
        labelView.setText(label);

        unitView = new TextView(this.context);
        unitView.setTextColor(color_labelColor);
        unitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_labelSize);
        unitView.setPadding(0, 0, (int) DeviceUtils.dp2px(context, 16.0f), 0);
        unitView.setLayoutParams(lp_Wrap);
        unitView.setText(unit);

        // With no hint attribute, the hint is built from the label.
        if(TextUtils.isEmpty(hint)) {
            hint = "请输入" + label;
        }
        // inputType 1 picks RightCursorEditText, 2 picks LengthLimitEditText, and 0 or any other
        // value picks FixedCursorEditText.
        switch(type) {
            case 1:
                inputEdit = new RightCursorEditText(context, hint, textSize_inputSize);
                break;
            case 2:
                inputEdit = new LengthLimitEditText(context, hint, textSize_inputSize);
                break;
            case 0:
            default:
                inputEdit = new FixedCursorEditText(context, hint, textSize_inputSize);
                break;
        }

        // Zero width with weight 1 lets the editor take all the space left between label and unit.
        LinearLayout.LayoutParams lp_inputEdit = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp_inputEdit.weight = 1;
        // The style is applied first so the explicit text colour, hint colour and size set after
        // it override it.
        inputEdit.setTextAppearance(context, R.style.BkInput);
        inputEdit.setLayoutParams(lp_inputEdit);
        inputEdit.setTextColor(color_inputColor);
        inputEdit.setHintTextColor(color_hintColor);
        inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_inputSize);
        inputEdit.setBackgroundColor(Color.TRANSPARENT);
        inputEdit.setGravity(Gravity.RIGHT | Gravity.CENTER);
        inputEdit.setPadding((int) DeviceUtils.dp2px(context, 8.0f), 0, (int) DeviceUtils.dp2px(context, 8.0f), 0);
        TypefaceUtil.applyDefaultFont(inputEdit);

        // The add order fixes the left-to-right order: label, editor, unit.
        addView(labelView);
        addView(inputEdit);
        addView(unitView);
    }

    public void setupInput(KeyboardUtil keyboardUtil, int layoutResId, int keyboardViewId, CurrencyTextWatcher.TextChangedCallBack textChangedCallBack, CurrencyTextWatcher.TextFilter textFilter) {
        inputEdit.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, layoutResId, keyboardViewId));
        NumberRangeInputFilter numberRangeInputFilter = new NumberRangeInputFilter(numFilter, dotPosition);
        numberRangeInputFilter.setCallback(this);
        // setFilters replaces the editor's whole filter array. Any filter the editor set up
        // itself, such as a LengthLimitEditText's ByteLengthFilter, no longer applies.
        inputEdit.setFilters(new InputFilter[] {numberRangeInputFilter});
        // The watcher is added rather than set, so calling setupInput twice stacks two watchers on
        // the editor.
        CurrencyTextWatcher currencyTextWatcher = new CurrencyTextWatcher(inputEdit, textChangedCallBack, textFilter);
        inputEdit.addTextChangedListener(currencyTextWatcher);
    }

    public void setupInput(KeyboardUtil keyboardUtil, int layoutResId, int keyboardViewId, CurrencyTextWatcher.TextChangedCallBack textChangedCallBack) {
        // Without a TextFilter, the watcher formats the raw text.
        setupInput(keyboardUtil, layoutResId, keyboardViewId, textChangedCallBack, null);
    }

    public EditText getEdit() {
        return inputEdit;
    }

    /**
     * Called through InputFilterCallBack by the range filter registered in setupInput.
     */
    @Override
    public void onOutOfRange() {
        ToastUtils.showToast(this.context, label + "不能超过" + numFilterTip + "哦~");
    }
}
