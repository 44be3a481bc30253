/*
 * Immutable request read by SpeakManager.dispatchSpeechEvent, which maps the time-out level to a
 * spoken text and reposts the fields as a SpeechBean.
 */
package com.selvero.xyxpos.library.bean;

import com.selvero.xyxpos.library.bean.speech.SpeechTransType;
import com.selvero.xyxpos.library.bean.speech.TimeOutEvent;

/**
 * A request to announce an order's time-out level. label is the desk name or take-out number.
 */
public class SpeechEvent {
    /**
     * Decides the spoken text: COMPLETE and COMMON produce no speech, and the other levels pick
     * one of three strings.
     */
    private final TimeOutEvent timeOutEvent;
    private final long orderId;
    /**
     * Inserted into the spoken string and passed on as the SpeechBean desk name.
     */
    private final String label;
    private final int orderType;

    public SpeechEvent(TimeOutEvent timeOutEvent, long orderId, String label, int orderType, SpeechTransType transType) {
        this.timeOutEvent = timeOutEvent;
        this.orderId = orderId;
        this.label = label;
        this.orderType = orderType;
    }

    public TimeOutEvent getTimeOutEvent() {
        return timeOutEvent;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getLabel() {
        return label;
    }

    public int getOrderType() {
        return orderType;
    }
}
