/*
 * Opens bookmarks.db at schema version 1 and creates the bookmarklist table on first open.
 */
package com.dorbevia.dvdr.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// The app's bookmark database: the bookmarklist table that TestUtil.insertFakeData seeds.
public class BookmarkDbHelper extends SQLiteOpenHelper {

    public BookmarkDbHelper(Context context) {
        super(context, "bookmarks.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id autoincrements, so sorting by it returns rows in insertion order.
        db.execSQL("CREATE TABLE bookmarklist (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
