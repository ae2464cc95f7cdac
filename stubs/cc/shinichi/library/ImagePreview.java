package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ImagePreview library's entry point (the library is not available here):
 * collects the image urls and options, and I() opens PreviewActivity full screen on them.
 * The one-letter names are the ones the app calls.
 */
public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private final ArrayList<String> images = new ArrayList<>();
    private int index;
    private boolean closeOnClick = true;
    private boolean showIndicator = true;
    private boolean enableDragClose;
    private boolean showDownButton = true;

    /** The single instance. */
    public static ImagePreview k() {
        return INSTANCE;
    }

    /** The context the preview is started from. */
    public ImagePreview B(Context context) {
        this.context = context;
        return this;
    }

    /** The image urls. */
    public ImagePreview F(List<String> images) {
        this.images.clear();
        if (images != null) this.images.addAll(images);
        return this;
    }

    /** The position to open at. */
    public ImagePreview G(int index) {
        this.index = index;
        return this;
    }

    /** Whether a tap on an image closes the preview. */
    public ImagePreview C(boolean closeOnClick) {
        this.closeOnClick = closeOnClick;
        return this;
    }

    /** Whether the "position/count" indicator shows. */
    public ImagePreview D(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    /** Kept; the stand-in has no drag-to-close. */
    public ImagePreview E(boolean enableDragClose) {
        this.enableDragClose = enableDragClose;
        return this;
    }

    /** Whether the download button shows. */
    public ImagePreview H(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    /** Opens the preview. */
    public void I() {
        if (context == null || images.isEmpty()) return;
        Intent intent = new Intent(context, PreviewActivity.class)
                .putStringArrayListExtra(PreviewActivity.EXTRA_IMAGES, new ArrayList<>(images))
                .putExtra(PreviewActivity.EXTRA_INDEX, index)
                .putExtra(PreviewActivity.EXTRA_CLOSE_ON_CLICK, closeOnClick)
                .putExtra(PreviewActivity.EXTRA_SHOW_INDICATOR, showIndicator)
                .putExtra(PreviewActivity.EXTRA_SHOW_DOWNLOAD, showDownButton);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
