package com.dorbevia.dvdr.model;

public class VideoSongs {
    private final String data;

    public VideoSongs(String data) {
        this.data = data;
    }

    // The video's file path, as the media store gives it.
    public String getData() {
        return data;
    }
}
