/*
 * Static toast helper. show reposts itself to the main looper when called from another thread,
 * then builds a short toast on the application passed to init, or on
 * BaseApplication.baseApplication if init has not been called.
 */
package com.selvero.xyxpos.library.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.toast.style.IToastStyle;

/**
 * Shows short toasts with the style set by setStyle. Safe to call from any thread.
 */
public class Toaster {
    private static Application application;
    private static IToastStyle style;

    public static void init(Application app) {
        application = app;
    }

    public static void setStyle(IToastStyle toastStyle) {
        style = toastStyle;
    }

    public static void show(CharSequence text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        Application context = application != null ? application : BaseApplication.baseApplication;
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // Without a style, the platform's default toast view is used.
        if (style != null) {
            View view = style.createView(context);
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
            toast.setView(view);
            // Keeps the default vertical offset and only replaces the gravity with the style's.
            toast.setGravity(style.getGravity(), 0, toast.getYOffset());
        }
        toast.show();
    }
}
