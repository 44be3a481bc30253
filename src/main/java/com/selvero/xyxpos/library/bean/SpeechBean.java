/*
 * Immutable announcement event that SpeakManager builds from a SpeechEvent, copying the level's
 * numeric value, order id, label and order type, and posts on EventBus before any text is spoken.
 */
package com.selvero.xyxpos.library.bean;

/**
 * Posted on EventBus for each spoken announcement. speechType is a TimeOutEvent value (0-6).
 */
public class SpeechBean {
    /**
     * Holds TimeOutEvent.getValue(), not the enum itself.
     */
    private final int speechType;
    private final long orderId;
    private final String deskName;
    private final int orderType;

    public SpeechBean(int speechType, long orderId, String deskName, int orderType) {
        this.speechType = speechType;
        this.orderId = orderId;
        this.deskName = deskName;
        this.orderType = orderType;
    }

    public int getSpeechType() {
        return speechType;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getDeskName() {
        return deskName;
    }

    public int getOrderType() {
        return orderType;
    }
}
