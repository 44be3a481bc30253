/*
 * Holds the views of one completed-order list row and tests whether a screen point falls on the
 * row's detail ScrollView. The constructor looks up every view once, so the public fields can be
 * read directly by whatever fills the row. isTouchNsv reads only svDetail's screen position and
 * measured size, so its answer means something only after that ScrollView has been laid out.
 */
package com.selvero.xyxpos.kds.complete.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.kds.R;

public class CompleteTextViewHolder extends BaseViewHolder {
    //套餐名称
    public TextView tvPackageDetail;

    //桌号
    public TextView tvTableName;

    //订单类型
    public TextView tvOrderType;

    //备注
    public TextView tvRemark;

    //商品名称
    public TextView tvGoodsName;

    //商品数量
    public TextView tvGoodsCount;

    //用来标记item每个已做或者未做item穿插的rl
    public RelativeLayout rlSingleOrderGoods;

    public ScrollView svDetail;

    /**
     * Each field comes from findViewById on the row view passed in, so a field is null if the row
     * layout lacks that id.
     */
    public CompleteTextViewHolder(@NonNull View itemView) {
        super(itemView);
        tvPackageDetail = itemView.findViewById(R.id.tv_package_detail);
        tvTableName = itemView.findViewById(R.id.tv_table_name);
        tvOrderType = itemView.findViewById(R.id.tv_order_type);
        tvRemark = itemView.findViewById(R.id.tv_remark);
        tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
        tvGoodsCount = itemView.findViewById(R.id.tv_goods_count);

        rlSingleOrderGoods = itemView.findViewById(R.id.rl_single_order_goods);
        svDetail = itemView.findViewById(R.id.sv_detail);
    }

    /**
     * 单独给ScrollView的判定方法
     * 判断触摸的坐标点是否在ScrollView的布局范围内
     */
    public boolean isTouchNsv(float x, float y) {
        // getLocationOnScreen writes the view's left and top screen position into this two-slot
        // array, so x and y must also be screen coordinates, such as raw touch positions, not
        // view-local ones.
        int[] location = new int[2];
        //测量控件相对于整个屏幕的位置
        svDetail.getLocationOnScreen(location);
        int nsvWidth = svDetail.getMeasuredWidth();
        int nsvHeight = svDetail.getMeasuredHeight();
        boolean isTouch = false;
        // Edges count as inside: with the view at (100, 200) and measured 300 by 400, any x from
        // 100 to 400 and any y from 200 to 600 returns true, including the corner point (400,
        // 600).
        if (x >= location[0] && x <= (location[0] + nsvWidth) && y >= location[1]
                && y <= nsvHeight + location[1]) {
            isTouch = true;
        }
        return isTouch;
    }
}
