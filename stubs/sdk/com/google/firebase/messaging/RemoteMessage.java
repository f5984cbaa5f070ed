// Stand-in for Firebase Cloud Messaging (push messages), which is not served here: one pushed
// message, its data pairs and optional notification title and body. It travels as the extras of
// an intent (toIntent) that starts the app's messaging service.
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private static final String FROM = "fcm.from";
    private static final String MESSAGE_ID = "fcm.message_id";
    private static final String TITLE = "fcm.notification.title";
    private static final String BODY = "fcm.notification.body";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? new Bundle(bundle) : new Bundle();
    }

    public String getFrom() {
        return bundle.getString(FROM);
    }

    public String getMessageId() {
        return bundle.getString(MESSAGE_ID);
    }

    /** The data pairs: every string extra but the message's own fields. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (!key.startsWith("fcm.") && value instanceof String) data.put(key, (String) value);
        }
        return data;
    }

    /** The notification part, or null when the message carries data only. */
    public Notification getNotification() {
        if (bundle.getString(TITLE) == null && bundle.getString(BODY) == null) return null;
        return new Notification(bundle.getString(TITLE), bundle.getString(BODY));
    }

    /**
     * The intent that hands this message to a FirebaseMessagingService: start the app's service
     * with it (e.g. under Robolectric: buildService(TheService.class, message.toIntent())
     * .create().startCommand(0, 1)).
     */
    public Intent toIntent() {
        return new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtras(bundle);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    public static class Builder {
        private final Bundle bundle = new Bundle();

        public Builder(String from) {
            bundle.putString(FROM, from);
        }

        public Builder setMessageId(String messageId) {
            bundle.putString(MESSAGE_ID, messageId);
            return this;
        }

        public Builder addData(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public Builder setData(Map<String, String> data) {
            for (Map.Entry<String, String> e : data.entrySet()) bundle.putString(e.getKey(), e.getValue());
            return this;
        }

        /** A notification part, as the server's push would carry. */
        public Builder setNotification(String title, String body) {
            bundle.putString(TITLE, title);
            bundle.putString(BODY, body);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(bundle);
        }
    }
}
