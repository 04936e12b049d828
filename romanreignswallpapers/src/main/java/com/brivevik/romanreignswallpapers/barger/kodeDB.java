/*
 * Stores the ad unit codes fetched from the server in one SQLite table of four text columns: app
 * id, banner, interstitial and StartApp id. updaterKode replaces the contents by calling deleteall
 * and then tambah, so the table normally holds one row. ActivitySplash reads it back through ambil
 * at startup. Each method opens the database and closes it before returning.
 */
package com.brivevik.romanreignswallpapers.barger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class kodeDB extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "dbiklan";
    private static final String TABLE_NAME = "kodeiklan";

    private static final String KEY_ID = "idapk";
    private static final String KEY_BANNER = "banner";
    private static final String KEY_INTER = "intersitial";
    private static final String KEY_STARTAPPID = "startappid";


    public kodeDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE "+TABLE_NAME+ "("
                + KEY_ID + " TEXT," + KEY_BANNER + " TEXT,"+ KEY_INTER + " TEXT,"+ KEY_STARTAPPID + " TEXT)");
    }

    /**
     * Any version change discards the stored codes; they come back only after the next server
     * fetch.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // Create tables again
        onCreate(db);
    }
    public void tambah(String id,String b, String i, String s) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ID, id); // id
        values.put(KEY_BANNER, b);
        values.put(KEY_INTER, i);
        values.put(KEY_STARTAPPID, s);
        // Inserting Row
        db.insert(TABLE_NAME, null, values);
        db.close();
    }
    /**
     * Flattens all rows into one list, four entries per row in column order. Two rows give eight
     * entries with the first row at indices 0 to 3, and an empty table gives an empty list.
     */
    public ArrayList<String> ambil() {
        ArrayList<String> kunci = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // SELECT * returns the columns in the order they were created, which the index reads below
        // depend on.
        Cursor cursor = db.rawQuery("SELECT * FROM " +TABLE_NAME, null);
        if (cursor.moveToFirst()) {
            do {
                kunci.add(cursor.getString(0));
                kunci.add(cursor.getString(1));
                kunci.add(cursor.getString(2));
                kunci.add(cursor.getString(3));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return kunci;
    }
    public void deleteall() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_NAME);
        db.close();
    }

}
