/*
 * Drives the game library list with a binder-based adapter that supports load-more. Its header
 * holder runs an auto-looping image banner, and its DiscountGameAdapter2 binder draws each
 * discounted game row. A banner tap goes to PageNavigator with the banner's skip type, URL and
 * ids, and a tap on a row's cl_discount_game container opens the product page through
 * ActivityRouter. Row binding turns a DiscountGameBean into visibility and text for the score,
 * member price, platform label, covers, name, genres, colored tags, price state and a
 * region-and-time line.
 */
package com.jalrolia.gamepower.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.TagBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GameFormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.MembershipTypes;
import com.jalrolia.gamepower.utils.PageNavigator;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.widget.other.HorizontalBanner;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

public class GameLibraryPageAdapter extends BaseBinderAdapter implements LoadMoreModule {

    /**
     * Read from resources once, when the class is initialized, so MyApplication must already be
     * able to supply resources then. Every row formats its region name through it.
     */
    private final static String regionFormat = MyApplication.stringFromRes(R.string.format_discount_game_region);

    /**
     * Holds the banner at the top of the list; the fragment supplies the context for the indicator
     * and for page navigation.
     */
    public static class HeaderViewHolder extends BaseViewHolder {
        @BindView(R.id.banner_game_library_page)
        HorizontalBanner banner_game_library_page;

        private BannerImageAdapter bannerAdapter;

        private Fragment fragment;

        /**
         * ButterKnife binding must come before initBanner, which uses the bound banner view. The
         * fragment must also be stored first, because the indicator and the click handler take
         * their context from it.
         */
        public HeaderViewHolder(Fragment fragment, View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.fragment = fragment;
            initBanner();
        }


        private void initBanner() {
            bannerAdapter = new BannerImageAdapter(new BannerImageAdapter.OnImageItemClickListener() {
                @Override
                public void onItemClick(View v, int postion, BannerBean imgUrl) {

                    // The page opened depends on the banner's skip type, URL, type id and banner
                    // id; the 0 and null are passed the same way for every banner.
                    PageNavigator.openPage(fragment.getContext(), imgUrl.getBanner_skip_type(), imgUrl.getUrl(), imgUrl.getType_id(), 0, imgUrl.getBanner_id(), null);
                }

                @Override
                public void onItemLongClick(View v, int postion, BannerBean imgUrl) {

                }
            });
            banner_game_library_page.setAdapter(bannerAdapter);
            banner_game_library_page.setIndicator(new CircleIndicator(fragment.getContext()));
            // The banner loops by itself, advancing every 3000 ms, and starts as soon as it is
            // wired up.
            banner_game_library_page.isAutoLoop(true);
            banner_game_library_page.setLoopTime(3000);
            banner_game_library_page.start();
        }

        /**
         * Replaces the banner images. bannerAdapter is set by the constructor through initBanner,
         * so it is not null here.
         */
        public void setBanners(List<BannerBean> banners) {
            bannerAdapter.setDatas(banners);
        }

    }

    /**
     * Item binder for DiscountGameBean rows using adapter_lib_game. Its convert and addTags rely
     * on getAdapter() and getContext(), which come from the binder adapter it is added to.
     */
    public static class DiscountGameAdapter2 extends QuickItemBinder<DiscountGameBean> {

        public DiscountGameAdapter2() {
            // Registering the container id is what routes taps on it to onChildClick.
            addChildClickViewIds(R.id.cl_discount_game);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The bold name and the struck original price are set once, when a holder is created.
            // They are the same for every row and stay in place through recycling.
            BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
            TextView tv_discount_game_name = viewHolder.getView(R.id.tv_discount_game_name);
            tv_discount_game_name.getPaint().setFakeBoldText(true);
            TextView tv_discount_original_price = viewHolder.getView(R.id.tv_discount_original_price);
            tv_discount_original_price.setPaintFlags(tv_discount_original_price.getPaintFlags()
                    | Paint.STRIKE_THRU_TEXT_FLAG);
            return viewHolder;
        }


        @Override
        public int getLayoutId() {
            return R.layout.adapter_lib_game;
        }

