/*
 * Null-tolerant checks: a null file counts as absent.
 */
package com.dravania.xycp.utils;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean deleteFile(File file) {
        // A file that is already gone counts as deleted; a directory is never deleted and gives
        // false.
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    public static boolean createOrExistsDir(String dirPath) {
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }
}
