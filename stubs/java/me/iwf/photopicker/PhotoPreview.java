// Stand-in for PhotoPicker 0.9.1x (me.iwf.photopicker): not served; written from its callers.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/** Starts PhotoPagerActivity for result REQUEST_CODE; the photos left (after deletes) come back as SELECTED_PHOTOS. */
public class PhotoPreview {
    public static final int REQUEST_CODE = 666;
    static final String EXTRA_PHOTOS = "photos", EXTRA_CURRENT_ITEM = "current_item", EXTRA_SHOW_DELETE = "show_delete";

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private final Intent intent = new Intent();

        /** setPhotos */
        public Builder a(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
            return this;
        }

        /** setCurrentItem */
        public Builder a(int position) {
            intent.putExtra(EXTRA_CURRENT_ITEM, position);
            return this;
        }

        /** setShowDeleteButton */
        public Builder a(boolean showDelete) {
            intent.putExtra(EXTRA_SHOW_DELETE, showDelete);
            return this;
        }

        /** start */
        public void a(Activity activity) {
            intent.setClass(activity, PhotoPagerActivity.class);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
