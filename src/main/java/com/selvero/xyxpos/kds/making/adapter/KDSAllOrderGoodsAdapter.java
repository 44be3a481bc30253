/*
 * Node adapter for one order's goods list: goods items render through a GoodsProvider built with
 * the order, and package contents render through a PackageProvider. Batch selection, removal of
 * selected items and the full item list are all handed to the GoodsProvider, so the adapter itself
 * holds no selection state.
 */
package com.selvero.xyxpos.kds.making.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.selvero.xyxpos.kds.bean.KDSOrderBean;
import com.selvero.xyxpos.kds.bean.KDSOrderedItemBean;
import com.selvero.xyxpos.kds.bean.PackageInfoBean;
import com.selvero.xyxpos.kds.making.provider.GoodsProvider;
import com.selvero.xyxpos.kds.making.provider.PackageProvider;

import java.util.List;

public class KDSAllOrderGoodsAdapter extends BaseNodeAdapter {

    private GoodsProvider goodsProvider;
    private PackageProvider packageProvider;
    private KDSOrderBean kdsOrderBean;

    public KDSAllOrderGoodsAdapter(KDSOrderBean kdsOrderBean) {
        this.kdsOrderBean = kdsOrderBean;
        // The fields are still null inside the constructor, so both providers are created and
        // registered here exactly once per adapter.
        if (goodsProvider == null) {
            goodsProvider = new GoodsProvider(kdsOrderBean);
            addNodeProvider(goodsProvider);
        }
        if (packageProvider == null) {
            packageProvider = new PackageProvider();
            addNodeProvider(packageProvider);
        }
    }

    public void setShowSelectBtn(boolean showSelectBtn) {
        goodsProvider.setShowSelectBtn(showSelectBtn);
    }

    public void removeSelectedItems() {
        goodsProvider.removeAllSelected();
    }

    public List<BaseNode> getAllItems() {
        return goodsProvider.getAllItems();
    }

    /**
     * Type 1 is a goods item and 2 a package child; these must match the item types the two
     * providers report, and any other node gives -1.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof KDSOrderedItemBean) {
            return 1;
        } else if (node instanceof PackageInfoBean) {
            return 2;
        }
        return -1;
    }
}
