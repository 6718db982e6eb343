// Stand-in for the maker's utility library (com.zdkj.utils; the maker's own checks): not served; written from its
// callers.
package com.zdkj.utils.util;

public final class RegexUtils {
    /** a mainland mobile number: 11 digits, 1 then 3-9 */
    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** a bank card number: 12 to 19 digits passing the Luhn check */
    public static boolean checkBankCard(String card) {
        if (card == null || !card.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = card.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = card.charAt(i) - '0';
            if (n % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** an amount above zero with at most two decimals */
    public static boolean isMoney(String money) {
        return money != null && money.matches("(0|[1-9]\\d*)(\\.\\d{1,2})?") && Double.parseDouble(money) > 0;
    }

    /** a password of 6 to 20 letters and digits, both present */
    public static boolean isUsePwd(String pwd) {
        return pwd != null && pwd.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,20}");
    }
}
