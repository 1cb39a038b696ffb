package com.quexin.pickmedialib;

/**
 * Stand-in for the media picker library (not served by any registry here): one picked item.
 */
public class MediaModel {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
