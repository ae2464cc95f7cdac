/*
 * Fills a carousel of game preview media, where each ImgPreviewEntity is either a video or a still
 * picture. onCreateHolder inflates layout_game_banner, and GameViewHolder rounds the frame once.
 * onBindView then branches on isVideo. A video page shows the play icon over its thumbnail, and a
 * tap on the icon starts VideoPlayerActivity directly with the title from setVideoTitle and the
 * clip URL. A picture page loads the full image and reports taps on it to OnGameItemClickListener,
 * so video pages never reach that listener.
 */
package com.jalrolia.gamepower.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.entity.ImgPreviewEntity;
import com.jalrolia.gamepower.module.video_player.VideoPlayerActivity;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.widget.other.RoundRectLayout;
import com.youth.banner.adapter.BannerAdapter;

public class BannerGameAdapter extends BannerAdapter<ImgPreviewEntity, BannerGameAdapter.GameViewHolder> {

    /**
     * Checked when the image is tapped rather than at bind time, so a listener set after binding
     * still receives picture taps.
     */
    private OnGameItemClickListener listener;
    /**
     * Read only when the play icon is tapped, so the player gets whatever value was last passed to
     * setVideoTitle, sent under the key video_title.
     */
    private String videoTitle;

    protected BannerGameAdapter() {
        super(null);
    }

    public void setOnGameItemClickListener(OnGameItemClickListener listener) {
        this.listener = listener;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    @Override
    public void onBindView(GameViewHolder holder, ImgPreviewEntity data, int position, int size) {
        if (data.isVideo()) {
            holder.playIcon.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(holder.playIcon.getContext(), data.getMovieBean().getThumbnail(), holder.image);
            // A reused holder may still carry a picture page's click handler, so it is removed; on
            // video pages only the play icon responds.
            holder.image.setOnClickListener(null);
            holder.playIcon.setOnClickListener(v -> {
                Intent intent = new Intent(holder.playIcon.getContext(), VideoPlayerActivity.class);
                intent.putExtra("video_title", videoTitle);
                // The clip URL comes from the MovieBean and goes under the key video_url,
                // alongside the shared title.
                intent.putExtra("video_url", data.getMovieBean().getVideo_url());
                holder.playIcon.getContext().startActivity(intent);
            });
        } else {
            // INVISIBLE rather than GONE hides the icon but keeps its space in the layout.
            holder.playIcon.setVisibility(View.INVISIBLE);
            GlideUtils.loadImage(holder.image.getContext(), data.getPictureBean().getFull(), holder.image);

            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports itemView, the whole page, where the BannerBean adapters pass the
                        // image view instead.
                        listener.onItemClick(holder.itemView, position, data);
                    }
                }
            });
        }
    }

    @Override
    public GameViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_game_banner, parent, false);
        return new GameViewHolder(view);
    }

    static class GameViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView image;
        ImageView playIcon;
        RoundRectLayout roundLayout;

        GameViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.riv_game_detail_img);
            playIcon = view.findViewById(R.id.iv_game_detail_play);
            roundLayout = view.findViewById(R.id.rrl_layout);
            // The radius is the same for every page, so it is applied once when the holder is
            // created rather than on each bind.
            roundLayout.setCornerRadius(8);
        }
    }

    public interface OnGameItemClickListener {
        void onItemClick(View view, int position, ImgPreviewEntity data);
    }
}
