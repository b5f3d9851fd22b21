/*
 * Maps account subject codes to drawable ids and bank names to bank icons. getAccountIcon passes a
 * default icon to getAccountIconOrDefault, which switches on the code string. There, the one-digit
 * category codes and their "x00" forms share the category icon, and any unmatched code returns the
 * caller's default. getBankIcon resolves a free-text bank name through BkBankMatchUtils, turns it
 * into a bank code and looks up that code's icon.
 */
package com.ixterio.sgj.bookkeeping.utils;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.libbese.utils.BkBankMatchUtils;

/**
 * @Description : 图标
 */
public class BkIconUtils {

    /**
     * 账户图标
     *
     * @param subjectCode 科目编码
     * @return 图标
     */
    @DrawableRes
    public static int getAccountIcon(String subjectCode) {
        return getAccountIconOrDefault(subjectCode, R.drawable.bk_ic_account_default);
    }

    /**
     * 账户图标
     *
     * @param subjectCode         科目编码
     * @param defaultIconResource 无数据时图标
     * @return 图标
     */
    @DrawableRes
    public static int getAccountIconOrDefault(String subjectCode, @DrawableRes int defaultIconResource) {
        int resourceID = defaultIconResource;
        // A switch on a String throws NullPointerException when the code is null, so callers must
        // pass a non-null code.
        switch (subjectCode) {
            case "1": // 现金
            case "101": // 现金
                resourceID = R.drawable.bk_ic_cash;
                break;
            case "102": // 存款
                resourceID = R.drawable.bk_ic_deposit;
                break;
            case "2": // 金融账户
            case "200": // 金融账户
                resourceID = R.drawable.bk_ic_financial;
                break;
            case "201": // 银行账户
                resourceID = R.drawable.bk_ic_financial_bank;
                break;
            case "208": // 网络账号
                resourceID = R.drawable.bk_ic_financial_network;
                break;
            case "202": // 保险账户
                resourceID = R.drawable.bk_ic_financial_insurance;
                break;
            case "203": // 信托账户
                resourceID = R.drawable.bk_ic_financial_trust;
                break;
            case "209": // 其它金融账户
                resourceID = R.drawable.bk_ic_financial_other;
                break;
            case "3": // 投资账户
            case "300": // 投资账户
            // "301" has no icon of its own and shares the general investment icon, as "401" does
            // for physical assets below.
            case "301":
                resourceID = R.drawable.bk_ic_investment;
                break;
            case "302": // 基金
                resourceID = R.drawable.bk_ic_investment_fund;
                break;
            case "309": // 其它投资账户
                resourceID = R.drawable.bk_ic_investment_other;
                break;
            case "4": // 实物资产
            case "400": // 实物资产
            case "401":
                resourceID = R.drawable.bk_ic_assets;
                break;
            case "402": // 车辆
                resourceID = R.drawable.bk_ic_assets_car;
                break;
            case "409": // 其它实物资产
                resourceID = R.drawable.bk_ic_assets_other;
                break;
            case "9": // 负债
            case "900": // 负债
                resourceID = R.drawable.bk_ic_debt;
                break;
            case "901": // 房贷
                resourceID = R.drawable.bk_ic_debt_house;
                break;
            case "902": // 车贷
                resourceID = R.drawable.bk_ic_debt_car;
                break;
            case "903": // 信用卡
                resourceID = R.drawable.bk_ic_credit_card;
                break;
            case "909":// 其它负债
                resourceID = R.drawable.ic_debt_other;
                break;
            default:
                break;
        }
        return resourceID;
    }

    @DrawableRes
    public static int getBankIcon(final String bankName) {
        // Returns 0, which is never a valid resource id, when the name is empty or cannot be
        // resolved. Callers must check for it before using the id.
        int bkBankIcon = 0;
        if (!TextUtils.isEmpty(bankName)) {
            String name = BkBankMatchUtils.resolveBankName(bankName);
            if (!TextUtils.isEmpty(name)) {
                bkBankIcon = BkBankMatchUtils.getBankIcon(BkBankMatchUtils.toBankCode(name));
            }
        }
        return bkBankIcon;
    }
}
