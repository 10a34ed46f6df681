/*
 * Connects the editor with an external app that launched it or that receives its exports. Session
 * data from the caller lives in the application's thirdPartParams bundle. isNotThirdPartEdit tests
 * that bundle, and clearThirdPartSession drops it along with the session manager state.
 * returnToThirdPartApp reads the caller's return action, package and temp folder from the bundle.
 * Results go back as an intent carrying a result code, a message and the output path, started with
 * request code 1000. Before that intent starts, the exported video is added to the studio list and
 * opened locally.
 */
package com.belvotor.videoedit.vlogmaker.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.belvotor.videoedit.vlogmaker.SessionManager;
import com.belvotor.videoedit.vlogmaker.VideoEditorApplication;
import com.belvotor.videoedit.vlogmaker.activity.MyStudioActivity;
import com.belvotor.videoedit.vlogmaker.control.VideoOpenController;
import com.belvotor.videoedit.vlogmaker.tool.Logger;
import com.belvotor.videoedit.vlogmaker.util.FileUtils;
import com.belvotor.videoedit.vlogmaker.util.PackageUtils;

import java.io.File;

public class ThirdPartGalleryHelper {
    public static boolean isGalleryVaultInstalled(Context context) {
        return VideoEditorApplication.isAppInstalled(context, "com.thinkyeah.galleryvault");
    }

    /**
     * Same rule as the compression check, but with the edit-result action and a version threshold
     * of 102.
     */
    public static boolean needsGalleryVaultUpgrade(Context context) {
        int versionCode = PackageUtils.getVersionCode(context, "com.thinkyeah.galleryvault");
        return !hasActivityForAction(context, "com.example.videoedit.vlogmaker.param.action.THIRD_PART_EDIT_RESULT") || versionCode < 102;
    }

    /**
     * Always reports success with code 1 and a fixed message, and targets the gallery package
     * explicitly, so only that package can receive the intent.
     */
    public static void sendVideoToGalleryVault(Activity activity, String outputFilePath) {
        Logger.debug("ThirdPartParam", "saveVideoToThirdPartAppGalleryVault outPutFilePath:" + outputFilePath);
        Intent intent = new Intent();
        intent.setAction("com.example.videoedit.vlogmaker.param.action.THIRD_PART_EDIT_RESULT");
        intent.putExtra("com.example.videoedit.vlogmaker.param.reback_output_file_path", outputFilePath);
        intent.putExtra("com.example.videoedit.vlogmaker.param.reback_result_code", 1);
        intent.putExtra("com.example.videoedit.vlogmaker.param.reback_result_msg", "video export ok");
        intent.setPackage("com.thinkyeah.galleryvault");
        activity.startActivityForResult(intent, 1000);
    }

    /**
     * Registers the file with the studio manager, flags the studio screen to reload, then hands
     * the file to VideoOpenController. Any exception is only printed, so a failure here never
     * stops the caller.
     */
    public static void openExportedVideo(Context context, String path) {
        try {
            VideoEditorApplication.getInstance().getStudioManager().addVideo(path);
            MyStudioActivity.needRefresh = true;
            new VideoOpenController(context, new File(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearThirdPartSession(Context context) {
        VideoEditorApplication.getInstance().thirdPartParams = null;
        SessionManager.getInstance().reset(context);
    }

    public static void returnToThirdPartApp(Activity activity, String outputFilePath, int resultCode, String resultMsg) {
        // Requires an active session bundle, whose keys decide where the result is sent.
        Bundle thirdPartSessionData = VideoEditorApplication.getInstance().thirdPartParams;
        String action = thirdPartSessionData.getString("com.example.videoedit.vlogmaker.param.back_result_action");
        Logger.debug("ThirdPartParam", "returnThirdPartApp outPutFilePath:" + outputFilePath);
        Logger.debug("ThirdPartParam", "returnThirdPartApp thirdpart_action:" + action + " thirdpart_package:" + thirdPartSessionData.getString("com.example.videoedit.vlogmaker.param.package_name"));
        Intent intent = new Intent();
        String actionReturn = action;
        // Without a caller-supplied action, the default edit-result action is used.
        if (action == null) {
            actionReturn = "com.example.videoedit.vlogmaker.param.action.THIRD_PART_EDIT_RESULT";
        }
        intent.setAction(actionReturn);
        intent.putExtra("com.example.videoedit.vlogmaker.param.reback_result_code", resultCode);
        intent.putExtra("com.example.videoedit.vlogmaker.param.reback_result_msg", resultMsg);
        intent.putExtra("com.example.videoedit.vlogmaker.param.reback_output_file_path", outputFilePath);
        // The original session bundle is sent back unchanged as an extra alongside the result.
        intent.putExtra("com.example.videoedit.vlogmaker.param.data", thirdPartSessionData);
        String thirdPartApp = thirdPartSessionData.getString("com.example.videoedit.vlogmaker.param.package_name");
        // With no package name the intent stays implicit and resolves by action alone.
        if (thirdPartApp != null) {
            intent.setPackage(thirdPartApp);
        }
        String tempDir = thirdPartSessionData.getString("com.example.videoedit.vlogmaker.param.temp_dir_path");
        // The caller's temp folder is deleted before the export is opened, so the output path must
        // not lie inside it.
        if (tempDir != null) {
            FileUtils.deleteDir(tempDir);
        }
        // The export is opened here, before the result intent is launched.
        openExportedVideo(activity, outputFilePath);
        activity.startActivityForResult(intent, 1000);
    }

    public static boolean isNotThirdPartEdit() {
        return VideoEditorApplication.getInstance().thirdPartParams == null;
    }

    public static boolean hasActivityForAction(Context context, String action) {
        return context.getPackageManager().queryIntentActivities(new Intent(action), PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }
}
