package unnamed;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.entities.LoginBean;
import com.zenlanix.myfinance.widget.activity.setting.AppSettingActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Confirm in the login-password dialog of the settings screen: the password is checked by
 * signing in with the user's account; when it holds, the dialog closes and the chosen gesture
 * option goes ahead.
 */
public class PatternConfirmListener implements View.OnClickListener {

    private final AppSettingActivity activity;
    private final EditText passwordEdit;
    private final AlertDialog dialog;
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
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(activity, "请输入登录密码", Toast.LENGTH_SHORT).show();
            return;
        }
        IUserService user = UserUtil.userService();
        String account = TextUtils.isEmpty(user.getPhone()) ? user.getEmail() : user.getPhone();
        AppComponent component = LibBaseUtils.getAppComponent2(activity);
        new UserModel(component.repositoryManager(), component.gson(), activity.getApplication(), null)
                .login2(account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<LoginBean>>() {
                    @Override
                    public void accept(ResponseBean<LoginBean> response) {
                        if (response.isSuccess()) {
                            activity.inputMethodManager.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
                            dialog.dismiss();
                            activity.handleOption(option);
                        } else {
                            Toast.makeText(activity, "登录密码错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Toast.makeText(activity, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
