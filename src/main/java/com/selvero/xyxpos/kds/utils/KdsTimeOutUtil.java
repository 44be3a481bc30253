/*
 * Turns an elapsed time in seconds into a timeout level using thresholds read through TimeOutUtils
 * for the given context. The level then drives three independent helpers: whether to announce it
 * by speech, the text color, and the background drawable. The styling helpers catch and print any
 * exception instead of throwing, so a failure leaves the view's previous style unchanged.
 */
package com.selvero.xyxpos.kds.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.selvero.xyxpos.kds.R;
import com.selvero.xyxpos.library.bean.speech.TimeOutEvent;
import com.selvero.xyxpos.library.util.TimeOutUtils;

public class KdsTimeOutUtil {
    /**
     * Thresholds are checked in ascending order with exclusive upper bounds; the first limit that
     * seconds is below wins. With limits 10 and 15, 10 seconds gives ABOUT_TO_TIME_OUT. The limits
     * must ascend, or later bands become unreachable.
     */
    public static TimeOutEvent getTimeOutTypeBySeconds(Context context, long seconds) {
        // Each limit is read again on every call, so a changed setting takes effect at the next
        // evaluation. A negative elapsed time also falls into COMMON.
        if (seconds < TimeOutUtils.getTypeAboutTimeOutMax(context)) {
            return TimeOutEvent.COMMON;
        } else if (seconds < TimeOutUtils.getTypeTimeOutMax(context)) {
            return TimeOutEvent.ABOUT_TO_TIME_OUT;
        } else if (seconds < TimeOutUtils.getTypeTimeOutMildMax(context)) {
            return TimeOutEvent.TIME_OUT;
        } else if (seconds < TimeOutUtils.getTypeTimeOutModerateMax(context)) {
            return TimeOutEvent.TYPE_TIME_OUT_MILD;
        } else if (seconds < TimeOutUtils.getTypeTimeOutSeriousMax(context)) {
            return TimeOutEvent.TYPE_TIME_OUT_MODERATE;
        } else {
            return TimeOutEvent.TYPE_TIME_OUT_SERIOUS;
        }
    }

    /**
     * True only for the five listed levels. COMMON, COMPLETE, null and any other value return
     * false.
     */
    public static boolean needSpeech(TimeOutEvent type) {
        return (type == TimeOutEvent.ABOUT_TO_TIME_OUT
                || type == TimeOutEvent.TIME_OUT
                || type == TimeOutEvent.TYPE_TIME_OUT_MILD
                || type == TimeOutEvent.TYPE_TIME_OUT_MODERATE
                || type == TimeOutEvent.TYPE_TIME_OUT_SERIOUS);
    }

    public static void changeTextColor(Context context, TimeOutEvent type, TextView tv) {
        try {
            // White is the fallback for every level not listed below, including null.
            int textColor = R.color.white;
            if (type == TimeOutEvent.COMPLETE
                    || type == TimeOutEvent.COMMON
                    || type == TimeOutEvent.ABOUT_TO_TIME_OUT) {
                textColor = R.color.black;
            }
            // context.getColor resolves the resource id to an actual color value before it is
            // applied.
            tv.setTextColor(context.getColor(textColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isRightStyle picks between the right-side and the top drawable families, and each known
     * level has one drawable in each family.
     */
    public static void changeBackground(Context context, TimeOutEvent type, View root, boolean isRightStyle) {
        try {
            // This default also covers null or unmatched levels, so the explicit COMMON branch
            // selects the same drawables.
            int backgroundId = isRightStyle ? R.drawable.bg_right_common : R.drawable.bg_top_common;
            if (type == TimeOutEvent.COMPLETE) {
                backgroundId = isRightStyle ? R.drawable.bg_right_complete : R.drawable.bg_top_complete;
            } else if (type == TimeOutEvent.COMMON) {
                backgroundId = isRightStyle ? R.drawable.bg_right_common : R.drawable.bg_top_common;
            } else if (type == TimeOutEvent.ABOUT_TO_TIME_OUT) {
                backgroundId = isRightStyle ? R.drawable.bg_right_about_time_out : R.drawable.bg_top_about_time_out;
            } else if (type == TimeOutEvent.TIME_OUT) {
                backgroundId = isRightStyle ? R.drawable.bg_right_time_out : R.drawable.bg_top_time_out;
            } else if (type == TimeOutEvent.TYPE_TIME_OUT_MILD) {
                backgroundId = isRightStyle ? R.drawable.bg_right_time_out_10 : R.drawable.bg_top_time_out_10;
            } else if (type == TimeOutEvent.TYPE_TIME_OUT_MODERATE) {
                backgroundId = isRightStyle ? R.drawable.bg_right_time_out_20 : R.drawable.bg_top_time_out_20;
            } else if (type == TimeOutEvent.TYPE_TIME_OUT_SERIOUS) {
                backgroundId = isRightStyle ? R.drawable.bg_right_time_out_30 : R.drawable.bg_top_time_out_30;
            }
            // AppCompatResources is used to load the drawable.
            root.setBackground(AppCompatResources.getDrawable(context, backgroundId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
