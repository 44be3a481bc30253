package com.selvero.xyxpos.kds.bean;

/**
 * EventBus event: every item of the order was handled on the complete screen, so the order card
 * goes away.
 */
public class CompleteAllBean {
    private final long orderId;

    public CompleteAllBean(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }
}
