/*
 * Collects small helpers for the bookkeeping screens. They compute a timestamp from two days ago,
 * load preset account subjects from a JSON asset with Gson, convert Integers to strings with null
 * handling, and provide deprecated parse wrappers that pass through to BkValueUtils. Account
 * labels are built by cutting card numbers and bank names to a byte length in a charset named in
 * string resources. Unique names are made by probing a caller's existence check with growing
 * numeric suffixes. Subject codes are chosen by matching a name against keyword strings from
 * resources. createAmountInputFilters supplies the amount filter for text fields.
 */
package com.ixterio.sgj.bookkeeping.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.entity.AccountPresetSubject;
import com.ixterio.sgj.bookkeeping.mvp.model.BkCheckNameExistFunction;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.NumberRangeInputFilter;
import com.ixterio.sgj.libbese.utils.AssetsUtils;
import com.ixterio.sgj.libbese.utils.BkValueUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * @Description : 工具类
 */
public class BkUtils {


    /**
     * 两天前的秒
     */
    public static long getTwoDaysAgoSeconds() {
        // Two days are 172800 seconds, which are subtracted from the current epoch seconds.
        return System.currentTimeMillis() / 1000 - 24 * 60 * 60 * 2;
    }

    /**
     * 预置科目
     */
    public static List<AccountPresetSubject> loadPresetAccountSubjects(@NonNull Context context) {
        List<AccountPresetSubject> result;
        String fileData = AssetsUtils.readAssetsFile(context, "preset_account_subject.json");
        // The TypeToken keeps the generic List<AccountPresetSubject> type for Gson. Without it,
        // Gson would not know the element type.
        Type accountSubjectListType = new TypeToken<List<AccountPresetSubject>>() {
        }.getType();
        Gson gson = new Gson();
        // Gson returns null for null or empty text, so the result may be null.
        result = gson.fromJson(fileData, accountSubjectListType);
        return result;
    }

    /**
     * @return null -> null 1-> "1"
     */
    public static String integerToString(Integer value) {
        // Passes null as the default, so a null Integer yields null and not "null".
        return integerToStringOrDefault(value, null);
    }

    /**
     * 为null时返回defaultValue
     */
    public static String integerToStringOrDefault(Integer value, String defaultValue) {
        String number = defaultValue;
        if (value != null) {
            number = String.valueOf(value);
        }
        return number;
    }

    /**
     * 字符串转成double
     * TODO 推荐使用 {@link BkValueUtils} 值转换工具集
     */
    @Deprecated
    public static double parseDouble(String value, double Default) {
        return BkValueUtils.parseDoubleOrDefault(value, Default);
    }

    /**
     * 字符串转成Double，若失败则返回defaultValue
     * TODO 推荐使用 {@link BkValueUtils} 值转换工具集
     */
    @Deprecated
    public static Double parseBoxedDouble(String value, Double defaultValue) {
        return BkValueUtils.parseDoubleObjectOrDefault(value, defaultValue);
    }

    /**
     * 字符串转成int
     * TODO 推荐使用 {@link BkValueUtils} 值转换工具集
     */
    @Deprecated
    public static int parseInt(String value, int Default) {
        return BkValueUtils.parseIntOrDefault(value, Default);
    }

    /**
     * 字符串转成int，若失败则返回defaultValue
     * TODO 推荐使用 {@link BkValueUtils} 值转换工具集
     */
    @Deprecated
    public static Integer parseBoxedInt(String value, Integer Default) {
        return BkValueUtils.parseIntegerOrDefault(value, Default);
    }

    /**
     * 生成账户标签
     *
     * @param context    上下文
     * @param cardNumber 卡号
     * @param bankName   银行名称
     * @param identity   银行简称
     */
    public static String buildAccountLabel(Context context, String cardNumber, String bankName, String identity) {
        // When there is no card number, the tail of the bank name is appended. With one byte per
        // character, identity "X" and bank "ABCDEF" give "X*CDEF".
        if (TextUtils.isEmpty(cardNumber)) {
            //无卡号，有银行名时追加'*'及其后缀
            identity = !TextUtils.isEmpty(bankName) ?
                    identity + "*" + truncateNameTail(context, bankName)
                    : identity;
        } else {
            //卡号前缀
            identity = TextUtils.isEmpty(bankName) ?
                    truncateNameHead(context, cardNumber)
                    : truncateNameHead(context, cardNumber) + "*" + truncateNameTail(context, bankName);
        }
        return identity;
    }

