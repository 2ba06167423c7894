/*
 * Process-wide static storage: a concurrent map and a four-slot PoolEntry array.
 */
package app.eventbus;

import app.food.PoolEntry;

import java.util.concurrent.ConcurrentHashMap;

public final class SubscriberCaches {
    public static final ConcurrentHashMap methodCache = new ConcurrentHashMap();
    public static final PoolEntry[] arrayPool = new PoolEntry[4];
}
