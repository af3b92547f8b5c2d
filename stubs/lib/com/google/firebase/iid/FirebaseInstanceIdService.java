// Stand-in for the Firebase instance ID SDK (not served): the service told about a new push token.
// Starting this service (any Intent) replaces the install's token and then calls onTokenRefresh(),
// where FirebaseInstanceId.getInstance().getToken() already returns the new token.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Extend it and override onTokenRefresh to learn about a changed token.
 */
public abstract class FirebaseInstanceIdService extends Service {

    /**
     * Called after the token of this install changed.
     */
    public abstract void onTokenRefresh();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FirebaseInstanceId.getInstance().renewToken();
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
