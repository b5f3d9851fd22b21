/*
 * A general-purpose dialog with a title, a message, an optional input box, and cancel and confirm
 * buttons. All options are collected in Build. create() runs the private constructor once and
 * caches the dialog, and the constructor inflates the layout and applies every option to the
 * views. Each button dismisses the dialog before calling its listener. The typed text is read back
 * through Build.getInputText, which goes through the cached dialog's input view.
 */
package com.ixterio.sgj.libbese.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixterio.sgj.libbese.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用对话框: 标题、内容、可选输入框、取消和确定按钮
 * 通过 {@link Build} 设置后 create() 得到对话框
 */
public class CommonDialog extends Dialog {
    /** 输入模式: 金额, 小数点后最多两位 */
    public static final int INPUT_MODE_MONEY = 2;

    /**
     * Kept so onBackPressed can reach the back-press listener after construction.
     */
    private final Build build;
    private EditText inputView;

    private CommonDialog(final Build build) {
        super(build.context, R.style.Dialog);
        this.build = build;
        setContentView(R.layout.dialog_common);
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        TextView messageView = (TextView) findViewById(R.id.tv_message);
        TextView cancelView = (TextView) findViewById(R.id.tv_cancel);
        TextView submitView = (TextView) findViewById(R.id.tv_submit);
        inputView = (EditText) findViewById(R.id.et_input);

        titleView.getPaint().setFakeBoldText(true);
        // An empty or null title or message hides its view entirely, so no blank row is left.
        setTextOrHide(titleView, build.title);
        setTextOrHide(messageView, build.message);
        // An empty button text keeps the label that comes from the layout.
        if (!TextUtils.isEmpty(build.cancelText)) {
            cancelView.setText(build.cancelText);
        }
        if (!TextUtils.isEmpty(build.submitText)) {
            submitView.setText(build.submitText);
        }
        if (build.inputEnabled) {
            inputView.setVisibility(View.VISIBLE);
            inputView.setHint(build.inputHint);
            // An input type of 0 means none was chosen, so the layout's input type stays.
            if (build.inputType != 0) {
                inputView.setInputType(build.inputType);
            }
            // setFilters replaces every filter on the view. With maxLength 0 and no money mode, an
            // empty array is set.
            List<InputFilter> filters = new ArrayList<>();
            if (build.maxLength > 0) {
                filters.add(new InputFilter.LengthFilter(build.maxLength));
            }
            if (build.inputMode == INPUT_MODE_MONEY) {
                filters.add(new MoneyFilter());
            }
            inputView.setFilters(filters.toArray(new InputFilter[0]));
        } else {
            inputView.setVisibility(View.GONE);
        }

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, and the input view still
                // exists, so the listener can call getInputText.
                dismiss();
                if (build.onCancelListener != null) {
                    build.onCancelListener.onCancel(v);
                }
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (build.onSubmitListener != null) {
                    build.onSubmitListener.onSubmit(v);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default handling, which cancels the dialog when it is cancelable, runs before the
        // callback.
        super.onBackPressed();
        if (build.onClickBackPressListener != null) {
            build.onClickBackPressListener.onBackClick();
        }
    }

    /**
     * Also turns the view visible again, so it shows even if the layout started it hidden.
     */
    private static void setTextOrHide(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 小数点后最多两位
     */
    private static class MoneyFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text as it would read after the edit: the kept text before dstart, the
            // inserted part of source, and the kept text after dend.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int dot = result.indexOf('.');
            // A dot followed by more than two characters rejects the edit. For "12.3", typing "4"
            // gives "12.34" and is accepted with null; typing "5" next gives "12.345", so ""
            // discards the input.
            if (dot >= 0 && result.length() - dot - 1 > 2) {
                return "";
            }
            return null;
        }
    }

    public static class Build {
        private final Context context;
        private String title;
        private String message;
        private String submitText;
        private String cancelText;
        private boolean inputEnabled;
        private String inputHint;
        private int maxLength;
        private int inputType;
        private int inputMode;
        private OnSubmitListener onSubmitListener;
        private OnCancelListener onCancelListener;
        private OnClickBackPressListener onClickBackPressListener;
        /**
         * Set by create() and then reused, so repeated create() calls and getInputText all refer
         * to the same dialog.
         */
        private CommonDialog dialog;

        public Build(Context context) {
            this.context = context;
        }

        public Build setTitle(String title) {
            this.title = title;
            return this;
        }

        public Build setMessage(String message) {
            this.message = message;
            return this;
        }

        public Build setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Build setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /**
         * 显示输入框
         */
        public Build enableInput() {
            this.inputEnabled = true;
            return this;
        }

        /**
         * @param hint      输入框提示
         * @param maxLength 最多输入的字数, 0为不限
         */
        public Build setInputHint(String hint, int maxLength) {
            this.inputHint = hint;
            this.maxLength = maxLength;
            return this;
        }

        /**
         * @param inputType {@link android.text.InputType} 的组合
         */
        public Build setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        /**
         * @param inputMode {@link #INPUT_MODE_MONEY} 限制为金额
         */
        public Build setInputMode(int inputMode) {
            this.inputMode = inputMode;
            return this;
        }

        public Build setOnSubmitListener(OnSubmitListener listener) {
            this.onSubmitListener = listener;
            return this;
        }

        public Build setOnCancelListener(OnCancelListener listener) {
            this.onCancelListener = listener;
            return this;
        }

        public Build setOnClickBackPressListener(OnClickBackPressListener listener) {
            this.onClickBackPressListener = listener;
            return this;
        }

        /**
         * @return 输入框当前的文字, 去掉首尾空格; 对话框未创建时为空串
         */
        public String getInputText() {
            // Before create() there is no input view to read.
            if (dialog == null) {
                return "";
            }
            return dialog.inputView.getText().toString().trim();
        }

        /**
         * 创建对话框, 同一个Build多次调用返回同一个对话框
         */
        public CommonDialog create() {
            if (dialog == null) {
                dialog = new CommonDialog(this);
            }
            return dialog;
        }
    }

    public interface OnSubmitListener {
        void onSubmit(View v);
    }

    public interface OnCancelListener {
        void onCancel(View v);
    }

    public interface OnClickBackPressListener {
        void onBackClick();
    }
}
