package device.identity.support.core.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the device-identity helper the app calls (not available here): the device id is
 * the system's ANDROID_ID.
 */
public class AppUtil {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
