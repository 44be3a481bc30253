/*
 * Binds one goods row of the completed-order node list: its name, its count from getMealedCount,
 * and a second text that shows either specification names or an open/shrink toggle for package
 * contents. Rows with package info are parents whose child rows are drawn by
 * CompletePackageProvider, and the toggle asks the adapter to collapse them or to
 * expandAndCollapseOther. A row click goes to the listener passed in, with the bound node set as
 * the view's tag.
 */
package com.selvero.xyxpos.kds.complete.provider;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.kds.R;
import com.selvero.xyxpos.kds.bean.KDSOrderedItemBean;
import com.selvero.xyxpos.kds.view.ItemTouchHelperAdapter;
import com.selvero.xyxpos.library.util.StringUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 商品
 */
public class CompleteGoodsProvider extends BaseNodeProvider implements ItemTouchHelperAdapter {

    /**
     * Click handler shared by all rows; when it is null, rows get no click handler.
     */
    private View.OnClickListener onClickListener;

    public CompleteGoodsProvider(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_all_complete_goods;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode bean) {
        KDSOrderedItemBean kdsGoodsBean = (KDSOrderedItemBean) bean;
        helper.setText(R.id.tv_goods_name,kdsGoodsBean.getGoodsName());
        // For a count of 3 the text reads X3.
        helper.setText(R.id.tv_goods_count,"X" + kdsGoodsBean.getMealedCount());
        if (kdsGoodsBean.getPackageInfo() == null || kdsGoodsBean.getPackageInfo().size() == 0){
            helper.getView(R.id.view_package).setVisibility(View.GONE);
            // Rows are recycled, so a toggle listener left over from a package row is cleared
            // here.
            helper.getView(R.id.tv_pck_multi).setOnClickListener(null);
            // Without a package, the second text shows the specification names in grey, or is
            // hidden when they are empty.
            if (TextUtils.isEmpty(kdsGoodsBean.getSpecificationNames())){
                helper.getView(R.id.tv_pck_multi).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.tv_pck_multi).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_pck_multi,kdsGoodsBean.getSpecificationNames());
                helper.setTextColor(R.id.tv_pck_multi,getContext().getResources().getColor(com.selvero.xyxpos.library.R.color.color_828487));
            }
        }else {
            // The package view stays hidden in this branch too; package contents appear as
            // separate child rows.
            helper.getView(R.id.view_package).setVisibility(View.GONE);
            helper.getView(R.id.tv_pck_multi).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_pck_multi,
                    StringUtils.getString(kdsGoodsBean.isExpanded() ? R.string.kds_card_shrink : R.string.kds_card_open));
            helper.setTextColor(R.id.tv_pck_multi,getContext().getResources().getColor(com.selvero.xyxpos.library.R.color.color_40ae36));
            helper.getView(R.id.tv_pck_multi).setOnClickListener(null);
            // The position is looked up at click time, because expanding or collapsing other rows
            // shifts positions after binding.
            helper.getView(R.id.tv_pck_multi).setOnClickListener(v -> {
                int position = getAdapter().getData().indexOf(kdsGoodsBean);
                if (kdsGoodsBean.isExpanded()) {
                    getAdapter().collapse(position);
                } else {
                    // Expanding this row collapses any other expanded row.
                    getAdapter().expandAndCollapseOther(position);
                }
            });
            // Tags the toggle with its node so code holding only the view can find the bound item.
            helper.getView(R.id.tv_pck_multi).setTag(bean);
        }
        if (onClickListener != null){
            helper.getView(R.id.rl_all_order_goods).setOnClickListener(onClickListener);
            helper.getView(R.id.rl_all_order_goods).setTag(bean);
        }
    }

    @Override
    public int getItemViewType() {
        // View type 1 marks this row kind; CompletePackageProvider uses 2.
        return 1;
    }

    @Override
    public void onClick(BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Always answers false to onItemMove, and onItemDismiss does nothing, so these rows keep
        // their places.
        return false;
    }

    @Override
    public void onItemDismiss(int position) {

    }
}
