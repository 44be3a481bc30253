package com.selvero.xyxpos.kds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.widget.ImageView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.selvero.xyxpos.kds.databinding.ActivityKdsMainBinding;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.service.AruzeSpeechService;
import com.selvero.xyxpos.library.service.PrintService;
import com.selvero.xyxpos.library.view.BatteryView;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

/** The status icons of the main screen, and the services the application starts. */
public class StatusIconsTest extends KdsScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bothServicesStartInTheForeground() throws Exception {
        // Building the harness, before any activity exists, is enough to start both services.
        harness = new AppHarness(AppHarness.SAMPLE);
        List<String> started = shadowOf(app).getAllStartedServices().stream()
                .map(intent -> intent.getComponent().getClassName()).collect(Collectors.toList());
        // The speech service must be started first and the print service second.
        assertEquals(List.of(AruzeSpeechService.class.getName(), PrintService.class.getName()), started);
        harness.startActivity();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Once the activity has started, each of the notifications 994 and 995 must carry the
        // foreground-service flag.
        for (int id : new int[]{994, 995}) {
            assertTrue((shadowOf(manager).getNotification(id).flags & Notification.FLAG_FOREGROUND_SERVICE) != 0);
        }
    }

    @Test
    public void iconsFollowPushPrinterBatteryAndNetwork() throws Exception {
        harness = AppHarness.launch();
        ActivityKdsMainBinding screen = harness.activity().getBinding();
        assertEquals(R.drawable.ic_report_able_black, resId(screen.ivPushStatus));
        // shutdown reports the channel as disconnected to the registered listener, which has to
        // swap the push icon.
        PushServiceFactory.shutdown();
        harness.idle();
        assertEquals(R.drawable.ic_report_disable_black, resId(screen.ivPushStatus));
        // init registers the receiver again and reports the channel as connected, which restores
        // the icon.
        PushServiceFactory.init(app);
        harness.idle();
        assertEquals(R.drawable.ic_report_able_black, resId(screen.ivPushStatus));

        assertEquals(R.drawable.ic_usb_able, resId(screen.ivUsbStatus));
        // A printer whose output folder cannot be made (its parent is a file) fails to open.
        app.getSharedPreferences("kds_settings", Context.MODE_PRIVATE).edit()
                .putString("printer_output", new File(harness.printerFile, "usb/out.txt").getPath()).commit();
        // Creating and then destroying a PrintService with the bad output path must leave the USB
        // icon showing disabled.
        Robolectric.buildService(PrintService.class).create().destroy();
        assertEquals(R.drawable.ic_usb_disable, resId(screen.ivUsbStatus));

        // A level of 15 on a scale of 100 is 15%: discharging, the fill must be red; charging,
        // green.
        battery(15, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals(Color.RED, batteryFill(screen.ivEnergyStatus));
        battery(15, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals(Color.GREEN, batteryFill(screen.ivEnergyStatus));

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Kept so the same network can be restored after the no-network check.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        assertEquals(R.drawable.ic_network_able, resId(screen.ivNetWorkStatus));
        // With no active network, the connectivity broadcast has to switch the network icon off.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        harness.idle();
        assertEquals(R.drawable.ic_network_disable, resId(screen.ivNetWorkStatus));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        harness.idle();
        assertEquals(R.drawable.ic_network_able, resId(screen.ivNetWorkStatus));
    }

    private void battery(int level, int status) {
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status));
        harness.idle();
    }

    /** The colour of the level fill, the last rectangle the battery view draws. */
    static int batteryFill(BatteryView view) {
        // The 100 by 40 bitmap gives the view something to draw on. ShadowCanvas records each
        // rectangle with its paint, so the last one drawn is at index count - 1.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        return shadow.getDrawnRect(shadow.getRectPaintHistoryCount() - 1).paint.getColor();
    }

    private static int resId(ImageView view) {
        // Robolectric records the resource id each drawable was created from; the ids compared
        // come from the library's R, imported above.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
