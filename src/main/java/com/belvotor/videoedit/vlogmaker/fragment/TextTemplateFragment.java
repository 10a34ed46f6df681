/*
 * Material list for material/text_templates; the two-argument constructor builds the same fragment
 * as the default one.
 */
package com.belvotor.videoedit.vlogmaker.fragment;

import android.content.Context;

public class TextTemplateFragment extends MaterialListFragment {
    public TextTemplateFragment() {
        super("text_templates");
    }

    public TextTemplateFragment(Context context, int type) {
        this();
    }
}
