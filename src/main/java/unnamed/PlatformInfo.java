package unnamed;

/**
 * A share platform's registration: the app id issued by the platform.
 */
public class PlatformInfo {

    private final String appId;

    PlatformInfo(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
