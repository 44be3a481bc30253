package com.selvero.xyxpos.library.util;

import android.content.Context;

/**
 * Time-out thresholds in seconds, from the minutes stored in the kds_settings preferences.
 */
public class TimeOutUtils {

    /** Below this an order is common; from it on it is about to time out. */
    public static long getTypeAboutTimeOutMax(Context context) {
        return minutes(context, "timeout_remind", 10) * 60L;
    }

    /** From this on an order has timed out. */
    public static long getTypeTimeOutMax(Context context) {
        return minutes(context, "timeout_beyond", 15) * 60L;
    }

    /** Beyond + a third of the span from beyond to serious. */
    public static long getTypeTimeOutMildMax(Context context) {
        long beyond = getTypeTimeOutMax(context);
        return beyond + (getTypeTimeOutSeriousMax(context) - beyond) / 3;
    }

    /** Beyond + two thirds of the span from beyond to serious. */
    public static long getTypeTimeOutModerateMax(Context context) {
        long beyond = getTypeTimeOutMax(context);
        return beyond + 2 * (getTypeTimeOutSeriousMax(context) - beyond) / 3;
    }

    /** From this on an order has stayed seriously too long. */
    public static long getTypeTimeOutSeriousMax(Context context) {
        return minutes(context, "timeout_serious", 45) * 60L;
    }

    private static int minutes(Context context, String key, int defaultMinutes) {
        return context.getSharedPreferences("kds_settings", Context.MODE_PRIVATE).getInt(key, defaultMinutes);
    }
}
