// Stand-in for the Firebase Cloud Messaging SDK (not served): the service that receives pushes.
// A host delivers a message by starting the service with an Intent whose extras make the message
// (see RemoteMessage): onStartCommand builds the RemoteMessage and calls onMessageReceived, unless
// it was sent to a topic ("/topics/NAME") this install is not subscribed to.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Extend it and override onMessageReceived to handle push messages.
 */
public abstract class FirebaseMessagingService extends Service {
    private static final String TOPIC_PREFIX = "/topics/";

    /**
     * Called on the main thread for every delivered message.
     */
    public abstract void onMessageReceived(RemoteMessage remoteMessage);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        RemoteMessage message = new RemoteMessage(extras);
        String from = message.getFrom();
        if (from == null || !from.startsWith(TOPIC_PREFIX)
                || FirebaseMessaging.getInstance().isSubscribed(from.substring(TOPIC_PREFIX.length()))) {
            onMessageReceived(message);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
