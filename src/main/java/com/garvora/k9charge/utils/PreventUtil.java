/*
 * Turns nullable integer values into display numbers and strings, and compares version strings.
 * Each converter returns a zero form for null, casts the value to Integer (Long in whetherTime1),
 * divides by 100, 1000 or 60 and rounds half up with BigDecimal. A value of any other boxed type
 * throws ClassCastException.
 */
package com.garvora.k9charge.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PreventUtil {
    public static String whetherNull(String value) {
        return value != null && !value.isEmpty() ? value : "";
    }

    /**
     * Fen to yuan with no trailing zeros: 250 becomes "2.5", 500 becomes "5". Any non-Integer
     * value throws ClassCastException.
     */
    public static String div(Object value) {
        if (value == null) {
            return String.valueOf(0);
        } else {
            BigDecimal decimal = BigDecimal.valueOf((Integer) value / 100.0);
            return decimal.stripTrailingZeros().toPlainString();
        }
    }

    /**
     * Divides by 100 and rounds to three decimals: 1234 gives 12.34. whether0 computes the same
     * result.
     */
    public static float divide100(Object value) {
        if (value == null) {
            return 0.000f;
        } else {
            BigDecimal decimal = new BigDecimal((Integer) value / 100.0);
            return decimal.setScale(3, RoundingMode.HALF_UP).floatValue();
        }
    }

    public static float whether0(Object value) {
        if (value == null) {
            return 0.000f;
        } else {
            BigDecimal decimal = new BigDecimal((Integer) value / 100.0);
            return decimal.setScale(3, RoundingMode.HALF_UP).floatValue();
        }
    }

    /**
     * Divides by 1000 to three decimals, so 1500 gives 1.5.
     */
    public static float whetherMileage(Object value) {
        if (value == null) {
            return 0.000f;
        } else {
            BigDecimal decimal = new BigDecimal((Integer) value / 1000.0);
            return decimal.setScale(3, RoundingMode.HALF_UP).floatValue();
        }
    }

    /**
     * Below 1000 the value is printed in m, e.g. 850 gives 850m; from 1000 up it is divided by
     * 1000, rounded to two places and then cut to a whole number, so 1990 gives 1km and 2500 gives
     * 2km.
     */
    public static String whetherMileage2(Object value) {
        if (value == null) {
            return "0m";
        } else {
            int mie = (Integer) value;
            if (mie < 1000) {
                return value + "m";
            } else {
                BigDecimal decimal = new BigDecimal((Integer) value / 1000.0);
                return (int) decimal.setScale(2, RoundingMode.HALF_UP).floatValue() + "km";
            }
        }
    }

    /**
     * Keeps two decimals: 1234 gives 1.23km, and 1000 gives 1.0km because the float prints with at
     * least one decimal.
     */
    public static String whetherMileage1(Object value) {
        if (value == null) {
            return "0.0km";
        } else {
            BigDecimal decimal = new BigDecimal((Integer) value / 1000.0);
            return decimal.setScale(2, RoundingMode.HALF_UP).floatValue() + "km";
        }
    }

    /**
     * Divides by 60 to two decimals: 90 gives 1.5.
     */
    public static float whetherTime(Object value) {
        if (value == null) {
            return 0.000f;
        } else {
            BigDecimal decimal = new BigDecimal((Integer) value / 60.0);
            return decimal.setScale(2, RoundingMode.HALF_UP).floatValue();
        }
    }

    /**
     * Expects a Long and rounds to a whole number half up: 89 gives 1.0 and 90 gives 2.0.
     */
    public static float whetherTime1(Object value) {
        if (value == null) {
            return 0.000f;
        } else {
            BigDecimal decimal = new BigDecimal((Long) value / 60.000);
            return decimal.setScale(0, RoundingMode.HALF_UP).floatValue();
        }
    }

    public static int whether(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * Difference floored at zero: (3, 5) gives 2 and (5, 3) gives 0; a null argument throws on
     * unboxing.
     */
    public static int whetherNum(Integer first, Integer second) {
        return second - first > 0 ? second - first : 0;
    }

    /**
     * Returns 0 when equal, 1 when version1 is higher and 2 when version2 is higher, comparing
     * dot-separated numeric segments. "1.10" against "1.9" gives 1 since 10 > 9, and "1.2.0"
     * against "1.2" gives 0 because extra zero segments count as equal. A non-numeric segment
     * throws NumberFormatException.
     */
    public static int compareVersion(String version1, String version2) {
        if (version1.equals(version2)) {
            return 0;
        } else {
            String[] v1 = version1.split("\\.");
            String[] v2 = version2.split("\\.");
            int minLength = Math.min(v1.length, v2.length);
            int result = 0;
            int i = 0;

            int j;
            // j is declared outside the loop so that afterwards a j of 0 means every shared
            // segment matched.
            for (j = 0; i < minLength; ++i) {
                j = Integer.parseInt(v1[i]) - Integer.parseInt(v2[i]);
                if (j != 0) {
                    result = j;
                    break;
                }
            }

            if (j == 0) {
                // 公共部分相同时，比较剩余的版本段
                for (int k = i; k < v1.length; ++k) {
                    if (Integer.parseInt(v1[k]) > 0) {
                        return 1;
                    }
                }

                // i already stands at the end of the shared segments here.
                for (; i < v2.length; ++i) {
                    if (Integer.parseInt(v2[i]) > 0) {
                        return 2;
                    }
                }
            } else {
                if (result > 0) {
                    return 1;
                }

                return 2;
            }

            return 0;
        }
    }
}
