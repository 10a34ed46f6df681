/*
 * Keeps one eagerly created shared instance; reset empties every key in the private "session"
 * preferences, and apply writes that to disk in the background after the call returns.
 */
package com.belvotor.videoedit.vlogmaker;

import android.content.Context;

/**
 * The saved editing session, kept in SharedPreferences.
 */
public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }

    public void reset(Context context) {
        context.getSharedPreferences("session", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
