/*
 * Shows related games as labels, using the Chinese name and falling back to the game name when
 * that is blank. It can also join the listed games' spu ids into one comma-separated string.
 */
package com.jalrolia.gamepower.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.RelatedGameBean;
import com.jalrolia.gamepower.utils.FormatUtils;

/**
 * @Description:关联游戏
 */
public class RelatedGameLabelAdapter extends BaseQuickAdapter<RelatedGameBean, BaseViewHolder> {

    public RelatedGameLabelAdapter() {
        super(R.layout.adapter_related_game_label);
    }

    @Override
    protected void convert(BaseViewHolder holder, RelatedGameBean item) {
        holder.setText(R.id.tv_game_label_name, FormatUtils.isBlank(item.getGame_china_name()) ? item.getGame_name() : item.getGame_china_name());
    }

    /**
     * Appends each id with a trailing comma, then drops the last comma; e.g. ids 5 and 9 give
     * "5,9", and an empty list gives an empty string.
     */
    public String joinSpuIds() {
        StringBuilder sb = new StringBuilder();
        for (RelatedGameBean item : getData()) {
            sb.append(item.getSpu_id());
            sb.append(',');
        }
        return sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
    }
}
