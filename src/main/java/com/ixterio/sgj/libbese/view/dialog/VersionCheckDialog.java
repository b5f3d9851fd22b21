/*
 * A dialog configured through the nested Build class. The constructor inflates the layout at once,
 * so Build methods can write straight into the views before show(). Confirm calls the submit
 * listener and then dismisses unless dismissal was disabled. Cancel calls the cancel listener and
 * then always dismisses, and the close icon only dismisses. A back press runs the default handling
 * and then notifies its listener. show() widens the window to three quarters of the screen width.
 */
package com.ixterio.sgj.libbese.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixterio.sgj.libbese.R;

public class VersionCheckDialog extends Dialog {

    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private ImageView closeView;
    private TextView confirmView;
    private OnCancelListener cancelListener;
    private OnSubmitListener submitListener;
    private OnBackPressListener backPressListener;
    /**
     * Defaults to true, so confirm closes the dialog unless Build.disableDismissOnSubmit() is
     * called.
     */
    private boolean dismissOnSubmit = true;
    /**
     * Kept so show() can read the display metrics.
     */
    private Context context;

    public VersionCheckDialog(@NonNull Context context) {
        this(context, R.style.Dialog);
    }

    public VersionCheckDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        this.context = context;
        // Runs in the constructor rather than onCreate because the Build setters dereference the
        // view fields right after construction.
        initViews();
    }

    @Override
    public void onBackPressed() {
        // The listener runs after the default back handling, and it runs even when that handling
        // does not close the dialog.
        super.onBackPressed();
        if (backPressListener != null) {
            backPressListener.onClickBack();
        }
    }

    private void initViews() {
        setContentView(R.layout.dialog_version);
        titleView = (TextView) findViewById(R.id.title_text);
        contentView = (TextView) findViewById(R.id.content_text);
        cancelView = (TextView) findViewById(R.id.cancel);
        closeView = (ImageView) findViewById(R.id.iv_close);
        confirmView = (TextView) findViewById(R.id.confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitListener != null) {
                    submitListener.onSubmit(v);
                }
                // When dismissal is disabled the dialog stays open after confirm, and the caller
                // must dismiss it.
                if (dismissOnSubmit) {
                    dismiss();
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel(v);
                }
                dismiss();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // The width is applied after super.show() has set up the window. Example: a 1080 px wide
        // display gives 1080 × 0.75 = 810 px.
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();

            // The int cast truncates, so 1081 px × 0.75 = 810.75 gives 810.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.75);
            window.setAttributes(params);
        }
    }

    public interface OnCancelListener {
        void onCancel(View v);

    }

    public interface OnSubmitListener {
        void onSubmit(View v);
    }

    public interface OnBackPressListener {
        void onClickBack();
    }

    public static class Build {
        private VersionCheckDialog dialog;

        public Build(Context context) {
            dialog = new VersionCheckDialog(context);
        }

        public Build setTitle(String title) {
            // Forcing VISIBLE means the title shows whatever visibility the layout gives it.
            dialog.titleView.setVisibility(View.VISIBLE);
            dialog.titleView.setText(title);
            return this;
        }

        public Build setContent(String content) {
            dialog.contentView.setText(content);
            return this;
        }

        public Build setCancelText(String cancelText) {
            dialog.cancelView.setText(cancelText);
            return this;
        }

        public Build setConfirmText(String confirmText) {
            dialog.confirmView.setText(confirmText);
            return this;
        }

        /**
         * The cancel button is removed from the layout (GONE), while the close icon is hidden but
         * keeps its space (INVISIBLE). Confirm and back press remain as the ways out.
         */
        public Build hideCancel() {
            dialog.cancelView.setVisibility(View.GONE);
            dialog.closeView.setVisibility(View.INVISIBLE);
            return this;
        }

        public Build setSubmitListener(OnSubmitListener submitListener) {
            dialog.submitListener = submitListener;
            return this;
        }

        public Build setCancelListener(OnCancelListener listener) {
            dialog.cancelListener = listener;
            return this;
        }


        public Build disableDismissOnSubmit() {
            dialog.dismissOnSubmit = false;
            return this;
        }

        public Build setBackPressListener(OnBackPressListener listener){
            dialog.backPressListener = listener;
            return this;
        }

        /**
         * Returns the same dialog on every call and does not show it; the caller must call show().
         */
        public VersionCheckDialog build() {
            return dialog;
        }

    }
}
