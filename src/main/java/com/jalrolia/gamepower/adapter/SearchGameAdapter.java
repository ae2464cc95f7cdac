/*
 * Lists game search results and marks each row as already added or addable by checking whether the
 * linked label adapter's data contains that game. Tapping a row passes its position and bean to
 * the OnAddClickListener. The label adapter is only read here, so a button's state changes only
 * when its row is bound again.
 */
package com.jalrolia.gamepower.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.RelatedGameBean;
import com.jalrolia.gamepower.utils.FormatUtils;

public class SearchGameAdapter extends BaseQuickAdapter<RelatedGameBean, BaseViewHolder> {

    private RelatedGameLabelAdapter mGameLabelAdapter;

    private OnAddClickListener listener;

    public SearchGameAdapter(RelatedGameLabelAdapter adapter, OnAddClickListener listener) {
        super(R.layout.adapter_search_game);
        mGameLabelAdapter = adapter;
        this.listener = listener;
        // No child-click listener is set in this class; the add callback is wired to the whole-row
        // item click below.
        addChildClickViewIds(R.id.tv_search_game_add);
        setOnItemClickListener((a, v, i) -> {
            if (listener != null) {
                listener.onAddClick(i, (RelatedGameBean) a.getData().get(i));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, RelatedGameBean item) {

        holder.setText(R.id.tv_search_game_name, FormatUtils.isBlank(item.getGame_china_name()) ? item.getGame_name() : item.getGame_china_name());

        // List.contains compares with RelatedGameBean equality, so an equal bean in the label list
        // counts as added even if it is a different object.
        if (mGameLabelAdapter.getData().contains(item)) {
            holder.setBackgroundResource(R.id.tv_search_game_add, R.drawable.bg_btn_gray)
                    .setTextColorRes(R.id.tv_search_game_add, R.color.font_hint)
                    .setText(R.id.tv_search_game_add, "已添加");
        } else {
            holder.setBackgroundResource(R.id.tv_search_game_add, R.drawable.bg_btn_red)
                    .setTextColorRes(R.id.tv_search_game_add, R.color.font_white)
                    .setText(R.id.tv_search_game_add, "添加");
        }
    }

    public interface OnAddClickListener {
        void onAddClick(int position, RelatedGameBean item);
    }
}
