/*
 * Turns free-form Chinese bank names into one canonical four-character name, and converts between
 * canonical names, short bank codes and drawable icons. resolveBankName handles the postal and
 * Bank of China spellings itself. For other names it trims the input down to one key character,
 * finds the entry in bankNameCsv through findBankNameByKey, and keeps the result only if
 * isSameBank agrees. toBankCode, toBankName and getBankIcon are separate switch tables keyed by
 * the same code strings, while the two parallel arrays serve callers that look icons up by name
 * index.
 */
package com.ixterio.sgj.libbese.utils;

import android.text.TextUtils;

import com.ixterio.sgj.libbese.R;

public class BkBankMatchUtils {
    /**
     * Every entry must be exactly four characters followed by one comma, because findBankNameByKey
     * turns a match position into an entry by dividing by 5. 中国银行 is not in this list, so
     * resolveBankName matches it before any lookup.
     */
    public static String bankNameCsv = "工商银行,建设银行,邮储银行,邮政储蓄,中信银行,光大银行,华夏银行,招商银行,兴业银行,浦发银行,平安银行,广发银行,民生银行,农业银行,北京银行,交通银行,上海银行";
    /**
     * Seventeen names, including 中国银行, which bankNameCsv lacks; reordering this array without
     * reordering bankIconIds pairs names with the wrong icons.
     */
    public static String[] bankNames = {"北京银行", "工商银行", "光大银行", "广发银行", "华夏银行",
            "建设银行", "交通银行", "民生银行", "农业银行", "平安银行", "浦发银行", "上海银行", "兴业银行",
            "邮政储蓄", "招商银行","中国银行", "中信银行"};
    public static int[] bankIconIds = {R.drawable.ic_bccb, R.drawable.ic_icbc, R.drawable.ic_ceb,
            R.drawable.ic_gdb, R.drawable.ic_hxb, R.drawable.ic_ccb, R.drawable.ic_boco, R.drawable.ic_cmbc,
            R.drawable.ic_abc, R.drawable.ic_pingan, R.drawable.ic_spdb, R.drawable.ic_bksh,
            R.drawable.ic_cib, R.drawable.ic_post, R.drawable.ic_cmbchina,R.drawable.ic_boc,R.drawable.ic_ecitic};//和bankNames一一对应

    /**
     * Returns the canonical name, or an empty string when no entry both matches the key character
     * and passes isSameBank; a null input throws at the first contains call. Example: 中国工商银行 fails
     * the 中国银行 test, stays whole when cut at 行, becomes 中国工商, and its second-to-last character 工
     * finds 工商银行.
     */
    public static String resolveBankName(String outBankName){
        String newBankName = "";
        if (outBankName.contains("邮储") || outBankName.contains("邮政")) {
            newBankName = "邮政储蓄";
        } else {
            // The isSameBank check keeps names such as 中国工商银行 out of this branch: once 中国 is
            // stripped from the first argument they reduce to 工商, which does not match 中国.
            if ((outBankName.contains("中国") && isSameBank(outBankName, "中国银行")) || outBankName.equals("中行")) {
                newBankName = "中国银行";
            } else {
                //截取到第一个“行”字为止
                if (outBankName.contains("行")) {
                    int endIndex = outBankName.indexOf("行");
                    // Cutting after the first 行 drops any branch suffix, so 工行北京分行 becomes 工行.
                    outBankName = outBankName.substring(0, endIndex + 1);
                }
                if (outBankName.contains("银行")) {
                    outBankName = outBankName.replaceAll("银行", "");
                }

                // A remainder of length zero, as from the input 银行, skips both lookups and yields
                // an empty result; a one-character remainder such as 农 from 农银行 finds 农业银行.
                if (outBankName.length() == 1) {
                    //只剩一个字时直接用它查找
                    String singleWord = outBankName;
                    newBankName = findBankNameByKey(singleWord);

                } else if (outBankName.length() >= 2) {
                    //eg:传过来银行名是“中信北京银行”,取倒数第二个字“北”查找
                    String singleWord = outBankName.charAt(outBankName.length() - 2) + "";
                    // For a two-character remainder such as 工行 this picks the first character, 工,
                    // which gives 工商银行.
                    newBankName = findBankNameByKey(singleWord);
                }
                // This check rejects a key character that hits an unrelated entry; it compares the
                // trimmed remainder, not the original input.
                if (TextUtils.isEmpty(newBankName) || !isSameBank(outBankName, newBankName)) {
                    newBankName = "";
                }
            }
        }
        return newBankName;
    }

    /**通过一个关键字查找bankNameCsv中对应的银行*/
    public static String findBankNameByKey(String fubblyBankName) {
        String value = "";
        if (bankNameCsv.contains(fubblyBankName)) {
            //每项为4个字加一个逗号，按5个字符一段定位所在项
            int index = bankNameCsv.indexOf(fubblyBankName) / 5;
            value = bankNameCsv.substring(index * 5, index * 5 + 4);
        }
        return value;
    }

