/*
 * Draws the "mine" page menu from MineMenuEntity items, each with an icon, a title and its own
 * click action. Taps on "关于", "特别鸣谢" and "意见反馈" run the entry's action at once. Any other entry
 * first goes through a login check and runs only when no login is required.
 */
package com.jalrolia.gamepower.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.entity.MineMenuEntity;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.UserManager;

/**
 * 我的页面菜单adapter
 */
public class MineMenuAdapter extends BaseQuickAdapter<MineMenuEntity, BaseViewHolder> {
    public MineMenuAdapter() {
        super(R.layout.adapter_mine_menu);
        setOnItemClickListener((adapter, view, position) -> {
            MineMenuEntity item = (MineMenuEntity) adapter.getItem(position);
            // The match is on the displayed menu name, so these three strings must equal the
            // titles exactly to skip the login check.
            if (item.getMenuName().equals("关于") || item.getMenuName().equals("特别鸣谢") || item.getMenuName().equals("意见反馈")) {
                ((MineMenuEntity) adapter.getData().get(position)).getOnClickListener().onClick(view);
            } else {
                // A true result stops here, and the entry's own listener is not called.
                if (UserManager.requireLogin(getContext())) {
                    return;
                }
                ((MineMenuEntity) adapter.getData().get(position)).getOnClickListener().onClick(view);

            }

        });
    }

    @Override
    protected void convert(BaseViewHolder holder, MineMenuEntity item) {
        GlideUtils.loadImage(getContext(), item.getDrawableRes(), holder.getView(R.id.iv_mine_menu_icon));
        holder.setText(R.id.tv_mine_menu_title, item.getMenuName());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The special background goes to the second-to-last position: with 6 items, position 4
        // gets bg_mine_list_last.
        if (position == getItemCount() - 2) {
            holder.itemView.setBackgroundResource(R.drawable.bg_mine_list_last);
        } else {
            // Resource 0 clears the background, so a recycled holder that was once at that
            // position does not keep it.
            holder.itemView.setBackgroundResource(0);

        }
    }
}
