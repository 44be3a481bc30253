/*
 * Binds each completed-order card: the header shows the take number or the table depending on
 * order type, and the remark line is shown or hidden. All dish rows from every detail group are
 * flattened into one list for a nested KDSAllCompleteGoodsAdapter. Package dishes get their
 * package lines copied in as child nodes and are collapsed first. The nested adapter is created on
 * a card's first bind and reused afterwards, with its order and rows replaced through a post to
 * the main looper.
 */
package com.selvero.xyxpos.kds.complete.adapter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.kds.R;
import com.selvero.xyxpos.kds.bean.KDSOrderBean;
import com.selvero.xyxpos.kds.bean.KDSOrderedItemBean;
import com.selvero.xyxpos.kds.bean.PackageInfoBean;
import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.library.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class KDSAllCompleteAdapter extends BaseQuickAdapter<KDSOrderBean, BaseViewHolder> {
    private static final String TAG = "KDSAllCompleteAdapter";

    public KDSAllCompleteAdapter(List<KDSOrderBean> data) {
        super(R.layout.item_all_complete, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, KDSOrderBean kdsOrderBean) {
        // Order type 2 is shown as takeout, with the take number and the app_outband string; every
        // other value shows the desk name and app_dinein.
        boolean isTakeout = kdsOrderBean.getOrderType() == 2;
        holder.setText(R.id.tv_table_name, isTakeout ? kdsOrderBean.getTakeNoDes() : kdsOrderBean.getDeskName());
        holder.setText(R.id.tv_order_type, StringUtils.getString(isTakeout ?
                com.selvero.xyxpos.library.R.string.app_outband : com.selvero.xyxpos.library.R.string.app_dinein));
        List<KDSOrderedItemBean> list = new ArrayList<>();
        // An order with null or empty detail stops here, after only the name and type have been
        // set; a recycled card drops the goods and remark of the order it showed before.
        if (kdsOrderBean.getDetail()==null||kdsOrderBean.getDetail().size()==0) {
            holder.getView(R.id.tv_remark).setVisibility(View.GONE);
            // Only an existing nested adapter is cleared; a card that never had one gets none
            // created here.
            KDSAllCompleteGoodsAdapter goodsAdapter = (KDSAllCompleteGoodsAdapter) ((BaseRecyclerView) holder.getView(R.id.rv_goods)).getAdapter();
            if (goodsAdapter != null) {
                goodsAdapter.setNewInstance(new ArrayList<>());
            }
            return;
        }
        // A layout manager is set once per RecyclerView and kept on later binds.
        BaseRecyclerView rvGoods = holder.getView(R.id.rv_goods);
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvGoods.getLayoutManager();
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvGoods.setLayoutManager(layoutManager);
        }
        String remark = kdsOrderBean.getRemark();

        if (TextUtils.isEmpty(remark)) {
            holder.getView(R.id.tv_remark).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_remark, StringUtils.getString(com.selvero.xyxpos.library.R.string.app_print_remark, remark));
        }

        for (KDSOrderBean.DetailDTO detailDTO : kdsOrderBean.getDetail()) {
            for (KDSOrderedItemBean kdsOrderedItemBean : detailDTO.getItem()) {
                List<PackageInfoBean> packageInfo = kdsOrderedItemBean.getPackageInfo();
                // Children are rebuilt from packageInfo on each bind and the dish is collapsed, so
                // an expanded state from an earlier bind is reset.
                if (packageInfo != null && !packageInfo.isEmpty()) {
                    List<BaseNode> nodes = new ArrayList<>();
                    nodes.addAll(kdsOrderedItemBean.getPackageInfo());
                    kdsOrderedItemBean.setBaseNodes(nodes);
                    kdsOrderedItemBean.setExpanded(false);
                }
            }
            // Items are appended group by group, so the nested list keeps the order of detail
            // groups and of items within each group.
            list.addAll(detailDTO.getItem());
        }
        // The first bind creates the nested adapter with this order; later binds reuse it and
        // only swap order and data.
        if (rvGoods.getAdapter() == null) {
            KDSAllCompleteGoodsAdapter goodsAdapter = new KDSAllCompleteGoodsAdapter(kdsOrderBean);
            rvGoods.setAdapter(goodsAdapter);
            // setList on the new adapter loads the rows right away, within this bind.
            goodsAdapter.setList(list);
        } else {
            // The change runs on a later main-thread pass after convert returns. The lambda keeps
            // this bind's order and list, and hands the adapter its own copy of the list.
            new Handler(Looper.getMainLooper()).post(() -> {
                KDSAllCompleteGoodsAdapter adapter = (KDSAllCompleteGoodsAdapter) rvGoods.getAdapter();
                // a recycled row may now show a different order
                adapter.setOrder(kdsOrderBean);
                adapter.setNewInstance(new ArrayList<>(list));
            });
        }
    }
}
