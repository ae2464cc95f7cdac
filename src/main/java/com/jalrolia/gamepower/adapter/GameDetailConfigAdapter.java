/*
 * Shows game configuration entries as title and value cells. When there are fewer than five, each
 * cell is sized so the row fills the parent width. Only the entry named 配置信息 reacts to taps. It
 * opens WebActivity with the title and a page address built from the configId passed to the
 * constructor.
 */
package com.jalrolia.gamepower.adapter;

import android.content.Intent;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.GameDetailConfigBean;
import com.jalrolia.gamepower.module.web.WebActivity;
import com.jalrolia.gamepower.utils.ScreenUtils;

public class GameDetailConfigAdapter extends BaseQuickAdapter<GameDetailConfigBean, BaseViewHolder> {
    private String configId,configTitle;
    /**
     * Holds the most recently created holder; each new creation replaces it.
     */
    private BaseViewHolder viewHolder;

    public GameDetailConfigAdapter(String configId, String configTitle) {
        super(R.layout.adapter_game_detail_config_item);
        this.configId = configId;
        this.configTitle = configTitle;
        setOnItemClickListener((adapter, view, position) -> {
            GameDetailConfigBean item = (GameDetailConfigBean) adapter.getData().get(position);
            if (item.getName().equals("配置信息")){
                Intent intent=new Intent(getContext(), WebActivity.class);
                intent.putExtra("web_title",configTitle);
                intent.putExtra("web_url","https://api.appsite.example/web/required/"+configId+".html");
                getContext().startActivity(intent);
            }

        });
    }

    @Override
    protected void convert(BaseViewHolder helper, GameDetailConfigBean item) {
        helper.setText(R.id.tv_game_detail_config_info, item.getValue());
        helper.setText(R.id.tv_game_detail_config_title, item.getName());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        viewHolder = super.onCreateViewHolder(parent, viewType);
        if(getItemCount()<5){
            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
            // Width is the parent width minus one 8dp gap between neighbours, split evenly. With a
            // 1000px parent, 3 items and 8dp at 24px, (1000 - 2*24)/3 = 317px. With five or more
            // items the layout's own width is kept.
            layoutParams.width=(parent.getMeasuredWidth()- (getItemCount()-1)*ScreenUtils.dpToPx(8f))/getItemCount();
            viewHolder.itemView.setLayoutParams(layoutParams);
        }
        return viewHolder;
    }
}
