/*
 * Sends every message at debug level under one fixed tag, so all of the app's lines can be
 * filtered together in the device log.
 */
package cylebex.callvoicechanger;

import android.util.Log;

/**
 * Writes the app's debug lines to Android's Log.
 */
public class DebugLog {
    private static final String TAG = "CallVoiceChanger";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
