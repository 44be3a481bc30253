// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push.noonesdk): a local broadcast channel instead of the cloud service.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Push messages arrive as broadcasts with action ACTION_MESSAGE and the message JSON text in the
 * extra EXTRA_MESSAGE (sent by a test, the launcher or {@code am broadcast}). init() opens the
 * channel and shutdown() closes it; the listener hears every message and connection change.
 */
public final class PushServiceFactory {

    public static final String ACTION_MESSAGE = "com.alibaba.sdk.android.push.MESSAGE";
    public static final String EXTRA_MESSAGE = "message";

    private static MessageListener listener;
    private static Context appContext;
    private static BroadcastReceiver receiver;
    private static boolean connected;

    private PushServiceFactory() {
    }

    /**
     * Receives push messages and connection changes.
     */
    public interface MessageListener {
        void onMessage(String message);

        void onConnectionChanged(boolean connected);
    }

    /**
     * Sets the listener; may be called before init.
     */
    public static void setMessageListener(MessageListener messageListener) {
        listener = messageListener;
    }

    /**
     * Registers the message receiver on the application context and reports the channel connected.
     * A receiver from an earlier init is unregistered first.
     */
    public static void init(Context context) {
        unregister();
        appContext = context.getApplicationContext();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String message = intent.getStringExtra(EXTRA_MESSAGE);
                if (listener != null && message != null) {
                    listener.onMessage(message);
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_MESSAGE);
        // Exported, so broadcasts from outside the app (am broadcast) arrive too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            appContext.registerReceiver(receiver, filter);
        }
        setConnected(true);
    }

    public static boolean isConnected() {
        return connected;
    }

    /**
     * Unregisters the receiver and reports the channel disconnected.
     */
    public static void shutdown() {
        unregister();
        setConnected(false);
    }

    private static void unregister() {
        if (receiver == null) {
            return;
        }
        try {
            appContext.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // The old context no longer knows the receiver (e.g. a previous test's application).
        }
        receiver = null;
    }

    private static void setConnected(boolean value) {
        connected = value;
        if (listener != null) {
            listener.onConnectionChanged(value);
        }
    }
}
