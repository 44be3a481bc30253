/*
 * Loads and shows the kitchen's items still to be made, either as order cards in a horizontal list
 * or as single goods in a three-column grid with batch selection. changeMode stores the mode and
 * starts the matching request. Each request first cancels any pending request of either kind, then
 * keeps only entries created within the last 48 hours and shows its own list while hiding the
 * other and clearing the other adapter's timers. Each adapter is built on its first successful
 * load and reused afterwards. Order cards are also dropped one by one when a RemoveAllBean event
 * reaches removeAll.
 */
package com.selvero.xyxpos.kds.making.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.kds.bean.KDSOrderBean;
import com.selvero.xyxpos.kds.bean.KDSOrderSingleGoodsBean;
import com.selvero.xyxpos.kds.bean.RemoveAllBean;
import com.selvero.xyxpos.kds.databinding.FragmentMakingBinding;
import com.selvero.xyxpos.kds.http.KDSHttpUtil;
import com.selvero.xyxpos.kds.making.adapter.KDSAllOrderAdapter;
import com.selvero.xyxpos.kds.making.adapter.KDSSingleOrderGoodsAdapter;
import com.selvero.xyxpos.kds.making.viewholder.MakingTextViewHolder;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseFragment;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.util.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 待制作
 */
public class MakingFragment extends BaseFragment<FragmentMakingBinding> implements View.OnClickListener {

    /*单商品模式*/
    private static final int MODE_GOODS = 1;
    /*订单模式*/
    private static final int MODE_ORDER = 0;
    /*48小时，毫秒单位*/
    private static final long MAX_SEARCH_TIME = 48 * 3600 * 1000L;

    /**
     * Remembered so that showing the fragment again reloads the same mode.
     */
    private int currentMode = MODE_ORDER;
    /**
     * Replaced by a freshly built list on each successful goods load; null until the first one.
     */
    private List<KDSOrderSingleGoodsBean> kdsOrderSingleGoodsList;
    /**
     * Kept so a newer request can cancel an older one before its answer arrives.
     */
    private Disposable orderDispose, singleOrderDispose;
    /**
     * Like the goods list, swapped for a new list object on every successful order load, so the
     * adapter gets a different list each time.
     */
    private List<KDSOrderBean> kdsOrderBeanList;
    private KDSAllOrderAdapter kdsAllOrderAdapter;
    private KDSSingleOrderGoodsAdapter kdsSingleOrderGoodsAdapter;


