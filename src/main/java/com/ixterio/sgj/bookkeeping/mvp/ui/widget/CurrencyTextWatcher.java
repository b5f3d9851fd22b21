/*
 * Reformats an amount field each time its text changes. onChanged optionally swaps in the
 * TextFilter's result, formats the part before the last '.' through BkValueUtils, keeps the dot
 * and what follows it as typed, writes the result back and moves the cursor to the end. The
 * setText inside onChanged does not re-enter the watcher, because EditableTextWatcher drops
 * callbacks while one is running. onAfterChanged then notifies the TextChangedCallBack.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.widget;

import android.text.Editable;
import android.widget.EditText;

import com.ixterio.sgj.libbese.utils.BkValueUtils;

import timber.log.Timber;

public class CurrencyTextWatcher extends EditableTextWatcher {
    private EditText editText;
    private TextChangedCallBack callBack;
    private TextFilter filter;

    public CurrencyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public CurrencyTextWatcher(EditText editText, TextChangedCallBack callBack, TextFilter filter) {
        this.editText = editText;
        this.callBack = callBack;
        this.filter = filter;
    }

    @Override
    protected void onBeforeChanged(CharSequence s, int start, int before, int count) {
        Timber.d("s = " + s);
    }

    @Override
    protected void onChanged(CharSequence s, int start, int before, int count) {
        String originalString = s.toString();
        if(filter != null) {
            String filtered = filter.filterText(s, start, before, count, editText);
            if(filtered != null) {
                originalString = filtered;
            }
        }

        // A null result from the filter keeps the raw text.
        Double cleanDouble = BkValueUtils.parseDoubleObjectOrDefault(originalString, null);
        String cleanString;
        String zeroString = "";
        // For "1234.5" the text is split into "1234" and ".5", so a trailing "." or "0" after the
        // dot survives formatting.
        if (cleanDouble != null) {
            int index = originalString.lastIndexOf('.');
            if (index != -1) {
                cleanString = originalString.substring(0, index);
                zeroString = originalString.substring(index);
            } else {
                cleanString = originalString;
            }
        } else {
            cleanString = null;
        }
        String result = BkValueUtils.formatOrFallback(BkValueUtils.parseDoubleObjectOrDefault(cleanString, null), "");
        editText.setText(result + zeroString);
        // setText leaves the cursor elsewhere, so it is put back at the end of the new text.
        editText.setSelection(editText.length());
    }

    @Override
    protected void onAfterChanged(Editable s) {
        if (callBack != null) {
            callBack.onValueChanged();
        }
    }

    public interface TextChangedCallBack{
        void onValueChanged();
    }

    public interface TextFilter{
        String filterText(CharSequence s, int start, int before, int count, EditText editText);
    }
}
