/*
 * Checks that TestUtil.insertFakeData does nothing visible with a null database, and that on a
 * fresh bookmark database it writes eleven rows whose first and last, by _id, carry the expected
 * title and url.
 */
package com.dorbevia.dvdr.util;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestUtilTest {
    @Test
    public void seedsElevenBookmarksAndSkipsANullDatabase() {
        TestUtil.insertFakeData(null);
        SQLiteDatabase db = new BookmarkDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        TestUtil.insertFakeData(db);
        // Joining title and url with a space lets one string check both columns of a row.
        Cursor cursor = db.rawQuery("SELECT title || ' ' || url FROM bookmarklist ORDER BY _id", null);
        assertEquals(11, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Google https://www.google.com", cursor.getString(0));
        cursor.moveToLast();
        assertEquals("Twitter https://twitter.com", cursor.getString(0));
    }
}
