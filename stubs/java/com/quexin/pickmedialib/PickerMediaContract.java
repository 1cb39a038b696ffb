package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the media picker library (not served by any registry here): hands the pick to the
 * system's content picker and reads back what it returns. Kotlin callers launch it with a
 * PickerMediaParameter, Java callers with a PickerMediaRequest.
 */
public class PickerMediaContract<T extends PickerMediaParameter> extends ActivityResultContract<T, PickerMediaResult> {
    private PickerMediaParameter request = new PickerMediaParameter();

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, T input) {
        request = input;
        return new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(input.mimeType)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.maxCount > 1);
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        List<MediaModel> list = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && list.size() < request.maxCount; i++) {
                    list.add(new MediaModel(clip.getItemAt(i).getUri().toString()));
                }
            } else if (intent.getData() != null) {
                list.add(new MediaModel(intent.getData().toString()));
            }
        }
        if (list.size() < request.minCount) {
            list.clear();
        }
        return new PickerMediaResult(request.requestCode, list);
    }
}
