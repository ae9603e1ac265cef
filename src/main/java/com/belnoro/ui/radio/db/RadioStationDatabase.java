/*
 * Creates and opens a local SQLite database through SQLiteOpenHelper, which calls onCreate to
 * build the single stations table only when the database file does not exist yet.
 */
package com.belnoro.ui.radio.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RadioStationDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "radio_stations.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases, and
     * onUpgrade makes no schema changes.
     */
    private static final int DATABASE_VERSION = 1;

    public RadioStationDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_TABLE_STATIONS = "CREATE TABLE IF NOT EXISTS stations (" +
                "_id INTEGER PRIMARY KEY, " +
                "position INTEGER, " +
                "name TEXT, " +
                "category TEXT, " +
                "streaming_url TEXT, " +
                "image_url TEXT, " +
                "timestamp INTEGER);";
        db.execSQL(CREATE_TABLE_STATIONS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
