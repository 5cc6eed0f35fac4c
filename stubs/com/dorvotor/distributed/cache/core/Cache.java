/*
 * Stand-in for the maker's distributed cache library, which can't be had here.
 */
package com.dorvotor.distributed.cache.core;

public interface Cache<K, V> {

    void put(K key, V value);

    V get(K key);
}
