/*
 * Stand-in for the maker's distributed cache library, which can't be had here: entries are
 * kept in this JVM's memory, and caches built with the same name share them.
 */
package com.dorvotor.distributed.cache.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DistributedCache<K, V> implements Cache<K, V> {

    private static final Map<String, Map<Object, Object>> CACHES = new ConcurrentHashMap<>();

    private final Map<Object, Object> entries;

    public DistributedCache(String name) {
        entries = CACHES.computeIfAbsent(name, key -> new ConcurrentHashMap<>());
    }

    @Override
    public void put(K key, V value) {
        entries.put(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get(K key) {
        return (V) entries.get(key);
    }
}
