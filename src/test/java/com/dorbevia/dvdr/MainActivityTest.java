/*
 * Robolectric tests of the video list screen and its adapter. The first test serves two videos
 * through a fake media provider and records every Picasso request. It then starts MainActivity and
 * checks the row names, the thumbnail loads and what the switch changes. The second test drives
 * apkadapter directly with thumbnails off. It checks item counts for empty and null lists and the
 * side each row's entry animation starts from.
 */
package com.dorbevia.dvdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Matrix;
import android.net.Uri;
import android.support.v7.preference.PreferenceManager;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbevia.dvdr.adapter.apkadapter;
import com.dorbevia.dvdr.model.VideoSongs;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Stands in for the device's media store: two videos, one path without "/".
    public static class FakeMediaStore extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The single column "_data" is the name behind MediaStore.Video.Media.DATA, so
            // MainActivity reads each path from column 0.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{"/storage/Movies/clip.mp4"});
            cursor.addRow(new Object[]{"plain.mp4"});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void listsVideosAndSwitchesThumbnailsOff() {
        List<String> loads = new ArrayList<>();
        // The transformer records each request's uri and passes the request on unchanged, so loads
        // lists thumbnail loads in order; it must be installed before the activity builds its
        // adapter.
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                .requestTransformer(request -> {
                    loads.add(request.uri.toString());
                    return request;
                }).build());
        // MediaStore URIs use the "media" authority, so the activity's query reaches
        // FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs queued main-thread work such as layout, so the RecyclerView has child rows before
        // they are read.
        ShadowLooper.idleMainLooper();
        // With nothing saved yet the switch starts on.
        assertTrue(activity.clearCacheSwitch.isChecked());
        // Rows show the part after the last "/", so "/storage/Movies/clip.mp4" becomes "clip.mp4",
        // and a path with no "/" is shown whole.
        String[] names = {"clip.mp4", "plain.mp4"};
        for (int i = 0; i < names.length; i++) {
            TextView name = activity.recyclerView.getChildAt(i).findViewById(R.id.past_text);
            System.out.println("Row shown: " + name.getText());
            assertEquals(names[i], name.getText().toString());
        }
        // With the switch on, each full path is requested once, in list order.
        assertEquals(Arrays.asList("/storage/Movies/clip.mp4", "plain.mp4"), loads);
        activity.recyclerView.getChildAt(1).performClick();

        // Cleared so that only loads made after the switch flips are counted.
        loads.clear();
        // This fires the listener, which saves false and installs a new adapter.
        activity.clearCacheSwitch.setChecked(false);
        ShadowLooper.idleMainLooper();
        // The preference is read under "clear_cache", so the test expects R.string.clear_cache_key
        // to resolve to that.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("clear_cache", true));
        ImageView thumb = activity.recyclerView.getChildAt(1).findViewById(R.id.iv_video_thumb);
        // With the switch off, the row's thumbnail is the pngs_round mipmap and nothing is loaded.
        assertEquals(R.mipmap.pngs_round, shadowOf(thumb.getDrawable()).getCreatedFromResId());
        assertEquals(0, loads.size());
        activity.clearCacheSwitch.setChecked(true);
        ShadowLooper.idleMainLooper();
        // Switching back on builds another adapter, which requests both paths again: 2 loads.
        assertEquals(2, loads.size());
    }

    // With thumbnails off, so that these need no Picasso.
    private apkadapter adapter(ArrayList<VideoSongs> list) {
        // commit writes at once, before the adapter below is created and reads the value.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("clear_cache", false).commit();
        return new apkadapter(RuntimeEnvironment.getApplication(), list);
    }

    @Test
    public void noVideosGiveNoRowsAndRowsSlideInFromWhereTheyEnter() {
        assertEquals(0, adapter(new ArrayList<VideoSongs>()).getItemCount());
        // A null list yields zero rows rather than an exception.
        assertEquals(0, adapter(null).getItemCount());
        apkadapter adapter = adapter(new ArrayList<>(Arrays.asList(new VideoSongs("a"), new VideoSongs("b"))));
        float[] startY = new float[2];
        // Position 1 is bound first and position 0 after it; the final check expects the first to
        // start below its place and the second above.
        for (int position : new int[]{1, 0}) {
            apkadapter.myView holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            adapter.onBindViewHolder(holder, position);
            // Where the row's animation starts.
            holder.itemView.getAnimation().initialize(10, 10, 10, 10);
            Transformation transformation = new Transformation();
            // The first call fixes the animation's start time, so time 0 yields its opening frame.
            holder.itemView.getAnimation().getTransformation(0, transformation);
            float[] values = new float[9];
            transformation.getMatrix().getValues(values);
            // MTRANS_Y is the vertical offset; positive means the row starts below where it ends.
            startY[position] = values[Matrix.MTRANS_Y];
        }
        assertTrue(startY[1] > 0 && startY[0] < 0);
    }
}
