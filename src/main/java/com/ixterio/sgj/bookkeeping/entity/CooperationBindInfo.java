/*
 * Describes one cooperation bind in three parts: the remote account figures, the partner's display
 * and link metadata, and the bound bank cards. Every amount is kept as a string, so callers parse
 * it and must handle null or non-numeric text. The nested Account type here is separate from the
 * Room Account entity used elsewhere in this package. Inside this class the nested name takes
 * priority over the entity.
 */
package com.ixterio.sgj.bookkeeping.entity;

import java.util.ArrayList;

public class CooperationBindInfo {
    /**
     * Refers to the nested CooperationBindInfo.Account, not the package's Room entity, because the
     * nested class shadows that name within this class.
     */
    protected Account account;
    protected Cooperation cooperation;

    /**
     * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances; the
     * field is null until set.
     */
    protected ArrayList<BankCardAccount> bankcards;

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public Cooperation getCooperation() {
        return cooperation;
    }

    public void setCooperation(Cooperation cooperation) {
        this.cooperation = cooperation;
    }

    public ArrayList<BankCardAccount> getBankcards() {
        return bankcards;
    }

    public void setBankcards(ArrayList<BankCardAccount> bankcards) {
        this.bankcards = bankcards;
    }

    /**
     * Remote figures for one bound account. Every numeric value is a string, and values that were
     * never set are null.
     */
    public static class Account {
        private String cooperationUid;
        private String subject;
        private String positionAmount;
        private String balance;
        private String dayIncome;
        private String totalProfit;
        private String investProfit;
        /**
         * A primitive boolean, so it reads false until set; nothing in this class acts on it.
         */
        private boolean pullPosition;

        public String getCooperationUid() {
            return cooperationUid;
        }

        public void setCooperationUid(String cooperationUid) {
            this.cooperationUid = cooperationUid;
        }

        public String getPositionAmount() {
            return positionAmount;
        }

        public void setPositionAmount(String positionAmount) {
            this.positionAmount = positionAmount;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getDayIncome() {
            return dayIncome;
        }

        public void setDayIncome(String dayIncome) {
            this.dayIncome = dayIncome;
        }

        public String getTotalProfit() {
            return totalProfit;
        }

        public void setTotalProfit(String totalProfit) {
            this.totalProfit = totalProfit;
        }

        public String getInvestProfit() {
            return investProfit;
        }

        public void setInvestProfit(String investProfit) {
            this.investProfit = investProfit;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public boolean isPullPosition() {
            return pullPosition;
        }

        public void setPullPosition(boolean pullPosition) {
            this.pullPosition = pullPosition;
        }
    }

    /**
     * Partner metadata: a code, title texts, description, account name, icon, an index URL and a
     * bind URL each paired with a link type, a type string and a bind time. All of these are plain
     * strings.
     */
    public static class Cooperation {

        private String cooperationCode;
        /**
         * Kept as raw text; this class neither parses nor checks its format.
         */
        private String bindTime;
        private String title;
        private String subtitle;
        private String description;
        private String accountName;
        private String iconUrl;
        private String indexUrl;
        /**
         * Paired with indexUrl, as bindLinkType is paired with bindUrl; the values are plain
         * strings and are not checked here.
         */
        private String indexLinkType;
        private String bindUrl;
        private String bindLinkType;
        private String type;

        public String getCooperationCode() {
            return cooperationCode;
        }

        public void setCooperationCode(String cooperationCode) {
            this.cooperationCode = cooperationCode;
        }

        public String getBindTime() {
            return bindTime;
        }

        public void setBindTime(String bindTime) {
            this.bindTime = bindTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getIndexUrl() {
            return indexUrl;
        }

        public void setIndexUrl(String indexUrl) {
            this.indexUrl = indexUrl;
        }

        public String getIndexLinkType() {
            return indexLinkType;
        }

        public void setIndexLinkType(String indexLinkType) {
            this.indexLinkType = indexLinkType;
        }

        public String getBindUrl() {
            return bindUrl;
        }

        public void setBindUrl(String bindUrl) {
            this.bindUrl = bindUrl;
        }

        public String getBindLinkType() {
            return bindLinkType;
        }

        public void setBindLinkType(String bindLinkType) {
            this.bindLinkType = bindLinkType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Holds one bank card's number and a bank value that is stored in the bankName field.
     */
    public static class BankCardAccount {
        private String bankName;
        private String cardNo;

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        /**
         * Returns the bankName field, which holds whatever string setBankCode stored, so the two
         * methods round-trip the same value.
         */
        public String getBankCode() {
            return bankName;
        }

        /**
         * Writes into bankName; this class has no separate bank-code field.
         */
        public void setBankCode(String bankCode) {
            this.bankName = bankCode;
        }
    }
}
