/*
 * Every numeric format funnels into round, which goes through BigDecimal with half-up rounding.
 * The text helpers pass null through safeText or mask the middle of phone and ID numbers.
 */
package com.dravibex.driver.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字、金额、距离、时长与号码的显示格式。
 */
public class DistanceFormatter {

    /** 保留 scale 位小数（四舍五入）。 */
    public static String round(double value, int scale) {
        // valueOf uses the double's shortest decimal form, so 2.675 rounds to 2.68 rather than
        // 2.67; toPlainString avoids exponent notation. NaN or infinite input throws
        // NumberFormatException.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** a / b，保留 scale 位小数；b 为 0 时返回 0。 */
    public static String divide(long a, long b, int scale) {
        if (b == 0) {
            // Gives zero at the requested scale, e.g. "0.00" for scale 2, while 1 / 3 at scale 2
            // gives "0.33".
            return round(0, scale);
        }
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** 两位小数，如 12.50。 */
    public static String format(double value) {
        return round(value, 2);
    }

    public static String formatAmount(double amount) {
        return round(amount, 2);
    }

    public static String formatMoney(double amount) {
        return round(amount, 2);
    }

    public static String formatPrice(double price) {
        return round(price, 2);
    }

    public static String formatDecimal(double value) {
        return round(value, 2);
    }

    /** 金额（数据绑定用）。 */
    public static String a(double amount) {
        return round(amount, 2);
    }

    public static String c(double amount) {
        return round(amount, 2);
    }

    public static String c(String text) {
        return safeText(text);
    }

    /** 公里数，一位小数。 */
    public static String formatKm(double km) {
        return round(km, 1);
    }

    /** 分钟数：不足 1 小时为“X分钟”，否则“X小时Y分钟”。 */
    public static String formatMinutes(int minutes) {
        if (minutes < 60) {
            return minutes + "分钟";
        }
        // 125 gives 2小时5分钟 and 120 gives 2小时; negative input stays on the minutes branch.
        return minutes / 60 + "小时" + (minutes % 60 > 0 ? minutes % 60 + "分钟" : "");
    }

    public static String safeText(String text) {
        return text == null ? "" : text;
    }

    public static boolean isNumeric(String text) {
        // Digits with an optional fractional part: "12.5" passes, while "12.", ".5" and "-1" do
        // not.
        return !TextUtils.isEmpty(text) && text.matches("\\d+(\\.\\d+)?");
    }

    /** 手机号中间四位打码：138****1234。 */
    public static String formatPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return safeText(phone);
        }
        // Longer numbers keep only the first 3 and last 4 characters around exactly four stars.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** 身份证号只留前 3 位和后 4 位。 */
    public static String maskIdCardNo(String idCardNo) {
        if (idCardNo == null || idCardNo.length() <= 7) {
            return safeText(idCardNo);
        }
        StringBuilder sb = new StringBuilder(idCardNo.substring(0, 3));
        // One star per hidden character, so an 18-character number gets 11 stars and an
        // 8-character one gets 1.
        for (int i = 3; i < idCardNo.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(idCardNo.substring(idCardNo.length() - 4)).toString();
    }
}
