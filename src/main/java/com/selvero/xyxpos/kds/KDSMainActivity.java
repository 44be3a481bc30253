/*
 * Runs the kitchen display screen with three tabs: making, complete and setting. Each tab is a
 * fragment in supportFragments, and the tab strip switches between them. The search box and the
 * order/single radio group feed showModeByType, which pushes the same mode and filter into the
 * making and complete fragments. Event-bus events and server push commands refresh those
 * fragments, write alert records through KDSDBUtil and update status icons for push, network,
 * battery and USB. onCreate must run initFragments before initView, because the listeners set up
 * in initView call showModeByType, which uses both fragment fields.
 */
package com.selvero.xyxpos.kds;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.kds.bean.KDSRecordBean;
import com.selvero.xyxpos.kds.complete.fragment.CompleteFragment;
import com.selvero.xyxpos.kds.database.KDSDBUtil;
import com.selvero.xyxpos.kds.databinding.ActivityKdsMainBinding;
import com.selvero.xyxpos.kds.dialog.OrderRecordDialog;
import com.selvero.xyxpos.kds.making.fragment.MakingFragment;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.adapter.TabTitleAdapter;
import com.selvero.xyxpos.library.base.BaseActivity;
import com.selvero.xyxpos.library.bean.BatteryChangeBean;
import com.selvero.xyxpos.library.bean.SpeechBean;
import com.selvero.xyxpos.library.bean.TabTitleBean;
import com.selvero.xyxpos.library.bean.TableChangeBean;
import com.selvero.xyxpos.library.bean.bus.CMDBean;
import com.selvero.xyxpos.library.bean.bus.PrintBus;
import com.selvero.xyxpos.library.language.OnChangeLanguageEvent;
import com.selvero.xyxpos.library.print.PrintManager;
import com.selvero.xyxpos.library.push.PushStatusManager;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.util.GlideImageLoader;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.TimeUtils;
import com.selvero.xyxpos.library.util.http.CommonHttpUtil;
import com.selvero.xyxpos.library.view.DebounceEditText;
import com.selvero.xyxpos.setting.ui.SettingFragment;
import com.hjq.window.EasyWindow;
import com.hjq.window.draggable.SpringBackDraggable;

import helper.NetworkHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * Kds模块
 */
public class KDSMainActivity extends BaseActivity<ActivityKdsMainBinding> implements View.OnClickListener {
    /**
     * Tab indexes. Each value is a position in both supportFragments and tabTitleBeans, so
     * initFragments and initTabInfoList must add their items in this same order.
     */
    public static final int MAKING = 0;
    public static final int COMPLETE = 1;
    public static final int SETTING = 2;

    /**
     * These values are what showModeByType passes to the fragments.
     */
    private static final int MODE_ORDER = 0;
    /**
     * MODE_SINGLE is passed whenever the order radio button is not the checked one.
     */
    private static final int MODE_SINGLE = 1;
    /**
     * Speech type codes, compared with SpeechBean.getSpeechType in onEvent. TYPE_COMMON and
     * TYPE_COMPLETE are not matched there, so a speech of either type only updates the
     * repeat-filter state and writes no record.
     */
    private static final int TYPE_ABOUT_TIME_OUT = 2;
    private static final int TYPE_COMMON = 1;
    private static final int TYPE_COMPLETE = 0;
    private static final int TYPE_TIME_OUT = 3;
    private static final int TYPE_TIME_OUT_10 = 4;
    private static final int TYPE_TIME_OUT_20 = 5;
    private static final int TYPE_TIME_OUT_30 = 6;
    /**
     * Set in initFragments, either newly created or found among restored fragments. Refresh
     * commands and showModeByType call it together with makingFragment.
     */
    private CompleteFragment completeFragment;
    private boolean currentPush;
    /**
     * Together with lastSpeechTime, holds the last speech event that was accepted, so
     * onEvent(SpeechBean) can drop repeats.
     */
    private SpeechBean lastSpeech;
    private long lastSpeechTime;
    private MakingFragment makingFragment;
    private NetworkHelper networkHelper;
    private OrderRecordDialog orderRecordDialog;
    private PushStatusManager pushStatusManager;
    /**
     * Indexed by the tab constants. onClick uses an index here to pick which fragment to show and
     * which to hide.
     */
    private List<SupportFragment> supportFragments = new ArrayList<>();
    private int currentSelection = 0;

