package com.selvero.xyxpos.kds.bean;

/**
 * EventBus event: every item of the order was served on the making screen, so the order card goes
 * away.
 */
public class RemoveAllBean {
    private final long orderId;

    public RemoveAllBean(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }
}
