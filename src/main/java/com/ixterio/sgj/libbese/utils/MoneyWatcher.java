/*
 * TextWatcher that trims text typed into its EditText to a set number of digits after the decimal
 * point, two unless setDecimalPlaces changes it.
 */
package com.ixterio.sgj.libbese.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 小数点位数监听器
 *
 */
public class MoneyWatcher implements TextWatcher {

    /** 默认显示小数点2位 */
    private int decimalPlaces;
    private EditText editText;

    public MoneyWatcher(EditText editText) {
        this.decimalPlaces = 2;
        this.editText = editText;
    }

    /**
     * 设置显示小数位数
     */
    public MoneyWatcher setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // Counts the characters after the first '.': 12.345 has 3 > 2 and is cut at index 2 +
            // 2 + 1, giving 12.34. With zero places, 12.3 becomes 12. and keeps the point.
            if (s.length() - 1 - s.toString().indexOf(".") > decimalPlaces) {
                s = s.toString()
                        .subSequence(0,
                                s.toString().indexOf(".") + decimalPlaces + 1);
                // setText fires this callback again, but the shortened text is within the limit,
                // so the second pass changes nothing; moving the selection to the end puts the
                // cursor after the last digit.
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
