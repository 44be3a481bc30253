/*
 * Mutable holder for one dish line of a kitchen slip: desk, dish name, optional specification,
 * quantity, order number, order time and remark. PrintManager groups these beans by orderSn and
 * takes the desk, order number, time and remark from the first bean of each group, so those fields
 * only show on the slip for that first dish; every dish adds its own line with name, specification
 * and count.
 */
package com.selvero.xyxpos.library.bean;

/**
 * One kitchen slip line: a dish served for a desk.
 */
public class PrintSimpleBean {
    private String deskName;
    private String mealName;
    /**
     * Optional; kitchenSlip adds it in brackets after the dish name only when it is non-empty.
     */
    private String specificationName;
    /**
     * Printed after an "x", so a count of 2 prints as "x2".
     */
    private int count;
    /**
     * Key by which printKdsGoodsList groups dishes, so dishes with equal orderSn share one slip; a
     * null key also forms a group, since LinkedHashMap accepts null.
     */
    private String orderSn;
    private String orderTime;
    /**
     * Printed as a Remark line only when non-empty, and only when taken from the first dish of a
     * slip.
     */
    private String remark;

    public PrintSimpleBean() {
    }

    /**
     * goodsName is stored as mealName, specificationNames as specificationName, quantity as count
     * and createTime as orderTime.
     */
    public PrintSimpleBean(String deskName, String goodsName, String specificationNames, int quantity,
                           String orderSn, String createTime, String remark) {
        this.deskName = deskName;
        this.mealName = goodsName;
        this.specificationName = specificationNames;
        this.count = quantity;
        this.orderSn = orderSn;
        this.orderTime = createTime;
        this.remark = remark;
    }

    public String getDeskName() {
        return deskName;
    }

    public void setDeskName(String deskName) {
        this.deskName = deskName;
    }

    public String getMealName() {
        return mealName;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getRemark() {
        return remark;
    }
}
