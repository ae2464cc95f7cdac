/*
 * Drives a second home-screen carousel over BannerBean pages on the youth banner BannerAdapter,
 * inflating layout_banner_home_new for each holder. The constructor takes the listener and the
 * page list and hands the list to the base adapter. On each bind the image path becomes an
 * absolute URL and is loaded with GlideUtils. A title, when present, appears on a cover sized to
 * half the image, and clicks and long presses go to the listener with the image view and page
 * position.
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

public class BannerHomeNewAdapter extends BannerAdapter<BannerBean, BannerHomeNewAdapter.HomeNewViewHolder> {
    /**
     * Set only by the constructor; a null listener leaves every page without click handlers.
     */
    private OnHomeNewItemClickListener listener;

    public BannerHomeNewAdapter(OnHomeNewItemClickListener listener, List<BannerBean> data) {
        super(data);
        this.listener = listener;
    }

    @Override
    public void onBindView(HomeNewViewHolder holder, BannerBean data, int position, int size) {
        GlideUtils.loadImage(
            holder.image.getContext(),
            FormatUtils.toAbsoluteUrl(data.getBanner_img()),
            holder.image
        );

        String title = data.getTitle();
        // TextUtils.isEmpty counts null as empty, so a missing title hides the cover just like a
        // zero-length one.
        if (!TextUtils.isEmpty(title)) {
            holder.cover.setVisibility(View.VISIBLE);
            holder.title.setText(title);
            // Run after the next layout so image.getHeight() is no longer 0; integer division
            // means a 301 px image yields a 150 px cover. Requires RelativeLayout params on the
            // cover.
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
            // Needed because recycled holders keep the visibility and text from the page they last
            // showed.
            holder.cover.setVisibility(View.GONE);
            holder.title.setText("");
        }

        if (listener != null) {
            // Handlers are installed on each bind so they capture this page's position and bean.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.image, position, data));
            holder.itemView.setOnLongClickListener(v -> {
                listener.onItemLongClick(holder.image, position, data);
                // True marks the long press as handled, so no click follows it.
                return true;
            });
        }
    }

    @Override
    public HomeNewViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_banner_home_new, parent, false);
        return new HomeNewViewHolder(view);
    }

    static class HomeNewViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        View cover;

        HomeNewViewHolder(@NonNull View view) {
            super(view);
            // The ids are looked up once per holder so that binds only update content.
            image = view.findViewById(R.id.iv_banner);
            title = view.findViewById(R.id.tv_banner_title);
            cover = view.findViewById(R.id.v_cover);
        }
    }

    public interface OnHomeNewItemClickListener {
        void onItemClick(View view, int position, BannerBean data);

        void onItemLongClick(View view, int position, BannerBean data);
    }
}
