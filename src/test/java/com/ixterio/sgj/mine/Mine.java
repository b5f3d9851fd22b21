package com.ixterio.sgj.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.libbese.http.retofit.GlobalToken;
import com.ixterio.sgj.libbese.http.retofit.entities.TokenBean;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.entities.User;
import com.ixterio.sgj.mine.mvp.ui.fragment.MineFragment;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenlanix.myfinance.wxapi.WXEntryActivity;

import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.AccountEndpoints;
import server.CoreEndpoints;
import server.FinanceServer;

import static org.robolectric.Shadows.shadowOf;

/** Test support for the me tab: the launched app on its me tab, typing, clicks and waits. */
public final class Mine {

    private Mine() {
    }

    /** The launcher as a user taps it, then the me tab. */
    static MainActivity launchToMeTab() throws Exception {
        MainActivity main = Drive.launch(new Intent(Intent.ACTION_MAIN)).get();
        main.findViewById(R.id.ll_bar_me).performClick();
        Drive.until(() -> Drive.fragment(main, MineFragment.class) != null && Drive.fragment(main, MineFragment.class).getView() != null);
        return main;
    }

    /**
     * What a finished login leaves on the device (token, user row, current and last account), for
     * jobs that start logged in; the token is one the server issued for the user.
     */
    public static void loggedIn(FinanceServer server, AccountEndpoints.User account) {
        Map<String, Object> pair = CoreEndpoints.issue(server, account.id);
        TokenBean token = new TokenBean();
        token.setToken((String) pair.get("token"));
        token.setRefreshToken((String) pair.get("refreshToken"));
        GlobalToken.getInstance(TestApp.app()).setToken(token);
        User user = new User();
        user.setSid(account.id);
        user.setPhone(account.phone);
        user.setLoginAccount(account.phone);
        user.setDegree(account.degree);
        user.setAccessToken(token.getToken());
        UserModel.saveUser(user, TestApp.app());
        UserModel.setCurrentUserAccount(TestApp.app(), account.phone);
        UserModel.setLastUserAccount(TestApp.app(), account.phone);
        UserApp.getInstance().getUser(true);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with this text; the next wait needs a new toast. */
    static void toast(String text) throws Exception {
        Drive.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /**
     * What WeChat does once its user approves the sign-in: it starts the app's WXEntryActivity
     * with its response (through the SDK's own channel), carrying the code.
     */
    static WXEntryActivity wechatDelivers(String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = TestApp.app().getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(TestApp.app(), args);
        return Drive.open(WXEntryActivity.class);
    }

    /** The next activity started for a result by this one, then its result delivered back. */
    static Intent startedForResult(Activity activity) throws Exception {
        Drive.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** A finger pulling the view down from its top, then letting go. */
    static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 610; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 610, 0));
    }

    /** A code of the same length that is not the one sent. */
    static String wrong(String code) {
        return (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
    }
}