    /** bank1中是否有bank2的子串对应，如“北京市商业银行”有“北京银行”的子串对应*/
    public static boolean isSameBank(String bank1, String bank2) {
        // Drops "中国" from bank2 unless it is exactly "中国银行", and from bank1 unless it contains "中国银行",
        // so "中国工商银行" compares as "工商银行".
        if (bank2.contains("中国") && !bank2.equals("中国银行")) {
            bank2 = bank2.replace("中国", "");
        }
        if (bank1.contains("中国") && !bank1.contains("中国银行")) {
            bank1 = bank1.replace("中国", "");
        }
        // Removing every 银 and 行 reduces both names to their distinctive part, e.g. 北京市商业银行 to
        // 北京市商业 and 北京银行 to 北京, so the containment test below matches. A name reduced to nothing
        // matches any bank, since every string contains the empty string.
        bank1 = bank1.replace("银", "").replace("行", "");
        bank2 = bank2.replace("银", "").replace("行", "");

        // && binds tighter than ||, and containment is tested both ways because either reduced
        // name may be the longer one.
        return bank1.equals("中") && bank2.equals("中国") || (bank2.contains(bank1) || bank1.contains(bank2));
    }

    /**
     * Names not listed, including long forms such as 中国工商银行, give an empty string. Both 邮储银行 and
     * 邮政储蓄 give POST, but toBankName returns 邮储银行 for POST, so a round trip does not always return
     * the input. A null name throws NullPointerException from the switch.
     */
    public static String toBankCode(String bankName) {
        String code;
        switch (bankName) {
            case "工商银行":
                code = "ICBC";
                break;
            case "中国银行":
                code = "BOC";
                break;
            case "建设银行":
                code = "CCB";
                break;
            case "邮储银行":
            case "邮政储蓄":
                code = "POST";
                break;
            case "中信银行":
                code = "ECITIC";
                break;
            case "光大银行":
                code = "CEB";
                break;
            case "华夏银行":
                code = "HXB";
                break;
            case "招商银行":
                code = "CMBCHINA";
                break;
            case "兴业银行":
                code = "CIB";
                break;
            case "浦发银行":
                code = "SPDB";
                break;
            case "平安银行":
                code = "PINGAN";
                break;
            case "广发银行":
                code = "GDB";
                break;
            case "民生银行":
                code = "CMBC";
                break;
            case "农业银行":
                code = "ABC";
                break;
            case "北京银行":
                code = "BCCB";
                break;
            case "交通银行":
                code = "BOCO";
                break;
            case "上海银行":
                code = "BOS";
                break;
            default:
                code = "";
                break;
        }
        return code;
    }
    /**
     * Codes not listed give an empty string, and a null code throws from the switch.
     */
    public static String toBankName(String bankCode) {
        String bankName;
        switch (bankCode) {
            case "ICBC":
                bankName = "工商银行";
                break;
            case "BOC":
                bankName = "中国银行";
                break;
            case "CCB":
                bankName = "建设银行";
                break;
            case "POST":
                bankName = "邮储银行";
                break;
            case "ECITIC":
                bankName = "中信银行";
                break;
            case "CEB":
                bankName = "光大银行";
                break;
            case "HXB":
                bankName = "华夏银行";
                break;
            case "CMBCHINA":
                bankName = "招商银行";
                break;
            case "CIB":
                bankName = "兴业银行";
                break;
            case "SPDB":
                bankName = "浦发银行";
                break;
            case "PINGAN":
                bankName = "平安银行";
                break;
            case "GDB":
                bankName = "广发银行";
                break;
            case "CMBC":
                bankName = "民生银行";
                break;
            case "ABC":
                bankName = "农业银行";
                break;
            case "BCCB":
                bankName = "北京银行";
                break;
            case "BOCO":
                bankName = "交通银行";
                break;
            case "BOS":
                bankName = "上海银行";
                break;
            default:
                bankName = "";
                break;
        }
        return bankName;
    }
    /**
     * Codes not listed return 0, which is not a valid resource id; the code BOS maps to ic_bksh.
     */
    public static int getBankIcon(String bankCode){
        int ico = 0;
        switch (bankCode) {
            case "ICBC":
                ico = R.drawable.ic_icbc;
                break;
            case "BOC":
                ico = R.drawable.ic_boc;
                break;
            case "CCB":
                ico = R.drawable.ic_ccb;
                break;
            case "POST":
                ico = R.drawable.ic_post;
                break;
            case "ECITIC":
                ico = R.drawable.ic_ecitic;
                break;
            case "CEB":
                ico = R.drawable.ic_ceb;
                break;
            case "HXB":
                ico = R.drawable.ic_hxb;
                break;
            case "CMBCHINA":
                ico = R.drawable.ic_cmbchina;
                break;
            case "CIB":
                ico = R.drawable.ic_cib;
                break;
            case "SPDB":
                ico = R.drawable.ic_spdb;
                break;
            case "PINGAN":
                ico = R.drawable.ic_pingan;
                break;
            case "GDB":
                ico = R.drawable.ic_gdb;
                break;
            case "CMBC":
                ico = R.drawable.ic_cmbc;
                break;
            case "ABC":
                ico = R.drawable.ic_abc;
                break;
            case "BCCB":
                ico = R.drawable.ic_bccb;
                break;
            case "BOCO":
                ico = R.drawable.ic_boco;
                break;
            case "BOS":
                ico = R.drawable.ic_bksh;
                break;
        }
        return ico;
    }
}
