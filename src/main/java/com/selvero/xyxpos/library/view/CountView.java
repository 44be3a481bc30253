/*
 * Shows a count between a minus and a plus control, and taps move it by one. Callers set the count
 * and the upper limit, then call initData to show the count. Taps then go through onClick, which
 * either rejects the step and tells the listener why, or moves the count through changeTo.
 * changeTo updates the field, then the text, then the listener, in that order.
 */
package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A "-" button, the count and a "+" button in a row. The count stays between 1 and the max count;
 * the listener hears every change and the attempts to go below 1 or above the max.
 */
public class CountView extends LinearLayout implements View.OnClickListener {
    private final TextView tvMinus;
    private final TextView tvCount;
    private final TextView tvPlus;
    /**
     * Starts at 1 with a limit of 1, so "+" reports beyondMax until setMaxCount raises the limit.
     */
    private int currentCount = 1;
    private int maxCount = 1;
    private CountListener countListener;

    public CountView(Context context) {
        this(context, null);
    }

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Added in this order, so they sit left to right as minus, count, plus.
        tvMinus = addText("-");
        tvCount = addText(String.valueOf(currentCount));
        tvPlus = addText("+");
        tvMinus.setOnClickListener(this);
        tvPlus.setOnClickListener(this);
    }

    private TextView addText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(20);
        textView.setGravity(Gravity.CENTER);
        // This is 12 dp in pixels; on a screen of density 2 it is 24 px on each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    public void setCurrentCount(int currentCount) {
        // Stored as given, without checks or a redraw; call initData to show it.
        this.currentCount = currentCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Shows the current count.
     */
    public void initData() {
        tvCount.setText(String.valueOf(currentCount));
    }

    public void setCountListener(CountListener countListener) {
        this.countListener = countListener;
    }

    @Override
    public void onClick(View v) {
        if (v == tvMinus) {
            // The check uses <=, so a count set below 1 also stays put instead of dropping
            // further.
            if (currentCount <= 1) {
                // The count stays at 1.
                if (countListener != null) {
                    countListener.zero(currentCount);
                }
                return;
            }
            changeTo(currentCount - 1);
        } else if (v == tvPlus) {
            // With max 3, "+" at 3 calls beyondMax and the count stays 3; at 2 it moves to 3.
            if (currentCount >= maxCount) {
                if (countListener != null) {
                    countListener.beyondMax();
                }
                return;
            }
            changeTo(currentCount + 1);
        }
    }

    private void changeTo(int count) {
        currentCount = count;
        tvCount.setText(String.valueOf(count));
        if (countListener != null) {
            countListener.changeCount(count);
        }
    }

    public interface CountListener {
        /**
         * "-" was pressed at the lowest count (1); num is that count.
         */
        void zero(int num);

        void changeCount(int num);

        /**
         * "+" was pressed at the max count.
         */
        void beyondMax();
    }
}
