package device.identity.support.core.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the device-identity helper the app calls (not available here): the device id is
 * the system's ANDROID_ID, or a random id where the device has none (a bare Robolectric device).
 */
public class AppUtil {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : java.util.UUID.randomUUID().toString().replace("-", "");
    }
}
