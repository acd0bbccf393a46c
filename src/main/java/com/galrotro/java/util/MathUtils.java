package com.galrotro.java.util;

public final class MathUtils {

    private MathUtils() {
        throw new AssertionError("No instances");
    }

    /**
     * Returns the value provided when it is between the minimum and maximum values, or the mimimum / maximum value
     * accordingly when it is outside of this range.
     *
     * @param minimum Minimum acceptable value
     * @param value The value under test
     * @param maximum Maximum acceptable value
     * @return
     *         - value param            when   minimum <= value <= maximim
     *         - minimum val            when   value < minimum
     *         - maximum val            when   value > maximum
     */
    public static int constrain(int minimum, int value, int maximum) {
        // Assumes minimum <= maximum; when that does not hold, any value below minimum returns
        // minimum and anything else returns maximum.
        return value < minimum ? minimum : value > maximum ? maximum : value;
    }

    /**
     * Returns the value provided when it is between the minimum and maximum values, or the mimimum / maximum value
     * accordingly when it is outside of this range.
     *
     * @param minimum Minimum acceptable value
     * @param value The value under test
     * @param maximum Maximum acceptable value
     * @return
     *         - value param            when   minimum <= value <= maximim
     *         - minimum val            when   value < minimum
     *         - maximum val            when   value > maximum
     */
    public static float constrain(float minimum, float value, float maximum) {
        // A NaN value fails both comparisons and is returned unchanged.
        return value < minimum ? minimum : value > maximum ? maximum : value;
    }

    /**
     * Maps n into the half-open range from min up to but not including max. With min 0 and max
     * 360, 370 becomes 10 and -10 becomes 350.
     */
    public static double wrap(double n, double min, double max) {
        return n >= min && n < max ? n : mod(n - min, max - min) + min;
    }

    private static double mod(double x, double m) {
        // The Java % keeps the sign of x, so adding m and taking % again gives a non-negative
        // result: mod(-10, 360) is 350.
        return ((x % m) + m) % m;
    }
}
