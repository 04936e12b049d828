/*
 * Keeps the ad ids in a local SQLite table so the splash screen can use the last fetched values
 * before any network reply. updaterKode empties the table and then writes one row per fetch.
 * Readers take the first row's values by index from ambil.
 */
package com.brivevik.johncenawallpapers.barger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

//NGIKLAN
public class kodeDB extends SQLiteOpenHelper {
    public kodeDB(Context context) {
        super(context,"dbiklan",null,1);
    }
    public void onCreate(SQLiteDatabase db){
        db.execSQL("CREATE TABLE kodeiklan(idapk TEXT,banner TEXT,intersitial TEXT,startappid TEXT)");
    }
    public void onUpgrade(SQLiteDatabase db,int a,int b){
        // Any version change drops the table and with it the stored ids.
        db.execSQL("DROP TABLE IF EXISTS kodeiklan");
        onCreate(db);
    }
    public void tambah(String id,String banner,String in,String id_start){
        SQLiteDatabase db=getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("idapk", id);
        values.put("banner", banner);
        values.put("intersitial", in);
        values.put("startappid", id_start);
        db.insert("kodeiklan", null, values);
        db.close();
    }
    /**
     * Flattens every row into four strings in the column order idapk, banner, intersitial,
     * startappid, so row r's banner sits at index 4r+1 (row 0 gives 1, row 1 gives 5). An empty
     * table gives an empty list.
     */
    public ArrayList<String> ambil(){
        ArrayList<String> list=new ArrayList<String>();
        SQLiteDatabase db=getWritableDatabase();
        Cursor c =db.rawQuery("SELECT * FROM kodeiklan",null);
        if(c.moveToFirst()){
            do{
                list.add(c.getString(0));
                list.add(c.getString(1));
                list.add(c.getString(2));
                list.add(c.getString(3));
            }while(c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }
    public void deleteall(){
        SQLiteDatabase db=getWritableDatabase();
        db.execSQL("delete from kodeiklan");
        db.close();
    }
}
