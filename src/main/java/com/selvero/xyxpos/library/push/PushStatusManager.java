package com.selvero.xyxpos.library.push;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.selvero.xyxpos.library.bean.bus.CMDBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Receives push messages and connection changes. Messages become CMDBean events; connection changes
 * go to the registered callbacks. Both are delivered on the main thread.
 */
public class PushStatusManager implements PushServiceFactory.MessageListener {
    private static PushStatusManager instance;

    private final Map<Object, PushStatusCallback> callbacks = new LinkedHashMap<>();

    private PushStatusManager() {
    }

    public static synchronized PushStatusManager getInstance() {
        if (instance == null) {
            instance = new PushStatusManager();
        }
        return instance;
    }

    /**
     * Registers the callback of an owner, replacing any earlier one of the same owner.
     */
    public void addPushStatusCallback(Object owner, PushStatusCallback callback) {
        callbacks.put(owner, callback);
    }

    public void removePushStatusCallback(Object owner) {
        callbacks.remove(owner);
    }

    public boolean isPushConnected() {
        return PushServiceFactory.isConnected();
    }

    /**
     * Parses {"type", "cmd", "msg"} (msg is a JSON text itself) and posts it as a CMDBean.
     */
    @Override
    public void onMessage(String message) {
        JSONObject json = JSON.parseObject(message);
        CMDBean cmdBean = new CMDBean(json.getString("type"), json.getString("cmd"), json.getString("msg"));
        EventBus.getDefault().post(cmdBean);
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        for (PushStatusCallback callback : new ArrayList<>(callbacks.values())) {
            callback.onPushStatusChanged(connected, true, false);
        }
    }

    /**
     * Told about push connection changes.
     */
    public interface PushStatusCallback {
        void onPushStatusChanged(boolean connected, boolean isRunning, boolean isInLocalApi);
    }
}
