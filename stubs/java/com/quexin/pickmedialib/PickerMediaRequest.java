package com.quexin.pickmedialib;

/**
 * Stand-in for the media picker library (not served by any registry here): the request as the
 * Java callers build it.
 */
public class PickerMediaRequest extends PickerMediaParameter {

    public void image() {
        picture();
    }

    public void video() {
        mimeType = "video/*";
    }

    public void audio() {
        mimeType = "audio/*";
    }

    public void setRequestCode(int requestCode) {
        requestCode(requestCode);
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