        @Override
        public void convert(BaseViewHolder holder, DiscountGameBean item) {

            // The item's position in the adapter data decides the divider: the first row hides
            // v_line, and every later row shows it.
            int i = getAdapter().getItemPosition(item);

            if (i == 0){
                holder.setGone(R.id.v_line,true);
            }else {
                holder.setGone(R.id.v_line,false);
            }

            //评分
            if (item.getGame_metacritic_score() == 0) {
                holder.setGone(R.id.fl_discount_game_score,true);
            }else {
                holder.setGone(R.id.fl_discount_game_score,false);
                holder.setText(R.id.tv_discount_game_score, String.valueOf(item.getGame_metacritic_score()));
            }

            holder.setText(R.id.tv_discount_game_score, String.valueOf(item.getGame_metacritic_score()));
            // The member price frame uses setVisible, so it keeps its space when hidden. It shows
            // only when the member price differs from the regular discount on a gold or PSN
            // platform, with a PSN or Xbox icon chosen by platform type.
            if (item.getPlus_discount() != item.getDiscount() && MembershipTypes.isGoldOrPsnType(item.getOperating_platform())){
                holder.setVisible(R.id.fl_discount_game_plus_price, true);
                holder.setText(R.id.tv_discount_game_plus_price, GameFormatUtils.formatDiscountLabel(item.getPlus_discount_percent(), item.getOperating_platform(), item.getSymbol(), item.getPlus_discount()));
                if (MembershipTypes.isPsnType(item.getOperating_platform())) {
                    holder.setImageResource(R.id.iv_platform_icon, R.drawable.icon_game_plus_price);
                } else {
                    holder.setImageResource(R.id.iv_platform_icon, R.drawable.icon_game_plus_price_xbox);
                }
            }else{
                holder.setVisible(R.id.fl_discount_game_plus_price, false);
            }

            // spuType is read once because it also picks the platform label icon below; an empty
            // value hides the platform text.
            final String spuType = item.getSpuType();
            if (TextUtils.isEmpty(spuType)){
                holder.getView(R.id.tv_game_platform).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.tv_game_platform).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_game_platform, item.getSpuType());
            }


            // The same absolute cover URL is loaded into both the placeholder-backed view and the
            // rounded view. The platform icon comes from the platform and spuType.
            GlideUtils.loadImageWithPlaceholder(getContext(), FormatUtils.toAbsoluteUrl(item.getSpu_show_cover()), holder.getView(R.id.riv_discount_game_img_ns), R.drawable.img_loading_nocover);
            GlideUtils.loadRounded(getContext(), FormatUtils.toAbsoluteUrl(item.getSpu_show_cover()), holder.getView(R.id.riv_discount_game_img));
            GlideUtils.loadImage(getContext(), Dimens.platformLabelIcon(item.getOperating_platform(), spuType), holder.getView(R.id.riv_discount_game_platform));
            String gameChinaName = item.getGame_china_name();
            // The Chinese title is preferred; when it is empty, the original game name is used
            // instead.
            holder.setText(R.id.tv_discount_game_name, TextUtils.isEmpty(gameChinaName) ? item.getGame_name() : gameChinaName);


