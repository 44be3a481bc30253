/*
 * Carries one dish row of an order. Each field is written by its setter and returned unchanged by
 * its getter, with no checks or conversion. A field the data leaves unset keeps its Java default:
 * 0 for the numbers, and null for the strings and packageInfo. The list is stored and returned as
 * the same object, so a change made through getPackageInfo is seen by every holder of this row.
 */
package com.selvero.xyxpos.kds.bean;

import java.util.List;

/**
 * One dish row of the single-goods lists, as sent by the server (mapped by fastjson). Rows are
 * found in the adapters by identity (default equals).
 */
public class KDSOrderSingleGoodsBean {
    private long orderId;
    private int orderType;//订单类型 2-外卖
    private String takeNoDes;
    private String deskName;
    private String remark;
    private String goodsName;
    private int goodsType;//商品 0 -普通商品;1-套餐
    private long itemId;
    private String specificationNames;
    /**
     * Parts of a package dish. It can be null or empty, for example when the data leaves it out,
     * so check it before iterating.
     */
    private List<PackageInfoBean> packageInfo;
    /**
     * Nothing in this class ties mealedCount and toMealCount to quantity. Each keeps exactly what
     * was set, so a row with quantity 3 and mealedCount 1 holds whatever toMealCount came with it.
     */
    private int mealedCount;//给餐数
    private int toMealCount;//待给餐数
    private int quantity;
    private int rushStatus;
    /**
     * lotTime and createTime stay the strings they were given; no date parsing or format check
     * happens here.
     */
    private String lotTime;
    private String orderSn;
    private String createTime;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getTakeNoDes() {
        return takeNoDes;
    }

    public void setTakeNoDes(String takeNoDes) {
        this.takeNoDes = takeNoDes;
    }

    public String getDeskName() {
        return deskName;
    }

    public void setDeskName(String deskName) {
        this.deskName = deskName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getSpecificationNames() {
        return specificationNames;
    }

    public void setSpecificationNames(String specificationNames) {
        this.specificationNames = specificationNames;
    }

    public List<PackageInfoBean> getPackageInfo() {
        return packageInfo;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setPackageInfo(List<PackageInfoBean> packageInfo) {
        this.packageInfo = packageInfo;
    }

    public int getMealedCount() {
        return mealedCount;
    }

    public void setMealedCount(int mealedCount) {
        this.mealedCount = mealedCount;
    }

    public int getToMealCount() {
        return toMealCount;
    }

    public void setToMealCount(int toMealCount) {
        this.toMealCount = toMealCount;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getRushStatus() {
        return rushStatus;
    }

    public void setRushStatus(int rushStatus) {
        this.rushStatus = rushStatus;
    }

    public String getLotTime() {
        return lotTime;
    }

    public void setLotTime(String lotTime) {
        this.lotTime = lotTime;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
