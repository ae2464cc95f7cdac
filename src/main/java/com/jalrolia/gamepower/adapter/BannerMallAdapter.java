/*
 * Powers a mall carousel of BannerBean pages on the youth banner BannerAdapter, using
 * layout_banner_mall for each page. The constructor stores the listener and passes the page list
 * to the base adapter. Binding resolves the image path to an absolute URL for GlideUtils, then
 * either shows the title on a cover or hides the cover, then wires clicks and long presses to the
 * listener. The cover height depends on the image's laid-out height, so it is set in a posted task
 * rather than during the bind.
 */
package com.jalrolia.gamepower.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerMallAdapter extends BannerAdapter<BannerBean, BannerMallAdapter.MallViewHolder> {
    /**
     * Given once in the constructor; when null, the pages get no click or long-press handlers.
     */
    private OnMallItemClickListener listener;

    public BannerMallAdapter(OnMallItemClickListener listener, List<BannerBean> data) {
        super(data);
        this.listener = listener;
    }

    @Override
    public void onBindView(MallViewHolder holder, BannerBean data, int position, int size) {
        GlideUtils.loadImage(
            holder.image.getContext(),
            FormatUtils.toAbsoluteUrl(data.getBanner_img()),
            holder.image
        );

        String title = data.getTitle();
        // Only a non-empty title shows the cover; null falls to the else branch.
        if (!TextUtils.isEmpty(title)) {
            holder.cover.setVisibility(View.VISIBLE);
            holder.title.setText(title);
            // Waits for layout so the image has a measured height, then sizes the cover to half of
            // it, for example 200 px from a 400 px image. The cast needs a RelativeLayout parent
            // around the cover.
            holder.cover.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) holder.cover.getLayoutParams();
                    params.height = holder.image.getHeight() / 2;
                    holder.cover.setLayoutParams(params);
                }
            });
        } else {
            // Clears state a recycled holder may carry from a titled page.
            holder.cover.setVisibility(View.GONE);
            holder.title.setText("");
        }

        if (listener != null) {
            // Each bind installs fresh handlers that capture the current position and bean.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.image, position, data));
            holder.itemView.setOnLongClickListener(v -> {
                listener.onItemLongClick(holder.image, position, data);
                // A handled long press returns true, so no click is delivered after it.
                return true;
            });
        }
    }

    @Override
    public MallViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_banner_mall, parent, false);
        return new MallViewHolder(view);
    }

    static class MallViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        View cover;

        MallViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.iv_banner);
            title = view.findViewById(R.id.tv_banner_title);
            cover = view.findViewById(R.id.v_cover);
        }
    }

    public interface OnMallItemClickListener {
        void onItemClick(View view, int position, BannerBean data);

        void onItemLongClick(View view, int position, BannerBean data);
    }
}
