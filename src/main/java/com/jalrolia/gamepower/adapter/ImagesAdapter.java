/*
 * Shows a banner of images from URL strings, each page a rounded, centre-cropped image filling the
 * banner. Tapping a page opens a preview of the whole list starting at the tapped position.
 * onCreateHolder builds the image view in code, and ImageHolder keeps a typed reference to it for
 * onBindView.
 */
package com.jalrolia.gamepower.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.PictureUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImagesAdapter extends BannerAdapter<String, ImagesAdapter.ImageHolder> {

    static {
        int radius = Dimens.dp12;
    }

    public ImagesAdapter(List<String> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        // Relative paths are turned into absolute URLs before loading.
        GlideUtils.loadImage(holder.imageView.getContext(), FormatUtils.toAbsoluteUrl(data), holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every bind, so it always carries the current
                // position. The full list is passed so that the preview can page through all
                // images.
                PictureUtils.previewImages(v.getContext(), mDatas, position);
            }
        });
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        RoundedImageView imageView = new RoundedImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Rewraps the MATCH_PARENT size set above into RelativeLayout parameters, keeping both
        // dimensions.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(imageView.getLayoutParams()));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;

        ImageHolder(@NonNull View view) {
            super(view);
            // The cast holds because onCreateHolder always passes a RoundedImageView.
            imageView = (RoundedImageView) view;
        }
    }
}
