/*
 * Deletes depth-first, removing every child before its folder, because File.delete fails on a
 * directory that is not empty.
 */
package com.belvotor.videoedit.vlogmaker.util;

import java.io.File;

public class FileUtils {
    /**
     * Deletes the file or folder at the path with all it holds.
     */
    public static void deleteDir(String path) {
        File file = new File(path);
        // listFiles gives null for a plain file or a missing path, which ends the recursion; a
        // failed delete is not reported to the caller.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child.getPath());
            }
        }
        file.delete();
    }
}
