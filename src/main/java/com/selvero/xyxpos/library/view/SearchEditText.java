package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Search box (order number or desk name) with the debounced text listener of DebounceEditText.
 */
public class SearchEditText extends DebounceEditText {
    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
