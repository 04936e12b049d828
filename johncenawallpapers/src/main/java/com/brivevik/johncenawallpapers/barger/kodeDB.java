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
        db.execSQL("DROP TABLE IF EXISTS kodeiklan");
        onCreate(db);
    }
    public void tambah(String id,String banner,String in,String id_start){
        SQLiteDatabase sq=getWritableDatabase();
        ContentValues vl=new ContentValues();
        vl.put("idapk", id);
        vl.put("banner", banner);
        vl.put("intersitial", in);
        vl.put("startappid", id_start);
        sq.insert("kodeiklan", null, vl);
        sq.close();
    }
    public ArrayList<String> ambil(){
        ArrayList<String> mn=new ArrayList<String>();
        SQLiteDatabase sq=getWritableDatabase();
        Cursor c =sq.rawQuery("SELECT * FROM kodeiklan",null);
        if(c.moveToFirst()){
            do{
                mn.add(c.getString(0));
                mn.add(c.getString(1));
                mn.add(c.getString(2));
                mn.add(c.getString(3));
            }while(c.moveToNext());
        }
        c.close();
        sq.close();
        return mn;
    }
    public void deleteall(){
        SQLiteDatabase sq=getWritableDatabase();
        sq.execSQL("delete from kodeiklan");
        sq.close();
    }
}
