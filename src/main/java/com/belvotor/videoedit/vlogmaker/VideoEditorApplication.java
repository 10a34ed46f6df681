/*
 * Application object that stores itself as a static instance and creates the studio list when the
 * process starts, so getInstance and getStudioManager give null until onCreate has run.
 * isAppInstalled reports whether the package manager knows a package of that name.
 */
package com.belvotor.videoedit.vlogmaker;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class VideoEditorApplication extends Application {
    private static VideoEditorApplication instance;
    /**
     * The caller's parameters while another app has us edit a video, null otherwise.
     */
    public Bundle thirdPartParams;
    private StudioManager studioManager;

    public static VideoEditorApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        studioManager = new StudioManager(this);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public StudioManager getStudioManager() {
        return studioManager;
    }
}
