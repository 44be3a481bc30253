// Stand-in for the EasyWindow library (com.hjq.window.draggable): only the members this app calls.
package com.hjq.window.draggable;

import android.view.View;

/**
 * After a drag the view springs back to the nearer side of its parent: left/right for
 * ORIENTATION_HORIZONTAL, top/bottom for ORIENTATION_VERTICAL. On the other axis it is kept
 * inside the parent.
 */
public class SpringBackDraggable extends BaseDraggable {

    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    private final int orientation;

    public SpringBackDraggable(int orientation) {
        this.orientation = orientation;
    }

    @Override
    protected void onDragEnd(View view) {
        View parent = (View) view.getParent();
        // Translation that puts the view at its parent's start/end edge (left/right or top/bottom).
        float toStartX = -view.getLeft();
        float toEndX = parent.getWidth() - view.getRight();
        float toStartY = -view.getTop();
        float toEndY = parent.getHeight() - view.getBottom();
        float x = view.getTranslationX();
        float y = view.getTranslationY();
        if (orientation == ORIENTATION_HORIZONTAL) {
            x = (x - toStartX < toEndX - x) ? toStartX : toEndX;
            y = Math.max(toStartY, Math.min(toEndY, y));
        } else {
            y = (y - toStartY < toEndY - y) ? toStartY : toEndY;
            x = Math.max(toStartX, Math.min(toEndX, x));
        }
        view.animate().translationX(x).translationY(y).setDuration(200).start();
    }
}
