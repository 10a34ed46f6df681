package com.belvotor.videoedit.vlogmaker.control;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Opens a video in the player that the system picks.
 */
public class VideoOpenController {
    public VideoOpenController(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "video/*");
        context.startActivity(intent);
    }
}
