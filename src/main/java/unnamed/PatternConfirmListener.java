/*
 * Click handler that checks the signed-in user's login password again before a gesture password
 * option runs. An empty field shows a prompt and stops. Otherwise it calls login2 with the current
 * account and the typed password on an IO thread and receives the result on the main thread. Only
 * onSuccess is overridden here: it hides the keyboard, closes the dialog and passes the option to
 * handleOption.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.entities.LoginBean;
import com.zenlanix.myfinance.widget.activity.setting.AppSettingActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Confirm in the login-password dialog of the settings screen: the password is checked by
 * signing in with the user's account; when it holds, the dialog closes and the chosen gesture
 * option goes ahead, otherwise the server's message is shown.
 */
public class PatternConfirmListener implements View.OnClickListener {

    private final AppSettingActivity activity;
    private final EditText passwordEdit;
    private final AlertDialog dialog;
    /**
     * Code of the chosen gesture action, passed to handleOption unchanged once the password
     * passes.
     */
    private final int option;

    public PatternConfirmListener(AppSettingActivity activity, EditText passwordEdit, AlertDialog dialog, int option) {
        this.activity = activity;
        this.passwordEdit = passwordEdit;
        this.dialog = dialog;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        String password = passwordEdit.getText().toString();
        // Only an empty field is caught here; a password made of spaces is still sent.
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(activity, "请输入登录密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The account comes from the stored current user, so the user types only the password.
        String account = UserModel.getCurrentUserAccount(activity);
        AppComponent component = LibBaseUtils.getAppComponent(activity);
        // A new UserModel is built on each click from the app component's repository manager and
        // gson.
        new UserModel(component.repositoryManager(), component.gson(), activity.getApplication(), null)
                .login2(account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginBean>(activity, null) {
                    @Override
                    protected void onSuccess(ResponseBean<LoginBean> response) {
                        activity.inputMethodManager.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
                        dialog.dismiss();
                        activity.handleOption(option);
                    }
                });
    }
}
