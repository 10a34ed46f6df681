/*
 * Records the paths of exported videos as a string set in the private "studio" preferences, which
 * the constructor opens once for each instance.
 */
package com.belvotor.videoedit.vlogmaker;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The studio's list of exported videos, kept in SharedPreferences.
 */
public class StudioManager {
    private final SharedPreferences preferences;

    public StudioManager(Context context) {
        preferences = context.getSharedPreferences("studio", Context.MODE_PRIVATE);
    }

    public void addVideo(String path) {
        // The stored set is copied before adding, because the set that getStringSet returns must
        // not be modified; adding a path that is already recorded leaves the set as it was.
        Set<String> videos = new HashSet<>(preferences.getStringSet("videos", new HashSet<String>()));
        videos.add(path);
        preferences.edit().putStringSet("videos", videos).apply();
    }
}
