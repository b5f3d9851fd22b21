// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), written for this project:
// a one-column options picker shown as an overlay (see BasePickerView); confirming calls
// OnOptionsSelectListener with the chosen index.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener optionsSelectListener;
    /**
     * The wheel is the platform NumberPicker, while the library draws its own wheel view.
     */
    private final NumberPicker wheel;
    private int option1;

    public OptionsPickerView(Builder builder) {
        super(builder.context);
        optionsSelectListener = builder.optionsSelectListener;
        option1 = builder.option1;
        initViews(builder.decorView, builder.backgroundId, builder.cancelable, builder.layoutRes,
                builder.customListener, builder.bgColorWheel);
        wheel = addWheel(builder.textSizeContent);
    }

    /** Shows the items' toString() in one wheel, keeping the selected index where it fits. */
    public void setPicker(List<T> optionsItems) {
        String[] labels = new String[optionsItems.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(optionsItems.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(labels.length - 1, 0));
        wheel.setDisplayedValues(labels.length > 0 ? labels : null);
        wheel.setValue(option1 < labels.length ? option1 : 0);
    }

    @Override
    public void returnData() {
        option1 = wheel.getValue();
        if (optionsSelectListener != null) {
            // This stub has one column, so the second and third indexes are always 0; the
            // library's picker can show up to three linked columns and reports the index of each.
            optionsSelectListener.onOptionsSelect(option1, 0, 0, clickView);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private int layoutRes;
        private CustomListener customListener;
        private int textSizeContent = 18;
        private int option1;
        private int bgColorWheel = 0xFFFFFFFF;
        private int backgroundId = 0x60000000;
        private boolean cancelable = true;
        private ViewGroup decorView;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            this.layoutRes = res;
            this.customListener = listener;
            return this;
        }

        public Builder setContentTextSize(int textSizeContent) {
            this.textSizeContent = textSizeContent;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        public Builder setBgColor(int bgColorWheel) {
            this.bgColorWheel = bgColorWheel;
            return this;
        }

        /** Colour of the area around the picker; 0 leaves it transparent. */
        public Builder setBackgroundId(int backgroundId) {
            this.backgroundId = backgroundId;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(this);
        }
    }
}
