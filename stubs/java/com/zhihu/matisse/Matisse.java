// Stand-in for Matisse 0.5.x (com.zhihu.matisse.Matisse, shrunk a_2): not served; written from its callers.
// Picking hands on to the system picker (ACTION_GET_CONTENT); a(Intent) reads its result back as file paths.
package com.zhihu.matisse;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private static Context appContext;
    private final Fragment fragment;

    private Matisse(Fragment fragment) {
        this.fragment = fragment;
        appContext = fragment.requireContext().getApplicationContext();
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment);
    }

    public static Matisse a(Fragment fragment) {
        return from(fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(fragment, mimeTypes);
    }

    public SelectionCreator a(Set<MimeType> mimeTypes) {
        return choose(mimeTypes);
    }

    /** obtainPathResult: 选中图片的文件路径; content:// 的图片先复制到缓存目录 */
    public static List<String> a(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        // Real Matisse's obtainPathResult reads paths its own gallery put in the result's extras;
        // this stub instead reads the system picker's clip data, or else its data URI, and copies
        // each non-file URI into the cache directory, leaving out any it cannot read.
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if ("file".equals(uri.getScheme())) {
                paths.add(uri.getPath());
            } else if (appContext != null) {
                File file = new File(appContext.getCacheDir(), "matisse_" + System.nanoTime() + ".jpg");
                try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    paths.add(file.getPath());
                } catch (Exception ignored) {
                    // 读不到的图片不返回
                }
            }
        }
        return paths;
    }
}
