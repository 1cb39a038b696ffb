package com.quexin.pickmedialib;

import java.util.List;

/**
 * Stand-in for the media picker library (not served by any registry here): the items picked for
 * one request, empty when the pick was cancelled or came short of the request's minimum.
 */
public class PickerMediaResult {
    private final int requestCode;
    private final List<MediaModel> mediaList;

    public PickerMediaResult(int requestCode, List<MediaModel> mediaList) {
        this.requestCode = requestCode;
        this.mediaList = mediaList;
    }

    public boolean isPicker() {
        return !mediaList.isEmpty();
    }

    public boolean isSuccess() {
        return isPicker();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaModel> getResultData() {
        return mediaList;
    }

    public List<MediaModel> getMediaList() {
        return mediaList;
    }
}
