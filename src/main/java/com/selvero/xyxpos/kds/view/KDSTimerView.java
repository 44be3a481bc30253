package com.selvero.xyxpos.kds.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows the time elapsed since an order or lot started as mm:ss (h:mm:ss from one hour on). While
 * started it adds one second every second on the main thread. All values are seconds.
 */
public class KDSTimerView extends AppCompatTextView {
    private static final long TICK_MILLIS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long currentTime;
    private CircleTimerListener circleTimerListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A timer stops with its screen.
            if (screenDestroyed()) {
                return;
            }
            currentTime++;
            showTime();
            if (circleTimerListener != null) {
                circleTimerListener.onTimerTimingValueChanged(currentTime);
            }
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    public KDSTimerView(Context context) {
        super(context);
    }

    public KDSTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the elapsed seconds shown; a running timer goes on from this value.
     */
    public void setCurrentTime(long seconds) {
        if (circleTimerListener != null) {
            circleTimerListener.onTimerSetValueChange(seconds);
        }
        currentTime = seconds;
        showTime();
        if (circleTimerListener != null) {
            circleTimerListener.onTimerSetValueChanged(seconds);
        }
    }

    public void setCircleTimerListener(CircleTimerListener circleTimerListener) {
        this.circleTimerListener = circleTimerListener;
    }

    /**
     * Starts ticking. Calling it again while running restarts the one-second wait and never adds
     * a second tick.
     */
    public void startTimer() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MILLIS);
        if (circleTimerListener != null) {
            circleTimerListener.onTimerStart(currentTime);
        }
    }

    /**
     * Stops ticking; the shown value stays.
     */
    public void pauseTimer() {
        handler.removeCallbacks(tick);
        if (circleTimerListener != null) {
            circleTimerListener.onTimerPause(currentTime);
        }
    }

    private void showTime() {
        long hours = currentTime / 3600;
        long minutes = currentTime % 3600 / 60;
        long seconds = currentTime % 60;
        if (hours > 0) {
            setText(String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds));
        } else {
            setText(String.format(Locale.US, "%02d:%02d", minutes, seconds));
        }
    }

    private boolean screenDestroyed() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }

    /**
     * Timer callbacks, all called on the main thread. Values are seconds.
     */
    public interface CircleTimerListener {
        void onTimerSetValueChange(long value);

        void onTimerTimingValueChanged(long value);

        void onTimerSetValueChanged(long value);

        void onTimerStart(long value);

        void onTimerPause(long value);

        void onTimerStop();
    }
}
