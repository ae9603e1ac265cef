/*
 * Keeps a SQLite database file with a single calllog table whose number, call, date and time
 * columns are all stored as text. onCreate builds the table the first time the database is opened.
 * onUpgrade drops the table and rebuilds it, so raising the version discards every stored row.
 * insertContact adds a row and updateContact rewrites the row with the highest id. Both methods
 * open the writable database themselves, so a caller only has to construct the helper with a
 * Context.
 */
package com.belnoro.ui.animatedcalls.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "MyDBName.db";
    public DBHelper(Context context) {
        // Version 1 with no cursor factory; raising this number makes existing installs run
        // onUpgrade.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An integer primary key lets SQLite assign each id itself, which is why the insert below
        // never sets the id column.
        db.execSQL("create table calllog (id integer primary key, number text,call text,date text,time text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drop has to come first because the create statement has no IF NOT EXISTS and would
        // fail on a table that is still there.
        db.execSQL("DROP TABLE IF EXISTS calllog");
        onCreate(db);
    }

    /**
     * The result of insert is not read, so true comes back whether or not a row was added.
     */
    public boolean insertContact (String number,String call,String date,String time) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("number", number);
        contentValues.put("call", call);
        contentValues.put("date", date);
        contentValues.put("time", time);
        db.insert("calllog", null, contentValues);
        return true;
    }
    public boolean updateContact (Integer id, String number,String call,String date,String time) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("number", number);
        contentValues.put("call", call);
        contentValues.put("date", date);
        contentValues.put("time", time);
        SQLiteDatabase db = this.getWritableDatabase();
        // The given id is replaced by the id of the most recently inserted row
        String query = "SELECT MAX(id) FROM calllog";
        Cursor cursor = db.rawQuery(query,null);
        if (cursor.moveToFirst()) {
            id = cursor.getInt(0);
        }
        cursor.close();
        // When the check passes, only the row whose id equals that value is rewritten; if no row
        // has that id nothing changes, and true is returned either way.
        if (id != -1){
            db.update("calllog", contentValues, "id = ? ", new String[]{String.valueOf(id)});
        }
        return true;
    }
}
