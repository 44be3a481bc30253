/*
 * Toast style for Toaster that returns a centred TextView with white 14sp text on a mostly opaque
 * black rounded rectangle, placed at the bottom centre.
 */
package com.selvero.xyxpos.library.toast.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * White text on a black rounded background, at the bottom centre.
 */
public class MyBaseBlackToastStyle implements IToastStyle {

    @Override
    public View createView(Context context) {
        // Density scales dp to pixels; at density 2.0 the corner radius is 16 px and the padding
        // is 48 by 24 px.
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        // ARGB value whose alpha of 0xEE leaves the black slightly translucent.
        background.setColor(0xEE000000);
        background.setCornerRadius(8 * density);
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setBackground(background);
        int horizontal = (int) (24 * density);
        int vertical = (int) (12 * density);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        return textView;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
