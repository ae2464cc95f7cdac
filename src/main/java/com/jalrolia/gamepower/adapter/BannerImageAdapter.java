/*
 * Builds carousel pages that are just a rounded picture, with no title or cover, over BannerBean
 * data on the youth banner BannerAdapter. onCreateHolder creates the RoundedImageView in code
 * instead of inflating a layout, and ImageViewHolder uses that view as its root and its image.
 * onBindView loads the absolute banner URL through GlideUtils and forwards clicks and long presses
 * to the listener given to the constructor. The constructor passes no list to the base adapter.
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
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

public class BannerImageAdapter extends BannerAdapter<BannerBean, BannerImageAdapter.ImageViewHolder> {
    /**
     * Fixed by the constructor; if null, pages are bound without any click handlers.
     */
    private OnImageItemClickListener listener;
    private static final int mPadding = Dimens.dp12;

    public BannerImageAdapter(OnImageItemClickListener listener) {
        super(null);
        this.listener = listener;
    }

    @Override
    public void onBindView(ImageViewHolder holder, BannerBean data, int position, int size) {
        GlideUtils.loadImage(
            holder.image.getContext(),
            FormatUtils.toAbsoluteUrl(data.getBanner_img()),
            holder.image
        );

        if (listener != null) {
            // The holder's root and image are the same view, so the listener receives the clicked
            // view itself.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.image, position, data));
            holder.itemView.setOnLongClickListener(v -> {
                listener.onItemLongClick(holder.image, position, data);
                // Returning true stops the same press from also firing the click handler.
                return true;
            });
        }
    }

    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // 直接动态创建view
        RoundedImageView imageView = new RoundedImageView(parent.getContext());
        // The page fills the carousel in both directions.
        ViewGroup.LayoutParams params =
            new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            );
        imageView.setLayoutParams(params);
        // Replaces the plain params with RelativeLayout params copied from them, so width and
        // height stay MATCH_PARENT.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(imageView.getLayoutParams()));
        // CENTER_CROP fills the whole page and trims overflow, instead of letterboxing images
        // whose shape differs from it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCornerRadius(Dimens.dp8);
        return new ImageViewHolder(imageView);
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image;

        ImageViewHolder(@NonNull View view) {
            super(view);
            // The cast holds because onCreateHolder always passes a RoundedImageView as the root.
            image = (RoundedImageView) view;
        }
    }

    public interface OnImageItemClickListener {
        void onItemClick(View view, int position, BannerBean data);

        void onItemLongClick(View view, int position, BannerBean data);
    }
}
