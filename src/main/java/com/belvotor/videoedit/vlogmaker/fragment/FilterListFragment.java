/*
 * Material list for material/filters; both constructors and newInstance give the same fragment,
 * which lists that folder whatever context or type is passed.
 */
package com.belvotor.videoedit.vlogmaker.fragment;

import android.content.Context;

public class FilterListFragment extends MaterialListFragment {
    public FilterListFragment() {
        super("filters");
    }

    public FilterListFragment(Context context, int type) {
        this();
    }

    public static FilterListFragment newInstance(Context context, int type) {
        return new FilterListFragment(context, type);
    }
}
