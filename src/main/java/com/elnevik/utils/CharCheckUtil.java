/*
 * Both checks accept only an exact whole-string match and return false for null.
 */
package com.elnevik.utils;

/**
 * Checks of what the user types: Chinese mobile numbers and resident ID numbers.
 */
public class CharCheckUtil {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /** A mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNum(String text) {
        return text != null && text.matches("1\\d{10}");
    }

    /** An 18-character ID number (GB 11643): 17 digits with a valid birth date and its check character. */
    public static boolean isIDNumber(String text) {
        // The pattern also requires a nonzero first digit, a year from 1800 to 2099, a month 01 to
        // 12 and a day 01 to 31, but not that the day exists in that month, e.g. a birth date of
        // 0231 passes.
        if (text == null || !text.matches("[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (text.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits, taken mod 11, indexes the check-character
        // table; a lowercase x is accepted because the last character is upper-cased before the
        // comparison.
        return ID_CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(text.charAt(17));
    }
}
