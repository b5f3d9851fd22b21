/*
 * Payload of AccountApi.realNameInfo, split into two blocks. The userInfo block holds identity,
 * phone binding and linked third-party accounts. The sgj block holds degree, invite code and a
 * planner entry. Each nested type is a static class with private fields and plain getters and
 * setters, so any field never set stays null, bindPhone stays false and identityType stays 0.
 * Callers must null-check getUserInfo(), getSgj() and Sgj.getPlanner() before reading inside them.
 */
package com.ixterio.sgj.mine.mvp.model.entities;

import java.util.List;

public class UserInfoBean {

    private UserCenter userInfo;
    private Sgj sgj;

    public UserCenter getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserCenter userInfo) {
        this.userInfo = userInfo;
    }

    public Sgj getSgj() {
        return sgj;
    }

    public void setSgj(Sgj sgj) {
        this.sgj = sgj;
    }

    /**
     * The degree and degreeCode fields here match the names in UserCenterBean, but in this payload
     * they sit one level down, reached through getSgj().
     */
    public static class Sgj {

        private String degree;
        private String degreeCode;
        private String inviteCode;
        private PlannerBean planner;

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public String getDegreeCode() {
            return degreeCode;
        }

        public void setDegreeCode(String degreeCode) {
            this.degreeCode = degreeCode;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public PlannerBean getPlanner() {
            return planner;
        }

        public void setPlanner(PlannerBean planner) {
            this.planner = planner;
        }

    }

    /**
     * Reached only through Sgj.getPlanner(). identityType is a raw int with no constants defined
     * here, so 0 stands both for unset and for any value sent as 0.
     */
    public static class PlannerBean {

        private int identityType;
        private String entranceUrl;

        public int getIdentityType() {
            return identityType;
        }

        public void setIdentityType(int identityType) {
            this.identityType = identityType;
        }

        public String getEntranceUrl() {
            return entranceUrl;
        }

        public void setEntranceUrl(String entranceUrl) {
            this.entranceUrl = entranceUrl;
        }
    }

    /**
     * Unlike UserCenterBean, which exposes public fields, this type keeps its fields private. Its
     * image field is named icon, and it adds uid and the ssj-prefixed id, user name and nick name.
     */
    public static class UserCenter {

        private String uid;
        private String phone;
        private String email;
        private String icon;
        private String ssjId;
        private String ssjUserName;
        private String ssjNickName;
        private boolean bindPhone;
        /**
         * Holds UserInfoBean.ThirdAccountsBean, not UserCenterBean.ThirdAccountsBean, so copying
         * between the two beans needs a field-by-field conversion.
         */
        private List<ThirdAccountsBean> thirdAccounts;


        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getSsjId() {
            return ssjId;
        }

        public void setSsjId(String ssjId) {
            this.ssjId = ssjId;
        }

        public String getSsjUserName() {
            return ssjUserName;
        }

        public void setSsjUserName(String ssjUserName) {
            this.ssjUserName = ssjUserName;
        }

        public String getSsjNickName() {
            return ssjNickName;
        }

        public void setSsjNickName(String ssjNickName) {
            this.ssjNickName = ssjNickName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public boolean isBindPhone() {
            return bindPhone;
        }

        public void setBindPhone(boolean bindPhone) {
            this.bindPhone = bindPhone;
        }

        public List<ThirdAccountsBean> getThirdAccounts() {
            return thirdAccounts;
        }

        public void setThirdAccounts(List<ThirdAccountsBean> thirdAccounts) {
            this.thirdAccounts = thirdAccounts;
        }
    }

    public static class ThirdAccountsBean {

        private String nickname;
        private String bindTime;
        private String accountFrom;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getBindTime() {
            return bindTime;
        }

        public void setBindTime(String bindTime) {
            this.bindTime = bindTime;
        }

        public String getAccountFrom() {
            return accountFrom;
        }

        public void setAccountFrom(String accountFrom) {
            this.accountFrom = accountFrom;
        }
    }
}
