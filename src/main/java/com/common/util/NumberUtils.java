/*
 * A single static check that a string holds only ASCII digits.
 */
package com.common.util;

public final class NumberUtils {

    /**
     * True only for a non-empty string of the digits 0-9. Null, "" and "abc" give false.
     */
    public static boolean isNumeric(String str) {
        // matches tests the whole string, so "-1", "1.5" and "12a" are all false.
        return str != null && str.matches("[0-9]+");
    }
}
