// Stand-in for the Firebase Cloud Messaging SDK (not served): topic subscriptions of this install.
// The subscribed topics are kept in the application's SharedPreferences; FirebaseMessagingService
// only passes on a message sent to a topic ("/topics/NAME") while that topic is subscribed.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Subscribes this install to push topics.
 */
public class FirebaseMessaging {
    private static final String PREFS = "firebase_messaging";
    private static final String KEY_TOPICS = "topics";

    private static FirebaseMessaging sInstance;

    private final SharedPreferences mPrefs;

    private FirebaseMessaging(Context context) {
        mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The instance for the running application. There is no Context argument, so the application
     * is taken from the process (ActivityThread.currentApplication).
     */
    public static synchronized FirebaseMessaging getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseMessaging(currentApplication());
        }
        return sInstance;
    }

    public synchronized void subscribeToTopic(String topic) {
        Set<String> topics = new HashSet<>(mPrefs.getStringSet(KEY_TOPICS, new HashSet<String>()));
        topics.add(topic);
        mPrefs.edit().putStringSet(KEY_TOPICS, topics).commit();
    }

    public synchronized void unsubscribeFromTopic(String topic) {
        Set<String> topics = new HashSet<>(mPrefs.getStringSet(KEY_TOPICS, new HashSet<String>()));
        topics.remove(topic);
        mPrefs.edit().putStringSet(KEY_TOPICS, topics).commit();
    }

    synchronized boolean isSubscribed(String topic) {
        return mPrefs.getStringSet(KEY_TOPICS, new HashSet<String>()).contains(topic);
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
