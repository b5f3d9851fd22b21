/*
 * Models a version-check result through read-only getters: a flag for whether a newer build exists
 * and a nested bean with that build's update type, version code text, change log and download
 * link. No setters exist, so values arrive only by filling the private fields directly.
 */
package com.ixterio.sgj.modulecore.modules.update_version;

/**
 * appVersion/check 的结果：是否有新版本及新版本信息
 */
public class UpdateVersionInfo {

    private boolean hasNewer;

    private VersionInfoBean versionInfo;

    public boolean isHasNewer() {
        return hasNewer;
    }

    public VersionInfoBean getVersionInfo() {
        return versionInfo;
    }

    /**
     * updateType：0 静默（仅手动检查时提示），1 普通更新，2 强制更新
     */
    public static class VersionInfoBean {

        private int updateType;

        private String code;

        private String updateLog;

        private String downloadUrl;

        public int getUpdateType() {
            return updateType;
        }

        public String getCode() {
            return code;
        }

        public String getUpdateLog() {
            return updateLog;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
