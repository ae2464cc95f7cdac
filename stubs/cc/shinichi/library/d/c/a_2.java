package cc.shinichi.library.d.c;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the ImagePreview library's picture saver (the library is not available here; the
 * app calls it `d.c.a_2`): copies an image that is already on the device into the app's Pictures
 * folder. Remote images are not fetched (no network in the stand-in); that is only logged.
 */
public class a_2 {

    /** Saves the image at url. */
    public static void a(Context context, String url) {
        if (url == null) return;
        String path = url.startsWith("file:") ? Uri.parse(url).getPath() : url;
        File source = path == null ? null : new File(path);
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (source == null || !source.isFile() || dir == null) {
            Log.i("ImagePreview", "not saved (only images on the device are saved here): " + url);
            return;
        }
        File target = new File(dir, source.getName());
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (IOException e) {
            Log.w("ImagePreview", "saving " + url + " failed", e);
        }
    }
}
