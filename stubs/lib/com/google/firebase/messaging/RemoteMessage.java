// Stand-in for the Firebase Cloud Messaging SDK (not served): one received push message.
// Built from a Bundle (normally the extras of the Intent that starts FirebaseMessagingService):
// "from" is the sender or "/topics/NAME", "notification.body" the body of a notification payload,
// and every other String extra is an entry of the data payload.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message: its sender, its data payload and an optional notification payload.
 */
public class RemoteMessage {
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_NOTIFICATION_BODY = "notification.body";

    private final String mFrom;
    private final Map<String, String> mData = new HashMap<>();
    private final Notification mNotification;

    public RemoteMessage(Bundle extras) {
        mFrom = extras.getString(EXTRA_FROM);
        String body = extras.getString(EXTRA_NOTIFICATION_BODY);
        mNotification = body != null ? new Notification(body) : null;
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (!EXTRA_FROM.equals(key) && !EXTRA_NOTIFICATION_BODY.equals(key) && value instanceof String) {
                mData.put(key, (String) value);
            }
        }
    }

    public String getFrom() {
        return mFrom;
    }

    /**
     * The data payload; empty when the message has none.
     */
    public Map<String, String> getData() {
        return mData;
    }

    /**
     * The notification payload, or null when the message has none.
     */
    public Notification getNotification() {
        return mNotification;
    }

    /**
     * The notification payload of a message.
     */
    public static class Notification {
        private final String mBody;

        Notification(String body) {
            mBody = body;
        }

        public String getBody() {
            return mBody;
        }
    }
}
