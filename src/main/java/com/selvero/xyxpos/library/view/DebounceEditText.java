/*
 * Delays reports of typed text on the main thread. Each edit cancels the pending report and, if a
 * listener is set, schedules a new one 500 ms later, so only the last edit of a burst is reported.
 */
package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports its text once typing has paused for 500 ms. Text changes made while no
 * listener is set are not reported.
 */
public class DebounceEditText extends AppCompatEditText {
    private static final long DELAY_MILLIS = 500L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTextChangedListener onTextChangedListener;

    private final Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            if (onTextChangedListener != null) {
                // Reads the text when the report runs, so it carries the latest content, not the
                // text of the edit that scheduled it.
                onTextChangedListener.onTextChangedAfterDelay(getText());
            }
        }
    };

    public DebounceEditText(Context context) {
        super(context);
        init();
    }

    public DebounceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling first restarts the wait: edits at 0, 300 and 700 ms give one report
                // at 1200 ms.
                handler.removeCallbacks(notifyRunnable);
                if (onTextChangedListener != null) {
                    handler.postDelayed(notifyRunnable, DELAY_MILLIS);
                }
            }
        });
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        // Setting a listener schedules nothing; the current text is reported only after the next
        // edit.
        this.onTextChangedListener = onTextChangedListener;
    }

    /**
     * Drops the listener and any report still waiting.
     */
    public void removeOnTextChangedListener() {
        onTextChangedListener = null;
        // Removing the queued runnable as well keeps a report scheduled before removal from
        // reaching a listener set later.
        handler.removeCallbacks(notifyRunnable);
    }

    public interface OnTextChangedListener {
        void onTextChangedAfterDelay(CharSequence editable);
    }
}
