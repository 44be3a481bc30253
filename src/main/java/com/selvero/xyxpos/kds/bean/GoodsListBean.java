package com.selvero.xyxpos.kds.bean;

/**
 * One entry of the goodsList sent to kdsMealHandle. fastjson writes it through the getters, giving
 * the keys goodsType, itemId and quantity.
 */
public class GoodsListBean {
    private int goodsType;//商品 0 -普通商品;1-套餐
    private long itemId;
    private int quantity;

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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
