// Stand-in for Matisse 0.5.x (com.zhihu.matisse.SelectionCreator, members shrunk): not served; written from its
// callers. d(int) starts the system image picker for result; options the system picker lacks are taken and unused.
package com.zhihu.matisse;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

public final class SelectionCreator {
    private final Fragment fragment;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Fragment fragment, Set<MimeType> mimeTypes) {
        this.fragment = fragment;
        this.mimeTypes = mimeTypes;
    }

    /** theme */
    public SelectionCreator a(int themeId) { return this; }

    /** countable */
    public SelectionCreator b(boolean countable) { return this; }

    /** maxSelectable */
    public SelectionCreator b(int maxSelectable) { this.maxSelectable = maxSelectable; return this; }

    /** originalEnable */
    public SelectionCreator d(boolean enable) { return this; }

    /** maxOriginalSize */
    public SelectionCreator c(int size) { return this; }

    /** showSingleMediaType */
    public SelectionCreator a(boolean showSingleMediaType) { return this; }

    /** capture: 系统选择器自带拍照入口 */
    public SelectionCreator c(boolean enable) { return this; }

    /**
     * In Matisse these setters configure the gallery; this stub ignores every argument except the
     * max count and only returns itself.
     */
    public SelectionCreator imageEngine(ImageEngine engine) { return this; }

    public SelectionCreator a(ImageEngine engine) { return this; }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) { return this; }

    public SelectionCreator a(CaptureStrategy strategy) { return this; }

    /** forResult */
    public void d(int requestCode) {
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.mimeType;
        }
        // Matisse starts its own gallery activity here; this stub starts the system
        // ACTION_GET_CONTENT picker for images.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, types)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        fragment.startActivityForResult(intent, requestCode);
    }
}
