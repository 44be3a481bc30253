package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Battery icon: an outline with a small head on the right and a fill for the charge level. The
 * fill is green while charging or above the low level, red otherwise.
 */
public class BatteryView extends View {
    private static final int LOW_LEVEL = 20;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int level = 100;
    private boolean charging;

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param level charge level 0..100
     */
    public void setProgress(int level) {
        this.level = level;
        invalidate();
    }

    public void setBattery(boolean charging) {
        this.charging = charging;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float stroke = Math.max(2f, height / 12f);
        float headWidth = width / 12f;
        float bodyRight = width - headWidth;
        float half = stroke / 2f;

        // Outline and head
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawRect(half, half, bodyRight - half, height - half, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bodyRight, height / 3f, width, height * 2f / 3f, paint);

        // Fill for the level
        paint.setColor(charging || level > LOW_LEVEL ? Color.GREEN : Color.RED);
        float inner = stroke * 1.5f;
        float fullWidth = bodyRight - 2 * inner;
        canvas.drawRect(inner, inner, inner + fullWidth * level / 100f, height - inner, paint);
    }
}
