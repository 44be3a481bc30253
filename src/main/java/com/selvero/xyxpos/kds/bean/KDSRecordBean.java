/*
 * Holds one record line as a LiteOrm row in table kds_record. Its values are set once through the
 * constructor and are only read afterwards.
 */
package com.selvero.xyxpos.kds.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * One line of the KDS record list (urge, new order, timeout, ...), stored with LiteOrm.
 */
@Table("kds_record")
public class KDSRecordBean {
    /**
     * The four-value constructor leaves this at 0; LiteOrm assigns the auto-increment key when the
     * row is saved.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("_id")
    private long id;
    private String deskName;
    private int orderType;
    private String recordTime;
    private String recordDetail;

    /**
     * No-argument form that LiteOrm needs to create instances when it reads rows.
     */
    public KDSRecordBean() {
    }

    public KDSRecordBean(String deskName, int orderType, String recordTime, String recordDetail) {
        this.deskName = deskName;
        this.orderType = orderType;
        this.recordTime = recordTime;
        this.recordDetail = recordDetail;
    }

    public String getDeskName() {
        return deskName;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getRecordDetail() {
        return recordDetail;
    }
}
