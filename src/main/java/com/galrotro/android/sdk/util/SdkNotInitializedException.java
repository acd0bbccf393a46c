/*
 * Unchecked exception for SDK parts used before setup; throwIfNull throws it with a fixed message
 * when the given reference is null and does nothing otherwise.
 */
package com.galrotro.android.sdk.util;

public class SdkNotInitializedException extends RuntimeException {

    public SdkNotInitializedException(final String message) {
        super(message);
    }

    public static void throwIfNull(final Object component) {
        if (component == null) {
            throw new SdkNotInitializedException("You must call GalroTroBuilder#build() " +
                    "before adding this view to your hierarchy!");
        }
    }
}
