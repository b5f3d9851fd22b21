/*
 * Click handler holding the settings screen, its password field and its dialog: it hides the soft
 * keyboard for the field's window, then closes the dialog without checking anything.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.zenlanix.myfinance.widget.activity.setting.AppSettingActivity;

/**
 * Cancel in the login-password dialog of the settings screen: hides the keyboard and closes the
 * dialog.
 */
public class PatternCancelListener implements View.OnClickListener {

    private final AppSettingActivity activity;
    private final EditText passwordEdit;
    private final AlertDialog dialog;

    public PatternCancelListener(AppSettingActivity activity, EditText passwordEdit, AlertDialog dialog) {
        this.activity = activity;
        this.passwordEdit = passwordEdit;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Reads the screen's inputMethodManager field directly, so the screen must have set it
        // before any click.
        activity.inputMethodManager.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
        dialog.dismiss();
    }
}
