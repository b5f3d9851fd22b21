/*
 * Payload of AccountApi.getUserInfo: public fields for contact, nickname, avatar, degree and
 * invite data, plus a private list of linked third-party accounts reached only through accessors.
 */
package com.ixterio.sgj.mine.mvp.model.entities;

import java.util.List;

public class UserCenterBean {

    public String email;
    public String phone;
    public String nickName; //系统用户名
    public String userName;//跳过中间页用户名
    public String avatar;
    public String sid;
    public String lid;
    public String degree;
    public String degreeCode;
    public String inviteCode;
    public boolean bindPhone;

    private List<ThirdAccountsBean> thirdAccounts;

    /**
     * Prints nine fields under the label UserInfoBean. It leaves out inviteCode, bindPhone and
     * thirdAccounts, and a null field shows as 'null' in quotes, e.g. email='null'.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "email='" + email + '\'' +
                ", avatar='" + avatar + '\'' +
                ", userName='" + userName + '\'' +
                ", phone='" + phone + '\'' +
                ", nickName='" + nickName + '\'' +
                ", sid='" + sid + '\'' +
                ", lid='" + lid + '\'' +
                ", degree='" + degree + '\'' +
                ", degreeCode='" + degreeCode + '\'' +
                '}';
    }

    public List<ThirdAccountsBean> getThirdAccounts() {
        return thirdAccounts;
    }

    public void setThirdAccounts(List<ThirdAccountsBean> thirdAccounts) {
        this.thirdAccounts = thirdAccounts;
    }

    /**
     * A separate type from UserInfoBean.ThirdAccountsBean even though the fields match, so a list
     * of one cannot be assigned to a list of the other.
     */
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