    /**
     * The arguments bundle is empty; the fragment needs no parameters.
     */
    public static MakingFragment newInstance() {
        Bundle args = new Bundle();

        MakingFragment fragment = new MakingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads the order list for the given search text; on success the filtered list goes to
     * initOrderAdapter, which switches the screen to order cards.
     */
    private void getOrderList(String search) {
        if(orderDispose != null && !orderDispose.isDisposed()){
            orderDispose.dispose();
        }
        // A goods request still pending is cancelled too, so its late answer cannot bring the
        // goods grid back in order mode.
        if(singleOrderDispose != null && !singleOrderDispose.isDisposed()){
            singleOrderDispose.dispose();
        }
        // Work runs on the io scheduler and results arrive on the main thread, so onSuccess may
        // touch views directly.
        KDSHttpUtil.getOrderMakingList(search).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<KDSOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        orderDispose = d;
                    }

                    @Override
                    protected void onSuccess(BaseEntity<List<KDSOrderBean>> data) throws Exception {
                        // The cutoff is now minus 172,800,000 ms; an order created 50 hours ago is
                        // dropped, one created 47 hours ago is kept.
                        long cutoffTime = System.currentTimeMillis() - MAX_SEARCH_TIME;
                        if(kdsOrderBeanList == null){
                            kdsOrderBeanList = new ArrayList<>();
                        }
                        // This empties the previous list object, which the order adapter may still
                        // hold, before the field is pointed at the new filtered list.
                        kdsOrderBeanList.clear();
                        List<KDSOrderBean> filteredList = new ArrayList<>();
                        for (KDSOrderBean item : data.getData()) {
                            // An order created exactly at the cutoff is kept, since the test is
                            // greater-or-equal.
                            if(TimeUtils.string2Millis(item.getCreateTime()) >= cutoffTime){
                                filteredList.add(item);
                            }
                        }
                        kdsOrderBeanList = filteredList;
                        initOrderAdapter();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // On failure nothing is switched or replaced, so whatever list is on
                        // screen stays there.
                        super.onFailure(e, isNetWorkError);
                    }
                });
    }

    private void getSingleList(String search) {
        // Cancel any earlier goods request still running, so only the latest search fills the
        // grid, and any order request, so its late answer cannot show the order list instead.
        if(singleOrderDispose != null && !singleOrderDispose.isDisposed()){
            singleOrderDispose.dispose();
        }
        if(orderDispose != null && !orderDispose.isDisposed()){
            orderDispose.dispose();
        }
        // Same flow as the order request, with the same 48-hour filter, but the result feeds the
        // goods grid.
        KDSHttpUtil.getOrderGoodsMakingList(search).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<KDSOrderSingleGoodsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        singleOrderDispose = d;
                    }

                    @Override
                    protected void onSuccess(BaseEntity<List<KDSOrderSingleGoodsBean>> data) throws Exception {
                        long cutoffTime = System.currentTimeMillis() - MAX_SEARCH_TIME;
                        if(kdsOrderSingleGoodsList == null){
                            kdsOrderSingleGoodsList = new ArrayList<>();
                        }
                        kdsOrderSingleGoodsList.clear();
                        List<KDSOrderSingleGoodsBean> filteredList = new ArrayList<>();
                        for (KDSOrderSingleGoodsBean item : data.getData()) {
                            if(TimeUtils.string2Millis(item.getCreateTime()) >= cutoffTime){
                                filteredList.add(item);
                            }
                        }
                        kdsOrderSingleGoodsList = filteredList;
                        // Makes the goods grid visible, even when the call came from a search.
                        initSingleGoodsAdapter();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        super.onFailure(e, isNetWorkError);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only delegates; the base class inflates the binding.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().tvMakingCancel.setOnClickListener(this);
        getBinding().tvBatchOperations.setOnClickListener(this);
        getBinding().tvMakingBatchEnsure.setOnClickListener(this);
        //横向列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity,LinearLayoutManager.HORIZONTAL,false);
        //预取50项
        linearLayoutManager.setInitialPrefetchItemCount(50);
        // When the list is detached its child views go back to the recycled pool instead of being
        // kept.
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        getBinding().rvOrder.setLayoutManager(linearLayoutManager);
        // Up to 100 cards that scrolled off screen stay bound, so scrolling back needs no rebind.
        getBinding().rvOrder.setItemViewCacheSize(100);

        //3列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 3, LinearLayoutManager.VERTICAL, false);
        //预取50项
        gridLayoutManager.setInitialPrefetchItemCount(50);
        // Same view reuse settings as the order list, for the three-column goods grid.
        gridLayoutManager.setRecycleChildrenOnDetach(true);
        getBinding().rvSingleOrder.setLayoutManager(gridLayoutManager);
        getBinding().rvSingleOrder.setItemViewCacheSize(100);
        // First load always uses order mode with an empty search.
        changeMode(MODE_ORDER,"");
    }

    /**
     * A mode value other than the two constants is stored but starts no request.
     */
    public void changeMode(int mode, String search) {
        currentMode = mode;
        if(currentMode == MODE_ORDER){
            /*加载所有订单数据*/
            getOrderList(search);
        }else if(currentMode == MODE_GOODS){
            /*加载所有单商品数据*/
            getSingleList(search);
        }
    }

    private void initOrderAdapter() {
        // The bottom batch bar belongs only to goods mode.
        getBinding().llBottomOperate.setVisibility(View.GONE);
        getBinding().rvOrder.setVisibility(View.VISIBLE);
        getBinding().rvSingleOrder.setVisibility(View.GONE);
        // On the first load the adapter is created and given an empty view; on later loads its
        // timers are cleared before the new list replaces the old one.
        if (kdsAllOrderAdapter == null) {
            kdsAllOrderAdapter = new KDSAllOrderAdapter(kdsOrderBeanList);
            getBinding().rvOrder.setAdapter(kdsAllOrderAdapter);
            kdsAllOrderAdapter.setEmptyView(R.layout.view_data_empty);
        } else {
            kdsAllOrderAdapter.clearTimers();
            kdsAllOrderAdapter.setNewInstance(kdsOrderBeanList);
        }
        // The goods grid is now hidden, so its timers are stopped; if it was never built there is
        // nothing to stop.
        if (kdsSingleOrderGoodsAdapter == null) {
            return;
        }
        kdsSingleOrderGoodsAdapter.clearTimers();

    }

    private void initSingleGoodsAdapter() {
        getBinding().llBottomOperate.setVisibility(View.VISIBLE);
        getBinding().rvOrder.setVisibility(View.GONE);
        getBinding().rvSingleOrder.setVisibility(View.VISIBLE);
        if (kdsSingleOrderGoodsAdapter == null) {
            kdsSingleOrderGoodsAdapter = new KDSSingleOrderGoodsAdapter(kdsOrderSingleGoodsList);
            getBinding().rvSingleOrder.setAdapter(kdsSingleOrderGoodsAdapter);
            // Added only once, together with the adapter, so reloads do not stack listeners.
            getBinding().rvSingleOrder.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    // When the touch lies over a text card, the card reports whether the raw
                    // screen point is inside its inner scrolling area; if so the grid is asked not
                    // to intercept, so that area gets the gesture, and otherwise interception is
                    // allowed again. Returning false means this listener never consumes the event
                    // itself.
                    if(e != null && kdsSingleOrderGoodsAdapter.getData().size() > 0){
                        View view = rv.findChildViewUnder(e.getX(), e.getY());
                        if(view != null){
                            if(rv.getChildViewHolder(view) instanceof MakingTextViewHolder){
                                rv.requestDisallowInterceptTouchEvent(((MakingTextViewHolder)rv.getChildViewHolder(view)).isTouchNsv(e.getRawX(), e.getRawY()));
                            }
                        }
                    }
                    return false;
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            // Shown by the adapter when the filtered goods list is empty.
            kdsSingleOrderGoodsAdapter.setEmptyView(R.layout.view_data_empty);
        } else {
            kdsSingleOrderGoodsAdapter.clearTimers();
            kdsSingleOrderGoodsAdapter.setNewInstance(kdsOrderSingleGoodsList);
        }
        if (kdsAllOrderAdapter == null) {
            return;
        }
        kdsAllOrderAdapter.clearTimers();

    }

    /**
     * The three buttons toggle batch mode: batch operations shows the select buttons with confirm
     * and cancel, and both confirm and cancel return to the normal view.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.selvero.xyxpos.kds.R.id.tv_making_cancel) {
            getBinding().tvMakingBatchEnsure.setVisibility(View.GONE);
            getBinding().tvMakingCancel.setVisibility(View.GONE);
            getBinding().tvBatchOperations.setVisibility(View.VISIBLE);
            kdsSingleOrderGoodsAdapter.setShowSelectBtn(false);

        } else if (id == com.selvero.xyxpos.kds.R.id.tv_making_batch_ensure) {
            // Selected goods are removed first, while selection is still shown, then the select
            // buttons are hidden.
            kdsSingleOrderGoodsAdapter.removeAllSelected();
            getBinding().tvMakingBatchEnsure.setVisibility(View.GONE);
            getBinding().tvMakingCancel.setVisibility(View.GONE);
            getBinding().tvBatchOperations.setVisibility(View.VISIBLE);
            kdsSingleOrderGoodsAdapter.setShowSelectBtn(false);

        } else if (id == com.selvero.xyxpos.kds.R.id.tv_batch_operations) {
            getBinding().tvMakingBatchEnsure.setVisibility(View.VISIBLE);
            getBinding().tvMakingCancel.setVisibility(View.VISIBLE);
            getBinding().tvBatchOperations.setVisibility(View.GONE);
            kdsSingleOrderGoodsAdapter.setShowSelectBtn(true);

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads with an empty search, so earlier search text is not reapplied on return.
            changeMode(currentMode, "");
        }
    }

    @Subscribe
    public void removeAll(RemoveAllBean removeAllBean) {
        // No card is shown before the first order list has loaded.
        if (kdsAllOrderAdapter == null) {
            return;
        }
        //移除对应订单
        Iterator<KDSOrderBean> iterator = kdsAllOrderAdapter.getData().iterator();
        while (iterator.hasNext()) {
            KDSOrderBean item = iterator.next();
            if (item.getId() == removeAllBean.getOrderId()) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // looping over the adapter's own list.
                iterator.remove();
                // In order mode this resets the timers and shows the order list, while the goods
                // grid stays on screen in goods mode; the adapter holds this same list, which
                // setNewInstance skips, so the cards are refreshed here. The loop stops right after.
                if (currentMode == MODE_ORDER) {
                    initOrderAdapter();
                }
                // In order mode this also redraws the list after initOrderAdapter; in goods mode
                // it updates the hidden order list so it is current when shown again.
                kdsAllOrderAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
