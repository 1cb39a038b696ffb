package com.quexin.pickmedialib;

/**
 * Stand-in for the media picker library (not served by any registry here): what to pick (a MIME
 * type), how many, and the request code that comes back with the result.
 */
public class PickerMediaParameter {
    String mimeType = "image/*";
    int requestCode;
    int minCount = 1;
    int maxCount = 1;

    public PickerMediaParameter picture() {
        mimeType = "image/*";
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
