/*
 * Wraps TextWatcher so subclasses get onBeforeChanged, onChanged and onAfterChanged only for
 * changes they did not cause themselves. A single updating flag is set while any of the three
 * hooks runs. Any callback that arrives meanwhile, such as one from a setText inside a hook, is
 * dropped.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class EditableTextWatcher implements TextWatcher {

    private boolean updating;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!updating) {
            updating = true;
            try {
                onBeforeChanged(s, start, count, after);
            } finally {
                // The flag is cleared in finally even if a hook throws, so later edits are not
                // ignored for good.
                updating = false;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!updating) {
            updating = true;
            try {
                onChanged(s, start, before, count);
            } finally {
                updating = false;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (!updating) {
            updating = true;
            try {
                onAfterChanged(s);
            } finally {
                updating = false;
            }
        }
    }

    protected abstract void onBeforeChanged(CharSequence s, int start, int count, int after);
    protected abstract void onChanged(CharSequence s, int start, int before, int count);
    protected abstract void onAfterChanged(Editable s);
}
