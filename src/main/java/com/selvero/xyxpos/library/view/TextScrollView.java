package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView around the detail text of a goods row.
 */
public class TextScrollView extends ScrollView {
    public TextScrollView(Context context) {
        super(context);
    }

    public TextScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
