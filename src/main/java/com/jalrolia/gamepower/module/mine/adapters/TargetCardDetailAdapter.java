/*
 * Renders a target card's detail from a list of TargetBean items: position 0 shows the cover,
 * title, type, required grade badge and price, and every later position shows the item's HTML
 * detail in a web view above a color strip. The constructor registers one provider per view type,
 * and getItemType maps each position to 0 or 1, so each provider's getItemViewType must return the
 * matching value. HeadViewHolder binds the same header fields and the web view from a single
 * layout, using direct view lookups instead of providers.
 */
package com.jalrolia.gamepower.module.mine.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.CharacterBean;
import com.jalrolia.gamepower.bean.TargetBean;
import com.jalrolia.gamepower.utils.BrowserUtils;
import com.jalrolia.gamepower.utils.GameFormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.widget.other.LollipopFixedWebView;

import java.util.List;

public class TargetCardDetailAdapter extends BaseProviderMultiAdapter<TargetBean> {

    /**
     * Binds the header row from the item's cover, title, type name, need-character detail and
     * price.
     */
    public class HeadProvider extends BaseItemProvider<TargetBean> {
        /**
         * Badge corner radius in pixels, converted once from 2 dp by ScreenUtils.dp2px, so each
         * bind reuses it.
         */
        private int cornerRadius;

        HeadProvider() {
            cornerRadius = ScreenUtils.dp2px(2.0F);
        }

        @Override
        public int getLayoutId() {
            return R.layout.head_targetcard_detail;
        }

        @Override
        public int getItemViewType() {
            // Must match the type that getItemType returns for position 0; otherwise this provider
            // does not bind the header row.
            return 0;
        }

        @Override
        public void convert(BaseViewHolder helper, TargetBean item) {
            TextView tv_supply_type = helper.getView(R.id.tv_supply_type);
            TextView tv_grade = helper.getView(R.id.tv_grade);
            TextView tv_supply_price = helper.getView(R.id.tv_supply_price);
            TextView tv_supply_name = helper.getView(R.id.tv_supply_name);
            GlideUtils.loadImage(getContext(), item.getCover(), (ImageView) helper.getView(R.id.riv_cover));
            tv_supply_name.setText(item.getTitle());
            tv_supply_type.setText(item.getType_name());
            // The need-character detail supplies the badge text, text color and background; a null
            // detail throws NullPointerException on the next line.
            CharacterBean bean = item.getNeed_character_detail();
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the color must be in a form such as #RRGGBB.
            tv_grade.setTextColor(Color.parseColor(bean.getColor()));
            tv_grade.setText(bean.getText());
            // A new drawable is built on each bind, so no two rows share one background object.
            GradientDrawable gradeBackground = new GradientDrawable();
            gradeBackground.setCornerRadius(cornerRadius);
            gradeBackground.setColor(Color.parseColor(bean.getBackground()));
            tv_grade.setBackground(gradeBackground);
            // The %s format prints the price as text after the ¥ sign, and a null price prints as
            // null.
            tv_supply_price.setText(String.format("¥%s", item.getPrice()));
        }
    }

    /**
     * Binds every row after position 0: the item's HTML detail in a web view, plus a strip colored
     * from the item's character detail.
     */
    public class WebProvider extends BaseItemProvider<TargetBean> {

        WebProvider() {
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_targetcard_detail_web;
        }

        @Override
        public int getItemViewType() {
            // Matches the type that getItemType gives every position after 0.
            return 1;
        }

        @Override
        public void convert(BaseViewHolder helper, TargetBean item) {
            // The cast throws ClassCastException if the layout's webview is not a
            // LollipopFixedWebView.
            WebView webView = (LollipopFixedWebView) helper.getView(R.id.webview);
            // Settings are applied before the load, so the page is loaded under them.
            BrowserUtils.initWebSettings(webView.getSettings());
            // 0 is fully transparent, so the row behind shows through the page.
            webView.setBackgroundColor(0);
            // Loads the raw detail HTML with no base URL; unlike bindData below, it is not passed
            // through GameFormatUtils.wrapHtml first.
            webView.loadDataWithBaseURL(null,item.getDetail(),
                    "text/html", "utf-8", null);
            View grade = helper.getView(R.id.v_grade);
            // Reads getCharacter_detail, not the need-character detail used by the header; this
            // background string must also be parseable by Color.parseColor.
            grade.setBackgroundColor(Color.parseColor(item.getCharacter_detail().getBackground()));
        }

    }

    /**
     * Registers both providers; getItemType's 0 and 1 reach them through their getItemViewType
     * values.
     */
    public TargetCardDetailAdapter() {
        addItemProvider(new HeadProvider());
        addItemProvider(new WebProvider());
    }

    @Override
    protected int getItemType(List<? extends TargetBean> data, int position) {
        // Only position 0 gets the header type (0). Every other position gets the web type (1).
        return position == 0 ? 0 : 1;
    }

    /**
     * Looks up the header and web views once from one layout, so bindData can fill all of them in
     * a single call.
     */
    public static class HeadViewHolder extends BaseViewHolder {
        View gradeBackground;
        RoundedImageView coverImage;
        TextView nameText;
        TextView priceText;
        TextView gradeText;
        TextView typeText;
        LollipopFixedWebView webView;
        private int cornerRadius;

        public HeadViewHolder(View view) {
            super(view);
            cornerRadius = ScreenUtils.dp2px(2.0F);
            webView = view.findViewById(R.id.webview);
            typeText = view.findViewById(R.id.tv_supply_type);
            gradeText = view.findViewById(R.id.tv_grade);
            priceText = view.findViewById(R.id.tv_supply_price);
            nameText = view.findViewById(R.id.tv_supply_name);
            gradeBackground = view.findViewById(R.id.v_grade);
            coverImage = view.findViewById(R.id.riv_cover);
        }

        /**
         * Same header binding as HeadProvider, except that the type gets a fixed label prefix, the
         * price is concatenated after ¥, and the HTML is wrapped by GameFormatUtils.wrapHtml
         * before loading.
         */
        public void bindData(TargetBean dataBean) {
            GlideUtils.loadImage(itemView.getContext(), dataBean.getCover(), coverImage);
            nameText.setText(dataBean.getTitle());
            typeText.setText("补给类别：" + dataBean.getType_name());
            CharacterBean bean = dataBean.getNeed_character_detail();
            gradeText.setTextColor(Color.parseColor(bean.getColor()));
            gradeText.setText(bean.getText());
            GradientDrawable gradeBackground = new GradientDrawable();
            gradeBackground.setCornerRadius(cornerRadius);
            gradeBackground.setColor(Color.parseColor(bean.getBackground()));
            gradeText.setBackground(gradeBackground);
            priceText.setText("¥" + dataBean.getPrice());
            BrowserUtils.initWebSettings(webView.getSettings());
            webView.setBackgroundColor(0);
            webView.loadDataWithBaseURL(null, GameFormatUtils.wrapHtml(dataBean.getDetail()),
                    "text/html", "utf-8", null);
            CharacterBean bean1 = dataBean.getCharacter_detail();
            // this. selects the View field, because the local GradientDrawable named
            // gradeBackground shadows it inside this method.
            this.gradeBackground.setBackgroundColor(Color.parseColor(bean1.getBackground()));
        }
    }
}
