package com.selvero.xyxpos.library.toast.style;

import android.content.Context;
import android.view.View;

/**
 * Look of the toasts shown by Toaster. If the view is a TextView, Toaster puts the text in it.
 */
public interface IToastStyle {
    View createView(Context context);

    int getGravity();
}
