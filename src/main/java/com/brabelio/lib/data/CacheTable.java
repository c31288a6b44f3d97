/*
 * Row count of the local cache table, read through Database.
 */
package com.brabelio.lib.data;

public class CacheTable {
    public static long count() {
        return Database.count("cache");
    }
}
