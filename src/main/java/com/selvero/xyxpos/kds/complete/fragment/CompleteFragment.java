/*
 * Shows completed orders either as a horizontal list of whole orders or as a three-column grid of
 * single goods, and changeMode picks which one. Each mode fetches its list over HTTP, keeps only
 * entries created in the last 48 hours and passes the result to its adapter, which also shows that
 * list and hides the other. Starting either request cancels any request still pending in both
 * modes, so only the latest answer is drawn. The current mode reloads when the fragment is shown
 * again, and removeAll drops orders that arrive through EventBus.
 */
package com.selvero.xyxpos.kds.complete.fragment;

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

import com.selvero.xyxpos.kds.bean.CompleteAllBean;
import com.selvero.xyxpos.kds.bean.KDSOrderBean;
import com.selvero.xyxpos.kds.bean.KDSOrderSingleGoodsBean;
import com.selvero.xyxpos.kds.complete.adapter.KDSAllCompleteAdapter;
import com.selvero.xyxpos.kds.complete.adapter.KDSSingleCompleteGoodsAdapter;
import com.selvero.xyxpos.kds.complete.viewholder.CompleteTextViewHolder;
import com.selvero.xyxpos.kds.databinding.FragmentCompleteBinding;
import com.selvero.xyxpos.kds.http.KDSHttpUtil;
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
 * 已完成列表
 */
public class CompleteFragment extends BaseFragment<FragmentCompleteBinding> {

    private KDSAllCompleteAdapter kdsAllCompleteAdapter;
    private KDSSingleCompleteGoodsAdapter kdsSingleCompleteGoodsAdapter;

    private List<KDSOrderBean> kdsOrderBeanList;
    private List<KDSOrderSingleGoodsBean> kdsOrderSingleGoodsList;
    /**
     * Handles of the pending order request and goods request, set in onSubscribe; they are kept so
     * a new request or onDestroy can cancel them.
     */
    private Disposable comOrderDispose,comSingleOrderDispose;
    private static final int MODE_ORDER = 0;
    private static final int MODE_GOODS = 1;
    /**
     * 172800000 ms is 48 hours; both lists drop entries whose create time is older than the
     * current time minus this span.
     */
    private static final long MAX_SEARCH_TIME = 172800000L;//最大搜索时间范围
    /**
     * Mode last passed to changeMode; onHiddenChanged and removeAll read it to know which list is
     * on screen.
     */
    private int currentMode = MODE_ORDER;

