package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.arouter.service.IUserService;

/**
 * The signed-in user, as the app's user service keeps it.
 */
public class UserUtil {

    private static IUserService userService() {
        return (IUserService) ARouter.getInstance().build("/mine/user").navigation();
    }

    public static boolean isLoggedIn() {
        IUserService userService = userService();
        return userService != null && userService.isLoggedIn();
    }

    /**
     * The name the user is shown by (the service gives the account last signed in with).
     */
    public static String getDisplayText() {
        return userService().getLastUserAccount();
    }
}
