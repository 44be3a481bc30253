/*
 * Mutable holder for a desk transfer, filled through setters. PrintManager.printTableTransfer
 * reads the old and new table names, the order number and the time to build the "old -> new" slip.
 * The id fields have setters but no getters here, so the slip shows names only.
 */
package com.selvero.xyxpos.library.bean;

/**
 * Data of a desk transfer slip.
 */
public class TableChangeBean {
    private long oldTableId;
    /**
     * Printed before the arrow on the transfer slip; a null prints as "null", because
     * StringBuilder.append writes that.
     */
    private String oldTableName;
    private long newTableId;
    private String newTableName;
    private long orderId;
    /** The order number (orderSn). */
    private String orderName;
    /**
     * Copied onto the slip's Time line as given, with no formatting.
     */
    private String orderTime;

    public void setOldTableId(long oldTableId) {
        this.oldTableId = oldTableId;
    }

    public String getOldTableName() {
        return oldTableName;
    }

    public void setOldTableName(String oldTableName) {
        this.oldTableName = oldTableName;
    }

    public void setNewTableId(long newTableId) {
        this.newTableId = newTableId;
    }

    public String getNewTableName() {
        return newTableName;
    }

    public void setNewTableName(String newTableName) {
        this.newTableName = newTableName;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }
}
