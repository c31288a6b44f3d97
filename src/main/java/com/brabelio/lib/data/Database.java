/*
 * Static holder for exam.db, whose three tables book, cache and qtype each hold id and name. open
 * must run before count or save, which both use the static handle. save upserts rows from a JSON
 * array, and REPLACE overwrites a row with the same id, so repeating a fetch adds no duplicates.
 */
package com.brabelio.lib.data;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

public class Database {
    private static SQLiteDatabase db;

    public static void open(Context context) {
        db = context.openOrCreateDatabase("exam.db", 0, null);
        for (String table : new String[]{"book", "cache", "qtype"}) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY, name TEXT)");
        }
    }

    public static long count(String table) {
        return DatabaseUtils.queryNumEntries(db, table);
    }

    public static void save(String table, JSONArray rows) throws Exception {
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            // A row without id or name throws partway through, and the rows saved before it stay.
            db.execSQL("REPLACE INTO " + table + " VALUES (?, ?)", new Object[]{row.getInt("id"), row.getString("name")});
        }
    }
}
