/*
 * Draws a package's child row, with its goods name and quantity, under an expanded package dish in
 * the same list as GoodsProvider.
 */
package com.selvero.xyxpos.kds.making.provider;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.kds.R;
import com.selvero.xyxpos.kds.bean.PackageInfoBean;

public class PackageProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Must differ from GoodsProvider's 1 so the adapter routes package child nodes to this
        // provider.
        return 2;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_package;
    }


    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode data) {
        PackageInfoBean packageInfoBean = (PackageInfoBean) data;
        baseViewHolder.setText(R.id.tv_pck_goods_name,packageInfoBean.getGoodsName());
        baseViewHolder.setText(R.id.tv_pck_goods_count,packageInfoBean.getQuantity()+"");
    }

}
