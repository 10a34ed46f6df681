/*
 * Tests the helpers that let another app hand a video to the editor and get the result back.
 * Installed packages and intent handlers are faked through Robolectric's package manager shadow.
 * The tests check when a partner app counts as installed and when it must be upgraded, which
 * intents go out when a video is sent or returned, and that clearing a third-party session empties
 * both the parameters and the saved session preferences.
 */
package com.belvotor.videoedit.vlogmaker.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.belvotor.videoedit.vlogmaker.VideoEditorApplication;
import com.belvotor.videoedit.vlogmaker.activity.MyStudioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartHelperTest {
    /**
     * Prefix of every action and extra name that these tests check.
     */
    private static final String PARAM = "com.example.videoedit.vlogmaker.param.";
    private static final String GALLERY_VAULT = "com.thinkyeah.galleryvault";
    private static final String COMPRESS = "com.example.videoedit.videocompress";
    /**
     * The static instance that VideoEditorApplication.onCreate sets, so every test uses that
     * application and its package manager.
     */
    private final VideoEditorApplication app = VideoEditorApplication.getInstance();

    /**
     * Registers a fake package with this version code; installing the same name again replaces the
     * earlier entry, which is how the tests change versions.
     */
    private void install(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Makes the package manager resolve this action to an activity in GALLERY_VAULT, so a query
     * for the action finds a handler.
     */
    private void answer(String action) {
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = GALLERY_VAULT;
        resolveInfo.activityInfo.name = "Result";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(action), resolveInfo);
    }

    @Test
    public void galleryVaultInstalledAndUpgrade() {
        assertFalse(ThirdPartGalleryHelper.isGalleryVaultInstalled(app));
        install(GALLERY_VAULT, 101);
        assertTrue(ThirdPartGalleryHelper.isGalleryVaultInstalled(app));
        assertTrue(ThirdPartGalleryHelper.needsGalleryVaultUpgrade(app));
        answer(PARAM + "action.THIRD_PART_EDIT_RESULT");
        // At version 101, a handler for the edit-result action does not change the answer; at 102
        // no upgrade is needed, so for this app the version code decides.
        assertTrue(ThirdPartGalleryHelper.needsGalleryVaultUpgrade(app));
        install(GALLERY_VAULT, 102);
        assertFalse(ThirdPartGalleryHelper.needsGalleryVaultUpgrade(app));
    }

    @Test
    public void compressInstalledAndUpgrade() {
        assertFalse(ThirdPartCompressHelper.isCompressInstalled(app));
        install(COMPRESS, 4);
        assertTrue(ThirdPartCompressHelper.isCompressInstalled(app));
        assertTrue(ThirdPartCompressHelper.needsCompressUpgrade(app));
        // Here the handler decides: version 4 without a handler for the convert-result action
        // needs an upgrade, and with the handler it does not.
        answer(PARAM + "action.THIRD_PART_CONVERT_RESULT");
        assertFalse(ThirdPartCompressHelper.needsCompressUpgrade(app));
        // Dropping to version 3 brings the upgrade back even though the handler is still
        // registered.
        install(COMPRESS, 3);
        assertTrue(ThirdPartCompressHelper.needsCompressUpgrade(app));
    }

    @Test
    public void sendVideoToGalleryVault() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ThirdPartGalleryHelper.sendVideoToGalleryVault(activity, "/sdcard/out.mp4");
        // Sending to the gallery app is expected to be a for-result start with request code 1000,
        // sent to that package with the edit-result action, the output path, result code 1 and the
        // message "video export ok".
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, sent.requestCode);
        assertEquals(GALLERY_VAULT, sent.intent.getPackage());
        assertEquals(PARAM + "action.THIRD_PART_EDIT_RESULT", sent.intent.getAction());
        assertEquals("/sdcard/out.mp4", sent.intent.getStringExtra(PARAM + "reback_output_file_path"));
        assertEquals(1, sent.intent.getIntExtra(PARAM + "reback_result_code", 0));
        assertEquals("video export ok", sent.intent.getStringExtra(PARAM + "reback_result_msg"));
    }

    @Test
    public void returnToThirdPartApp() {
        // A temp folder with a subfolder in it, to show that returning deletes it recursively.
        File temp = new File(app.getCacheDir(), "caller");
        assertTrue(new File(temp, "part").mkdirs());
        Bundle params = new Bundle();
        params.putString(PARAM + "package_name", "com.caller");
        params.putString(PARAM + "temp_dir_path", temp.getPath());
        // The caller's package and temp folder go in through the application's thirdPartParams.
        app.thirdPartParams = params;
        // Reset first, so the later assertTrue shows that the return raised the flag.
        MyStudioActivity.needRefresh = false;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ThirdPartGalleryHelper.returnToThirdPartApp(activity, "/sdcard/out.mp4", 1, "ok");
        ShadowActivity started = shadowOf(activity);
        // The return is expected to start, in order, a for-result activity with code 1000, an
        // intent to the caller, and a view intent.
        assertEquals(1000, started.getNextStartedActivityForResult().requestCode);
        Intent sent = started.getNextStartedActivity();
        assertEquals(PARAM + "action.THIRD_PART_EDIT_RESULT", sent.getAction());
        assertEquals("com.caller", sent.getPackage());
        assertEquals(1, sent.getIntExtra(PARAM + "reback_result_code", 0));
        assertEquals("ok", sent.getStringExtra(PARAM + "reback_result_msg"));
        assertEquals("/sdcard/out.mp4", sent.getStringExtra(PARAM + "reback_output_file_path"));
        // The very same Bundle object that was stored on the application travels in the data
        // extra.
        assertSame(params, sent.getBundleExtra(PARAM + "data"));
        Intent view = started.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(new File("/sdcard/out.mp4")), view.getData());
        assertEquals("video/*", view.getType());
        assertFalse(temp.exists());
        // The output path was added to the set under "videos" in the studio preferences, which
        // StudioManager.addVideo writes.
        assertTrue(app.getSharedPreferences("studio", Context.MODE_PRIVATE).getStringSet("videos", null).contains("/sdcard/out.mp4"));
        assertTrue(MyStudioActivity.needRefresh);

        // params is the object that the application holds, so after it names a back_result_action,
        // the next for-result start uses that action.
        params.putString(PARAM + "back_result_action", "com.caller.RESULT");
        ThirdPartGalleryHelper.returnToThirdPartApp(activity, "/sdcard/out.mp4", 1, "ok");
        assertEquals("com.caller.RESULT", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void clearThirdPartSession() {
        app.thirdPartParams = new Bundle();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("clips", "a.mp4").commit();
        // A non-null thirdPartParams means isNotThirdPartEdit is false.
        assertFalse(ThirdPartGalleryHelper.isNotThirdPartEdit());
        ThirdPartGalleryHelper.clearThirdPartSession(app);
        assertTrue(ThirdPartGalleryHelper.isNotThirdPartEdit());
        // After clearing, the parameters are gone and the session preferences are empty, the state
        // that SessionManager.reset leaves.
        assertTrue(app.getSharedPreferences("session", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
