package com.business.sjds.uitl.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.business.sjds.uitl.fresco.ScreenUtils;

import java.math.BigDecimal;

/**
 * Money, sizes and masked personal data as the screens show them. Money is held in cents, coins
 * in their smallest unit (decimal places per coin).
 */
public class ConvertUtil {

    /**
     * A price in cents as yuan with two places, e.g. 1250 gives ¥12.50.
     */
    public static String centToCurrency(Context context, long cent) {
        // movePointLeft keeps at least two places: 5 gives ¥0.05, 100 gives ¥1.00, and -1250 gives
        // ¥-12.50.
        return "¥" + BigDecimal.valueOf(cent).movePointLeft(2).toPlainString();
    }

    /**
     * A price in cents as yuan without trailing zeros, e.g. 0 gives ¥0.
     */
    public static String centToCurrencyNoZero(Context context, long cent) {
        return "¥" + cent2yuanNoZero(cent);
    }

    public static String cent2yuanNoZero(long cent) {
        return cent2yuanNoZero(cent, 2);
    }

    /**
     * An amount in the smallest unit, shown with the given number of decimal places, trailing zeros
     * dropped: 1250 with 2 places gives 12.5.
     */
    public static String cent2yuanNoZero(long value, int decimal) {
        BigDecimal amount = BigDecimal.valueOf(value).movePointLeft(decimal).stripTrailingZeros();
        // Zero is written as 0 whatever its scale. toPlainString avoids exponent form: 100000 with
        // 2 places strips to 1E+3 but prints 1000.
        return amount.signum() == 0 ? "0" : amount.toPlainString();
    }

    /**
     * As cent2yuanNoZero; with type 1 the amount is cash and gets the ¥ sign.
     */
    public static String cent2yuanNoZero(long value, int decimal, int type) {
        // Any type other than 1 gets no sign.
        return (type == 1 ? "¥" : "") + cent2yuanNoZero(value, decimal);
    }

    public static int dip2px(float dp) {
        // Rounds to the nearest pixel, as SizeUtils.dp2px does.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A height from a design of designWidth pixels, scaled to this screen's width.
     */
    public static int convertHeight(Context context, int designWidth, int height) {
        // The long product keeps height × screen width from overflowing int. For example, height
        // 300 on a 750-wide design gives 432 on a 1080-wide screen. A designWidth of 0 throws
        // ArithmeticException.
        return (int) ((long) height * ScreenUtils.getScreenWidth() / designWidth);
    }

    /**
     * 13812345678 gives 138****5678.
     */
    public static String maskPhone(String phone) {
        // Null, empty and shorter-than-7 values come back unchanged.
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone;
        }
        // The middle is always four stars, whatever the length. A 7-character value shows all its
        // characters around the stars.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * All but the last character of a name masked: 张三丰 gives **丰.
     */
    public static String maskName(String name) {
        // A single character is returned as it is.
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            return name;
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 1; i < name.length(); i++) {
            masked.append('*');
        }
        return masked.append(name.charAt(name.length() - 1)).toString();
    }
}
