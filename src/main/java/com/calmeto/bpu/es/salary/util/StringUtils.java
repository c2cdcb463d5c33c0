/*
 * Validates user input: blank checks, length ranges, e-mail shape, Chinese names and 18-digit ID
 * numbers. The check methods return an error message, or null when the input is valid.
 */
package com.calmeto.bpu.es.salary.util;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]{2,20}$");
    private static final Pattern ID_NUMBER = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECKS = "10X98765432";

    public static boolean isEmpty(String str) {
        // Whitespace-only strings count as empty because of the trim.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isLengthInRange(String str, int min, int max) {
        // null counts as length 0, so it passes whenever min is 0.
        int length = str == null ? 0 : str.length();
        return length >= min && length <= max;
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }

    /**
     * 校验姓名，返回错误提示，合法时返回null
     */
    public static String checkName(String name) {
        if (isEmpty(name)) {
            return "请输入姓名";
        }
        return NAME.matcher(name).matches() ? null : "姓名须为2-20个汉字";
    }

    /**
     * 校验18位身份证号（含校验位），返回错误提示，合法时返回null
     */
    public static String checkIdNumber(String idNumber) {
        if (isEmpty(idNumber)) {
            return "请输入身份证号";
        }
        if (!ID_NUMBER.matcher(idNumber).matches()) {
            return "身份证号须为18位";
        }
        // Weighted sum of the first 17 digits; the regex above guarantees each one is 0 to 9. For
        // example, a sum of 167 gives 167 % 11 = 2, and index 2 of ID_CHECKS is X, so the 18th
        // character must be X.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNumber.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // toUpperCase lets a lowercase x match as well.
        return ID_CHECKS.charAt(sum % 11) == Character.toUpperCase(idNumber.charAt(17)) ? null : "身份证号校验位错误";
    }
}
