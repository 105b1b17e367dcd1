/*
 * Adapter that fills a RecyclerView with rows for a list of VideoSongs, showing the last segment
 * of each item's data path and, when a stored preference is on, a thumbnail loaded by Picasso from
 * that same path. The preference is read once, in the constructor. Each bind picks a slide-in
 * animation by comparing the position with the previously bound one. Row clicks go from the holder
 * to a listener that is reassigned on every bind.
 */
package com.dorbevia.dvdr.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbevia.dvdr.R;
import com.dorbevia.dvdr.model.VideoSongs;
import com.dorbevia.dvdr.onItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class apkadapter extends RecyclerView.Adapter <apkadapter.myView>{
    private LayoutInflater inflater;
    ArrayList<VideoSongs> list;
    private Context context;
    VideoSongs videoSong;
    /**
     * Starts at -1, so the first bound row (position 0) counts as moving forward and gets the
     * up-from-bottom animation.
     */
    private int lastPosition = -1;
    TextView textView;
    private final boolean clear_cache;
    static String nameofSOngs;
    static Bitmap sourceofImage;
    static int pos;

    public apkadapter(Context context, ArrayList<VideoSongs> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // Read only here, defaulting to true when unset, so later changes to the setting reach
        // only adapters built afterwards.
        clear_cache = sharedPref.getBoolean(context.getResources().getString(R.string.clear_cache_key), true);
        System.out.println("MainActivity Switch State" +clear_cache);
    }

    @Override
    public myView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_video2,parent,false);
        textView = view.findViewById(R.id.past_text);

        return new myView(view);
    }

    @Override
    public void onBindViewHolder(myView holder, int position) {
        // For example, after binding position 5, binding 6 gives up_from_bottom and binding 4
        // gives down_from_top.
        Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        holder.itemView.startAnimation(animation);
        lastPosition = position;
        Log.d(getClass().getSimpleName(), "#" + position);
        holder.bind(position);
        videoSong = list.get(position);
        // Show only the file name of the path
        String s = videoSong.getData().substring(videoSong.getData().lastIndexOf("/") + 1);
        // For "/x/y/clip.mp4" this gives "clip.mp4"; a path without a slash is kept whole, because
        // lastIndexOf returns -1 and adding 1 makes the start 0.
        holder.textView.setText(s);

        if (clear_cache) {
            try {
                // skipMemoryCache makes each bind load again rather than reuse Picasso's memory
                // cache; the same icon is shown while loading and on error.
                Picasso.with(context).load(String.valueOf(videoSong.getData())).skipMemoryCache().placeholder(R.mipmap.pngs_round).error(R.mipmap.pngs_round).fit().centerInside().into(holder.thumbnail);
            } catch (NullPointerException e) {
            }

        } else {
            // Set explicitly so a recycled holder does not keep an earlier row's thumbnail.
            holder.thumbnail.setImageResource(R.mipmap.pngs_round);
        }

        // Replaced on every bind because holders are reused across positions.
        holder.setItemClickListener(new onItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                list.get(position).getData();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return (list==null)? 0:list.size();
    }

    @Override
    public void onViewDetachedFromWindow(myView holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running slide-in so a recycled view does not carry it into its next position.
        holder.itemView.clearAnimation();
    }

    public class myView extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView id, title, artist,duration,sizeofVideo;
        ImageView thumbnail;
        onItemClickListener itemClickListener;
        TextView textView;

        public myView(View itemView) {
            super(itemView);

            thumbnail=itemView.findViewById(R.id.iv_video_thumb);
            textView =itemView.findViewById(R.id.past_text);
            itemView.setOnClickListener(this);
        }

        void bind(int listIndex) {

        }

        @Override
        public void onClick(View view) {

            // Relies on onBindViewHolder having set itemClickListener before the row can be
            // clicked.
            itemClickListener.onClick(view,getLayoutPosition());
        }

        public void setItemClickListener(onItemClickListener ic)
        {
            this.itemClickListener=ic;
        }

    }

}
