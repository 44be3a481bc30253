package com.selvero.xyxpos.kds.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One part of a package dish (JSON keys goodsName, quantity). It is a leaf row of the goods tree.
 */
public class PackageInfoBean extends BaseNode {
    private String goodsName;
    private int quantity;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * A package part has no child rows.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
