/*
 * Adds no behaviour; both constructors pass straight to RecyclerView.
 */
package com.selvero.xyxpos.library.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common RecyclerView type of the app's lists.
 */
public class BaseRecyclerView extends RecyclerView {

    public BaseRecyclerView(Context context) {
        super(context);
    }

    /**
     * The AttributeSet form is the one that layout inflation calls.
     */
    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
