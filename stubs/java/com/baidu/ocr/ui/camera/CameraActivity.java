// Stand-in for the Baidu OCR UI camera screen (com.baidu.ocr.ui.camera.CameraActivity): not served, and a camera is a
// device. A plain activity: the host hands it a picture (handPicture) as the lens would see it; on start it writes
// that picture to the "outputFilePath" extra and finishes with RESULT_OK and the "contentType" extra, as the SDK's
// screen does after a shot. With no picture handed and no file at that path it finishes RESULT_CANCELED (backed out).
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {
    private static File picture;

    /** Host side: the picture the next camera screen takes (null: none). */
    public static void handPicture(File file) {
        picture = file;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("outputFilePath");
        File out = path == null ? null : new File(path);
        try {
            if (out != null && picture != null) {
                copy(picture, out);
                picture = null;
            }
        } catch (IOException e) {
            out = null;
        }
        if (out != null && out.isFile() && out.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra("contentType", getIntent().getStringExtra("contentType")));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static void copy(File from, File to) throws IOException {
        to.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream os = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
        }
    }
}
