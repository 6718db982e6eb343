/*
 * Both price methods give two-decimal, half-up text through DistanceFormatter.round.
 */
package com.dravibex.driver.utils;

/**
 * 价格与播报用号码格式。
 */
public class PriceFormatter {

    public static String format(double price) {
        return DistanceFormatter.round(price, 2);
    }

    public static String formatPrice(double price) {
        return DistanceFormatter.round(price, 2);
    }

    /** 手机尾号逐位隔开，语音播报时按单个数字读出，如 "1 2 3 4"。 */
    public static String formatPhoneTail(String tail) {
        StringBuilder sb = new StringBuilder();
        // tail must not be null; an empty tail gives an empty string, and "1234" gives "1 2 3 4".
        for (char c : tail.toCharArray()) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
