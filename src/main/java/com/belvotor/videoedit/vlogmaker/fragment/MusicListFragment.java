/*
 * Material list for material/music; the two-argument constructor builds the same fragment as the
 * default one.
 */
package com.belvotor.videoedit.vlogmaker.fragment;

import android.content.Context;

public class MusicListFragment extends MaterialListFragment {
    public MusicListFragment() {
        super("music");
    }

    public MusicListFragment(Context context, int type) {
        this();
    }
}