            if (TextUtils.isEmpty(item.getGenres())) {
                holder.getView(R.id.tv_discount_game_category).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_discount_game_category).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_discount_game_category, item.getGenres());
            }


            ZFlowLayout tv_discount_game_tags = holder.getView(R.id.tv_discount_game_tags);
            addTags(tv_discount_game_tags, item.getTag());

            // Equal initial and discount prices remove the ratio badge and the struck original
            // price. The sale-status block below can still hide the ratio again.
            if (item.getInitial() == item.getDiscount()) {
                holder.setGone(R.id.fl_discount_game_ratio, true)
                        .setGone(R.id.tv_discount_original_price, true);
            }else {
                holder.setGone(R.id.fl_discount_game_ratio, false)
                        .setGone(R.id.tv_discount_original_price, false);
            }

            // Sale status 0 shows a price: discount 0 reads as free and -1 as no price, both in
            // green with no ratio. Other values show the red formatted price, with the ratio only
            // for a nonzero percent (percent 50 gives "-50%"). Any nonzero status shows the
            // delisted label in green and hides the ratio.
            if (item.getSale_status() == 0) {
                if (item.getDiscount() == 0) {
                    holder.getView(R.id.fl_discount_game_ratio).setVisibility(View.GONE);
                    holder.setTextColor(R.id.tv_discount_game_price, MyApplication.colorFromRes(R.color.font_green));
                    holder.setText(R.id.tv_discount_game_price, "免费");
                } else if (item.getDiscount() == -1) {
                    holder.getView(R.id.fl_discount_game_ratio).setVisibility(View.GONE);
                    holder.setTextColor(R.id.tv_discount_game_price, MyApplication.colorFromRes(R.color.font_green));
                    holder.setText(R.id.tv_discount_game_price, "暂无价格");
                } else {
                    if (item.getDiscount_percent() == 0) {
                        holder.setGone(R.id.fl_discount_game_ratio, true);
                    }else {
                        holder.setGone(R.id.fl_discount_game_ratio, false);
                        holder.setText(R.id.tv_discount_game_ratio, "-" + item.getDiscount_percent() + "%");
                    }
                    holder.setTextColor(R.id.tv_discount_game_price, MyApplication.colorFromRes(R.color.font_red));
                    holder.setText(R.id.tv_discount_game_price, FormatUtils.formatPrefixedAmount(item.getSymbol(), item.getDiscount()));
                }
            } else {
                holder.getView(R.id.fl_discount_game_ratio).setVisibility(View.GONE);
                holder.setTextColor(R.id.tv_discount_game_price, MyApplication.colorFromRes(R.color.font_green));
                holder.setText(R.id.tv_discount_game_price, "已下架");
            }


            // Set on every row even when the view is hidden, so the struck price is current
            // whenever a later bind reveals it.
            holder.setText(R.id.tv_discount_original_price, FormatUtils.formatPrefixedAmount(item.getSymbol(), item.getInitial()));

            // Premium-type platforms show only the remaining time, with a leading space, or
            // nothing when the end is 0. Other platforms show the formatted region name. With no
            // end time, a -1 discount clears the line. With an end time, the remaining time
            // follows " · ", and an empty region name drops the region part.
            if (MembershipTypes.isPremiumType(item.getOperating_platform())) {
                if (item.getDiscount_end() == 0) {
                    holder.setText(R.id.tv_discount_region_and_time, "");
                } else {
                    holder.setText(R.id.tv_discount_region_and_time, FormatUtils.formatRemainingTimeWithPrefix(" ", item.getDiscount_end()));
                }
            } else {
                if (item.getDiscount_end() == 0) {
                    if (item.getDiscount() == -1) {
                        holder.setText(R.id.tv_discount_region_and_time, "");
                    } else {
                        holder.setText(R.id.tv_discount_region_and_time, String.format(regionFormat, item.getC_name()));
                    }
                } else {
                    holder.setText(R.id.tv_discount_region_and_time, (TextUtils.isEmpty(item.getC_name()) ? "" : String.format(regionFormat, item.getC_name())) + FormatUtils.formatRemainingTimeWithPrefix(" · ", item.getDiscount_end()));
                }
            }
        }

        /**
         * Old tag views are removed first because rows are recycled; a null or empty list leaves
         * the layout empty.
         */
        private void addTags(ZFlowLayout zFlowLayout, List<TagBean> tagBeans) {
            zFlowLayout.removeAllViews();
            if (tagBeans == null || tagBeans.size() == 0) {
                return;
            }
            // One layout params object, 20 dp tall with a dp4 right margin, is reused for every
            // tag.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ScreenUtils.dpToPx(20.0F));
            layoutParams.setMargins(0, 0, Dimens.dp4, 0);
            for (int i = 0; i < tagBeans.size(); i++) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag, null);
                TextView tvTag = itemView.findViewById(R.id.tv_tag);
                // The color strings get "#" prepended before parsing. A string Color.parseColor
                // cannot read makes it throw.
                tvTag.setTextColor(Color.parseColor("#"+tagBeans.get(i).getForeground()));
                tvTag.setBackgroundResource(R.drawable.tag_bg_light_blue);
                // mutate() gives this tag its own background state, so setting its color does not
                // change other views using the same drawable resource.
                GradientDrawable drawable = (GradientDrawable) tvTag.getBackground().mutate();
                drawable.setColor(Color.parseColor("#" + tagBeans.get(i).getBackground()));

                tvTag.setMaxLines(1);
                tvTag.setEllipsize(TextUtils.TruncateAt.END);
                tvTag.setText(tagBeans.get(i).getName());
                zFlowLayout.addView(tvTag, layoutParams);
            }
        }

        @Override
        public void onChildClick(BaseViewHolder holder, View view, DiscountGameBean item, int position) {
            // onChildClick's body opens the product page for the item's product_id.
            ActivityRouter.openGameProductById(getContext(), item.getProduct_id());
        }

    }
}
