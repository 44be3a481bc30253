/*
 * Binds one kitchen-display row per goods item, showing the table or take-out number, a running
 * timer, remarks and spec or package contents. The timer's level recolors the row, and each
 * timeout level is spoken at most once per order while that order's record lasts. Tapping a row
 * either toggles it in the multi-select set or opens a quantity dialog; the dialog posts the
 * served count, prints a slip, then lowers the count or removes the row. removeAllSelected serves
 * every selected row in one request and prints them as a batch. countDownMap (by item id) and
 * sendedTimeOutMap (by order id) are shared by convert, the timer callbacks, notifyByOrderId and
 * clearTimers.
 */
package com.selvero.xyxpos.kds.making.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvero.xyxpos.kds.R;
import com.selvero.xyxpos.kds.bean.GoodsListBean;
import com.selvero.xyxpos.kds.bean.KDSOrderSingleGoodsBean;
import com.selvero.xyxpos.kds.bean.PackageInfoBean;
import com.selvero.xyxpos.kds.dialog.SelectNumSingleDialog;
import com.selvero.xyxpos.kds.http.KDSHttpUtil;
import com.selvero.xyxpos.kds.making.viewholder.MakingTextViewHolder;
import com.selvero.xyxpos.kds.utils.KdsTimeOutUtil;
import com.selvero.xyxpos.kds.view.KDSTimerView;
import com.selvero.xyxpos.library.bean.PrintSimpleBean;
import com.selvero.xyxpos.library.bean.SpeechEvent;
import com.selvero.xyxpos.library.bean.speech.SpeechTransType;
import com.selvero.xyxpos.library.bean.speech.TimeOutEvent;
import com.selvero.xyxpos.library.print.PrintManager;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.tts.SpeakManager;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * @description: KDS单品菜品展示
 */
public class KDSSingleOrderGoodsAdapter extends BaseQuickAdapter<KDSOrderSingleGoodsBean, MakingTextViewHolder> {

    private static final String TAG = "KDSSingleOrderGoodsAdapter";
    /**
     * When true, rows show their checkbox and a tap toggles selection instead of opening the
     * quantity dialog.
     */
    private boolean isShowSelectBtn;
    /**
     * Selected rows, matched with contains and remove, so membership follows the bean's equals.
     */
    private ArrayList<KDSOrderSingleGoodsBean> selectArrays = new ArrayList<>();
    private HashMap<Long, KDSTimerView> countDownMap = new HashMap<>();//each row's timer, by item id
    /**
     * Keyed by order id, not item id, so all rows of one order share one list of announced levels,
     * and a level spoken for one row is not spoken again for another row of that order.
     */
    private HashMap<Long, List<TimeOutEvent>> sendedTimeOutMap = new HashMap<>();//标志已经播报的超时提示

    public KDSSingleOrderGoodsAdapter(List<KDSOrderSingleGoodsBean> data) {
        super(R.layout.item_single_order_goods, data);
    }

    /**
     * Toggles membership and the checkbox directly; notifyItemChanged then rebinds the row, and
     * convert sets the checkbox from selectArrays again, so both agree.
     */
    public void setSelectPosition(int position, KDSOrderSingleGoodsBean kdsGoodsBean, CheckBox checkBox) {
        if (selectArrays.contains(kdsGoodsBean)) {
            selectArrays.remove(kdsGoodsBean);
            checkBox.setChecked(false);
        } else {
            selectArrays.add(kdsGoodsBean);
            checkBox.setChecked(true);
        }
        notifyItemChanged(position);
    }

    public void setShowSelectBtn(boolean showSelectBtn) {
        isShowSelectBtn = showSelectBtn;
        notifyDataSetChanged();
        // Switching the mode in either direction drops any earlier selection.
        selectArrays.clear();
    }

