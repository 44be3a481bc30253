package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.util.AttributeSet;

import com.selvero.xyxpos.library.base.BaseRecyclerView;

/**
 * RecyclerView used inside a row of another RecyclerView. Nested scrolling is off, so it does not
 * hand its scroll to the outer list.
 */
public class NestedRecyclerView extends BaseRecyclerView {
    public NestedRecyclerView(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
