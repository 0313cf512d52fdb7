package com.brimetia.vowave;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The starter service of the process: it has no subs of its own.
 */
public class starter extends Service {
    public static Class<?> getObject() {
        return starter.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
