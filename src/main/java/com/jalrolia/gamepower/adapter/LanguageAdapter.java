/*
 * Lists supported languages as rows with alternating background colours and one of two support
 * markers, chosen by whether the language supports Chinese.
 */
package com.jalrolia.gamepower.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.SupportedLanguage;

import java.util.List;

public class LanguageAdapter extends BaseQuickAdapter<SupportedLanguage, BaseViewHolder> {

    public LanguageAdapter(List<SupportedLanguage> data) {
        super(R.layout.item_language,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SupportedLanguage item) {
        // The position comes from looking the item up in the adapter's data list, so even
        // positions (0, 2, …) get the grey background and odd ones get white.
        int pos = getItemPosition(item);
        if(pos%2 ==0){
            holder.itemView.setBackgroundColor(Color.parseColor("#f5f6f8"));
        }else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder.setText(R.id.tv_country,item.getcName());
        // Exactly one marker is shown: a value of 1 shows iv_support and hides tv_support, and any
        // other value shows the text instead.
        if(item.getSupportedChinese()==1){
            holder.setGone(R.id.tv_support,true);
            holder.setGone(R.id.iv_support,false);
        }else {
            holder.setGone(R.id.iv_support,true);
            holder.setGone(R.id.tv_support,false);
        }
    }
}
