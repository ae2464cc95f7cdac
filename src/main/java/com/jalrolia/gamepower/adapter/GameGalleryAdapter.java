/*
 * Shows a gallery of game media thumbnails in one of two modes fixed at construction. In video
 * mode each cell loads the movie thumbnail and shows a play button, and tapping that button opens
 * VideoPlayerActivity with the movie's video URL. In picture mode the play button is hidden, and
 * tapping a thumbnail opens a full-screen preview of the whole list starting at the tapped cell.
 */
package com.jalrolia.gamepower.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.entity.ImgPreviewEntity;
import com.jalrolia.gamepower.module.video_player.VideoPlayerActivity;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.PictureUtils;

import java.util.ArrayList;
import java.util.List;

public class GameGalleryAdapter extends BaseQuickAdapter<ImgPreviewEntity, BaseViewHolder> {

    /**
     * Fixed per adapter; for every cell it decides whether the movie bean or the picture bean is
     * read.
     */
    private boolean videoMode;

    public GameGalleryAdapter(boolean videoMode, List<ImgPreviewEntity> imgPreviewEntities) {
        super(R.layout.item_game_gallery, imgPreviewEntities);
        this.videoMode = videoMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, ImgPreviewEntity item) {
        ImageView ivGallery = holder.getView(R.id.iv_gallery);
        ImageView ivGalleryPlay = holder.getView(R.id.iv_gallery_play);
        if (videoMode) {
            ivGalleryPlay.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(ivGalleryPlay.getContext(), item.getMovieBean().getThumbnail(), ivGallery);
            // Only the play button responds in video mode, so any listener left on the image view
            // is cleared.
            ivGallery.setOnClickListener(null);
            ivGalleryPlay.setOnClickListener(view -> {
                Intent intent = new Intent(ivGalleryPlay.getContext(), VideoPlayerActivity.class);
                intent.putExtra("video_title", "");
                intent.putExtra("video_url", item.getMovieBean().getVideo_url());
                ivGalleryPlay.getContext().startActivity(intent);
            });
        } else {
            // INVISIBLE rather than GONE keeps the play button's space, so cells in both modes
            // keep the same layout.
            ivGalleryPlay.setVisibility(View.INVISIBLE);
            GlideUtils.loadImage(ivGallery.getContext(), item.getPictureBean().getThumbnail(), ivGallery);
            ivGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The preview list is rebuilt on each tap with one URL per item, in data
                    // order: a movie's thumbnail or a picture's full-size URL. Because of that
                    // order, the holder's adapter position points at the tapped item within the
                    // list.
                    List<String> imageUrlList = new ArrayList<>();
                    for (int i = 0; i < getData().size(); i++) {
                        ImgPreviewEntity img = getData().get(i);
                        if (img.isVideo()){
                            imageUrlList.add(img.getMovieBean().getThumbnail());
                        }else {
                            imageUrlList.add(img.getPictureBean().getFull());
                        }
                    }
                    PictureUtils.previewImages(getContext(), imageUrlList, holder.getAdapterPosition());
                }
            });
        }
    }
}
