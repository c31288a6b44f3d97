/*
 * Row count of the local book table, read through Database.
 */
package com.brabelio.lib.data;

public class BookTable {
    public static long count() {
        return Database.count("book");
    }
}
