package com.selvero.xyxpos.library;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.paydevice.smartpos.sdk.SmartPosException;
import com.paydevice.smartpos.sdk.printer.BuiltInPrinter;
import com.selvero.xyxpos.library.bean.BatteryChangeBean;
import com.selvero.xyxpos.library.bean.bus.PrintBus;
import com.selvero.xyxpos.library.push.PushStatusManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Application base of the library: keeps the static instance, reads the shop id, reports the
 * battery and the built-in printer on EventBus, and can hide the system navigation.
 */
public class BaseApplication extends Application {
    public static BaseApplication baseApplication;

    private BroadcastReceiver batteryReceiver;
    private boolean hideNavigation;
    private boolean navCallbacksRegistered;

    @Override
    public void onCreate() {
        baseApplication = this;
        super.onCreate();
        PushServiceFactory.setMessageListener(PushStatusManager.getInstance());
    }

    /**
     * The shop id from setting shop_id (default 1).
     */
    public long getShopId() {
        return getSharedPreferences("kds_settings", Context.MODE_PRIVATE).getLong("shop_id", 1L);
    }

    /**
     * Registers the battery receiver once. Each battery broadcast is posted as a BatteryChangeBean;
     * the current (sticky) state is posted right away, on every call, for the screen that asks.
     */
    public void initBatteryReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        if (batteryReceiver == null) {
            batteryReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    EventBus.getDefault().post(toBatteryBean(intent));
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(batteryReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(batteryReceiver, filter);
            }
        }
        Intent sticky = registerReceiver(null, filter);
        if (sticky != null) {
            EventBus.getDefault().post(toBatteryBean(sticky));
        }
    }

    private static BatteryChangeBean toBatteryBean(Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int percent = scale > 0 ? level * 100 / scale : level;
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL
                || intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        return new BatteryChangeBean(percent, charging);
    }

    /**
     * Hides (true) or keeps (false) the system navigation bar of the app's activities, applied
     * each time an activity resumes.
     */
    protected void hideNav(boolean hide) {
        hideNavigation = hide;
        if (navCallbacksRegistered) {
            return;
        }
        navCallbacksRegistered = true;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (hideNavigation) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Checks that the built-in printer opens and posts PrintBus(994, true/false). The printer is
     * closed again (PrintService keeps its own); a failure is rethrown.
     */
    protected void judgeBuildInPrinter() throws SmartPosException {
        BuiltInPrinter printer = new BuiltInPrinter(this);
        try {
            printer.open();
        } catch (SmartPosException e) {
            EventBus.getDefault().postSticky(new PrintBus(994, false));
            throw e;
        }
        EventBus.getDefault().postSticky(new PrintBus(994, true));
        printer.close();
    }
}
