/*
 * Keeps direct references to the views of one making-list row, looked up once in the constructor
 * from the inflated item layout so binding code can use the fields without repeated searches.
 * isTouchNsv tests a screen-coordinate point against the current on-screen rectangle of the detail
 * scroll view. If the layout lacks an id, findViewById returns null and that field stays null.
 */
package com.selvero.xyxpos.kds.making.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.kds.R;
import com.selvero.xyxpos.kds.view.KDSTimerView;

public class MakingTextViewHolder extends BaseViewHolder {
    public TextView tvPackageDetail;
    public TextView tvTableName;
    public TextView tvOrderType;
    public TextView tvRemark;
    public TextView tvGoodsName, tvGoodsCount;
    public RelativeLayout rlSingleOrderGoods;
    public ScrollView svDetail;
    public KDSTimerView tvDuration;
    public ImageView ivRushStatus;
    public CheckBox cbRemove;
    public LinearLayout llRight;

    public MakingTextViewHolder(View itemView) {
        super(itemView);
        tvPackageDetail = itemView.findViewById(R.id.tv_package_detail);
        tvTableName = itemView.findViewById(R.id.tv_table_name);
        tvOrderType = itemView.findViewById(R.id.tv_order_type);
        tvRemark = itemView.findViewById(R.id.tv_remark);
        tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
        tvGoodsCount = itemView.findViewById(R.id.tv_goods_count);
        rlSingleOrderGoods = itemView.findViewById(R.id.rl_single_order_goods);
        svDetail = itemView.findViewById(R.id.sv_detail);
        tvDuration = itemView.findViewById(R.id.tv_duration);
        ivRushStatus = itemView.findViewById(R.id.iv_rush_status);
        cbRemove = itemView.findViewById(R.id.cb_single_goods_remove);
        llRight = itemView.findViewById(R.id.ll_right);
    }

    /**
     * The point must be in absolute screen coordinates, since the bounds come from
     * getLocationOnScreen rather than from the parent's coordinate system.
     */
    public boolean isTouchNsv(float rawX, float rawY) {
        int[] location = new int[2];
        // 获取在屏幕上的绝对坐标
        svDetail.getLocationOnScreen(location);
        // The width and height are the measured sizes, so before the first measure pass they are
        // zero and the rectangle shrinks to the view's top-left point.
        int leftBorder = location[0];
        int rightBorder = location[0] + svDetail.getMeasuredWidth();

        int topBorder = location[1];
        int downBorder = location[1] + svDetail.getMeasuredHeight();

        // All four edges are inclusive. With the view at (100, 200), width 300 and height 50, rawX
        // 400 and rawY 250 count as inside, but rawX 401 does not.
        return rawX >= leftBorder && rawX <= rightBorder
                && rawY >= topBorder && rawY <= downBorder;
    }
}
