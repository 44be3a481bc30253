/*
 * Binds one package component row, view type 2, showing the component's goods name and its
 * quantity.
 */
package com.selvero.xyxpos.kds.complete.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.kds.R;
import com.selvero.xyxpos.kds.bean.PackageInfoBean;

import org.jetbrains.annotations.NotNull;

/**
 * 套餐商品
 */
public class CompletePackageProvider extends BaseNodeProvider {
    @Override
    public int getLayoutId() {
        return R.layout.item_package;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode bean) {
        PackageInfoBean packageInfoBean = (PackageInfoBean) bean;
        helper.setText(R.id.tv_pck_goods_name,packageInfoBean.getGoodsName());
        // The quantity is turned into a string first, because an int argument to setText is read
        // as a string resource id.
        helper.setText(R.id.tv_pck_goods_count,String.valueOf(packageInfoBean.getQuantity()));
    }

    @Override
    public int getItemViewType() {
        return 2;
    }
}
