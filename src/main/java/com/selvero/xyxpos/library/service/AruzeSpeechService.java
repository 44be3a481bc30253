/*
 * Foreground Android service that speaks texts sent to it by startService, as SpeakManager does.
 * onCreate promotes the service to the foreground with a low-importance notification and creates
 * the TextToSpeech engine. onStartCommand queues each text with QUEUE_ADD, and a text the engine
 * refuses before onInit has run is held in pending. onInit speaks pending on success and clears it
 * in either case, so held texts are dropped if initialisation fails.
 */
package com.selvero.xyxpos.library.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Foreground service that speaks the "text" extra of each start command with TextToSpeech.
 */
public class AruzeSpeechService extends Service implements TextToSpeech.OnInitListener {
    public static final String EXTRA_TEXT = "text";
    private static final String CHANNEL_ID = "kds_speech";
    private static final int NOTIFICATION_ID = 995;

    private TextToSpeech textToSpeech;
    /**
     * Set by onInit whatever the status; after that, refused texts are no longer held.
     */
    private boolean initialised;
    /** Texts refused before the engine was bound; spoken once it is. */
    private final List<String> pending = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(NOTIFICATION_ID, buildNotification());
        // Binding is asynchronous, and speak called before onInit returns an error, which is why
        // pending exists.
        textToSpeech = new TextToSpeech(this, this);
    }

    @Override
    public void onInit(int status) {
        initialised = true;
        if (status == TextToSpeech.SUCCESS) {
            for (String text : pending) {
                textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
            }
        }
        pending.clear();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a sticky restart, or an intent without the text extra does nothing.
        String text = intent == null ? null : intent.getStringExtra(EXTRA_TEXT);
        if (text != null) {
            int result = textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
            if (result != TextToSpeech.SUCCESS && !initialised) {
                pending.add(text);
            }
        }
        return START_STICKY;
    }

    private Notification buildNotification() {
        // Notification channels exist only from Android O; on earlier versions the channel id is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Speech",
                    NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_silent_mode_off)
                .setContentTitle("Order announcements")
                .setOngoing(true)
                .build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        textToSpeech.stop();
        textToSpeech.shutdown();
        super.onDestroy();
    }
}
