/*
 * TextView whose only change is the light sans-serif family; it is set after super, so it replaces
 * any typeface from the XML attributes. Only the XML constructor exists.
 */
package com.belvotor.videoedit.vlogmaker.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoLightTextView extends TextView {
    public RobotoLightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }
}
