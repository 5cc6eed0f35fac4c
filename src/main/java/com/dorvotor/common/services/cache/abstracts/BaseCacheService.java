/*
 * Gives every service subclass two static distributed caches that all subclasses share. One maps a
 * string key to a single map, and the other maps a string key to a list of maps.
 */
package com.dorvotor.common.services.cache.abstracts;

import com.dorvotor.common.services.abstracts.BaseService;
import com.dorvotor.distributed.cache.core.Cache;
import com.dorvotor.distributed.cache.core.DistributedCache;

import java.util.List;
import java.util.Map;

public abstract class BaseCacheService
        extends BaseService {

    protected static final Cache<String, Map<String, Object>> COMMON_CACHE_MAP = new DistributedCache<String, Map<String, Object>>("common-cache-map");

    protected static final Cache<String, List<Map<String, Object>>> COMMON_CACHE_LIST_MAP = new DistributedCache<String, List<Map<String, Object>>>("common-cache-list");

}
