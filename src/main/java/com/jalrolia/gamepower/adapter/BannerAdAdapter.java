/*
 * Supplies the pages of an image carousel built on the youth banner BannerAdapter, one page per
 * BannerBean. onCreateHolder inflates layout_banner_ad, and AdViewHolder looks up the image, title
 * and cover views once. onBindView then turns the banner image path into an absolute URL and loads
 * it through GlideUtils, shows or hides the titled cover, and forwards taps to the listener. The
 * constructor passes no list, and the listener is supplied separately through
 * setOnAdItemClickListener.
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
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

public class BannerAdAdapter extends BannerAdapter<BannerBean, BannerAdAdapter.AdViewHolder> {
    /**
     * Read at each bind, so pages bound while it is still null get no click handlers until they
     * are bound again after setOnAdItemClickListener.
     */
    private OnAdItemClickListener listener;
    private static final int mPadding = Dimens.dp12;

    /**
     * Protected, so only subclasses or classes in this package can create it; the null list means
     * the carousel starts without pages.
     */
    protected BannerAdAdapter() {
        super(null);
    }

    public void setOnAdItemClickListener(OnAdItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindView(AdViewHolder holder, BannerBean data, int position, int size) {
        GlideUtils.loadImage(holder.image.getContext(), FormatUtils.toAbsoluteUrl(data.getBanner_img()), holder.image);
        String title = data.getTitle();
        // TextUtils.isEmpty treats null and zero-length titles alike, so both take the else branch
        // and hide the cover.
        if (!TextUtils.isEmpty(title)) {
            holder.cover.setVisibility(View.VISIBLE);
            holder.title.setText(title);
            // Posted so it runs after the pending layout pass, when the image has a real height.
            // The cover is set to half of it, so a 360 px image gives a 180 px cover. The cast
            // requires the cover's parent to be a RelativeLayout.
            holder.cover.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.cover.getLayoutParams();
                    params.height = holder.image.getHeight() / 2;
                    holder.cover.setLayoutParams(params);
                }
            });
        } else {
            // Holders are reused across pages, so a cover and text left over from an earlier
            // titled page must be cleared here.
            holder.cover.setVisibility(View.GONE);
            holder.title.setText("");
        }

        if (listener != null) {
            // The image view, not the whole item, is passed as the view argument.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.image, position, data));
            holder.itemView.setOnLongClickListener(v -> {
                listener.onItemLongClick(holder.image, position, data);
                // Returning true consumes the long press, so the item's click does not also fire.
                return true;
            });
        }
    }

    @Override
    public AdViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_banner_ad, parent, false);
        return new AdViewHolder(view);
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        View cover;

        AdViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.iv_banner);
            title = view.findViewById(R.id.tv_banner_title);
            cover = view.findViewById(R.id.v_cover);
            RelativeLayout rrl = view.findViewById(R.id.rrl);
        }
    }

    public interface OnAdItemClickListener {
        void onItemClick(View view, int position, BannerBean data);

        void onItemLongClick(View view, int position, BannerBean data);
    }
}
