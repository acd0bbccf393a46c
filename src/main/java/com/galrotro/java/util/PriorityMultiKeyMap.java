package com.galrotro.java.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-key map whose lookups return the matches for (K1, K2), (null, K2) and (K1, null) in that order
 */
public class PriorityMultiKeyMap<K1, K2, V> {

    private MultiKeyMap<K1, K2, V> k1and2Map;


    public PriorityMultiKeyMap() {
        k1and2Map = new MultiKeyMap<>();
    }

    public void put(K1 k1, K2 k2, V value) {
        // The pair (null, null) is reserved and rejected, because lookups treat a null key as a
        // wildcard level.
        AssertionsHelper.assertArgumentCondition(k1 == null && k2 == null, "Both keys cannot be null");
        k1and2Map.put(k1, k2, value);
    }

    public List<V> get(K1 k1, K2 k2) {
        AssertionsHelper.assertArgumentCondition(k1 == null && k2 == null, "Both keys cannot be null");
        // The capacity is 3 because at most three matches can be added.
        return get(k1, k2, new ArrayList<V>(3));
    }

    public List<V> get(final K1 k1, final K2 k2, final List<V> items) {
        AssertionsHelper.assertArgumentCondition(k1 == null && k2 == null, "Both keys cannot be null");

        // Insert (K1, K2) match
        V v = k1and2Map.get(k1, k2);
        // Null values are never added, so the list holds only the matches found.
        if (v != null)
            items.add(v);

        // Insert (null, K2) match
        if (k1 != null) {
            v = k1and2Map.get(null, k2);
            if (v != null)
                items.add(v);
        }


        // Insert (K1, null) match
        if (k2 != null) {
            v = k1and2Map.get(k1, null);
            if (v != null)
                items.add(v);
        }


        return items;
    }

    public boolean containsKey(K1 k1, K2 k2) {
        AssertionsHelper.assertArgumentCondition(k1 == null && k2 == null, "Both keys cannot be null");
        return k1and2Map.containsKey(k1, k2);
    }
}
