/*
 * SQLite store (database dbiklan, version 1) for the last ad configuration updaterKode fetched, in
 * one table of four text columns. updaterKode empties the table before each insert, so it normally
 * holds one row, which ActivitySplash reads at start. Every method opens the database and closes
 * it before returning.
 */
package com.brivevik.theundertakerwallpapers.barger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class kodeDB extends SQLiteOpenHelper {


    public kodeDB(Context context) {
        super(context, "dbiklan", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE kodeiklan(idapk TEXT,banner TEXT,intersitial TEXT,startappid TEXT)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising the version drops the table, so saved ad ids are lost until the next successful
        // update.
        db.execSQL("DROP TABLE IF EXISTS kodeiklan");
        onCreate(db);

    }

    public void tambah(String idapk, String banner, String intersitial, String startappid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Column names must match the CREATE TABLE statement, including its spelling intersitial.
        values.put("idapk", idapk);
        values.put("banner", banner);
        values.put("intersitial", intersitial);
        values.put("startappid", startappid);

        db.insert("kodeiklan", null, values);
        db.close();
    }

    // Returns the four columns of every row, flattened in order
    public ArrayList<String> ambil() {
        ArrayList<String> data = new ArrayList<String>();
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM kodeiklan", null);

        if (cursor.moveToFirst()) {
            do {
                // SELECT * keeps the table's column order, so indexes 0 to 3 are idapk, banner,
                // intersitial and startappid. An empty table gives an empty list; a second row
                // would take indexes 4 to 7.
                data.add(cursor.getString(0));
                data.add(cursor.getString(1));
                data.add(cursor.getString(2));
                data.add(cursor.getString(3));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return data;
    }

    public void deleteall() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from kodeiklan");
        db.close();
    }
}
