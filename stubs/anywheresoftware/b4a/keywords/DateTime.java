// Stand-in for the B4A runtime (not served anywhere): DateTime, times as milliseconds since 1970 (UTC).
package anywheresoftware.b4a.keywords;

public class DateTime {
    /** The current time in milliseconds. */
    public static long getNow() {
        return System.currentTimeMillis();
    }
}
