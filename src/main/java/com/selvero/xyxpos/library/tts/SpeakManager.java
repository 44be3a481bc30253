package com.selvero.xyxpos.library.tts;

import android.content.Context;
import android.content.Intent;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.SpeechBean;
import com.selvero.xyxpos.library.bean.SpeechEvent;
import com.selvero.xyxpos.library.bean.speech.TimeOutEvent;
import com.selvero.xyxpos.library.service.AruzeSpeechService;
import com.selvero.xyxpos.library.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns speech events into a spoken text and a SpeechBean event.
 */
public class SpeakManager {
    private static SpeakManager instance;

    private SpeakManager() {
    }

    public static synchronized SpeakManager getInstance() {
        if (instance == null) {
            instance = new SpeakManager();
        }
        return instance;
    }

    /**
     * Posts a SpeechBean for the event and has the speech service say its text, if the level has one.
     */
    public void dispatchSpeechEvent(SpeechEvent event) {
        TimeOutEvent level = event.getTimeOutEvent();
        EventBus.getDefault().post(new SpeechBean(level.getValue(), event.getOrderId(), event.getLabel(),
                event.getOrderType()));
        String text = speechText(level, event.getLabel());
        if (text != null) {
            Context context = BaseApplication.baseApplication;
            context.startService(new Intent(context, AruzeSpeechService.class)
                    .putExtra(AruzeSpeechService.EXTRA_TEXT, text));
        }
    }

    /**
     * The text for a time-out level, or null for COMPLETE and COMMON.
     */
    private static String speechText(TimeOutEvent level, String label) {
        switch (level) {
            case ABOUT_TO_TIME_OUT:
                return StringUtils.getString(R.string.speech_kds_order_will_beyond, label);
            case TIME_OUT:
            case TYPE_TIME_OUT_MILD:
            case TYPE_TIME_OUT_MODERATE:
                return StringUtils.getString(R.string.speech_kds_order_beyond, label);
            case TYPE_TIME_OUT_SERIOUS:
                return StringUtils.getString(R.string.speech_kds_order_beyond_lot, label);
            default:
                return null;
        }
    }
}
