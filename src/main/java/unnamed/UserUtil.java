package unnamed;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.arouter.service.IUserService;

/**
 * The signed-in user, as the app's user service keeps it.
 */
public class UserUtil {

    static IUserService userService() {
        return (IUserService) ARouter.getInstance().build("/mine/user").navigation();
    }

    public static boolean isLoggedIn() {
        IUserService userService = userService();
        return userService != null && userService.isLoggedIn();
    }

    /**
     * The user's nickname, or the phone number when there is none.
     */
    public static String getDisplayText() {
        IUserService userService = userService();
        String nickName = userService.getNickName();
        return TextUtils.isEmpty(nickName) ? userService.getPhone() : nickName;
    }
}