    /**
     * 生成唯一名
     *
     * @param content  前缀
     * @param funciton 重名校验接口
     * @return 无重复名称
     */
    public static String generateUniqueName(@NonNull String content, @NonNull BkCheckNameExistFunction funciton) {
        String name = null;
        int index = 0;
        // The first try is the bare prefix, then the prefix with 2, 3 and so on; no name ends in
        // 1. If "Cash" exists but "Cash2" does not, the result is "Cash2". The loop runs until
        // checkNameExist returns false.
        do {
            index++;
            String action;
            if (index == 1) {
                action = "";
            } else {
                action = String.valueOf(index);
            }
            name = content + action;

        } while (funciton.checkNameExist(name));

        return name;
    }

    /**
     * 校验名的有效性，当前总是有效
     *
     * @param context 上下文
     * @param name    名称
     * @return 名称校验结果
     */
    public static boolean isAvailable(Context context, String name) {
        // Ignores both arguments and always returns true.
        return true;
    }

    /**
     * 获取前缀，不大于8字节长度
     *
     * @param context 活动
     * @param origin  源内容
     * @return 前缀
     */
    private static String truncateNameHead(Context context, String origin) {
        String result = "";
        if (TextUtils.isEmpty(origin)) {
            result = "";
        } else {
            try {
                String charste = context.getString(R.string.bk_length_limit_charset_name);
                byte[] bytes = origin.getBytes(charste);
                if (bytes.length > 8) {
                    // Cutting at a byte count can split a multi-byte character, and the decoding
                    // of the partial bytes depends on the charset.
                    result = new String(bytes, 0, 8, charste);
                } else {
                    result = origin;
                }
            } catch (UnsupportedEncodingException e) {
                //因转换错误，按字符截取
                if (origin.length() > 8) {
                    result = origin.substring(0, 8);
                } else {
                    result = origin;
                }
            }
        }
        return result;
    }

    /**
     * 获取后缀，不大于4字节长度
     *
     * @param context 活动
     * @param origin  源内容
     * @return 后缀
     */
    private static String truncateNameTail(Context context, String origin) {
        String result = "";
        if (TextUtils.isEmpty(origin)) {
            result = "";
        } else {
            try {
                String charste = context.getString(R.string.bk_length_limit_charset_name);
                byte[] bytes = origin.getBytes(charste);
                if (bytes.length > 4) {
                    // Keeps the last 4 bytes of the name.
                    result = new String(bytes, bytes.length - 4, 4, charste);
                } else {
                    result = origin;
                }
            } catch (UnsupportedEncodingException e) {
                //因转换错误，按字符截取
                if (origin.length() > 4) {
                    // This fallback keeps the first four characters, so "ABCDEFG" gives "ABCD".
                    result = origin.substring(0, 4);
                } else {
                    result = origin;
                }
            }
        }
        return result;
    }

    /**
     * 投资科目名称转投资科目编码
     */
    public static String getInvestmentSubjectCode(Context context, String name) {
        String code = "309";//其他
        if (TextUtils.isEmpty(name)) {
            return code;
        } else if (name.contains(context.getString(R.string.bk_add_account_investment_rule_1)) ||
                name.contains(context.getString(R.string.bk_add_account_investment_rule_3))) {
            code = "301";
        } else if (name.contains(context.getString(R.string.bk_add_account_investment_rule_2))) {
            code = "302"; //基金
        } else {
            code = "309";//其他
        }
        return code;
    }

    /**
     * 金融科目名称转金融科目编码
     */
    public static String getFinancialSubjectCode(Context context, String name) {
        String code = "209";//其他
        if (TextUtils.isEmpty(name)) {
            // An empty name gives "209". A non-empty name that matches no rule gives "208". rule_4
            // yields "209" only when rules 1 to 3 have not matched.
            return code;
        } else if (name.contains(context.getString(R.string.bk_add_account_financial_rule_1))) {
            code = "201"; // 银行账户
        } else if (name.contains(context.getString(R.string.bk_add_account_financial_rule_2))) {
            code = "202"; // 保险账户
        } else if (name.contains(context.getString(R.string.bk_add_account_financial_rule_3))) {
            code = "203"; // 信托账户
        } else if (name.contains(context.getString(R.string.bk_add_account_financial_rule_4))) {
            code = "209"; // 其它金融账户
        } else if (name.contains(context.getString(R.string.bk_add_account_financial_rule_5)) ||
                name.contains(context.getString(R.string.bk_add_account_financial_rule_6))) {
            code = "201"; // 银行账户
        } else if (name.contains(context.getString(R.string.bk_add_account_financial_rule_7)) ||
                name.contains(context.getString(R.string.bk_add_account_financial_rule_8))) {
            code = "202"; //  保险账户
        } else {
            code = "208"; // 网络账号
        }
        return code;
    }

    public static InputFilter[] createAmountInputFilters() {
        // Returns a new filter on each call, so a callback set on one field's filter does not
        // reach any other field. The range is up to ±9.999999999999E10 with two decimal places.
        return new InputFilter[]{
                new NumberRangeInputFilter(
                        9.999999999999E10,
                        2)
        };
    }
}
