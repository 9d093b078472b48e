package app.util;

public final class StringUtils {

    /**
     * True only for null or ""; strings of spaces count as non-empty.
     */
    public static boolean isEmpty(String paramString) {
        return (paramString == null) || ("".equals(paramString));
    }
}
