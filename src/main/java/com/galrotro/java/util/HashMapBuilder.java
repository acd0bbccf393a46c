/*
 * Fluent builder around a single HashMap: the static from and create methods seed it, put calls
 * chain, and build returns it.
 */
package com.galrotro.java.util;

import java.util.HashMap;

public class HashMapBuilder<K,V> {

    HashMap<K,V> mMap = new HashMap<>();

    public static <K,V> HashMapBuilder<K,V> from(HashMap<K,V> map){
        HashMapBuilder<K,V> builder = new HashMapBuilder<>();
        builder.putAll(map);
        return builder;
    }

    public static <K,V> HashMapBuilder<K, V> create(K key, V value){
        HashMapBuilder<K,V> builder = new HashMapBuilder<>();
        builder.put(key, value);
        return builder;
    }

    public static <K,V> HashMapBuilder<K, V> create(){
        return new HashMapBuilder<K, V>();
    }

    public HashMapBuilder<K,V> put(K key, V value){
        mMap.put(key, value);
        return this;
    }

    /**
     * Inserts only when check is true; either way it returns this, so the chain continues.
     */
    public HashMapBuilder<K,V> put(K key, V value, boolean check){
        if(check)
             return put(key, value);
        return this;
    }

    public void putAll(HashMap<K, V> map) {
        mMap.putAll(map);
    }

    /**
     * Returns the builder's own map rather than a copy, so later put calls on the builder also
     * change the map already returned.
     */
    public HashMap<K,V> build(){
        return mMap;
    }
}
