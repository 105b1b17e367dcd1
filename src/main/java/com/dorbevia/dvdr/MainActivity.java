/*
 * Lists the video paths that a media store query returns in a RecyclerView, under a switch that
 * stores a boolean preference. onCreate fills list from one query, sets the switch from the saved
 * value (true if unset), then stacks the switch above the list. Flipping the switch saves the new
 * value and hands the list a fresh apkadapter over the same list, which is how the change reaches
 * the rows.
 */
package com.dorbevia.dvdr;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.dorbevia.dvdr.adapter.apkadapter;
import com.dorbevia.dvdr.model.VideoSongs;

import java.util.ArrayList;

public class MainActivity extends Activity {
    ArrayList<VideoSongs> list = new ArrayList<>();
    RecyclerView recyclerView;
    Switch clearCacheSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the DATA column is requested, so each row's path is at index 0.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        // A null cursor leaves list empty, so the screen shows no rows.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(new VideoSongs(cursor.getString(0)));
            }
            cursor.close();
        }

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        final String key = getString(R.string.clear_cache_key);
        clearCacheSwitch = new Switch(this);
        clearCacheSwitch.setText(R.string.clear_cache_title);
        // The saved value is set before the listener is attached, so this call saves nothing and
        // swaps no adapter while recyclerView is still null.
        clearCacheSwitch.setChecked(sharedPref.getBoolean(key, true));
        clearCacheSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPref.edit().putBoolean(key, isChecked).apply();
                // The adapter reads the preference once, so a new one shows the change.
                recyclerView.setAdapter(new apkadapter(MainActivity.this, list));
            }
        });

        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new apkadapter(this, list));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(clearCacheSwitch);
        layout.addView(recyclerView);
        setContentView(layout);
    }
}
