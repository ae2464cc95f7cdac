/*
 * Binds medal entries into grid cells of a height fixed from the screen width. Each cell gets the
 * unlocked or the locked artwork, and an unlock date or a not-unlocked label, depending on the
 * entry's unlock flag. The height is computed once in the constructor and applied when each holder
 * is created, before convert fills it. The nested HeadViewHolder is a separate plain RecyclerView
 * holder showing the signed-in user's avatar and the unlocked-medal count.
 */
package com.jalrolia.gamepower.module.mine.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.BadgeBean;
import com.jalrolia.gamepower.bean.entity.MedalsEntity;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.ScreenUtils;

/**
 * 徽章
 */
public class BadgeAdapter extends BaseQuickAdapter<MedalsEntity, BaseViewHolder> {
    /**
     * Pixel height given to each cell's content root, computed once per adapter.
     */
    private int coverHeight;

    public BadgeAdapter(boolean isDialog) {
        super(R.layout.item_badge);
        // Takes the screen width minus 42dp, halves it, then divides by 0.89 so the cell is a
        // little taller than that half. For example, 1080px wide with 42dp = 126px gives (1080 −
        // 126) / 2 = 477, and 477 / 0.89 ≈ 535.9, truncated to 535.
        coverHeight = (int) ((ScreenUtils.getScreenWidth(MyApplication.getInstance())
                - ScreenUtils.dpToPx(42.0F)) / 2 / 0.89f);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalsEntity item) {
        // Any unlock value other than 1 counts as locked and gets the lock artwork.
        if (item.getUnlock() != 1) {
            GlideUtils.loadImage(getContext(), item.getLock_image(), helper.getView(R.id.iv_badge));
        } else {
            GlideUtils.loadImage(getContext(), item.getImage(), helper.getView(R.id.iv_badge));
        }
        helper.setText(R.id.tv_user, item.getName());
        helper.setText(R.id.tv_stauts, item.getIntroduction());
        if (item.getUnlock() == 1) {
            // Appending "000" to the digits multiplies the value by 1000 before formatting, e.g.
            // 12 becomes "12000".
            String time = FormatUtils.formatDateString(item.getUnlock_time() + "000", "yyyy/MM/dd");
            helper.setText(R.id.tv_time, time);
        } else {
            helper.setText(R.id.tv_time, "未解锁");
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        LinearLayout root = baseViewHolder.getViewOrNull(R.id.ll_content);
        if (root != null) {
            // The cast assumes the list is laid out by a GridLayoutManager; params from another
            // manager would throw ClassCastException here.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) root.getLayoutParams();
            layoutParams.height = coverHeight;
        }
        return baseViewHolder;
    }

    public static class HeadViewHolder extends RecyclerView.ViewHolder {

        private ImageView headImage;
        private TextView badgeNumText;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.riv_head);
            badgeNumText = itemView.findViewById(R.id.tv_badge_num);
        }

        public void bindData(BadgeBean badgeBean) {
            // The avatar comes from the current user in UserManager, not from the bean; only the
            // count is read from the bean.
            GlideUtils.loadImage(itemView.getContext(), UserManager.getUserInfo().getMember_img(), headImage);
            badgeNumText.setText("已获得勋章：" + badgeBean.getUnlock_num());
        }
    }

}
