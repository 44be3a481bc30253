/*
 * Renders each dish row of one kitchen order in a node-tree list and lets staff mark dishes as
 * served. A dish can be served on its own with a count chosen in a dialog, or several at once in a
 * checkbox selection mode. Each serve posts a meal-handle request for the order, and only its
 * success callback prints and then drops the served rows from both the order bean and the adapter
 * data, lowers a dish's remaining count, or posts a RemoveAllBean event for the whole order. The
 * selection lives in one list that setShowSelectBtn clears and convert reads back to restore
 * checkboxes on recycled rows. Package dishes can expand into child rows drawn by PackageProvider,
 * so each removal also clears those rows when they are showing.
 */
package com.selvero.xyxpos.kds.making.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.kds.R;
import com.selvero.xyxpos.kds.bean.GoodsListBean;
import com.selvero.xyxpos.kds.bean.KDSOrderBean;
import com.selvero.xyxpos.kds.bean.KDSOrderedItemBean;
import com.selvero.xyxpos.kds.bean.RemoveAllBean;
import com.selvero.xyxpos.kds.dialog.SelectNumDialog;
import com.selvero.xyxpos.kds.http.KDSHttpUtil;
import com.selvero.xyxpos.kds.making.adapter.KDSAllOrderGoodsAdapter;
import com.selvero.xyxpos.kds.view.ItemTouchHelperAdapter;
import com.selvero.xyxpos.library.bean.PrintSimpleBean;
import com.selvero.xyxpos.library.print.PrintManager;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsProvider extends BaseNodeProvider implements ItemTouchHelperAdapter {
    /**
     * True while rows show their removal checkbox; convert and the row click handler branch on it,
     * and package expand toggles are disabled while it is set.
     */
    private boolean isShowSelectBtn;
    /**
     * Dishes ticked in selection mode, in the order they were ticked; removeAllSelected builds
     * both the request body and the print list from it.
     */
    private ArrayList<KDSOrderedItemBean> selectArrays = new ArrayList<KDSOrderedItemBean>();
    /**
     * The order these rows belong to; removeItem calls keep its item list in step with the rows
     * removed from the adapter.
     */
    private KDSOrderBean kdsOrderBean;
    private long orderId;

    /**
     * The order must be non-null, since its id is read here and reused for every request and
     * RemoveAllBean event.
     */
    public GoodsProvider(KDSOrderBean kdsOrderBean) {
        this.kdsOrderBean = kdsOrderBean;
        orderId = kdsOrderBean.getId();
    }

    /**
     * Toggles one dish in or out of the selection as judged by the list's contains, sets the
     * checkbox to match, and redraws that row.
     */
    public void setSelectPosition(int position, KDSOrderedItemBean bean, CheckBox view) {
        if (selectArrays.contains(bean)) {
            selectArrays.remove(bean);
            view.setChecked(false);
        } else {
            selectArrays.add(bean);
            view.setChecked(true);
        }
        getAdapter().notifyItemChanged(position);
    }

    /**
     * Switching the mode either way redraws every row and empties the selection, so ticks never
     * carry over from an earlier selection session.
     */
    public void setShowSelectBtn(boolean showSelectBtn) {
        isShowSelectBtn = showSelectBtn;
        getAdapter().notifyDataSetChanged();
        selectArrays.clear();
    }

    @Override
    public int getItemViewType() {
        // The adapter pairs this provider with nodes it classifies as type 1, distinct from the 2
        // used by PackageProvider for package child rows.
        return 1;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_all_order_goods;
    }

    /**
     * Returns the live selection list itself, so callers see later toggles and any change they
     * make alters the selection.
     */
    public ArrayList<KDSOrderedItemBean> getAllSelectedItems() {
        return selectArrays;
    }

    /**
     * The dish rows of the adapter data; an expanded package's child rows are left out.
     */
    public List<BaseNode> getAllItems() {
        List<BaseNode> items = new ArrayList<>();
        for (BaseNode node : getAdapter().getData()) {
            if (node instanceof KDSOrderedItemBean) {
                items.add(node);
            }
        }
        return items;
    }

    /**
     * With nothing ticked, the user is told to pick at least one dish and selection mode is closed
     * without any request.
     */
    public void removeAllSelected() {
        if(selectArrays == null || selectArrays.size() == 0){
            Toaster.show(StringUtils.getString(R.string.kds_selkect_last_one));
            ((KDSAllOrderGoodsAdapter)getAdapter()).setShowSelectBtn(false);
            return;
        }
        List<GoodsListBean> goodsListBeans = new ArrayList<GoodsListBean>();
        for (KDSOrderedItemBean kdsOrderedItemBean : selectArrays) {
            GoodsListBean goodsListBean = new GoodsListBean();
            goodsListBean.setGoodsType(kdsOrderedItemBean.getGoodsType());
            goodsListBean.setItemId(kdsOrderedItemBean.getItemId());
            // Each selected dish is requested with its full remaining count, so a partial amount
            // cannot be served from this path.
            goodsListBean.setQuantity(kdsOrderedItemBean.getToMealCount());
            goodsListBeans.add(goodsListBean);
        }
        // When every dish is selected, a type 1 request is sent with no goods list. Otherwise a
        // type 2 request lists each selected item.
        if (selectArrays.size() == getAllItems().size()) {
            // On success this branch prints every selected dish and leaves the removal of the
            // order to whoever handles RemoveAllBean; it neither edits rows nor closes selection
            // mode here.
            KDSHttpUtil.postMealHandle(1, orderId, true,null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                            List<PrintSimpleBean> list = new ArrayList<>();
                            for (KDSOrderedItemBean kdsOrderedItemBean : selectArrays) {
                                list.add(new PrintSimpleBean(kdsOrderedItemBean.getDeskName(), kdsOrderedItemBean.getGoodsName(),
                                        kdsOrderedItemBean.getSpecificationNames(), kdsOrderedItemBean.getToMealCount(), kdsOrderBean.getOrderSn(),kdsOrderBean.getCreateTime(),kdsOrderBean.getRemark()));
                            }
                            PrintManager.getInstance().printKdsGoodsList(list);
                            EventBus.getDefault().post(new RemoveAllBean(orderId));
                        }

                        @Override
                        protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                            // Only the base observer's failure handling runs; the selection and
                            // mode stay as they were, so the user can retry.
                            super.onFailure(t, isNetWorkError);
                        }
                    });

        } else {
            KDSHttpUtil.postMealHandle(2, orderId, true,goodsListBeans)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                            List<PrintSimpleBean> list = new ArrayList<>();
                            for (KDSOrderedItemBean kdsOrderedItemBean : selectArrays) {
                                list.add(new PrintSimpleBean(kdsOrderedItemBean.getDeskName(), kdsOrderedItemBean.getGoodsName(),
                                        kdsOrderedItemBean.getSpecificationNames(), kdsOrderedItemBean.getToMealCount(), kdsOrderBean.getOrderSn(),kdsOrderBean.getCreateTime(),kdsOrderBean.getRemark()));
                                // The index is looked up per dish because each earlier removal in
                                // this loop shifts the rows after it.
                                int position = getAdapter().getData().indexOf(kdsOrderedItemBean);
                                kdsOrderBean.removeItem(kdsOrderedItemBean);
                                // Package child rows are in the adapter data only while the
                                // package is expanded, which decides whether one row or a block is
                                // removed.
                                if (kdsOrderedItemBean.getChildNode() != null && kdsOrderedItemBean.getChildNode().size() != 0) {
                                    int childCount = kdsOrderedItemBean.getChildNode().size();
                                    if (kdsOrderedItemBean.isExpanded()) {
                                        // When expanded, the children sit right after the parent.
                                        // The range covers the parent plus childCount children: a
                                        // parent at 3 with 2 children clears 3, 4 and 5.
                                        getAdapter().getData().removeAll(getAdapter().getData().subList(position, position + childCount + 1));
                                    } else {
                                        getAdapter().getData().remove(position);
                                    }
                                } else {
                                    getAdapter().getData().remove(position);
                                }
                            }
                            // All removed dishes go out as one print list once the rows have been
                            // updated.
                            PrintManager.getInstance().printKdsGoodsList(list);
                            getAdapter().notifyDataSetChanged();
                            ((KDSAllOrderGoodsAdapter)getAdapter()).setShowSelectBtn(false);
                        }

                        @Override
                        protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                            // After a failed request selection mode is closed, which also empties
                            // the selection.
                            super.onFailure(t, isNetWorkError);
                            ((KDSAllOrderGoodsAdapter)getAdapter()).setShowSelectBtn(false);
                        }
                    });
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        KDSOrderedItemBean kdsGoodsBean = (KDSOrderedItemBean) baseNode;
        baseViewHolder.setText(R.id.tv_goods_name, kdsGoodsBean.getGoodsName());
        // The remaining count is shown with an X prefix, so 3 portions display as X3.
        baseViewHolder.setText(R.id.tv_goods_count, "X" + kdsGoodsBean.getToMealCount());
        // Dishes without package info use the tv_pck_multi text for their specification names,
        // shown in grey; its click listener is cleared because a recycled holder may still carry a
        // package's toggle.
        if (kdsGoodsBean.getPackageInfo() == null || kdsGoodsBean.getPackageInfo().size() == 0) {
            baseViewHolder.getView(R.id.view_package).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tv_pck_multi).setOnClickListener(null);
            if (TextUtils.isEmpty(kdsGoodsBean.getSpecificationNames())) {
                baseViewHolder.getView(R.id.tv_pck_multi).setVisibility(View.GONE);
            } else {
                baseViewHolder.getView(R.id.tv_pck_multi).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.tv_pck_multi, kdsGoodsBean.getSpecificationNames());
                baseViewHolder.setTextColor(R.id.tv_pck_multi, getContext().getResources().getColor(com.selvero.xyxpos.library.R.color.color_828487));
            }
        } else {
            baseViewHolder.getView(R.id.view_package).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.tv_pck_multi).setVisibility(View.VISIBLE);
            // For a package, tv_pck_multi becomes an expand/collapse toggle whose label follows
            // the current expanded state and is drawn in green.
            baseViewHolder.setText(R.id.tv_pck_multi, StringUtils.getString(kdsGoodsBean.isExpanded() ? R.string.kds_card_shrink : R.string.kds_card_open));
            baseViewHolder.setTextColor(R.id.tv_pck_multi, getContext().getResources().getColor(com.selvero.xyxpos.library.R.color.color_40ae36));
            baseViewHolder.getView(R.id.view_package).setVisibility(View.GONE);
            // In selection mode no listener is set, so packages cannot expand or collapse while
            // rows are being ticked and row positions stay put.
            baseViewHolder.getView(R.id.tv_pck_multi).setOnClickListener(isShowSelectBtn ? null :new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up at click time because rows may have moved since
                    // this bind.
                    int pos = getAdapter().getData().indexOf(kdsGoodsBean);
                    if (kdsGoodsBean.isExpanded()) {
                        getAdapter().collapse(pos);
                    } else {
                        // The library call expands this package and collapses any other expanded
                        // one, so at most one package shows its children at a time.
                        getAdapter().expandAndCollapseOther(pos);
                    }
                }
            });
            baseViewHolder.getView(R.id.tv_pck_multi).setTag(baseNode);
        }

        baseViewHolder.getView(R.id.rl_all_order_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dish is read from the row's tag, which is set to the bound node after this
                // listener is attached.
                KDSOrderedItemBean kdsOrderedItemBean = (KDSOrderedItemBean) v.getTag();
                int position = getAdapter().getData().indexOf(kdsOrderedItemBean);
                if (isShowSelectBtn) {//显示出移除按钮
                    setSelectPosition(position, kdsOrderedItemBean, baseViewHolder.getView(R.id.cb_select_remove));
                } else {
                    // Computed at click time, so a dish with one portion left takes the
                    // single-portion path below even if it once had more.
                    boolean isMulti = kdsOrderedItemBean.getToMealCount() > 1;
                    SelectNumDialog selectNumDialog = new SelectNumDialog(getContext(), new SelectNumDialog.MealEndListener() {
                        @Override
                        public void mealEnd(int count) {
                            // A single-dish request carries only the count picked in the dialog,
                            // not the dish's full remaining count.
                            List<GoodsListBean> goodsListBeans = new ArrayList<GoodsListBean>();
                            GoodsListBean goodsListBean = new GoodsListBean();
                            goodsListBean.setGoodsType(kdsOrderedItemBean.getGoodsType());
                            goodsListBean.setItemId(kdsOrderedItemBean.getItemId());
                            goodsListBean.setQuantity(count);
                            goodsListBeans.add(goodsListBean);


                            KDSHttpUtil.postMealHandle(2, orderId,true,goodsListBeans)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new BaseObserver<String>() {
                                        @Override
                                        protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                                            // One slip is printed per single serve, with the count
                                            // served rather than the count left.
                                            PrintSimpleBean printSimpleBean = new PrintSimpleBean();
                                            printSimpleBean.setDeskName(kdsOrderedItemBean.getDeskName());
                                            printSimpleBean.setMealName(kdsOrderedItemBean.getGoodsName());
                                            printSimpleBean.setSpecificationName(kdsOrderedItemBean.getSpecificationNames());
                                            printSimpleBean.setCount(count);
                                            printSimpleBean.setOrderSn(kdsOrderBean.getOrderSn());
                                            printSimpleBean.setOrderTime(kdsOrderBean.getCreateTime());
                                            PrintManager.getInstance().printKdsSingleGoods(printSimpleBean);
                                            // The row is looked up again: rows may have shifted
                                            // since the click.
                                            int position = getAdapter().getData().indexOf(kdsOrderedItemBean);
                                            // Dish rows only, without expanded package child rows.
                                            int size = getAllItems().size();
                                            // With several portions left, a count equal to the
                                            // remainder removes the dish, while a smaller count
                                            // only lowers it: 5 left and 2 served leaves 3.
                                            if (isMulti) {//多份
                                                if (kdsOrderedItemBean.getToMealCount() == count) {//如果传过来的份数和剩余出菜数量一致说明全部出完，直接移除
                                                    // When this is the last dish row, the whole order is
                                                    // handed to the RemoveAllBean handler and no local
                                                    // rows are edited.
                                                    if(size == 1 ){
                                                        EventBus.getDefault().post(new RemoveAllBean(orderId));
                                                        return;
                                                    }
                                                    kdsOrderBean.removeItem(kdsOrderedItemBean);
                                                    if (kdsOrderedItemBean.getChildNode() != null && kdsOrderedItemBean.getChildNode().size() != 0) {
                                                        //包含套餐
                                                        int childCount = kdsOrderedItemBean.getChildNode().size();
                                                        //判断是否展开状态
                                                        if (kdsOrderedItemBean.isExpanded()) {
                                                            // An expanded package's children follow it directly,
                                                            // so the parent and childCount rows after it are
                                                            // removed together.
                                                            getAdapter().getData().removeAll(getAdapter().getData().subList(position, position + childCount + 1));
                                                        } else {
                                                            getAdapter().getData().remove(position);
                                                        }
                                                    } else {
                                                        getAdapter().getData().remove(position);
                                                    }
                                                    getAdapter().notifyDataSetChanged();
                                                } else {
                                                    // Only the remaining count changes; the row stays
                                                    // and is redrawn with the new X value.
                                                    kdsOrderedItemBean.setToMealCount(kdsOrderedItemBean.getToMealCount() - count);
                                                    getAdapter().notifyDataSetChanged();
                                                }
                                            }else{
                                                // A single-portion dish is removed outright once
                                                // served, using the same last-row and package rules
                                                // as the full serve above.
                                                if(size == 1 ){
                                                    EventBus.getDefault().post(new RemoveAllBean(orderId));
                                                    return;
                                                }
                                                kdsOrderBean.removeItem(kdsOrderedItemBean);
                                                if (kdsOrderedItemBean.getChildNode() != null && kdsOrderedItemBean.getChildNode().size() != 0) {
                                                    //包含套餐
                                                    int childCount = kdsOrderedItemBean.getChildNode().size();
                                                    //判断是否展开状态
                                                    if (kdsOrderedItemBean.isExpanded()) {
                                                        getAdapter().getData().removeAll(getAdapter().getData().subList(position, position + childCount + 1));
                                                    } else {
                                                        getAdapter().getData().remove(position);
                                                    }
                                                } else {
                                                    getAdapter().getData().remove(position);
                                                }
                                                getAdapter().notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                                            // Only the base observer's failure handling runs; the
                                            // row and its count stay unchanged.
                                            super.onFailure(t, isNetWorkError);
                                        }
                                    });
                        }
                    },false);
                    // The dialog gets the dish itself so it can offer counts for it.
                    selectNumDialog.setKdsOrderedItemBean(kdsOrderedItemBean);
                    selectNumDialog.show();
                }
            }
        });
        // The row's click handler reads its dish from this tag.
        baseViewHolder.getView(R.id.rl_all_order_goods).setTag(baseNode);
        CheckBox cbSelectRemove = baseViewHolder.getView(R.id.cb_select_remove);
        if (isShowSelectBtn) {
            cbSelectRemove.setVisibility(View.VISIBLE);
            // Holders are recycled, so the tick is restored from the selection list on each bind
            // rather than kept in the view.
            cbSelectRemove.setChecked(selectArrays.contains(kdsGoodsBean));
        } else {
            cbSelectRemove.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
    }

    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Data is left unchanged and false is returned.
        return false;
    }
}
