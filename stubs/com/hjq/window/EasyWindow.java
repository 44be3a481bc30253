// Stand-in for the EasyWindow library (com.hjq.window): only the members this app calls.
package com.hjq.window;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hjq.window.draggable.BaseDraggable;

/**
 * A view floating over an activity's content. The layout is inflated into the activity's content
 * FrameLayout (android.R.id.content) with wrap-content size, the given gravity and the y offset as
 * bottom margin (bottom gravity) or top margin (otherwise).
 */
public class EasyWindow<X extends EasyWindow<?>> {

    private final Activity activity;
    private final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private View contentView;
    private int yOffset;
    private BaseDraggable draggable;

    public EasyWindow(Activity activity) {
        this.activity = activity;
    }

    public static EasyWindow<?> with(Activity activity) {
        return new EasyWindow<>(activity);
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }

    private ViewGroup contentParent() {
        return activity.findViewById(android.R.id.content);
    }

    public X setContentView(int layoutId) {
        contentView = LayoutInflater.from(activity).inflate(layoutId, contentParent(), false);
        return self();
    }

    public X setGravity(int gravity) {
        params.gravity = gravity;
        return self();
    }

    public X setYOffset(int offset) {
        yOffset = offset;
        return self();
    }

    public X setDraggable(BaseDraggable draggable) {
        this.draggable = draggable;
        return self();
    }

    /**
     * Sends clicks on the content view's child (or the content view itself) with this id to the
     * listener. Call after setContentView.
     */
    @SuppressWarnings("unchecked")
    public X setOnClickListener(int viewId, OnClickListener<? extends View> listener) {
        OnClickListener<View> l = (OnClickListener<View>) listener;
        contentView.findViewById(viewId).setOnClickListener(v -> l.onClick(this, v));
        return self();
    }

    /**
     * Adds the content view on top of the activity's content.
     */
    public void show() {
        if ((params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            params.bottomMargin = yOffset;
        } else {
            params.topMargin = yOffset;
        }
        contentParent().addView(contentView, params);
        if (draggable != null) {
            draggable.start(contentView);
        }
    }

    /**
     * Receives clicks on a view of the window.
     */
    public interface OnClickListener<V extends View> {
        void onClick(EasyWindow<?> easyWindow, V view);
    }
}
