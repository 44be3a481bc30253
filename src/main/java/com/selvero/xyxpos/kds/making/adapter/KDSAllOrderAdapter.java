/*
 * Binds each order card in the kitchen display list: header text and colours by elapsed time, a
 * running KDSTimerView, the order's goods in a nested node list, and buttons that complete the
 * order or select goods in batch. Two maps keyed by order id hold the shared state. countDownMap
 * keeps the timer view last bound for each order so it can be paused, and sendedTimeOutMap records
 * the timeout levels already reached, so each level is announced at most once per order.
 * Completing an order posts to the server, prints the goods, removes the order and calls
 * notifyByOrderId, which stops that timer and clears both map entries before redrawing.
 */
package com.selvero.xyxpos.kds.making.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.kds.R;
import com.selvero.xyxpos.kds.bean.KDSOrderBean;
import com.selvero.xyxpos.kds.bean.KDSOrderedItemBean;
import com.selvero.xyxpos.kds.bean.PackageInfoBean;
import com.selvero.xyxpos.kds.dialog.JudgeCompleteDialog;
import com.selvero.xyxpos.kds.http.KDSHttpUtil;
import com.selvero.xyxpos.kds.utils.KdsTimeOutUtil;
import com.selvero.xyxpos.kds.view.KDSTimerView;
import com.selvero.xyxpos.library.base.BaseRecyclerView;
import com.selvero.xyxpos.library.bean.PrintSimpleBean;
import com.selvero.xyxpos.library.bean.SpeechEvent;
import com.selvero.xyxpos.library.bean.speech.SpeechTransType;
import com.selvero.xyxpos.library.bean.speech.TimeOutEvent;
import com.selvero.xyxpos.library.print.PrintManager;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.tts.SpeakManager;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KDSAllOrderAdapter extends BaseQuickAdapter<KDSOrderBean, BaseViewHolder> {

    private static final String TAG = "KDSAllOrderAdapter";
    /**
     * Order id to the timer view last bound for it; binding the same order again replaces the
     * entry.
     */
    private HashMap<Long, KDSTimerView> countDownMap = new HashMap<>();
    /**
     * Order id to the timeout levels already recorded for it; the map outlives rebinding and
     * clearTimers, so a card scrolled away and back does not repeat an announcement.
     */
    private HashMap<Long, List<TimeOutEvent>> sendedTimeOutMap = new HashMap<>();

    public KDSAllOrderAdapter(List<KDSOrderBean> data) {
        super(R.layout.item_all_order, data);
    }

    /**
     * Runs on every bind, including rebinds of recycled views, so each visibility, listener and
     * timer set here must overwrite what the previous order left behind. Any exception is caught
     * and printed, which leaves the card partly bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, KDSOrderBean item) {
        try {
            final long orderId = item.getId();
            // orderType 2 marks takeout: the card then shows the take number instead of the desk
            // name, and the same label is copied into each goods item and passed with the spoken
            // timeout alert.
            final boolean isTakeOut = item.getOrderType() == 2;
            final String orderLabel = isTakeOut ? item.getTakeNoDes() : item.getDeskName();
            helper.setText(R.id.tv_table_name, isTakeOut ? item.getTakeNoDes() : item.getDeskName());
            helper.setText(R.id.tv_order_type, StringUtils.getString(isTakeOut ? com.selvero.xyxpos.library.R.string.app_outband : com.selvero.xyxpos.library.R.string.app_dinein));
            KDSTimerView timerView = helper.getView(R.id.tv_duration);
            // 加急
            helper.getView(R.id.iv_rush_status).setVisibility(item.getRushStatus() == 1 ? View.VISIBLE : View.GONE);
            // 设置顶部栏 变化颜色
            long duration = System.currentTimeMillis() - TimeUtils.string2Millis(item.getCreateTime());
            // The level at bind time, from the order's age in seconds; for example, an order
            // created 125 s ago gives duration 125000, so level lookup and timer both start from
            // 125.
            TimeOutEvent bindTimeOutType = KdsTimeOutUtil.getTimeOutTypeBySeconds(getContext(), duration / 1000L);
            KdsTimeOutUtil.changeBackground(getContext(), bindTimeOutType, helper.getView(R.id.rl_top), false);
            KdsTimeOutUtil.changeTextColor(getContext(), bindTimeOutType, helper.getView(R.id.tv_order_type));
            KdsTimeOutUtil.changeTextColor(getContext(), bindTimeOutType, helper.getView(R.id.tv_table_name));
            timerView.setVisibility(View.VISIBLE);
            // The timer starts from the order's real age, so a rebound card resumes where the
            // order stands rather than at zero.
            timerView.setCurrentTime(duration / 1000L);
            // Only onTimerTimingValueChanged does any work; its value is treated as elapsed
            // seconds and mapped to a timeout level.
            timerView.setCircleTimerListener(new KDSTimerView.CircleTimerListener() {
                @Override
                public void onTimerSetValueChange(long value) {
                }

                @Override
                public void onTimerTimingValueChanged(long value) {
                    TimeOutEvent timeOutType = KdsTimeOutUtil.getTimeOutTypeBySeconds(getContext(), value);
                    // Ticks that stay at the bind-time level change nothing. bindTimeOutType is
                    // fixed for this bind, so once the level moves on, every later tick runs the
                    // code below.
                    if (timeOutType == bindTimeOutType) {
                        return;
                    }
                    // Each level is recorded once per order. Only the levels accepted by
                    // needSpeech are spoken; the others are still recorded.
                    if (sendedTimeOutMap.containsKey(orderId)) {
                        List<TimeOutEvent> list = sendedTimeOutMap.get(orderId);
                        if (!list.contains(timeOutType)) {
                            sendedTimeOutMap.get(orderId).add(timeOutType);
                            if (needSpeech(timeOutType)) {
                                SpeakManager.getInstance().dispatchSpeechEvent(new SpeechEvent(timeOutType, orderId, orderLabel, item.getOrderType(), SpeechTransType.TYPE_TIME_OUT));
                            }
                        }
                    } else {
                        if (needSpeech(timeOutType)) {
                            SpeakManager.getInstance().dispatchSpeechEvent(new SpeechEvent(timeOutType, orderId, orderLabel, item.getOrderType(), SpeechTransType.TYPE_TIME_OUT));
                        }
                        List<TimeOutEvent> list = new ArrayList<>();
                        list.add(timeOutType);
                        sendedTimeOutMap.put(orderId, list);
                    }
                    // The colours are reapplied on every tick past the bind-time level, even when
                    // that level was already recorded; only the speech is limited to once per
                    // level.
                    KdsTimeOutUtil.changeBackground(getContext(), timeOutType, helper.getView(R.id.rl_top), false);
                    KdsTimeOutUtil.changeTextColor(getContext(), timeOutType, helper.getView(R.id.tv_order_type));
                    KdsTimeOutUtil.changeTextColor(getContext(), timeOutType, helper.getView(R.id.tv_table_name));
                }

                @Override
                public void onTimerSetValueChanged(long value) {
                }

                @Override
                public void onTimerStart(long value) {
                }

                @Override
                public void onTimerPause(long value) {
                }

                @Override
                public void onTimerStop() {
                }
            });
            Log.i(TAG, "startTimer: " + timerView);
            timerView.startTimer();
            // The view is tracked so that notifyByOrderId and clearTimers can later pause it and
            // detach its listener.
            countDownMap.put(orderId, timerView);

            // A recycled card leaves batch mode; its goods list below is made anew without select
            // buttons.
            helper.getView(R.id.ll_batch).setVisibility(View.GONE);
            helper.getView(R.id.ll_operate).setVisibility(View.VISIBLE);

            // Orders without detail stop here, so the goods list, remark and action buttons are
            // not bound for them; a recycled card drops those of the order it showed before.
            if (item.getDetail() == null || item.getDetail().size() == 0) {
                helper.getView(R.id.tv_remark).setVisibility(View.GONE);
                ((BaseRecyclerView) helper.getView(R.id.rv_goods)).setAdapter(null);
                helper.getView(R.id.tv_complete).setOnClickListener(null);
                helper.getView(R.id.tv_batch_operations).setOnClickListener(null);
                return;
            }
            BaseRecyclerView rvGoods = helper.getView(R.id.rv_goods);
            // A new layout manager and a new goods adapter are set on every bind, so the nested
            // list keeps no state from the order this card showed before.
            rvGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            List<KDSOrderedItemBean> goodsAndSinglePackage = new ArrayList<>();
            // 备注
            String remark = item.getRemark();
            if (TextUtils.isEmpty(remark)) {
                helper.getView(R.id.tv_remark).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_remark, StringUtils.getString(com.selvero.xyxpos.library.R.string.app_print_remark, remark));
            }
            // Flattens all detail groups, in order, into one list; each item is stamped with the
            // card label, which the print step reads back through getDeskName.
            for (KDSOrderBean.DetailDTO detailDTO : item.getDetail()) {
                for (KDSOrderedItemBean kdsOrderedItemBean : detailDTO.getItem()) {
                    kdsOrderedItemBean.setDeskName(orderLabel);
                    // 套餐内容作为子节点, 默认收起
                    List<PackageInfoBean> packageInfoBeanList = kdsOrderedItemBean.getPackageInfo();
                    if (packageInfoBeanList != null && !packageInfoBeanList.isEmpty()) {
                        // Package contents become child nodes of their item, so BaseNodeAdapter
                        // can expand them beneath it.
                        List<BaseNode> nodes = new ArrayList<>();
                        nodes.addAll(kdsOrderedItemBean.getPackageInfo());
                        kdsOrderedItemBean.setBaseNodes(nodes);
                        kdsOrderedItemBean.setExpanded(false);
                    }
                }
                goodsAndSinglePackage.addAll(detailDTO.getItem());
            }

            // The goods adapter receives the whole order and passes it to its GoodsProvider.
            KDSAllOrderGoodsAdapter goodsAdapter = new KDSAllOrderGoodsAdapter(item);
            rvGoods.setAdapter(goodsAdapter);
            goodsAdapter.setList(goodsAndSinglePackage);

            // 操作区域
            // 完成订单
            helper.getView(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Completion first asks for confirmation; only the dialog's complete callback
                    // sends the request.
                    new JudgeCompleteDialog(getContext(), new JudgeCompleteDialog.CompleteListener() {
                        @Override
                        public void complete() {
                            // infoType 1 with isMeal true (sent as 0) and a null goods list
                            // targets the whole order; observeOn and subscribeOn are added on top
                            // of the threading already composed in KDSHttpUtil.
                            KDSHttpUtil.postMealHandle(1, orderId, true, null).observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new BaseObserver<String>() {
                                        @Override
                                        protected void onSuccess(BaseEntity<String> info) throws Exception {
                                            // 打印厨单
                                            KDSAllOrderGoodsAdapter adapter = (KDSAllOrderGoodsAdapter) rvGoods.getAdapter();
                                            List<PrintSimpleBean> data = new ArrayList<>();
                                            // If the provider returns null, printing is skipped
                                            // but the order is still removed; the cast below
                                            // assumes getAllItems yields only goods items, not
                                            // package children.
                                            if (adapter.getAllItems() != null) {
                                                for (BaseNode node : adapter.getAllItems()) {
                                                    KDSOrderedItemBean kdsOrderedItemBean = (KDSOrderedItemBean) node;
                                                    data.add(new PrintSimpleBean(
                                                            kdsOrderedItemBean.getDeskName(),
                                                            kdsOrderedItemBean.getGoodsName(),
                                                            kdsOrderedItemBean.getSpecificationNames(),
                                                            kdsOrderedItemBean.getToMealCount(),
                                                            item.getOrderSn(),
                                                            item.getCreateTime(),
                                                            item.getRemark()
                                                    ));
                                                }
                                                PrintManager.getInstance().printKdsGoodsList(data);
                                            }
                                            // List.remove matches the bean by equals;
                                            // notifyByOrderId then stops its timer, forgets its
                                            // timeout levels and redraws.
                                            KDSAllOrderAdapter.this.getData().remove(item);
                                            KDSAllOrderAdapter.this.notifyByOrderId(orderId);
                                        }

                                        @Override
                                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                            super.onFailure(e, isNetWorkError);
                                        }
                                    });
                        }
                    }).show();
                }
            });

            // 开启批量操作
            helper.getView(R.id.tv_batch_operations).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Batch mode swaps the operate bar for the batch bar and turns on select
                    // buttons in the goods list.
                    helper.getView(R.id.ll_batch).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_operate).setVisibility(View.GONE);
                    ((KDSAllOrderGoodsAdapter) rvGoods.getAdapter()).setShowSelectBtn(true);
                }
            });

            // 全部订单确认(单个)
            helper.getView(R.id.tv_all_order_batch_ensure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((KDSAllOrderGoodsAdapter) rvGoods.getAdapter()).removeSelectedItems();
                    helper.getView(R.id.ll_batch).setVisibility(View.GONE);
                    helper.getView(R.id.ll_operate).setVisibility(View.VISIBLE);
                }
            });

            // 全部订单取消批量操作(单个)
            helper.getView(R.id.tv_all_order_batch_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling restores the operate bar and hides the select buttons without
                    // removing anything.
                    helper.getView(R.id.ll_batch).setVisibility(View.GONE);
                    helper.getView(R.id.ll_operate).setVisibility(View.VISIBLE);
                    ((KDSAllOrderGoodsAdapter) rvGoods.getAdapter()).setShowSelectBtn(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is detached because a recycled view can be bound to another order, and both map
     * entries are dropped. notifyDataSetChanged then rebinds every visible card, restarting each
     * timer from its order's creation time.
     */
    public void notifyByOrderId(long orderId) {
        KDSTimerView kdsTimerView = countDownMap.get(orderId);
        Log.i(TAG, "notifyByOrderId: " + kdsTimerView + "\torderId = " + orderId);
        if (kdsTimerView != null) {
            Log.i(TAG, "pause: ");
            kdsTimerView.pauseTimer();
            kdsTimerView.setCircleTimerListener(null);
        }
        countDownMap.remove(orderId);
        sendedTimeOutMap.remove(orderId);
        notifyDataSetChanged();
    }

    /**
     * Linear scan of the current data; returns -1 when no order has this id.
     */
    private int findPositionByOrderId(long orderId) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getId() == orderId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Equality checks against five levels; any other TimeOutEvent is recorded but never reaches
     * SpeakManager.
     */
    private boolean needSpeech(TimeOutEvent timeOutType) {
        return timeOutType == TimeOutEvent.ABOUT_TO_TIME_OUT
                || timeOutType == TimeOutEvent.TIME_OUT
                || timeOutType == TimeOutEvent.TYPE_TIME_OUT_MILD
                || timeOutType == TimeOutEvent.TYPE_TIME_OUT_MODERATE
                || timeOutType == TimeOutEvent.TYPE_TIME_OUT_SERIOUS;
    }

    /**
     * Stops and detaches every tracked timer and empties countDownMap; sendedTimeOutMap is kept,
     * so orders bound again later do not repeat alerts already made.
     */
    public void clearTimers() {
        Log.i(TAG, "clearTimers: ");
        for (KDSTimerView timerView : countDownMap.values()) {
            if (timerView != null) {
                timerView.pauseTimer();
                timerView.setCircleTimerListener(null);
            }
        }
        countDownMap.clear();
    }

}
