/*
 * Checks whether the companion compression app is installed and whether it is recent enough, using
 * installed-package and intent-resolution queries.
 */
package com.belvotor.videoedit.vlogmaker.entity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.belvotor.videoedit.vlogmaker.VideoEditorApplication;
import com.belvotor.videoedit.vlogmaker.util.PackageUtils;

public class ThirdPartCompressHelper {
    public static boolean isCompressInstalled(Context context) {
        return VideoEditorApplication.isAppInstalled(context, "com.example.videoedit.videocompress");
    }

    /**
     * An upgrade is needed when no activity answers the convert-result action or when the
     * installed version code is below 4.
     */
    public static boolean needsCompressUpgrade(Context context) {
        int versionCode = PackageUtils.getVersionCode(context, "com.example.videoedit.videocompress");
        return !hasActivityForAction(context, "com.example.videoedit.vlogmaker.param.action.THIRD_PART_CONVERT_RESULT") || versionCode < 4;
    }

    /**
     * True when at least one activity resolves the bare action and accepts the default category.
     */
    public static boolean hasActivityForAction(Context context, String action) {
        return context.getPackageManager().queryIntentActivities(new Intent(action), PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }
}
