// Stand-in for the EasyWindow library (com.hjq.window.draggable): only the members this app calls.
package com.hjq.window.draggable;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Moves a window's view with the finger (by translation). A touch that does not move past the
 * touch slop is treated as a click on the view.
 */
public abstract class BaseDraggable implements View.OnTouchListener {

    private float downX;
    private float downY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean moved;

    /**
     * Has no effect here: the view lives inside the activity's content area, which never covers a
     * screen notch.
     */
    public void setAllowMoveToScreenNotch(boolean allow) {
    }

    /**
     * Starts handling touches on the window's view.
     */
    public void start(View view) {
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = view.getTranslationX();
                startTranslationY = view.getTranslationY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (!moved && Math.abs(dx) <= slop && Math.abs(dy) <= slop) {
                    break;
                }
                moved = true;
                view.setTranslationX(startTranslationX + dx);
                view.setTranslationY(startTranslationY + dy);
                break;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    onDragEnd(view);
                } else {
                    view.performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (moved) {
                    onDragEnd(view);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Called when the finger lifts after the view was dragged.
     */
    protected abstract void onDragEnd(View view);
}
