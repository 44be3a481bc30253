package com.selvero.xyxpos.kds.bean;

import java.util.List;

/**
 * One order of the KDS order lists, as sent by the server (mapped by fastjson).
 */
public class KDSOrderBean {
    private long id;
    private int orderType;//订单类型 2-外卖
    private String takeNoDes;//取餐号
    private String deskName;
    private String remark;
    private String createTime;
    private int rushStatus;//1-加急
    private String orderSn;
    private List<DetailDTO> detail;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getRushStatus() {
        return rushStatus;
    }

    public void setRushStatus(int rushStatus) {
        this.rushStatus = rushStatus;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public List<DetailDTO> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailDTO> detail) {
        this.detail = detail;
    }

    /**
     * Takes a fully served or sent-back dish out of the lists its card is built from, so a refresh
     * of the card does not show it again.
     */
    public void removeItem(KDSOrderedItemBean item) {
        for (DetailDTO detailDTO : detail) {
            detailDTO.getItem().remove(item);
        }
    }

    /**
     * One lot (batch) of the order with its ordered items.
     */
    public static class DetailDTO {
        private List<KDSOrderedItemBean> item;

        public List<KDSOrderedItemBean> getItem() {
            return item;
        }

        public void setItem(List<KDSOrderedItemBean> item) {
            this.item = item;
        }
    }
}
