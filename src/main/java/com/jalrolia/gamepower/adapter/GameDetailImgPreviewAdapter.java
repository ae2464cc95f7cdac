/*
 * Shows thumbnails for a game's screenshots and videos and keeps one of them marked as selected. A
 * tap moves the mark: the old view loses its highlight colour and elevation, and the tapped one
 * gains them. The position is stored in selectedPosition before an optional listener is told.
 * convert re-derives the mark from selectedPosition on each bind, so the highlight follows the
 * data rather than a recycled view.
 */
package com.jalrolia.gamepower.adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.entity.ImgPreviewEntity;
import com.jalrolia.gamepower.utils.GlideUtils;

public class GameDetailImgPreviewAdapter extends BaseQuickAdapter<ImgPreviewEntity, BaseViewHolder> {
    /**
     * View that currently holds the highlight, kept so the next tap can clear it.
     */
    private View selectedView;
    private int normalColor = MyApplication.getResColor(R.color.black);
    private int selectedColor = MyApplication.getResColor(R.color.white);
    private OnImgPreviewClickListener listener;
    /**
     * -1 means nothing is selected yet, so no row matches in convert.
     */
    private int selectedPosition = -1;

    public GameDetailImgPreviewAdapter() {
        super(R.layout.adapter_game_detail_img_preview_item);
        setOnItemClickListener((adapter, view, position) -> {
            //点击item时，将选中效果移到当前item
            if (selectedView != null) {
                selectedView.findViewById(R.id.riv_preview_img).setBackgroundColor(normalColor);
                // Elevation is only set on API 21 and later, where View.setElevation exists.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    selectedView.setElevation(0f);
                }
            }
            selectedView = view;
            selectedPosition = position;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setElevation(1f);
            }
            selectedView.findViewById(R.id.riv_preview_img).setBackgroundColor(selectedColor);
            if (listener!=null){
                listener.onItemClick(adapter, view, position);

            }

        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgPreviewEntity item) {
        // Videos use the movie thumbnail and show the play overlay; pictures use the picture
        // thumbnail and hide it.
        if (item.isVideo()) {
            GlideUtils.loadImage(getContext(), item.getMovieBean().getThumbnail(), (ImageView) helper.getView(R.id.riv_preview_img));
            helper.setVisible(R.id.iv_preview_play, true);
        } else {
            GlideUtils.loadImage(getContext(), item.getPictureBean().getThumbnail(), (ImageView) helper.getView(R.id.riv_preview_img));
            helper.setVisible(R.id.iv_preview_play, false);
        }
        // The holder's layout position minus the header rows is compared with the stored index,
        // and a matching row becomes selectedView again. Every row's colour and elevation are
        // reset, so a reused view drops a stale highlight.
        boolean selected = helper.getLayoutPosition() - getHeaderLayoutCount() == selectedPosition;
        if (selected) {
            selectedView = helper.itemView;
        }
        helper.getView(R.id.riv_preview_img).setBackgroundColor(selected ? selectedColor : normalColor);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            helper.itemView.setElevation(selected ? 1f : 0f);
        }
    }

    public interface OnImgPreviewClickListener {
        void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);

    }
}
