package com.galrotro.java.util;

/**
 * Comparisons that accept nulls.
 */
public final class ObjectUtils {

    /**
     * Only static helpers, so no instances.
     */
    private ObjectUtils() {
    }

    /**
     * True when both are null or {@code a.equals(b)}.
     */
    public static boolean nullSafeEquals(Object a, Object b) {
        // Uses a's equals, so when the types differ, a's definition decides.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * True when both are null or the strings are equal ignoring case.
     */
    public static boolean nullSafeEqualsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