    public static CompleteFragment newInstance() {
        Bundle args = new Bundle();
        CompleteFragment fragment = new CompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Orders scroll sideways in one row, while goods fill a vertical grid of three columns.
        getBinding().rvOrderComplete.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL,false));
        getBinding().rvSingleOrderComplete.setLayoutManager(new GridLayoutManager(_mActivity,3,LinearLayoutManager.VERTICAL,false));
        // First load uses order mode with an empty search string.
        changeMode(MODE_ORDER,"");
    }

    private void getOrderList(String searchStr){
        if (comOrderDispose != null && !comOrderDispose.isDisposed()){
            comOrderDispose.dispose();
        }
        // A goods request still pending is cancelled too, so its late answer cannot bring the goods
        // grid back in order mode.
        if (comSingleOrderDispose != null && !comSingleOrderDispose.isDisposed()){
            comSingleOrderDispose.dispose();
        }
        // The request runs on an IO thread and its answer comes back on the main thread, so the
        // callbacks can touch views and adapters.
        KDSHttpUtil.getOrderCompletedList(searchStr)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<KDSOrderBean>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        comOrderDispose = d;
                    }

                    @Override
                    protected void onSuccess(BaseEntity<List<KDSOrderBean>> response) throws Exception {
                        // Example: with the current time T, the cutoff is T minus 48 hours; an
                        // order created 47 hours ago is kept, one created 49 hours ago is dropped,
                        // and one created exactly at the cutoff is kept because the test is >=.
                        long cutoffTime = System.currentTimeMillis() - MAX_SEARCH_TIME;//过滤的起始时间
                        if (kdsOrderBeanList == null){
                            kdsOrderBeanList = new ArrayList<>();
                        }
                        kdsOrderBeanList.clear();
                        List<KDSOrderBean> filteredList = new ArrayList<>();
                        for (KDSOrderBean bean : response.getData()){
                            if (TimeUtils.string2Millis(bean.getCreateTime()) >= cutoffTime){//最后两天的数据不过滤
                                filteredList.add(bean);
                            }
                        }
                        // The field is pointed at a new list instead of refilling the old one, so
                        // the adapter gets a new instance through setNewInstance.
                        kdsOrderBeanList = filteredList;
                        initOrderAdapter();
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        super.onFailure(t, isNetWorkError);
                    }
                });
    }

    /**
     * Same flow as getOrderList, for the single-goods list and its own disposable; a pending order
     * request is cancelled as well.
     */
    private void getSingleList(String searchStr){
        if (comSingleOrderDispose != null && !comSingleOrderDispose.isDisposed()){
            comSingleOrderDispose.dispose();
        }
        if (comOrderDispose != null && !comOrderDispose.isDisposed()){
            comOrderDispose.dispose();
        }
        KDSHttpUtil.getOrderGoodsCompletedList(searchStr)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<KDSOrderSingleGoodsBean>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        comSingleOrderDispose = d;
                    }

                    @Override
                    protected void onSuccess(BaseEntity<List<KDSOrderSingleGoodsBean>> response) throws Exception {
                        // Uses the same 48-hour cutoff as the order list, applied to each goods
                        // entry's create time.
                        long cutoffTime = System.currentTimeMillis() - MAX_SEARCH_TIME;//过滤的起始时间
                        if (kdsOrderSingleGoodsList == null){
                            kdsOrderSingleGoodsList = new ArrayList<>();
                        }
                        kdsOrderSingleGoodsList.clear();
                        List<KDSOrderSingleGoodsBean> filteredList = new ArrayList<>();
                        for (KDSOrderSingleGoodsBean singleGoodsBean : response.getData()){
                            if (TimeUtils.string2Millis(singleGoodsBean.getCreateTime()) >= cutoffTime){
                                filteredList.add(singleGoodsBean);
                            }
                        }
                        kdsOrderSingleGoodsList = filteredList;
                        initSingleGoodsAdapter();
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        super.onFailure(t, isNetWorkError);
                    }
                });
    }

    /**
     * The mode is stored before the request starts; a value other than MODE_ORDER or MODE_GOODS is
     * stored but starts no request.
     */
    public void changeMode(int mode,String searchStr){
        currentMode = mode;
        if (mode == MODE_ORDER){
            getOrderList(searchStr);
        }else if (mode == MODE_GOODS){
            getSingleList(searchStr);
        }
    }

    private void initOrderAdapter(){
        // Only one of the two lists is visible at a time; the goods grid is hidden whenever order
        // data arrives.
        getBinding().rvOrderComplete.setVisibility(View.VISIBLE);
        getBinding().rvSingleOrderComplete.setVisibility(View.GONE);
        // The first successful load creates the adapter, attaches it and sets its empty view;
        // later loads only swap in the new list.
        if (kdsAllCompleteAdapter == null){
            kdsAllCompleteAdapter = new KDSAllCompleteAdapter(kdsOrderBeanList);
            getBinding().rvOrderComplete.setAdapter(kdsAllCompleteAdapter);
            kdsAllCompleteAdapter.setEmptyView(R.layout.view_data_empty);
        }else {
            kdsAllCompleteAdapter.setNewInstance(kdsOrderBeanList);
        }
    }

    private void initSingleGoodsAdapter(){
        getBinding().rvOrderComplete.setVisibility(View.GONE);
        getBinding().rvSingleOrderComplete.setVisibility(View.VISIBLE);
        if (kdsSingleCompleteGoodsAdapter == null){
            kdsSingleCompleteGoodsAdapter = new KDSSingleCompleteGoodsAdapter(kdsOrderSingleGoodsList);
            getBinding().rvSingleOrderComplete.setAdapter(kdsSingleCompleteGoodsAdapter);
            kdsSingleCompleteGoodsAdapter.setEmptyView(R.layout.view_data_empty);
            // The touch listener is added in the same step that creates the adapter, so
            // onItemTouchListener never runs before kdsSingleCompleteGoodsAdapter exists.
            getBinding().rvSingleOrderComplete.addOnItemTouchListener(onItemTouchListener);
        }else {
            kdsSingleCompleteGoodsAdapter.setNewInstance(kdsOrderSingleGoodsList);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reloads the current mode with an empty search, so its list is
        // rebuilt from the server.
        if (!hidden){
            changeMode(currentMode,"");
        }
    }

    /**
     * EventBus handler. Removes only the first order whose id equals allBean's order id and then
     * refreshes; in goods mode the goods grid stays on screen. With no match, or before the order
     * list has loaded, nothing changes.
     */
    @Subscribe
    public void removeAll(CompleteAllBean allBean){
        if (kdsOrderBeanList == null){
            return;
        }
        Iterator<KDSOrderBean> iterator = kdsOrderBeanList.iterator();
        while (iterator.hasNext()){
            if (iterator.next().getId() == allBean.getOrderId()){
                iterator.remove();
                // initOrderAdapter would show the order list and hide the goods grid, so it is
                // called only in order mode.
                if (currentMode == MODE_ORDER){
                    initOrderAdapter();
                }
                // The adapter holds this same list, which setNewInstance skips, so refresh here.
                kdsAllCompleteAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a late answer from reaching the adapters and binding after the
        // fragment is destroyed.
        if (comOrderDispose != null && !comOrderDispose.isDisposed()){
            comOrderDispose.dispose();
        }
        if (comSingleOrderDispose != null && !comSingleOrderDispose.isDisposed()){
            comSingleOrderDispose.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the listener from the grid of the view that is being destroyed.
        getBinding().rvSingleOrderComplete.removeOnItemTouchListener(onItemTouchListener);
    }

    /**
     * Lets a touch inside a goods cell reach that cell's own scrolling content: for each touch it
     * asks the holder under the finger whether isTouchNsv matches the raw coordinates and passes
     * that to requestDisallowInterceptTouchEvent.
     */
    private RecyclerView.OnItemTouchListener onItemTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Nothing is checked while the grid has no data.
            if (e != null && kdsSingleCompleteGoodsAdapter.getData().size() > 0){
                View childView = getBinding().rvSingleOrderComplete.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && getBinding().rvSingleOrderComplete.getChildViewHolder(childView) instanceof CompleteTextViewHolder){
                    rv.requestDisallowInterceptTouchEvent(((CompleteTextViewHolder) getBinding().rvSingleOrderComplete.getChildViewHolder(childView))
                            .isTouchNsv(e.getRawX(), e.getRawY()));
                }
            }
            // Returning false never claims the gesture for this listener; it only changes whether
            // the parent may intercept it.
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };
}
