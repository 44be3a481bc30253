package com.selvero.xyxpos.library.bean.speech;

/**
 * Time-out levels of an order. getValue() is the speech type carried by SpeechBean.
 */
public enum TimeOutEvent {
    COMPLETE(0),
    COMMON(1),
    ABOUT_TO_TIME_OUT(2),
    TIME_OUT(3),
    TYPE_TIME_OUT_MILD(4),
    TYPE_TIME_OUT_MODERATE(5),
    TYPE_TIME_OUT_SERIOUS(6);

    private final int value;

    TimeOutEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
