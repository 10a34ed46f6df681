/*
 * Material list for material/giphy; the two-argument constructor builds the same fragment as the
 * default one.
 */
package com.belvotor.videoedit.vlogmaker.fragment;

import android.content.Context;

public class GiphyFragment extends MaterialListFragment {
    public GiphyFragment() {
        super("giphy");
    }

    public GiphyFragment(Context context, int type) {
        this();
    }
}
