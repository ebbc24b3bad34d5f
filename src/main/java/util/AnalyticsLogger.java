/*
 * Formats each event as one info line, "event key=value", under the AnalyticsLogger tag; null
 * parts print as "null".
 */
package util;

import android.util.Log;

/**
 * Writes events to the log; no analytics service is wired in.
 */
public class AnalyticsLogger {
    public static void logEvent(String event, String key, String value) {
        Log.i("AnalyticsLogger", event + " " + key + "=" + value);
    }
}
