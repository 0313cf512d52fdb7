// Stand-in for the push service's B4A library (the push service is not rebuilt): a delivered push is a broadcast with the RECEIVE action whose extras are the message data; HandleIntent turns it into a MessageArrived event.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;
import java.util.UUID;

public class FirebaseNotificationsService {
    /** The action of the broadcast that delivers a push (what the app's receiver listens for). */
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    public static class FirebaseMessageWrapper {
        /** The topics this install subscribed to, in order (kept here: nothing goes out). */
        public static final ArrayList<String> subscribedTopics = new ArrayList<>();
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        /** This install's token: made once and kept in the app's preferences. */
        public String getToken() {
            SharedPreferences p = BA.applicationContext.getSharedPreferences("push_service", Context.MODE_PRIVATE);
            String token = p.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                p.edit().putString("token", token).apply();
            }
            return token;
        }

        public void SubscribeToTopic(String topic) {
            if (!subscribedTopics.contains(topic)) {
                subscribedTopics.add(topic);
            }
        }

        /**
         * When intent is a delivered push, queues eventName_MessageArrived(message) on the message
         * loop and answers true; any other intent is left alone (false).
         */
        public boolean HandleIntent(Intent intent) {
            if (intent == null || !ACTION_RECEIVE.equals(intent.getAction()) || intent.getExtras() == null) {
                return false;
            }
            RemoteMessageWrapper message = new RemoteMessageWrapper();
            message.setObject(intent.getExtras());
            ba.raiseEventFromUI(this, eventName + "_messagearrived", message);
            return true;
        }
    }

    /** A delivered message: its extras are its data. */
    public static class RemoteMessageWrapper extends AbsObjectWrapper<Bundle> {
        /** The data as a Map of key -> text. */
        public Map GetData() {
            Map m = new Map();
            m.setObject(new Map.MyMap());
            Bundle b = getObject();
            for (String key : b.keySet()) {
                Object v = b.get(key);
                m.getObject().put(key, v == null ? null : String.valueOf(v));
            }
            return m;
        }
    }
}
