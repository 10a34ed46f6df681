/*
 * Material list for material/collection; the two-argument constructor and newInstance both
 * delegate to the no-argument one, so the context and type change nothing.
 */
package com.belvotor.videoedit.vlogmaker.fragment;

import android.content.Context;

public class MaterialCollectionFragment extends MaterialListFragment {
    public MaterialCollectionFragment() {
        super("collection");
    }

    public MaterialCollectionFragment(Context context, int type) {
        this();
    }

    public static MaterialCollectionFragment newInstance(Context context, int type) {
        return new MaterialCollectionFragment(context, type);
    }
}
