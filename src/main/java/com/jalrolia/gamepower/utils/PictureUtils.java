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

/**
 * Image preview and picture selection with this app's fixed settings.
 */
public class PictureUtils {

    /**
     * 预览图片列表
     *
     * @param context   上下文
     * @param pictures  图片链接列表
     * @param position  预览位置（从0开始）
     */
    public static void previewImages(Context context, List<String> pictures, int position) {
        // Downloading is always allowed on this path.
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
        // Only pictures, position and downloadable vary per call; the other three flags are always
        // true.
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
        // Only maxSelectNum and listener vary per call. Every other selector option is fixed here,
        // and images load through ImageLoader's shared instance.
        PictureSelectionModel model = PictureSelector.create(activity)
                .e(PictureMimeType.q());
        model.h(true);
        model.o(ImageLoader.getInstance());
        model.u(R.style.picture_Sina_style);
        model.n(false);
        model.s(1);
        model.k(false);
        model.f(4);
        model.p(maxSelectNum);
        model.j(true);
        model.q(true);
        model.g(true);
        model.m(false);
        model.e(true);
        model.r(2);
        model.l(true);
        model.a(true);
        model.t(true);
        model.b(80);
        model.j(false);
        model.c(true);
        model.d(true);
        model.i(true);
        model.forResult(listener);
    }
}
