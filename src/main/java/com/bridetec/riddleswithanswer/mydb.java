/*
 * SQLite helper for a one-table database of favourite keywords. The table is created on first use,
 * and rows are added by adddata, listed in query order by getarray1 and removed by keyword with
 * del.
 */
package com.bridetec.riddleswithanswer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

// mydb class for all data base
public class mydb extends SQLiteOpenHelper {

    public static final  String dbname ="mydb";
    /**
     * Replaced with a new list on each getarray1 call.
     */
    ArrayList<String> array1;
    ArrayList<String> array2;

    public mydb(Context context) {
        super(context, dbname, null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase DB1) {
        DB1.execSQL("create table mytable (id INTEGER PRIMARY KEY AUTOINCREMENT , keywords TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase DB1, int oldVersion, int newVersion) {
        // An upgrade drops the table, so all saved keywords are lost.
        DB1.execSQL("DROP TABLE IF EXISTS mytable");
        onCreate(DB1);
    }

    public boolean adddata (String keyword){
        SQLiteDatabase DB1 =this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("keywords" , keyword);
        long result= DB1.insert("mytable",null,contentValues);
        // insert returns -1 on failure, which gives false.
        if (result == -1)
            return false ;
        else
            return true ;
    }
    public ArrayList<String> getarray1(){
        SQLiteDatabase DB1 = this.getReadableDatabase();
        array1 = new ArrayList<String>();
        Cursor c = DB1.rawQuery("select * from mytable" , null);
        c.moveToFirst();
        while (c.isAfterLast() == false){
            // Column 1 is keywords because select * returns id first, and an empty table ends the
            // loop at once, which yields an empty list.
            String name = c.getString(1);
            array1.add(name);
            c.moveToNext();
        }
        c.close();
        return array1;
    }

    public Integer del(String key){
        SQLiteDatabase DB1 = this.getWritableDatabase();
        // Deletes every row whose keyword matches exactly and returns how many went; keywords
        // isn't unique, so duplicates are removed together.
        return DB1.delete("mytable","keywords= ? ",new String[]{key});
    }
}
