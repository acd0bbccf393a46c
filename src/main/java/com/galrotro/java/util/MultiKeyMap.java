/*
 * Two-level map: key1 selects an inner HashMap, and key2 selects the value inside it. An inner map
 * is created on the first put for a key1 and is never removed.
 */
package com.galrotro.java.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Map that uses two keys.
 */
public class MultiKeyMap<K1, K2, V> {

    Map<K1, Map<K2, V>> multiKeyMap = new HashMap<>();

    public void put(final K1 key1, final K2 key2, final V value) {
        populateSubMapIfAbsent(key1);
        multiKeyMap.get(key1).put(key2, value);
    }

    public V get(final K1 key1, final K2 key2) {
        final Map<K2, V> subMap = multiKeyMap.get(key1);
        // Returns null both for a missing pair and for a stored null value; containsKey tells the
        // two apart.
        return subMap != null ? subMap.get(key2) : null;
    }

    public boolean containsKey(final K1 key1, final K2 key2) {
        final Map<K2, V> subMap = multiKeyMap.get(key1);
        return subMap != null && subMap.containsKey(key2);
    }

    private void populateSubMapIfAbsent(final K1 key1) {
        if (!multiKeyMap.containsKey(key1))
            multiKeyMap.put(key1, new HashMap<K2, V>());
    }
}
