/*
 * A HashMap subtype that exposes its contents only through its own set of key/value entries, so
 * one key can carry several values. createFromMap, putAll and putAllObjects add one CustomEntry
 * per value to that set, and entrySet returns the set. Because get is refused, callers read the
 * map by iterating its entries.
 */
package com.galrotro.api.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GalroTroQueryMap extends HashMap<String, Object> {

    /**
     * The entries are held in a HashSet, so a key and value pair added twice is kept once, and
     * iteration order is not insertion order.
     */
    private Set<Entry<String, Object>> entries = new HashSet<>();

    private GalroTroQueryMap() {

    }

    public static GalroTroQueryMap createFromMap(Map<String, List<String>> map) {
        GalroTroQueryMap retval = new GalroTroQueryMap();
        // Each value in a key's list becomes its own entry: {"tag": ["a", "b"]} yields ("tag",
        // "a") and ("tag", "b").
        for (Entry<String, List<String>> entry : map.entrySet()) {
            String key = entry.getKey();
            for (String value : entry.getValue()) {
                retval.entries.add(new CustomEntry(key, value));
            }
        }
        return retval;
    }

    /**
     * Writes to the entry set rather than the inherited table, so these pairs appear in entrySet.
     */
    @Override
    public void putAll(Map<? extends String, ? extends Object> map) {
        for (Entry<? extends String, ? extends Object> entry : map.entrySet()) {
            entries.add(new CustomEntry(entry.getKey(), entry.getValue()));
        }
    }

    public void putAllObjects(Map<String, List<Object>> map) {
        for (Entry<String, List<Object>> entry : map.entrySet()) {
            for (Object value : entry.getValue()) {
                entries.add(new CustomEntry(entry.getKey(), value));
            }
        }
    }

    @Override
    public Set<Entry<String, Object>> entrySet() {
        return entries;
    }

    @Override
    public Object get(Object key) {
        throw new UnsupportedOperationException("RetrofitQueryMap does not support Map#get(String)");
    }

    private static class CustomEntry implements Entry<String, Object> {

        String key;
        Object value;

        public CustomEntry(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CustomEntry)) return false;
            CustomEntry that = (CustomEntry) o;
            if (key != null ? !key.equals(that.key) : that.key != null)
                return false;
            return value != null ? value.equals(that.value) : that.value == null;
        }

        @Override
        public int hashCode() {
            // Hashes the key and the value with the same null handling that equals uses, so
            // entries that are equal also hash alike in the HashSet.
            int result = key != null ? key.hashCode() : 0;
            result = 31 * result + (value != null ? value.hashCode() : 0);
            return result;
        }

        @Override
        public Object setValue(Object object) {
            Object oldVal = this.value;
            this.value = object;
            return oldVal;
        }
    }
}
