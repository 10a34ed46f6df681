/*
 * Material list for material/transitions; the two-argument constructor builds the same fragment as
 * the default one.
 */
package com.belvotor.videoedit.vlogmaker.fragment;

import android.content.Context;

public class TransitionListFragment extends MaterialListFragment {
    public TransitionListFragment() {
        super("transitions");
    }

    public TransitionListFragment(Context context, int type) {
        this();
    }
}
