// Stand-in for Matisse 0.5.x (com.zhihu.matisse.engine.ImageEngine, members shrunk): not served; written from its
// callers (GlideImageEngine implements it). The system picker draws its own thumbnails, so nothing calls it here.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    /** loadThumbnail */
    void a(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** loadGifThumbnail */
    void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** loadImage */
    void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    /** loadGifImage */
    void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
