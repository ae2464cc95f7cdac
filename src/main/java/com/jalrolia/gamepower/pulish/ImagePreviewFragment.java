/*
 * One pager page that loads the image from its url argument into a zoomable PhotoView. Loading is
 * done in onVisible, not in initView or loadData.
 */
package com.jalrolia.gamepower.pulish;

import android.widget.ImageView;

import butterknife.BindView;

import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.utils.GlideUtils;

public class ImagePreviewFragment extends BaseFragment {
    @BindView(R.id.photoview)
    PhotoView photoView;

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_preview;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onVisible() {
        // A missing url argument falls back to an empty string, which is passed to GlideUtils as
        // is.
        String url = getArguments().getString("url", "");
        GlideUtils.loadImage(getContext(), url, photoView);
        // Set again on every onVisible call, replacing the previous listener; it only prints the
        // tap coordinates.
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                System.out.println("-----------------" + x + "-" + y);
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
