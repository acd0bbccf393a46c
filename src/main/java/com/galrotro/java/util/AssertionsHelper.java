/*
 * Throws IllegalArgumentException when an argument check fails; assertArgumentNotNull is a null
 * check routed through assertArgumentCondition.
 */
package com.galrotro.java.util;

/**
 * Utilities for throwing Exceptions if runtime conditions are not met
 */
public final class AssertionsHelper {

    private AssertionsHelper() {
        throw new AssertionError("No Instances.");
    }


    public static void assertArgumentNotNull(final Object check, final String message) {
        assertArgumentCondition(check == null, message);
    }

    /**
     * The condition describes the failure: true throws, false returns.
     */
    public static void assertArgumentCondition(boolean condition, String message) {
        if (condition)
            throw new IllegalArgumentException(message);
    }
}
