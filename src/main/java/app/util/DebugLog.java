/*
 * Logging helper whose logDebug has an empty body, so calls to it have no effect.
 */
package app.util;

public final class DebugLog {

    private static String TAG = "DebugLog";

    public static void logDebug() {

    }

}
