/*
 * Material list for material/stickers; the two-argument constructor builds the same fragment as
 * the default one.
 */
package com.belvotor.videoedit.vlogmaker.fragment;

import android.content.Context;

public class StickerListFragment extends MaterialListFragment {
    public StickerListFragment() {
        super("stickers");
    }

    public StickerListFragment(Context context, int type) {
        this();
    }
}
