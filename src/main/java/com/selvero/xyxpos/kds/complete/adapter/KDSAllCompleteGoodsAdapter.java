/*
 * A node adapter for one order's dishes on a completed card, with dish rows (type 1) from
 * CompleteGoodsProvider and package rows (type 2) from CompletePackageProvider. Clicking a dish
 * opens SelectNumDialog, and the chosen amount goes through MyMealEndListener to
 * KDSHttpUtil.postMealHandle with this adapter's current orderId. On success the listener either
 * lowers the dish's mealedCount or removes the dish, plus any expanded package rows, from the
 * order and the list. When the last dish row is handled it posts CompleteAllBean on EventBus
 * instead.
 */
package com.selvero.xyxpos.kds.complete.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.selvero.xyxpos.kds.bean.CompleteAllBean;
import com.selvero.xyxpos.kds.bean.GoodsListBean;
import com.selvero.xyxpos.kds.bean.KDSOrderBean;
import com.selvero.xyxpos.kds.bean.KDSOrderedItemBean;
import com.selvero.xyxpos.kds.bean.PackageInfoBean;
import com.selvero.xyxpos.kds.complete.provider.CompleteGoodsProvider;
import com.selvero.xyxpos.kds.complete.provider.CompletePackageProvider;
import com.selvero.xyxpos.kds.dialog.SelectNumDialog;
import com.selvero.xyxpos.kds.http.KDSHttpUtil;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * KDS商品列表适配
 */
public class KDSAllCompleteGoodsAdapter extends BaseNodeAdapter {

    /**
     * Cached from order.getId() in setOrder; the request sends this value, not the order object.
     */
    private long orderId;
    /**
     * Used on success to call removeItem for a handled dish.
     */
    private KDSOrderBean order;
    private CompleteGoodsProvider goodsProvider;
    private CompletePackageProvider packageProvider;

