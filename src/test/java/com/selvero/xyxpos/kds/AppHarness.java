package com.selvero.xyxpos.kds;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.selvero.xyxpos.library.util.LibAppUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kdsserver.KdsServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as the host would: the server stand-in on a free port with the sample orders, the
 * settings pointed at it, KDSMainActivity launched from KDSApplication and the services that the app
 * asked for created.
 */
public class AppHarness {
    public static final File SAMPLE = new File("stubs/kdsserver/sample-orders.json");
    public final KdsServer server;
    public final File printerFile;
    public ActivityController<KDSMainActivity> controller;
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();

    public AppHarness(File data) throws IOException {
        server = KdsServer.start(0, data);
        // Each test is a new app start, but the sandbox keeps static fields while the clock restarts:
        // forget the last test's click time, as a new process would.
        ReflectionHelpers.setStaticField(LibAppUtils.class, "lastClickTime", -1L);
        Application app = RuntimeEnvironment.getApplication();
        printerFile = File.createTempFile("printer", ".txt");
        app.getSharedPreferences("kds_settings", Context.MODE_PRIVATE).edit()
                .putString("server_url", "http://127.0.0.1:" + server.getPort() + "/")
                .putString("printer_output", printerFile.getPath())
                .commit();
    }

    public static AppHarness launch() throws IOException {
        AppHarness harness = new AppHarness(SAMPLE);
        harness.startActivity();
        return harness;
    }

    public KDSMainActivity startActivity() {
        controller = Robolectric.buildActivity(KDSMainActivity.class).setup();
        startServices();
        idle();
        return controller.get();
    }

    public KDSMainActivity activity() {
        return controller.get();
    }

    /** Creates each service the app started, as Android does. */
    @SuppressWarnings("unchecked")
    public void startServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                services.add(Robolectric.buildService(type, intent).create().startCommand(0, 1));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as background requests come back. */
    public void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            startServices();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }

    public String printed() throws IOException {
        return new String(Files.readAllBytes(printerFile.toPath()), StandardCharsets.UTF_8);
    }

    public void stop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        for (ServiceController<? extends Service> service : services) {
            service.destroy();
        }
        PushServiceFactory.shutdown();
        server.stop();
        printerFile.delete();
    }
}
