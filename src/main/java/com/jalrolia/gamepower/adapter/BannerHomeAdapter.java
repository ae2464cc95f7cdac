/*
 * Feeds a home-screen carousel of BannerBean pages built on the youth banner BannerAdapter. The
 * listener and the page list both arrive through the constructor, which hands the list to the base
 * adapter. Each bind loads the banner image from its absolute URL through GlideUtils, shows the
 * title cover only when there is a title, and forwards clicks and long presses to the listener.
 * HomeViewHolder is built from layout_banner_home and rounds its frame once.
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
import com.jalrolia.gamepower.widget.other.RoundRectLayout;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerHomeAdapter extends BannerAdapter<BannerBean, BannerHomeAdapter.HomeViewHolder> {
    /**
     * Fixed at construction; when it is null, no page ever gets click handlers.
     */
    private OnHomeItemClickListener listener;

    public BannerHomeAdapter(OnHomeItemClickListener listener, List<BannerBean> data) {
        super(data);
        this.listener = listener;
    }

    @Override
    public void onBindView(HomeViewHolder holder, BannerBean data, int position, int size) {
        GlideUtils.loadImage(
            holder.image.getContext(),
            FormatUtils.toAbsoluteUrl(data.getBanner_img()),
            holder.image
        );

        String title = data.getTitle();
        // Null or zero-length titles skip the cover entirely.
        if (!TextUtils.isEmpty(title)) {
            holder.cover.setVisibility(View.VISIBLE);
            holder.title.setText(title);
            // Deferred until after layout so the image height is known; the cover takes half of
            // it, so a 300 px image gives a 150 px cover. The cover's parent must be a
            // RelativeLayout for the cast to hold.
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
            // Reused holders may still show a previous page's cover and title, so both are reset
            // here.
            holder.cover.setVisibility(View.GONE);
            holder.title.setText("");
        }

        if (listener != null) {
            // Pass the image view, not the page root, along with the page position and its bean.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.image, position, data));
            holder.itemView.setOnLongClickListener(v -> {
                listener.onItemLongClick(holder.image, position, data);
                // Consuming the long press keeps the click handler from firing after it.
                return true;
            });
        }
    }

    @Override
    public HomeViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout's size attributes resolve
        // against it, while attaching is left to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_banner_home, parent, false);
        return new HomeViewHolder(view);
    }

    static class HomeViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        View cover;
        RoundRectLayout roundLayout;

        HomeViewHolder(@NonNull View view) {
            super(view);
            image       = view.findViewById(R.id.iv_banner);
            title       = view.findViewById(R.id.tv_banner_title);
            cover       = view.findViewById(R.id.v_cover);
            roundLayout = view.findViewById(R.id.rrl);
            // Every page shares one corner radius, so it is set once per holder instead of on each
            // bind.
            roundLayout.setCornerRadius(8);
        }
    }

    public interface OnHomeItemClickListener {
        void onItemClick(View view, int position, BannerBean data);

        void onItemLongClick(View view, int position, BannerBean data);
    }
}
