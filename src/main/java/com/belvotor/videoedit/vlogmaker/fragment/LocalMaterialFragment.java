/*
 * Material list for material/local; the two-argument constructor builds the same fragment as the
 * default one.
 */
package com.belvotor.videoedit.vlogmaker.fragment;

import android.content.Context;

public class LocalMaterialFragment extends MaterialListFragment {
    public LocalMaterialFragment() {
        super("local");
    }

    public LocalMaterialFragment(Context context, int type) {
        this();
    }
}
