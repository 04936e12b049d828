/*
 * Stores ad settings in a SQLite table kodeiklan with four text columns. updaterKode clears it and
 * inserts the row from the server, and ActivitySplash reads it back at start. Each method opens
 * the database and closes it before returning.
 */
package com.brivevik.bruceleewallpaper.barger;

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
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
       sqLiteDatabase.execSQL("CREATE TABLE kodeiklan(idapk TEXT,banner TEXT,intersitial TEXT,startappid TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // An upgrade drops the table with its data and recreates it empty.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS kodeiklan");
        this.onCreate(sqLiteDatabase);
    }

    public void tambah(String idapk,String banner,String intersitial,String startappid){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues simpan  = new ContentValues();
        simpan.put("idapk",idapk);
        simpan.put("banner",banner);
        simpan.put("intersitial",intersitial);
        simpan.put("startappid",startappid);
        db.insert("kodeiklan",null,simpan);
        db.close();

    }

    /**
     * Flattens all rows into one list of four strings per row, in column order. For one row, index
     * 0 is idapk and index 3 is startappid; n rows give 4n entries, and an empty table gives an
     * empty list.
     */
    public ArrayList<String> ambil(){
        ArrayList<String> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor crs = db.rawQuery("SELECT * FROM kodeiklan",null);
        if (crs.moveToFirst()){
            do {
                list.add(crs.getString(0));
                list.add(crs.getString(1));
                list.add(crs.getString(2));
                list.add(crs.getString(3));


            } while (crs.moveToNext());
        }
        crs.close();
        db.close();
        return list;
    }

    /**
     * Callers run this before tambah so the table keeps a single row.
     */
    public  void deleteall(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from kodeiklan");
        db.close();
    }
}
