/*
 * Binds each KDSRecordBean in a list to a row inflated from item_record, filling its desk name,
 * record time and detail text views through BaseQuickAdapter's convert callback.
 */
package com.selvero.xyxpos.kds.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.kds.R;
import com.selvero.xyxpos.kds.bean.KDSRecordBean;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<KDSRecordBean, BaseViewHolder> {
    public RecordAdapter(List<KDSRecordBean> data) {
        super(R.layout.item_record, data);
    }

    /**
     * Called by the base adapter for each visible row; it only sets text and keeps no state.
     */
    @Override
    protected void convert(BaseViewHolder helper, KDSRecordBean item) {
        helper.setText(R.id.tv_desk, item.getDeskName());
        helper.setText(R.id.tv_record_time, item.getRecordTime());
        helper.setText(R.id.tv_record_detail, item.getRecordDetail());
    }
}