    public KDSAllCompleteGoodsAdapter(KDSOrderBean order) {
        setOrder(order);
        // Both providers are null in a new instance, so each check passes and each provider is
        // registered exactly once per adapter.
        if (goodsProvider == null) {
            goodsProvider = new CompleteGoodsProvider(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clicked view must carry its KDSOrderedItemBean as tag.
                    //获取itemBean
                    KDSOrderedItemBean kdsOrderedItemBean = (KDSOrderedItemBean) view.getTag();
                    // A dish with mealedCount above 1 is multi, so a success may only lower the
                    // count. With 1 or less, any success removes the row. Example: count 3, choose
                    // 2 leaves 1; choose 3 removes the dish.
                    boolean multi = kdsOrderedItemBean.getMealedCount() > 1;
                    // The listener holds this adapter through a weak reference, so a pending
                    // dialog or request does not keep the adapter reachable.
                    SelectNumDialog selectNumDialog = new SelectNumDialog(getContext(), new MyMealEndListener(KDSAllCompleteGoodsAdapter.this,kdsOrderedItemBean, multi), true);
                    selectNumDialog.setKdsOrderedItemBean(kdsOrderedItemBean);
                    selectNumDialog.show();
                }
            });
            addNodeProvider(goodsProvider);
        }
        if (packageProvider == null) {
            packageProvider = new CompletePackageProvider();
            addNodeProvider(packageProvider);

        }
    }

    public void setOrder(KDSOrderBean order) {
        this.order = order;
        // order must not be null, since getId is called on it right away.
        this.orderId = order.getId();
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        //根据数据判断类型，这里自由度很高，只要是int即可
        BaseNode baseNode = data.get(position);
        if (baseNode instanceof KDSOrderedItemBean) {
            return 1;
        } else if (baseNode instanceof PackageInfoBean) {
            return 2;
        }
        // Any node that is neither a dish nor a package line returns -1.
        return -1;
    }

    /**
     * Sends the chosen amount as handled and updates the list once the server reports success.
     * multi is the value captured at click time; the dish's row is looked up when the answer
     * comes.
     */
    private static class MyMealEndListener implements SelectNumDialog.MealEndListener {

        private final KDSOrderedItemBean kdsOrderedItemBean;
        private final boolean multi ;
        private final WeakReference<KDSAllCompleteGoodsAdapter> weakReference;
        public MyMealEndListener(KDSAllCompleteGoodsAdapter kdsAllCompleteGoodsAdapter,KDSOrderedItemBean kdsOrderedItemBean,boolean multi) {
            weakReference = new WeakReference<>(kdsAllCompleteGoodsAdapter);
            this.kdsOrderedItemBean = kdsOrderedItemBean;
            this.multi = multi;

        }

        @Override
        public void mealEnd(int selectNum) {
            KDSAllCompleteGoodsAdapter kdsAllCompleteGoodsAdapter = weakReference.get();
            if (kdsAllCompleteGoodsAdapter != null) {
                // Rows are read and changed through the adapter the goods provider reports.
                BaseNodeAdapter adapter = kdsAllCompleteGoodsAdapter.goodsProvider.getAdapter();
                List<GoodsListBean> goodsListBeans = new ArrayList<>();
                // Each request carries one entry: the dish's type, its item id and the chosen
                // amount as quantity.
                GoodsListBean goodsListBean = new GoodsListBean();
                goodsListBean.setGoodsType(kdsOrderedItemBean.getGoodsType());
                goodsListBean.setItemId(kdsOrderedItemBean.getItemId());
                goodsListBean.setQuantity(selectNum);
                goodsListBeans.add(goodsListBean);
                // orderId is read when the request is built, so it reflects any setOrder made
                // when the card was rebound.
                KDSHttpUtil.postMealHandle(2, kdsAllCompleteGoodsAdapter.orderId, false, goodsListBeans)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);

                            }

                            @Override
                            protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {

                                // The list and the dish's row are read after the request returns,
                                // since the card may have been rebound meanwhile; size counts dish
                                // rows only, not an expanded package's rows.
                                List<BaseNode> data = adapter.getData();
                                // indexOf finds the row by the bean itself; -1 means the row is no
                                // longer in this list.
                                int position = data.indexOf(kdsOrderedItemBean);
                                int size = 0;
                                for (BaseNode node : data) {
                                    if (node instanceof KDSOrderedItemBean) {
                                        size++;
                                    }
                                }
                                // Example: mealedCount 3 at click; choosing 3 takes the removal
                                // branch, choosing 1 leaves the count at 2.
                                if (multi) {
                                    if (kdsOrderedItemBean.getMealedCount() == selectNum) {
                                        // A card rebound to another order no longer shows the dish.
                                        if (position < 0) {
                                            return;
                                        }
                                        // When this dish is the only dish row, the whole order is
                                        // done. CompleteAllBean carries orderId to an EventBus
                                        // subscriber, and the list is left unchanged here.
                                        if (size == 1) {
                                            EventBus.getDefault().post(new CompleteAllBean(kdsAllCompleteGoodsAdapter.orderId));
                                            return;
                                        }
                                        // The order is updated through removeItem before the rows
                                        // are changed.
                                        kdsAllCompleteGoodsAdapter.order.removeItem(kdsOrderedItemBean);
                                        if (kdsOrderedItemBean.getChildNode() == null||kdsOrderedItemBean.getChildNode().size() == 0) {
                                            data.remove(position);
                                        } else {
                                            // An expanded package dish occupies its own row plus
                                            // one row per child right after it, so childCount + 1
                                            // rows starting at position go. Example: dish at 4
                                            // with 2 package lines removes rows 4 to 6. When
                                            // collapsed, only the dish row is in the list.
                                            int childCount = kdsOrderedItemBean.getChildNode().size();
                                            if (kdsOrderedItemBean.isExpanded()) {
                                                data.removeAll(data.subList(position, position + (childCount + 1)));
                                            } else {
                                                data.remove(position);
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // Partial amount: the chosen number is subtracted, the row
                                        // stays, and the whole list is redrawn.
                                        kdsOrderedItemBean.setMealedCount(kdsOrderedItemBean.getMealedCount() - selectNum);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // Not multi: any success removes the dish, with the same
                                    // position, last-row and removal steps as the multi branch.
                                    if (position < 0) {
                                        return;
                                    }
                                    if (size == 1) {
                                        EventBus.getDefault().post(new CompleteAllBean(kdsAllCompleteGoodsAdapter.orderId));
                                        return;
                                    }
                                    kdsAllCompleteGoodsAdapter.order.removeItem(kdsOrderedItemBean);
                                    if (kdsOrderedItemBean.getChildNode() == null||kdsOrderedItemBean.getChildNode().size() == 0) {
                                        data.remove(position);
                                    } else {
                                        int childCount = kdsOrderedItemBean.getChildNode().size();
                                        if (kdsOrderedItemBean.isExpanded()) {
                                            data.removeAll(data.subList(position, position + (childCount + 1)));
                                        } else {
                                            data.remove(position);
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
            }
        }
    }
}
