/*
 * Static list helpers: building mutable ArrayLists from varargs, concatenating, linear searches
 * driven by a Func1 predicate or an Equator, and null-tolerant emptiness and equality checks.
 * Every search walks from index 0 and stops at the first match.
 */
package com.galrotro.java.util;

import com.galrotro.java.util.functions.Func1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
public class Lists {

    /*********************************************************
     *                  Static Constructors
     *********************************************************/

    @SafeVarargs
    public static <T> List<T> of(final T... list) {
        // Copies the varargs into a new ArrayList, so the result can grow and is independent of
        // the passed array.
        List<T> newList = new ArrayList<>(list.length);
        Collections.addAll(newList, list);
        return newList;
    }

    @SafeVarargs
     public static <T> ArrayList<T> arrayListOf(final T... list) {
        ArrayList<T> newList = new ArrayList<>(list.length);
        Collections.addAll(newList, list);
        return newList;
    }

    /*********************************************************
     *                  List Manipulation
     *********************************************************/

    @SafeVarargs
    public static <T> List<T> concat(final List<T> ... lists) {
        // Sums the sizes first so the result is allocated once; a null list among the arguments
        // throws a NullPointerException here.
        int size = 0;
        for (final List<T> list : lists) {
            size += list.size();
        }

        List<T> concatList = new ArrayList<>(size);
        for (final List<T> list : lists) {
            concatList.addAll(list);
        }
        return concatList;
    }

    public static <T> T findFirst(List<T> list, Func1<T, Boolean> predicate) {
        // Returns null both when nothing matches and when the matching element is itself null.
        for (T object : list) {
            if (predicate.call(object))
                return object;
        }

        return null;
    }

    /**
     * Equality comes from the caller's Equator rather than equals, and -1 means no match.
     */
    public static <T> int findIndexOf(T value, List<T> items, Equator<T> equator) {
        for (int i = 0; i < items.size(); i++) {
            if (equator.equals(items.get(i), value))
                return i;
        }
        return -1;
    }

    public static <T> int findIndexOf(List<T> items, Func1<T, Boolean> predicate) {
        for (int i = 0; i < items.size(); i++) {
            if (predicate.call(items.get(i)))
                return i;
        }
        return -1;
    }

    /**
     * Gives the same result as findFirst but walks the list by index with get(i).
     */
    public static <T> T find(List<T> items, Func1<T, Boolean> predicate) {
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            if (predicate.call(item))
                return item;
        }
        return null;
    }

    /*********************************************************
     *                  Comparisons
     *********************************************************/

    public static <T> boolean areEqualLists(List<T> listA, List<T> listB, Equator<T> equator) {
        // If both lists are null return false
        if (listA == null && listB == null)
            return false;

        // If only one list is null return false
        if ((listA == null ^ listB == null))
            return false;

        // Reached only when both lists are non-null. Elements are then compared pairwise by
        // position, so the same elements in a different order count as unequal.
        if ((listA.size() != listB.size()))
            return false;

        for (int i = 0; i < listA.size(); i++) {
            T t1 = listA.get(i);
            T t2 = listB.get(i);
            if (!equator.equals(t1, t2)) {
                return false;
            }
        }

        return true;
    }

    public static <T> boolean contains(final List<T> list, final Func1<T, Boolean> predicate) {
        // A null or empty list returns false without calling the predicate.
        if (list == null || list.isEmpty())
            return false;

        for (final T t : list) {
            if (predicate.call(t))
                return true;
        }
        return false;
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean areNullOrEmpty(List<?>... items) {
        // True only when every argument is null or empty; with no arguments the loop is skipped
        // and the result is true.
        for (List<?> list : items) {
            if (!isNullOrEmpty(list))
                return false;
        }

        return true;
    }

    /*********************************************************
     *                  Interfaces
     *********************************************************/

    public  interface Equator<T> {
        /**
         * Caller-defined equality that findIndexOf and areEqualLists use in place of
         * Object.equals.
         */
        public boolean equals(T item1, T item2);
    }

    /*********************************************************
     *                  Private Constructor
     *********************************************************/

    private Lists() {
        // Throws so that reflective construction also fails.
        throw new AssertionError("No instances");
    }
}
