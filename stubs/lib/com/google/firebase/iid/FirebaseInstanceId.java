// Stand-in for the Firebase instance ID SDK (not served): a push token that this install keeps.
// The token is made once, kept in the application's SharedPreferences and returned unchanged until
// FirebaseInstanceIdService is started, which replaces it and reports the change.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Holds the push token of this app install.
 */
public class FirebaseInstanceId {
    private static final String PREFS = "firebase_instance_id";
    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId sInstance;

    private final SharedPreferences mPrefs;

    private FirebaseInstanceId(Context context) {
        mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The instance for the running application. There is no Context argument, so the application
     * is taken from the process (ActivityThread.currentApplication).
     */
    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseInstanceId(currentApplication());
        }
        return sInstance;
    }

    /**
     * The token of this install; the first call makes and stores it, later calls return the same.
     */
    public synchronized String getToken() {
        String token = mPrefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = renewToken();
        }
        return token;
    }

    /**
     * Replaces the stored token with a new one and returns it.
     */
    synchronized String renewToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        mPrefs.edit().putString(KEY_TOKEN, token).commit();
        return token;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