    public void removeAllSelected() {
        // An empty selection only shows a toast; no request is sent.
        if (selectArrays == null || selectArrays.size() == 0) {
            Toaster.show(StringUtils.getString(R.string.kds_selkect_last_one));
            return;
        }

        List<GoodsListBean> beanList = new ArrayList<>();
        ArrayList<Integer> positions = new ArrayList<>();
        List<PrintSimpleBean> printList = new ArrayList<>();

        for (KDSOrderSingleGoodsBean bean : selectArrays) {
            GoodsListBean item = new GoodsListBean();
            item.setGoodsType(bean.getGoodsType());
            item.setItemId(bean.getItemId());
            //全部核销 数量填待备餐数量
            item.setQuantity(bean.getToMealCount());
            beanList.add(item);
            // Positions are taken now, before the request, and used by the success callback to
            // pick the rows to remove.
            int position = getData().indexOf(bean);
            positions.add(position);
            String name;
            // Order type 2 is labelled by its take-out number, any other type by desk name, the
            // same rule convert uses.
            if (bean.getOrderType() == 2) {
                name = bean.getTakeNoDes();
            } else {
                name = bean.getDeskName();
            }

            printList.add(new PrintSimpleBean(name, bean.getGoodsName(),bean.getSpecificationNames(), bean.getToMealCount(), bean.getOrderSn(), bean.getCreateTime(), bean.getRemark()));
        }
        // The order id argument is 0 here, while serving a single row passes that row's order id;
        // all rows go in one request.
        KDSHttpUtil.postMealHandle(2, 0, true, beanList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                        //批量打印KDS菜品
                        PrintManager.getInstance().printKdsGoodsList(printList);

                        // Walking from the end means each removal cannot shift an index still to
                        // be removed. Example: 6 rows with positions [1, 4]; i runs 5..0, removing
                        // 4 first and then 1, which is still the intended row.
                        for (int i = getData().size() - 1; i >= 0; i--) {
                            for (int position : positions) {
                                if (position == i) {
                                    // position is a primitive int here, so this is List.remove(int)
                                    // and removes by position, not by value.
                                    getData().remove(position);
                                    KDSSingleOrderGoodsAdapter.this.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // On failure the default handling runs, and nothing is printed or removed.
                        super.onFailure(e, isNetWorkError);
                    }
                });
    }

    @Override
    protected void convert(MakingTextViewHolder baseViewHolder, KDSOrderSingleGoodsBean kdsGoodsBean) {
        try {
            // Captured by the timer listener and the click handlers, which use it long after this
            // bind.
            long orderId = kdsGoodsBean.getOrderId();
            boolean takeOut = kdsGoodsBean.getOrderType() == 2;
            String tableNameString = takeOut ? kdsGoodsBean.getTakeNoDes() : kdsGoodsBean.getDeskName();
            baseViewHolder.setText(R.id.tv_table_name, tableNameString);

            baseViewHolder.setText(R.id.tv_order_type,
                    StringUtils.getString(takeOut ? com.selvero.xyxpos.library.R.string.app_outband : com.selvero.xyxpos.library.R.string.app_dinein));

            // Rush status 1 shows the rush icon; any other value hides it.
            baseViewHolder.getView(R.id.iv_rush_status).setVisibility(kdsGoodsBean.getRushStatus() == 1 ? View.VISIBLE : View.GONE);

            KDSTimerView kdsTimerView = baseViewHolder.getView(R.id.tv_duration);
            long currentTime = System.currentTimeMillis();
            long lotMillis = TimeUtils.string2Millis(kdsGoodsBean.getLotTime());
            // Seconds elapsed since the lot time, e.g. 90,500 ms after it gives 90. The value in
            // seconds is what is passed to getTimeOutTypeBySeconds.
            long diffMillis = currentTime - lotMillis;
            // The timer is seeded with the seconds already elapsed, so it counts on from there
            // rather than from zero.
            kdsTimerView.setVisibility(View.VISIBLE);
            kdsTimerView.setCurrentTime(diffMillis / 1000);
            long totalTime = diffMillis / 1000;
            // The level at bind time colors the row now and is captured as timeOutEvent, which the
            // listener compares each tick against.
            TimeOutEvent timeOutEvent = KdsTimeOutUtil.getTimeOutTypeBySeconds(getContext(), totalTime);
            KdsTimeOutUtil.changeBackground(getContext(), timeOutEvent, baseViewHolder.getView(R.id.ll_right), true);
            KdsTimeOutUtil.changeTextColor(getContext(), timeOutEvent, baseViewHolder.getView(R.id.tv_order_type));
            KdsTimeOutUtil.changeTextColor(getContext(), timeOutEvent, baseViewHolder.getView(R.id.tv_table_name));

            KDSTimerView.CircleTimerListener timerListener = new KDSTimerView.CircleTimerListener() {
                @Override
                public void onTimerTimingValueChanged(long timingValue) {
                    //动态监听时间，可以根据时间穿插不同时段的色值
                    //改变订单状态
                    TimeOutEvent currentEvent = KdsTimeOutUtil.getTimeOutTypeBySeconds(getContext(), timingValue);
                    // Compared by reference with the bind-time level, not the last one seen, so
                    // once the level differs every tick repaints, rechecks the order and rechecks
                    // announcements.
                    if (currentEvent == timeOutEvent) {
                        return;
                    }
                    KdsTimeOutUtil.changeBackground(getContext(), currentEvent, baseViewHolder.getView(R.id.ll_right), true);
                    KdsTimeOutUtil.changeTextColor(getContext(), currentEvent, baseViewHolder.getView(R.id.tv_order_type));
                    KdsTimeOutUtil.changeTextColor(getContext(), currentEvent, baseViewHolder.getView(R.id.tv_table_name));

                    //列表已经没有该订单了，清除该订单的定时器
                    if (findPositionByOrderId(orderId) == -1) {
                        kdsTimerView.pauseTimer();
                        kdsTimerView.setCircleTimerListener(null);
                        // Only this row's timer entry is dropped, by its own item id.
                        countDownMap.remove(kdsGoodsBean.getItemId());
                        sendedTimeOutMap.remove(orderId);
                        return;
                    }

                    // Each level is recorded for the order whether or not it needs speech.
                    // Example: order 7 first reaches level A, so no entry exists; A is spoken if
                    // needed and [A] stored. Later B is not in the list, so it is added and spoken
                    // if needed. A seen again is skipped.
                    if (sendedTimeOutMap.containsKey(orderId)) {
                        List<TimeOutEvent> timeOutEvents = sendedTimeOutMap.get(orderId);
                        if (!timeOutEvents.contains(currentEvent)) {
                            sendedTimeOutMap.get(orderId).add(currentEvent);
                            if (KdsTimeOutUtil.needSpeech(currentEvent)) {
                                //语音播报订单超时
                                SpeakManager.getInstance().dispatchSpeechEvent(new SpeechEvent(currentEvent, orderId, tableNameString, kdsGoodsBean.getOrderType(), SpeechTransType.TYPE_TIME_OUT));
                            }
                        }
                    } else {
                        if (KdsTimeOutUtil.needSpeech(currentEvent)) {
                            //语音播报订单超时
                            SpeakManager.getInstance().dispatchSpeechEvent(new SpeechEvent(currentEvent, orderId, tableNameString, kdsGoodsBean.getOrderType(), SpeechTransType.TYPE_TIME_OUT));
                        }
                        List<TimeOutEvent> timeOutEvents = new ArrayList<>();
                        timeOutEvents.add(currentEvent);
                        sendedTimeOutMap.put(orderId, timeOutEvents);
                    }
                }

                @Override
                public void onTimerPause(long timingValue) {

                }

                @Override
                public void onTimerStart(long timingValue) {
                }

                @Override
                public void onTimerStop() {

                }

                @Override
                public void onTimerSetValueChange(long setValue) {
                }

                @Override
                public void onTimerSetValueChanged(long setValue) {

                }
            };
            // The listener is attached before the timer starts, so the first tick already reaches
            // it.
            kdsTimerView.setCircleTimerListener(timerListener);
            // One timer view per row, so notifyByOrderId stops only the served row's timer when
            // several rows share an order.
            countDownMap.put(kdsGoodsBean.getItemId(), kdsTimerView);
            // Each bind starts the timer anew, so a rebind restarts counting from the freshly
            // computed elapsed seconds.
            kdsTimerView.startTimer();


            String remark = kdsGoodsBean.getRemark();
            // A null or empty remark hides the remark line.
            if (TextUtils.isEmpty(remark)) {
                baseViewHolder.getView(R.id.tv_remark).setVisibility(View.GONE);
            } else {
                baseViewHolder.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.tv_remark, StringUtils.getString(com.selvero.xyxpos.library.R.string.app_print_remark, remark));
            }
            baseViewHolder.setText(R.id.tv_goods_name, kdsGoodsBean.getGoodsName());
            // Shows the count still to be served, e.g. "X3".
            baseViewHolder.setText(R.id.tv_goods_count, "X" + kdsGoodsBean.getToMealCount());

            // Type 0 shows its spec names, type 1 its package contents; for any other type this
            // view is not touched here.
            if (kdsGoodsBean.getGoodsType() == 0) {
                if (TextUtils.isEmpty(kdsGoodsBean.getSpecificationNames())) {
                    baseViewHolder.getView(R.id.tv_package_detail).setVisibility(View.GONE);
                } else {
                    baseViewHolder.getView(R.id.tv_package_detail).setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.tv_package_detail, kdsGoodsBean.getSpecificationNames());
                }
            } else if (kdsGoodsBean.getGoodsType() == 1) {
                List<PackageInfoBean> packageInfoBeanList = kdsGoodsBean.getPackageInfo();
                if (packageInfoBeanList != null && packageInfoBeanList.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (PackageInfoBean infoBean : packageInfoBeanList) {
                        // Each package part becomes one line, e.g. parts Rice (1) and Soup (2)
                        // give "Rice x1\nSoup x2\n", trailing newline included.
                        stringBuilder.append(infoBean.getGoodsName()).append(" ").append("x" + infoBean.getQuantity()).append("\n");
                    }
                    baseViewHolder.getView(R.id.tv_package_detail).setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.tv_package_detail, stringBuilder.toString());
                } else {
                    baseViewHolder.getView(R.id.tv_package_detail).setVisibility(View.GONE);
                }
            }
            baseViewHolder.getView(R.id.rl_single_order_goods).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up on click for the selection; the success callback
                    // looks the row up again, since the list may have changed meanwhile.
                    int position = getData().indexOf(kdsGoodsBean);