    /**
     * 当前所处的Tab索引
     */
    private int currentTabIndex = MAKING;
    /**
     * tab数据
     */
    private List<TabTitleBean> tabTitleBeans = new ArrayList<>();

    /**
     * Kept as a field so that resetEditTextWatcher can detach and reattach the same instance. It
     * fires only after the edit box's delay, with the full current text as the filter.
     */
    private DebounceEditText.OnTextChangedListener onTextChangedListener = new DebounceEditText.OnTextChangedListener() {
        @Override
        public void onTextChangedAfterDelay(CharSequence editable) {
            showModeByType(editable.toString());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done before the views exist. The battery and USB icons are updated later through
        // event-bus subscribers.
        BaseApplication.baseApplication.initBatteryReceiver();
        // The fragments must exist before initView registers listeners that call showModeByType.
        // tabTitleBeans must also be filled before the adapter in initView wraps it.
        initFragments();
        initTabInfoList();
        initView();
        getCompanyDetail();
        pushStatusManager = PushStatusManager.getInstance();
        // Registered with this activity as the key, and removed with that same key in onDestroy.
        // Each status change swaps the push icon between the enabled and disabled drawable.
        pushStatusManager.addPushStatusCallback(this, new PushStatusManager.PushStatusCallback() {
            @Override
            public void onPushStatusChanged(boolean connected, boolean isRunning, boolean isInLocalApi) {
                getBinding().ivPushStatus.setImageResource(connected ? com.selvero.xyxpos.library.R.drawable.ic_report_able_black
                        : com.selvero.xyxpos.library.R.drawable.ic_report_disable_black);
            }
        });
        if (pushStatusManager == null) {
            return;
        }
        // Sets the icon from the current status right away, so it is correct before the first
        // callback arrives.
        getBinding().ivPushStatus.setImageResource(pushStatusManager.isPushConnected()
                ? com.selvero.xyxpos.library.R.drawable.ic_report_able_black
                : com.selvero.xyxpos.library.R.drawable.ic_report_disable_black);
    }

    /**
     * findFragment returns an instance the fragment manager restored after the activity was
     * recreated. If the making fragment is absent, all three fragments are built fresh. Otherwise
     * the restored ones are collected in tab order.
     */
    private void initFragments() {
        makingFragment = findFragment(MakingFragment.class);
        if (makingFragment == null) {
            //如果系统不存在缓存,系统创建的fragment
            supportFragments.add(makingFragment = MakingFragment.newInstance());
            supportFragments.add(completeFragment = CompleteFragment.newInstance());
            supportFragments.add(SettingFragment.newInstance(false));
            // Adds all three fragments into fl_container and shows the one at index MAKING.
            loadMultipleRootFragment(R.id.fl_container, MAKING, supportFragments.toArray(new ISupportFragment[0]));
        } else {
            //如果系统存在缓存
            supportFragments.clear();
            supportFragments.add(makingFragment);
            supportFragments.add(completeFragment = findFragment(CompleteFragment.class));
            supportFragments.add(findFragment(SettingFragment.class));
            // They come back with their hidden state, but the tab index, title and selected tab
            // start at MAKING, so the making fragment is shown and the others hidden.
            showHideFragment(makingFragment, completeFragment);
            showHideFragment(makingFragment, supportFragments.get(SETTING));
        }
    }

    private void getCompanyDetail() {
            // Loads the shop info for the current shop id. The request runs on the io scheduler
            // and the result is handled on the main thread, where the views are touched.
            CommonHttpUtil.getShopInfo(BaseApplication.baseApplication.getShopId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<String>() {

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            // A failure only defers to BaseObserver, so the company icon keeps
                            // whatever the layout gave it.
                            super.onFailure(e, isNetWorkError);
                        }

                        @Override
                        protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                            // The response data is a JSON string. Only its logoImage field is
                            // read.
                            JSONObject parseObject = JSONObject.parseObject(baseEntity.getData());
                            String logoImage = parseObject.getString("logoImage");
                            // A missing logoImage (getString gives null) or an empty one falls
                            // back to the default shop image. Otherwise the URL is loaded, with
                            // the same image as placeholder.
                            if (TextUtils.isEmpty(logoImage)) {
                                GlideImageLoader.loadResImage(getBinding().ivCompanyIcon,
                                        com.selvero.xyxpos.library.R.drawable.ic_default_shop_image);
                            } else {
                                GlideImageLoader.loadImage(getBinding().ivCompanyIcon, logoImage,
                                        com.selvero.xyxpos.library.R.drawable.ic_default_shop_image, null);
                            }
                        }
                    });
    }

    private void initTabInfoList() {
        // The order of adds makes each bean's position equal to its tab constant, which onClick
        // relies on when it calls indexOf.
        tabTitleBeans.add(new TabTitleBean(MAKING, StringUtils.getString(R.string.kds_making),
                R.drawable.ic_making_selected, R.drawable.ic_making_unselected));
        tabTitleBeans.add(new TabTitleBean(COMPLETE, StringUtils.getString(R.string.kds_complete),
                R.drawable.ic_complete_selected, R.drawable.ic_complete_unselected));
        tabTitleBeans.add(new TabTitleBean(SETTING, StringUtils.getString(com.selvero.xyxpos.library.R.string.page_setting),
                R.drawable.ic_kds_set_selected, R.drawable.ic_kds_set_unsetected));
    }
    private TabTitleAdapter tabTitleAdapter;

    private void initView() {
        // With HORIZONTAL orientation, the span count of 3 sets the number of rows, so the three
        // tabs fill one column.
        getBinding().leftRvTab.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.HORIZONTAL, false));
        // Receives this activity. onClick expects tab views with id ll_tab that carry their
        // TabTitleBean as the view tag.
        tabTitleAdapter = new TabTitleAdapter(tabTitleBeans, this,
                com.selvero.xyxpos.library.R.drawable.bg_kds_tab_selected);
        getBinding().leftRvTab.setAdapter(tabTitleAdapter);
        getBinding().ivCompanyIcon.setOnClickListener(this);
        getBinding().tvKdsModuleTitle.setText(StringUtils.getString(R.string.kds_making));
        getBinding().etFindGoods.setOnTextChangedListener(onTextChangedListener);
        // Drives the network status icon. Its lifecycle calls are forwarded from onResume, onPause
        // and onStop.
        networkHelper = new NetworkHelper(this, R.id.iv_net_work_status, true);
        //悬浮窗查看记录
        showGlobalWindow();
        // Changing the mode first clears the search box without triggering the delayed listener,
        // then reloads both fragments with an empty filter in the new mode.
        getBinding().rgModule.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                resetEditTextWatcher();
                showModeByType("");
            }
        });
    }

    /**
     * 展示模式
     *
     * @param orderSnOrDeskName 订单编号或者餐桌编号输入框内容
     */
    private void showModeByType(String orderSnOrDeskName) {
        // The order button gives MODE_ORDER, any other choice MODE_SINGLE. Both fragments get the
        // same mode and filter text.
        int showMode = (getBinding().rgModule.getCheckedRadioButtonId() == R.id.rb_module_order) ? MODE_ORDER : MODE_SINGLE;
        // Example: with rb_module_order checked and "A12" typed, both fragments get changeMode(0,
        // "A12"). With the other button checked, they get changeMode(1, "A12").
        makingFragment.changeMode(showMode, orderSnOrDeskName);
        completeFragment.changeMode(showMode, orderSnOrDeskName);
    }

    /**
     * 重置搜索框
     */
    private void resetEditTextWatcher() {
        // The listener is removed before the text is cleared, so clearing does not start a second,
        // delayed reload. The same listener is attached again afterwards.
        getBinding().etFindGoods.removeOnTextChangedListener();
        getBinding().etFindGoods.setText("");
        getBinding().etFindGoods.setOnTextChangedListener(onTextChangedListener);
    }

    public void showGlobalWindow() {
        // The floating icon can be dragged horizontally and springs back to a screen edge, but
        // never into the notch area. It starts in the bottom-end corner, or bottom-start for
        // right-to-left layouts, 200 pixels up from the bottom.
        SpringBackDraggable draggable = new SpringBackDraggable(SpringBackDraggable.ORIENTATION_HORIZONTAL);
        draggable.setAllowMoveToScreenNotch(false);
        int gravity = Gravity.END | Gravity.BOTTOM;
        if (LibAppUtils.isRTL(this)) {
            gravity = Gravity.START | Gravity.BOTTOM;
        }
        EasyWindow.with(this)
                .setContentView(R.layout.window_hint)
                .setGravity(gravity)
                .setYOffset(200)
                .setDraggable(draggable)
                .setOnClickListener(R.id.icon, new EasyWindow.OnClickListener<ImageView>() {
                    @Override
                    public void onClick(EasyWindow<?> easyWindow, ImageView view) {
                        // Tapping the floating icon toggles the record dialog: it closes the
                        // dialog if it is showing and opens it otherwise.
                        if (orderRecordDialog != null && orderRecordDialog.isShowing()) {
                            orderRecordDialog.dismiss();
                        } else {
                            showRecordDialog();
                        }
                    }
                })
                .show();
    }

    private void showRecordDialog() {
        // The dialog is built lazily and reused until onStop drops the reference to it closed,
        // after which a new one is built.
        if (orderRecordDialog == null) {
            orderRecordDialog = new OrderRecordDialog(this);
        }
        orderRecordDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's resume to the network helper.
        networkHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the activity's pause to the network helper.
        networkHelper.onPause();
    }

    @Override
    protected void onStop() {
        // This clears the reference to a closed dialog so the next tap creates a fresh one; a
        // dialog still showing is kept, so the floating icon can close it.
        if (orderRecordDialog != null && !orderRecordDialog.isShowing()) {
            orderRecordDialog = null;
        }
        // The helper's onDestroy runs on every stop, not only when the activity is destroyed.
        networkHelper.onDestroy();
        super.onStop();
    }

    @Subscribe
    public void onEvent(OnChangeLanguageEvent event) {
        // Both language paths end in switchLanguage with the same int language value.
        switchLanguage(event.languageType.getValue());
    }

    @Override
    public void onLanguageChange(int toShowLanguageType) {
        switchLanguage(toShowLanguageType);
    }

    /**
     * 切割链接推送获取类型桌台名称信息
     *
     * @param speechBean {@link   SpeechBean}
     */
    @Subscribe
    public void onEvent(SpeechBean speechBean) {
        // Drops a speech event if it has the same type and order id as the last accepted one. It
        // also drops an event of the same type arriving within 10 seconds of the last accepted
        // one. Dropped events do not reset the clock. Example: type 3 for order 5 at 0 s is
        // accepted, type 3 for order 6 at 4 s is dropped, and type 3 for order 6 at 12 s is
        // accepted.
        int speechType = speechBean.getSpeechType();
        String deskName;
        if (lastSpeech == null) {
            lastSpeech = speechBean;
            lastSpeechTime = System.currentTimeMillis();
        } else {
            if (lastSpeech.getSpeechType() == speechType && lastSpeech.getOrderId() == speechBean.getOrderId()) {
                return;
            }
            if (lastSpeech.getSpeechType() == speechType && System.currentTimeMillis() - lastSpeechTime < 10 * 1000) {
                return;
            }
            lastSpeech = speechBean;
            lastSpeechTime = System.currentTimeMillis();
        }
        deskName = speechBean.getDeskName();
        // Type 2 writes the will-soon-time-out record. Types 3, 4 and 5 share the timed-out text,
        // and type 6 writes the stayed-too-long text. Any other type writes nothing. Each record
        // carries the desk name, the order type and the current time.
        if (speechType == TYPE_ABOUT_TIME_OUT) {
            //即将超时
            KDSDBUtil.saveSingleRecord(new KDSRecordBean(deskName, speechBean.getOrderType(),
                    LibAppUtils.getTime(), StringUtils.getString(com.selvero.xyxpos.library.R.string
                    .speech_kds_order_will_beyond, deskName)));
        } else if (speechType == TYPE_TIME_OUT || speechType == TYPE_TIME_OUT_10
                || speechType == TYPE_TIME_OUT_20) {
            //超时
            KDSDBUtil.saveSingleRecord(new KDSRecordBean(deskName, speechBean.getOrderType()
                    , LibAppUtils.getTime(), StringUtils.getString(com.selvero.xyxpos.library.R.string
                    .speech_kds_order_beyond, deskName)));
        } else if (speechType == TYPE_TIME_OUT_30) {
            //出菜领料情况下 停留太久
            KDSDBUtil.saveSingleRecord(new KDSRecordBean(deskName, speechBean.getOrderType(),
                    LibAppUtils.getTime(), StringUtils.getString(com.selvero.xyxpos.library.R.string
                    .speech_kds_order_beyond_lot, deskName)));
        }
    }

    /**
     * 监听电量变化
     *
     * @param lastBattery 电池相关的bean
     */
    @Subscribe
    public void setBatteryImageResource(BatteryChangeBean lastBattery) {
        // The battery level sets the icon's progress, and the charging flag sets its charging
        // look.
        getBinding().ivEnergyStatus.setProgress(lastBattery.getLastLevel());
        getBinding().ivEnergyStatus.setBattery(lastBattery.isBatteryCharging());
    }

    /**
     * usb状态变化
     *
     * @param printBus 打印状态bean
     */
    @Subscribe
    public void setPrintStatus(PrintBus printBus) {
        // Only PrintBus events of type 994 are handled here. Their arg1 holds a Boolean that picks
        // the enabled or disabled USB icon.
        if (printBus.type == 994) {
            boolean isOpen = (boolean) printBus.arg1;
            getBinding().ivUsbStatus.setImageResource(isOpen ? com.selvero.xyxpos.library.R.drawable.ic_usb_able
                    : com.selvero.xyxpos.library.R.drawable.ic_usb_disable);
        }
    }

    @Override
    public void onReceiveCMD(CMDBean cmdBean) {
        // Order commands are handled in two steps. First, the listed commands reload the making
        // fragment with the current mode and search text. Then some of them write a record. Cook
        // commands reload both fragments, and deskTransfer is checked whatever the command type
        // is.
        String cmd = cmdBean.getCmd();
        if (TextUtils.equals(cmdBean.getType(), "order")) {
            if (TextUtils.equals(cmd, "rushOrder") || TextUtils.equals(cmd, "orderRemark") || TextUtils.equals(cmd, "orderCreate")
                    || TextUtils.equals(cmd, "addDish") || TextUtils.equals(cmd, "orderCancel") || TextUtils.equals(cmd, "refundDish")
                    || TextUtils.equals(cmd, "orderRefuse") || TextUtils.equals(cmd, "orderRefund")
                    || TextUtils.equals(cmd, "approveFailed") || TextUtils.equals(cmd, "approveSuccess")
                    || TextUtils.equals(cmd, "takeawaySuccess")) {
                // Returns before any record is written if the making fragment is not set.
                if (makingFragment == null) {
                    return;
                }
                int showMode = (getBinding().rgModule.getCheckedRadioButtonId() == R.id.rb_module_order) ? MODE_ORDER : MODE_SINGLE;
                makingFragment.changeMode(showMode, getBinding().etFindGoods.getText().toString());
            }
            //查看是否需要更换消息提示
            if (TextUtils.equals(cmd, "rushOrder")) {
                //催单信息弹出
                String deskTable = getTableByCmd(cmdBean);
                // Urge, remark, new-order, add-dish and refund records use order type 1. Their
                // desk name comes from getTableByCmd, which gives "" for an empty message.
                KDSDBUtil.saveSingleRecord(new KDSRecordBean(deskTable, 1, LibAppUtils.getTime(),
                        StringUtils.getString(com.selvero.xyxpos.library.R.string.record_kds_urge_order, deskTable)));
            } else if (TextUtils.equals(cmd, "orderRemark")) {
                //修改备注
                String deskTable = getTableByCmd(cmdBean);
                KDSDBUtil.saveSingleRecord(new KDSRecordBean(deskTable, 1, LibAppUtils.getTime(),
                        StringUtils.getString(com.selvero.xyxpos.library.R.string.record_kds_change_remark, deskTable)));
            } else if (TextUtils.equals(cmd, "orderCreate")) {
                //新订单
                String deskTable = getTableByCmd(cmdBean);
                // The new-order text takes no desk-name argument.
                KDSDBUtil.saveSingleRecord(new KDSRecordBean(deskTable, 1, LibAppUtils.getTime(),
                        StringUtils.getString(com.selvero.xyxpos.library.R.string.record_kds_new_order)));
            } else if (TextUtils.equals(cmd, "addDish")) {
                //加菜
                String deskTable = getTableByCmd(cmdBean);
                KDSDBUtil.saveSingleRecord(new KDSRecordBean(deskTable, 1, LibAppUtils.getTime(),
                        StringUtils.getString(com.selvero.xyxpos.library.R.string.record_kds_add_order, deskTable)));
            } else if (TextUtils.equals(cmd, "orderCancel") || TextUtils.equals(cmd, "orderRefund")) {
                //单整单退
                String deskTable = getTableByCmd(cmdBean);
                KDSDBUtil.saveSingleRecord(new KDSRecordBean(deskTable, 1, LibAppUtils.getTime(),
                        StringUtils.getString(com.selvero.xyxpos.library.R.string.record_kds_refund_order, deskTable)));
            } else if (TextUtils.equals(cmd, "refundDish")) {
                //菜品退款
                JSONObject jsonObject = JSONObject.parseObject(cmdBean.getMsg());
                String deskTable = jsonObject.getString("deskName");
                String dishName = jsonObject.getString("dishName");
                int refundNumber = jsonObject.getInteger("quantity");
                KDSDBUtil.saveSingleRecord(new KDSRecordBean(deskTable, 1, LibAppUtils.getTime(),
                        StringUtils.getString(com.selvero.xyxpos.library.R.string.record_kds_refund_dish, deskTable,dishName, refundNumber)));
            } else if (TextUtils.equals(cmd, "approveSuccess")) {
                //自动确认订单
                JSONObject jsonObject = JSONObject.parseObject(cmdBean.getMsg());
                // For approveSuccess, orderType 2 writes nothing. A lotNum of 1 records a new
                // order under the message's orderType. Any other lotNum records an add-dish entry
                // under type 1.
                long orderId = jsonObject.getLong("orderId");
                int lotNum = jsonObject.getInteger("lotNum");
                String deskName = jsonObject.getString("deskName");
                Integer orderType = jsonObject.getInteger("orderType");
                if (orderType == 2) {
                    return;
                }
                if (lotNum == 1) {
                    KDSDBUtil.saveSingleRecord(new KDSRecordBean(deskName, orderType, LibAppUtils.getTime(),
                            StringUtils.getString(com.selvero.xyxpos.library.R.string.record_kds_new_order)));
                } else {
                    KDSDBUtil.saveSingleRecord(new KDSRecordBean(deskName, 1, LibAppUtils.getTime(),
                            StringUtils.getString(com.selvero.xyxpos.library.R.string.record_kds_add_order, deskName)));
                }
            } else if (TextUtils.equals(cmd, "takeawaySuccess")) {
                //外卖
                JSONObject jsonObject = JSONObject.parseObject(cmdBean.getMsg());
                // For takeawaySuccess, orderType 1 writes nothing. The otherwise-unchanged lotNum
                // rule applies as for approveSuccess.
                long orderId = jsonObject.getLong("orderId");
                int lotNum = jsonObject.getInteger("lotNum");
                Integer orderType = jsonObject.getInteger("orderType");
                if (orderType == 1) {
                    return;
                }
                // The numeric deskName is zero-padded to at least four digits: 7 becomes "#C0007",
                // while 12345 stays "#C12345".
                String deskName = String.format("#C%04d", jsonObject.getInteger("deskName"));
                if (lotNum == 1) {
                    KDSDBUtil.saveSingleRecord(new KDSRecordBean(deskName, orderType, LibAppUtils.getTime(),
                            StringUtils.getString(com.selvero.xyxpos.library.R.string.record_kds_new_order)));
                } else {
                    KDSDBUtil.saveSingleRecord(new KDSRecordBean(deskName, 1, LibAppUtils.getTime(),
                            StringUtils.getString(com.selvero.xyxpos.library.R.string.record_kds_add_order, deskName)));
                }
            }
        } else if (TextUtils.equals(cmdBean.getType(), "cook")) {
            // When dish output is done or cancelled, both fragments reload in the current mode
            // with an empty filter.
            if (TextUtils.equals(cmd, "outDishDone") || TextUtils.equals(cmd, "outDishCancel")) {
                //出菜完成   出菜取消
                int showMode = (getBinding().rgModule.getCheckedRadioButtonId() == R.id.rb_module_order) ? MODE_ORDER : MODE_SINGLE;
                makingFragment.changeMode(showMode, "");
                completeFragment.changeMode(showMode, "");
            }
        }
        //换台
        if (TextUtils.equals(cmd, "deskTransfer")) {
            // A desk transfer reloads both fragments with the current mode and search text. It
            // then records the change under the old desk name and prints a transfer slip.
            int showMode = (getBinding().rgModule.getCheckedRadioButtonId() == R.id.rb_module_order) ? MODE_ORDER : MODE_SINGLE;
            makingFragment.changeMode(showMode, getBinding().etFindGoods.getText().toString());
            completeFragment.changeMode(showMode, getBinding().etFindGoods.getText().toString());
            //创建一个对象用户打印换桌 所需参数
            TableChangeBean tableChangeBean = new TableChangeBean();
            JSONObject jsonObject = JSONObject.parseObject(cmdBean.getMsg());
            String oldDeskName = jsonObject.getString("deskName");
            String newDeskName = jsonObject.getString("newDeskName");
            KDSDBUtil.saveSingleRecord(new KDSRecordBean(oldDeskName, 1, LibAppUtils.getTime(),
                    StringUtils.getString(com.selvero.xyxpos.library.R.string.speech_kds_change_table, oldDeskName, newDeskName)));
            //换桌打印
            tableChangeBean.setOldTableId(jsonObject.getLong("deskId"));
            tableChangeBean.setOldTableName(oldDeskName);
            tableChangeBean.setNewTableId(jsonObject.getInteger("newDeskId"));
            tableChangeBean.setNewTableName(newDeskName);
            //订单id
            tableChangeBean.setOrderId(jsonObject.getLong("orderId"));
            tableChangeBean.setOrderName(jsonObject.getString("orderSn"));
            tableChangeBean.setOrderTime(TimeUtils.millis2String(jsonObject.getLong("deskOpenTime")));
            // Passes the filled bean and true to the print manager.
            PrintManager.getInstance().printTableTransfer(tableChangeBean, true);
        }
    }

    /**
     * 获取K 服务器传入的tableName
     *
     * @param cmdBean cmd包
     * @return 获取出名称
     */
    private String getTableByCmd(CMDBean cmdBean) {
        // Returns "" for an empty or null message. Otherwise it returns the deskName field, which
        // is null when the field is absent.
        String msg = cmdBean.getMsg();
        if (TextUtils.isEmpty(msg)) {
            return "";
        }
        JSONObject jsonObject = JSONObject.parseObject(msg);
        return jsonObject.getString("deskName");
    }

    @Override
    public void onClick(View view) {
        // Repeated taps inside the fast-click window are ignored.
        if (LibAppUtils.isFastClick()) {
            return;
        }
        if (view.getId() == com.selvero.xyxpos.library.R.id.ll_tab) {
            TabTitleBean tabTitleBean = (TabTitleBean) view.getTag();
            // Because tabTitleBeans is built in tab order, the found index is also the tab
            // constant and the position in supportFragments.
            int index = tabTitleBeans.indexOf(tabTitleBean);
            // The search box and mode buttons exist only for the making and complete tabs.
            if (index == MAKING || index == COMPLETE) {
                getBinding().etFindGoods.setVisibility(View.VISIBLE);
                getBinding().rgModule.setVisibility(View.VISIBLE);
            } else {
                getBinding().etFindGoods.setVisibility(View.GONE);
                getBinding().rgModule.setVisibility(View.GONE);
            }
            // Tapping the current tab again only sets the visibility of the search box and mode
            // buttons.
            if (index == currentTabIndex) {
                return;
            }
            // Before the switch, the search box is cleared without a reload. The chosen fragment
            // is shown and the previous one hidden, then the index, title and highlighted tab are
            // updated to match.
            resetEditTextWatcher();
            showHideFragment(supportFragments.get(index), supportFragments.get(currentTabIndex));
            currentTabIndex = index;
            getBinding().tvKdsModuleTitle.setText(tabTitleBean.getTitle());
            tabTitleAdapter.setSelectedPosition(index);
        } else if (view.getId() == R.id.iv_company_icon) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still held, then removes the push callback that onCreate registered
        // under this activity.
        if (orderRecordDialog != null) {
            orderRecordDialog.dismiss();
        }
        if (pushStatusManager == null) {
            return;
        }
        pushStatusManager.removePushStatusCallback(this);
    }
}
