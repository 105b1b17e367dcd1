/*
 * Seeds the bookmarklist table with eleven fixed title and url rows as sample data. The rows are
 * built in memory first, then written inside one transaction, so they are committed together or,
 * if the loop throws, rolled back together.
 */
package com.dorbevia.dvdr.util;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class TestUtil {
    /**
     * The caller owns db and must pass an open, writable database whose bookmarklist table has
     * title and url columns; this method neither opens nor closes it.
     */
    public static void insertFakeData(SQLiteDatabase db){
        // A null database makes the call a no-op instead of throwing.
        if (db==null){
            return;
        }
        // Nothing checks for existing rows, so a second call inserts all eleven rows again unless
        // table constraints reject them.
        List<ContentValues> list = new ArrayList<ContentValues>();
        ContentValues cv = new ContentValues();
        cv.put("title","Google");
        cv.put("url","https://www.google.com");
        list.add(cv);
        ContentValues cv2 = new ContentValues();
        cv2.put("title","Facebook");
        cv2.put("url","https://www.facebook.com");
        list.add(cv2);
        ContentValues cv3 = new ContentValues();
        cv3.put("title","Instagram");
        cv3.put("url","https://www.instagram.com");
        list.add(cv3);
        ContentValues cv4 = new ContentValues();
        cv4.put("title","Dailymotion");
        cv4.put("url","https://www.dailymotion.com");
        list.add(cv4);
        ContentValues cv5 = new ContentValues();
        cv5.put("title","Viu");
        cv5.put("url","https://www.viu.com");
        list.add(cv5);
        ContentValues cv6 = new ContentValues();
        cv6.put("title","LiveLeak");
        cv6.put("url","https://www.liveleak.com");
        list.add(cv6);
        ContentValues cv7 = new ContentValues();
        cv7.put("title","FuunyOrDie");
        cv7.put("url","http://www.funnyordie.com");
        list.add(cv7);
        ContentValues cv8 = new ContentValues();
        cv8.put("title","Vimeo");
        cv8.put("url","http://www.vimeo.com");
        list.add(cv8);
        ContentValues cv9 = new ContentValues();
        cv9.put("title","VuClips");
        cv9.put("url","https://www.vuclip.com");
        list.add(cv9);
        ContentValues cv10 = new ContentValues();
        cv10.put("title","Tumblr");
        cv10.put("url","https://www.tumblr.com");
        list.add(cv10);
        ContentValues cv11 = new ContentValues();
        cv11.put("title","Twitter");
        cv11.put("url","https://twitter.com");
        list.add(cv11);
        try {
            db.beginTransaction();
            for (ContentValues c : list) {
                // SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing,
                // and that value is not checked, so one failed row does not stop the others.
                db.insert("bookmarklist", null, c);
            }
            // An exception thrown mid-loop skips this line, so the rows inserted so far are rolled
            // back.
            db.setTransactionSuccessful();
        }catch (SQLException e){
            // insert failures are ignored; the transaction is rolled back
        }finally {
            // Runs on every path, committing only if marked successful, so the transaction is
            // never left open.
            db.endTransaction();
        }
    }
}
