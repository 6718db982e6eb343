/*
 * Every call returns one fixed path under the app's private files directory.
 */
package com.dravibex.driver.module.register.ocr;

import android.content.Context;

import java.io.File;

/**
 * 证件拍照的临时文件，每次拍照覆盖
 */
public class TempPhotoFile {

    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
