package com.brabelio.lib.data;

public class QtypeTable {
    public static long count() {
        // Database.open must run first; this gives zero until question types are saved.
        return Database.count("qtype");
    }
}
