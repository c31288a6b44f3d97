/*
 * Null-safe emptiness check and lenient int parsing.
 */
package com.brabelio.lib.util;

public class TextUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Any unparsable value gives 0: "12a", " 7" (parseInt does not trim) and null, which becomes
     * the string "null".
     */
    public static int toInt(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
