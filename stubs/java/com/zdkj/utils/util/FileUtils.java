// Stand-in for the maker's utility library (com.zdkj.utils, shaped like AndroidUtilCode): not served; written from
// its callers.
package com.zdkj.utils.util;

import java.io.File;

public final class FileUtils {
    /** null for a blank path */
    public static File getFileByPath(String filePath) {
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }
}
