/*
 * Foreground Android service that opens the built-in printer when created and becomes the consumer
 * of PrintQueueManager. Slips queued before the service starts are printed as soon as it is
 * created, and later slips print at once. The open result is posted as a sticky PrintBus of type
 * 994. onDestroy detaches the consumer before closing the printer, so slips queued afterwards are
 * held for the next instance.
 */
package com.selvero.xyxpos.library.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.paydevice.smartpos.sdk.SmartPosException;
import com.paydevice.smartpos.sdk.printer.BuiltInPrinter;
import com.selvero.xyxpos.library.bean.bus.PrintBus;
import com.selvero.xyxpos.library.print.quene.PrintQueueManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Foreground service that owns the built-in printer and prints the queued slips.
 */
public class PrintService extends Service {
    private static final String TAG = "PrintService";
    private static final String CHANNEL_ID = "kds_print";
    private static final int NOTIFICATION_ID = 994;

    private BuiltInPrinter printer;

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(NOTIFICATION_ID, buildNotification());
        // Slips are still sent even when open failed; each print failure is only logged, and the
        // slip is not retried.
        printer = new BuiltInPrinter(this);
        boolean opened;
        try {
            printer.open();
            opened = true;
        } catch (SmartPosException e) {
            Log.e(TAG, "printer open failed", e);
            opened = false;
        }
        // onCreate runs on the main thread, so subscribers get the status there; it stays sticky
        // for screens made later.
        EventBus.getDefault().postSticky(new PrintBus(994, opened));
        // Set last, after the printer is open, because setConsumer immediately drains any held
        // slips through print.
        PrintQueueManager.getInstance().setConsumer(this::print);
    }

    /**
     * Runs on the thread that called PrintQueueManager.add or setConsumer, while that manager's
     * lock is held.
     */
    private void print(String slip) {
        try {
            printer.print(slip);
        } catch (SmartPosException e) {
            Log.e(TAG, "print failed", e);
        }
    }

    private Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Printer",
                    NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle("Kitchen printer")
                .setOngoing(true)
                .build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Cleared before close so that no slip reaches a closed printer.
        PrintQueueManager.getInstance().setConsumer(null);
        printer.close();
        super.onDestroy();
    }
}
