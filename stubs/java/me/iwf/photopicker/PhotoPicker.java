// Stand-in for PhotoPicker 0.9.1x (me.iwf.photopicker): not served; written from its callers.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/** Starts PhotoPickerActivity for result REQUEST_CODE; the chosen paths come back under KEY_SELECTED_PHOTOS. */
public class PhotoPicker {
    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT", EXTRA_SHOW_CAMERA = "SHOW_CAMERA", EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private final Intent intent = new Intent();

        /** setPhotoCount */
        public Builder a(int count) {
            intent.putExtra(EXTRA_MAX_COUNT, count);
            return this;
        }

        /** setShowCamera */
        public Builder a(boolean showCamera) {
            intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
            return this;
        }

        /** setPreviewEnabled */
        public Builder b(boolean previewEnabled) {
            intent.putExtra(EXTRA_PREVIEW_ENABLED, previewEnabled);
            return this;
        }

        /** setSelected */
        public Builder a(ArrayList<String> selected) {
            intent.putStringArrayListExtra(KEY_SELECTED_PHOTOS, selected);
            return this;
        }

        /** start */
        public void a(Activity activity) {
            intent.setClass(activity, PhotoPickerActivity.class);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
