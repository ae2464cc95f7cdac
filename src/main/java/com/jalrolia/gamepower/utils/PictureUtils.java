/*
 * Opens a full-screen preview for a list of image links and launches the image picker with this
 * app's settings. The picker uses the shared ImageLoader as its image engine, so thumbnails and
 * previews inside it are loaded through Glide.
 */
package com.jalrolia.gamepower.utils;

import android.app.Activity;
import android.content.Context;

import cc.shinichi.library.ImagePreview;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.jalrolia.gamepower.R;

import java.util.List;

public class PictureUtils {

    /**
     * 预览图片列表
     *
     * @param context   上下文
     * @param pictures  图片链接列表
     * @param position  预览位置（从0开始）
     */
    public static void previewImages(Context context, List<String> pictures, int position) {
        // Downloading is always allowed from this entry point.
        previewImagesWithOption(context, pictures, position, true);
    }

    /**
     * 预览图片列表（并进行设置）
     *
     * @param context       上下文
     * @param pictures      图片链接列表
     * @param position      预览位置（从0开始）
     * @param downloadable  是否可以下载
     */
    public static void previewImagesWithOption(Context context, List<String> pictures, int position, boolean downloadable) {
        ImagePreview preview = ImagePreview.k();
        preview.B(context);
        preview.F(pictures);
        preview.G(position);
        preview.C(true);
        preview.D(true);
        preview.E(true);
        preview.H(downloadable);
        preview.I();
    }

    /**
     * 选择图片
     *
     * @param activity  Activity
     */
    public static void selectPictures(Activity activity, int maxSelectNum, OnResultCallbackListener listener) {
        // Only images are offered. Every option is set on the model first, and the final forResult
        // launches the picker and later delivers the chosen media to listener.
        PictureSelectionModel model = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage());
        model.isEnableCrop(true);
        model.loadImageEngine(ImageLoader.getInstance());
        model.theme(R.style.picture_Sina_style);
        model.isWeChatStyle(false);
        model.setRequestedOrientation(1);
        model.isReturnEmpty(false);
        model.imageSpanCount(4);
        model.maxSelectNum(maxSelectNum);
        model.isMaxSelectEnabledMask(true);
        model.previewImage(true);
        model.isCamera(true);
        model.isUseCustomCamera(false);
        model.hideBottomControls(true);
        model.selectionMode(2);
        model.isSingleDirectReturn(true);
        // Selected images are compressed at quality 80 before they are returned.
        model.compress(true);
        model.synOrAsy(true);
        model.compressQuality(80);
        model.isMaxSelectEnabledMask(false);
        model.enableCrop(true);
        model.freeStyleCropEnabled(true);
        model.isZoomAnim(true);
        model.forResult(listener);
    }
}
