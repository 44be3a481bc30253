package com.selvero.xyxpos.library.util;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.selvero.xyxpos.library.BaseApplication;

public class LibAppUtils {
    private static final long FAST_CLICK_MILLIS = 500;
    /** Time (SystemClock.elapsedRealtime) of the last accepted click; -1 before the first one. */
    private static long lastClickTime = -1;

    /**
     * The device serial, or ANDROID_ID when the serial is not readable.
     */
    public static String getSn() {
        String sn = Build.SERIAL;
        if (TextUtils.isEmpty(sn) || Build.UNKNOWN.equals(sn)) {
            sn = Settings.Secure.getString(BaseApplication.baseApplication.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return sn == null ? "" : sn;
    }

    public static boolean isRTL(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * True when called again within 500 ms of the last accepted click (a rejected click does not
     * restart the window).
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < FAST_CLICK_MILLIS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTime() {
        return TimeUtils.millis2String(System.currentTimeMillis());
    }
}