                    if (isShowSelectBtn) {
                        setSelectPosition(position, kdsGoodsBean, baseViewHolder.getView(R.id.cb_single_goods_remove));
                    } else {
                        // Taken when the dialog opens, from the count before this serving.
                        boolean multiSelected = kdsGoodsBean.getToMealCount() > 1;

                        SelectNumSingleDialog selectNum = new SelectNumSingleDialog(getContext(), new SelectNumSingleDialog.MealEndListener() {
                            @Override
                            public void mealEnd(int num) {
                                List<GoodsListBean> goodsListBeans = new ArrayList<>();
                                GoodsListBean item = new GoodsListBean();
                                item.setGoodsType(kdsGoodsBean.getGoodsType());
                                item.setItemId(kdsGoodsBean.getItemId());
                                item.setQuantity(num);
                                goodsListBeans.add(item);
                                final PrintSimpleBean printSimpleBean = new PrintSimpleBean(tableNameString, kdsGoodsBean.getGoodsName(), kdsGoodsBean.getSpecificationNames(), num, kdsGoodsBean.getOrderSn(), kdsGoodsBean.getCreateTime(), kdsGoodsBean.getRemark());
                                // The row's order id and the chosen count are posted; the row only
                                // changes after the server reports success.
                                KDSHttpUtil.postMealHandle(2, orderId, true, goodsListBeans)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new BaseObserver<String>() {
                                            @Override
                                            protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                                                // The slip prints only after success, with the
                                                // served count num, not the full remaining count.
                                                PrintManager.getInstance().printKdsSingleGoods(printSimpleBean);

                                                // 如果当前还剩不止一份
                                                if (multiSelected) {
                                                    // Serving the whole remaining count ends the item.
                                                    // Its timer is stopped and the row is removed;
                                                    // otherwise the count is reduced in place.
                                                    if (kdsGoodsBean.getToMealCount() == num) {//不足以再次减少
                                                        notifyByOrderId(orderId, kdsGoodsBean.getItemId());
                                                        remove(kdsGoodsBean);
                                                    } else {
                                                        // Example: 5 left and 2 served leaves 3, and the row
                                                        // rebinds to show "X3"; its position is looked up
                                                        // again since the list may have shifted.
                                                        kdsGoodsBean.setToMealCount(kdsGoodsBean.getToMealCount() - num);
                                                        notifyItemChanged(getData().indexOf(kdsGoodsBean));
                                                    }

                                                } else {
                                                    // A single remaining portion ends the item, so its
                                                    // timer is stopped and the row removed.
                                                    notifyByOrderId(orderId, kdsGoodsBean.getItemId());
                                                    remove(kdsGoodsBean);
                                                }
                                            }

                                            @Override
                                            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                                // On failure the default handling runs, and the
                                                // count and the row stay as they were.
                                                super.onFailure(e, isNetWorkError);
                                            }
                                        });

                            }
                        }, false);
                        selectNum.setKdsOrderSingleGoodsBean(kdsGoodsBean);
                        selectNum.show();
                    }
                }
            });


            CheckBox checkBox = baseViewHolder.getView(R.id.cb_single_goods_remove);
            if (isShowSelectBtn) {
                checkBox.setVisibility(View.VISIBLE);
                // Recycled views are reset from selectArrays, so a checkbox never carries a tick
                // from another row.
                checkBox.setChecked(selectArrays.contains(kdsGoodsBean));

            } else {
                checkBox.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // An exception while binding is only printed; the steps after it are skipped for that
            // row.
            e.printStackTrace();
        }

    }

    /**
     * Stops and detaches the served row's timer first so it cannot fire into a row that is gone,
     * then forgets that timer and the announced levels for its order.
     */
    public void notifyByOrderId(long orderId, long itemId) {
        KDSTimerView timerView = countDownMap.get(itemId);
        Log.i(TAG, "notifyByOrderId: " + timerView + "\torderId = " + orderId);
        if (timerView != null) {
            Log.i(TAG, "pause: ");
            timerView.pauseTimer();
            timerView.setCircleTimerListener(null);
        }
        // Runs even when no timer was found, so the maps never keep an entry for a served row.
        countDownMap.remove(itemId);
        // The announced levels are cleared for the whole order, so other rows of that order still
        // on screen may announce those levels again.
        sendedTimeOutMap.remove(orderId);
    }

    /**
     * Stops and detaches every tracked timer, then empties countDownMap; sendedTimeOutMap is left
     * as it is, so levels already announced stay recorded.
     */
    public void clearTimers() {
        Log.i(TAG, "clearTimers: ");
        Collection<KDSTimerView> values = countDownMap.values();
        Iterator<KDSTimerView> iterator = values.iterator();
        while (iterator.hasNext()) {
            KDSTimerView next = iterator.next();
            if (next != null) {
                next.pauseTimer();
                next.setCircleTimerListener(null);
            }
        }
        countDownMap.clear();
    }


    /**
     * Linear scan returning the first row with this order id, or -1 when none remains. The
     * listener uses it to stop a timer once its order has left the list, so a row's timer keeps
     * running while any row of that order remains.
     */
    private int findPositionByOrderId(long orderId) {
        for (int i = 0; i < getData().size(); i++) {
            KDSOrderSingleGoodsBean bean = getData().get(i);
            if (bean.getOrderId() == orderId) {
                return i;
            }
        }
        return -1;
    }
}
