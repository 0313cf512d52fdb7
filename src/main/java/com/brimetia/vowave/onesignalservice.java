package com.brimetia.vowave;

/**
 * The push service module of another provider: it has no subs of its own.
 */
public class onesignalservice {
    public static String _process_globals() throws Exception {
        return "";
    }
}
