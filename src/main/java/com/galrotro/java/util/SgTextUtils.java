/*
 * String helpers: a null-safe emptiness check, UTF-8 URL encoding, delimiter joins over arrays or
 * iterables, and taking the first character.
 */
package com.galrotro.java.util;

import java.net.URLEncoder;
import java.util.Iterator;

@Deprecated
public final class SgTextUtils {

    private static final String encoding = "UTF-8";

    /*********************************************************
     *                  Public API
     *********************************************************/

    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }

    public static String URLEncode(String urlString) {

        // If encoding throws, the exception is dropped and the input is returned unencoded.
        try {
            urlString = URLEncoder.encode(urlString, encoding);
        }catch(Exception e) {
        }

        return urlString;
    }

    /**
     * Puts the delimiter before every token but the first: join(",", {"a", "b", "c"}) gives
     * "a,b,c", and an empty array gives an empty string. Null tokens append as "null".
     */
    public static String join(CharSequence delimiter, Object[] tokens) {
        StringBuilder sb = new StringBuilder();
        boolean firstTime = true;
        for (Object token: tokens) {
            if (firstTime) {
                firstTime = false;
            } else {
                sb.append(delimiter);
            }
            sb.append(token);
        }
        return sb.toString();
    }

    public static String join(CharSequence delimiter, Iterable tokens) {
        final StringBuilder sb = new StringBuilder();
        final Iterator<?> it = tokens.iterator();
        // The first token is appended outside the loop, so a delimiter only ever sits between two
        // tokens.
        if (it.hasNext()) {
            sb.append(it.next());
            while (it.hasNext()) {
                sb.append(delimiter);
                sb.append(it.next());
            }
        }
        return sb.toString();
    }

    public static String firstCharacter(String input) {
        // Needs a string of at least one character; an empty string makes substring throw
        // StringIndexOutOfBoundsException.
        return input.substring(0,1);
    }

    /*********************************************************
     *                  Private Constructor
     *********************************************************/

    private SgTextUtils() {
        throw new AssertionError("No Instances.");
    }
}
