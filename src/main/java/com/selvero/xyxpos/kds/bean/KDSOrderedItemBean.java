/*
 * A serializable tree node for one ordered dish on the kitchen display, holding its table name,
 * ids, type, counts and status. Its children for an expandable list are whatever list was last
 * passed to setBaseNodes, not packageInfo directly, so package lines only show under a dish after
 * a caller copies them in. Until then getChildNode returns null.
 */
package com.selvero.xyxpos.kds.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

public class KDSOrderedItemBean extends BaseExpandNode implements Serializable {
    private String deskName;
    private long goodsId;
    private String goodsName;
    private long itemId;
    private int goodsType;//商品 0 -普通商品;1-套餐
    private int quantity;//总商品数量
    private int itemMealStatus;//kds状态
    private int mealedCount;//给餐数
    private int toMealCount;//待给餐数
    private int isRefund;//是否部分退菜

    private String specificationNames;//规格属性字段
    private String image;//商品图片

    private List<PackageInfoBean> packageInfo;//套餐信息列表;
    /**
     * Child rows for the expandable list. It stays null until setBaseNodes is called, and the
     * getters return it as is.
     */
    private List<BaseNode> baseNodes;

    public List<BaseNode> getBaseNodes() {
        return baseNodes;
    }

    public String getDeskName() {
        return deskName;
    }

    public void setDeskName(String deskName) {
        this.deskName = deskName;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getItemMealStatus() {
        return itemMealStatus;
    }

    public void setItemMealStatus(int itemMealStatus) {
        this.itemMealStatus = itemMealStatus;
    }

    public int getMealedCount() {
        return mealedCount;
    }

    /**
     * The complete-list adapters lower this by the amount sent after a partial send succeeds. They
     * also compare it with the chosen amount to decide whether the row is removed.
     */
    public void setMealedCount(int mealedCount) {
        this.mealedCount = mealedCount;
    }

    public int getToMealCount() {
        return toMealCount;
    }

    public void setToMealCount(int toMealCount) {
        this.toMealCount = toMealCount;
    }

    public int getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(int isRefund) {
        this.isRefund = isRefund;
    }

    public String getSpecificationNames() {
        return specificationNames;
    }

    public void setSpecificationNames(String specificationNames) {
        this.specificationNames = specificationNames;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<PackageInfoBean> getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(List<PackageInfoBean> packageInfo) {
        this.packageInfo = packageInfo;
    }

    public void setBaseNodes(List<BaseNode> baseNodes) {
        this.baseNodes = baseNodes;
    }

    /**
     * The node adapter asks this for the rows shown under the dish when it is expanded.
     * KDSAllCompleteAdapter fills it from packageInfo on each bind, so a dish without package info
     * keeps whatever child list it had.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return baseNodes;
    }
}
