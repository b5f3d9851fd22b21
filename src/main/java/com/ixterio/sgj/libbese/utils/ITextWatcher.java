/*
 * Implements beforeTextChanged and afterTextChanged as no-ops, so subclasses only have to supply
 * onTextChanged.
 */
package com.ixterio.sgj.libbese.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 文本改变监听 : {@link TextWatcher}
 */

public abstract class ITextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
