/*
 * Builds the window once in the constructor, then applies the size and the auto-dismiss timer on
 * every show. show and dismiss share one posted Runnable, so showing again restarts the countdown
 * and dismissing cancels it.
 */
package com.selvero.xyxpos.library.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.viewbinding.ViewBinding;

/**
 * Dialog whose content is its view binding VB, created in the constructor. Subclasses give the size
 * (pixels; 0 or less means wrap content), whether outside taps cancel, whether the window behind is
 * dimmed, whether the soft keyboard is hidden on dismiss, and an optional auto-dismiss delay.
 */
public abstract class BaseViewBindingDialog<VB extends ViewBinding> extends Dialog {
    private final VB binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One instance is kept so that removeCallbacks can find the posted task again.
     */
    private final Runnable timeoutRunnable = this::dismiss;

    public BaseViewBindingDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = BindingUtil.inflate(getClass(), new Class<?>[]{LayoutInflater.class}, LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // This and needBackBitmap are read during this constructor, before a subclass's own fields
        // are set, so their answers must not depend on those fields.
        setCanceledOnTouchOutside(getCanceledOnTouchOutside());
        Window window = getWindow();
        // A transparent window background lets the layout's own shape and corners show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (needBackBitmap()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    protected VB getBinding() {
        return binding;
    }

    protected abstract float getWidth();

    protected abstract float getHeight();

    protected abstract boolean getCanceledOnTouchOutside();

    protected abstract boolean needBackBitmap();

    protected abstract boolean getHideInput();

    protected abstract long timeoutDismiss();

    @Override
    public void show() {
        float width = getWidth();
        float height = getHeight();
        // For example, getWidth of 600 gives a 600-pixel window, while 0 or -1 gives WRAP_CONTENT;
        // the int cast drops any fraction.
        getWindow().setLayout(width > 0 ? (int) width : ViewGroup.LayoutParams.WRAP_CONTENT,
                height > 0 ? (int) height : ViewGroup.LayoutParams.WRAP_CONTENT);
        super.show();
        handler.removeCallbacks(timeoutRunnable);
        // A delay of 3000 dismisses the dialog three seconds after it shows; 0 or less turns
        // auto-dismiss off.
        if (timeoutDismiss() > 0) {
            handler.postDelayed(timeoutRunnable, timeoutDismiss());
        }
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(timeoutRunnable);
        if (getHideInput()) {
            View focus = getCurrentFocus();
            // When nothing has focus, the decor view still supplies the window token that the
            // keyboard call needs.
            View view = focus != null ? focus : getWindow().getDecorView();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dismiss();
    }
}
