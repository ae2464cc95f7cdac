/*
 * Binds discounted-game rows, handles taps on each row and unfollows a game through a network
 * request. Clicks are registered once in setupClickListeners, which every constructor reaches. A
 * tap on the row opens the product by product_id or spu_id depending on useProductId. A tap on
 * delete posts spu_id and removes the matching row when the request succeeds. convert resets and
 * fills the images, scores, name, platform, tag chips, price block and end-time or region text for
 * each bean. onBindViewHolder hides the divider on the first row before delegating.
 * onCreateDefViewHolder applies the bold title and the struck-through original price once for each
 * holder.
 */
package com.jalrolia.gamepower.adapter;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.TagBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GameFormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.MembershipTypes;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;

import java.util.HashMap;
import java.util.List;

public class DiscountGameAdapter extends BaseQuickAdapter<DiscountGameBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Resolved once when the class loads and used with String.format to build the region text from
     * c_name.
     */
    private static final String regionFormat = MyApplication.stringFromRes(R.string.format_discount_game_region);
    /**
     * Read at click time, so a change through setUseProductId affects the next tap without
     * rebinding any rows.
     */
    private boolean useProductId;
    /**
     * Set only by the Fragment constructor. When non-null, unfollow requests are disposed at the
     * fragment's ON_DESTROY; when null, they run unbound.
     */
    private Fragment fragment;

    public DiscountGameAdapter() {
        super(R.layout.adapter_discount_game);
        setupClickListeners();
    }

    public DiscountGameAdapter(boolean useProductId) {
        super(R.layout.adapter_discount_game);
        this.useProductId = useProductId;
        setupClickListeners();
    }

    /**
     * A viewType of -2 selects adapter_mine_game; any other value uses adapter_discount_game.
     */
    public DiscountGameAdapter(int viewType) {
        super(viewType == -2 ? R.layout.adapter_mine_game : R.layout.adapter_discount_game);
        setupClickListeners();
    }

    /**
     * Registers the row container and the delete button as child click targets. The handler reads
     * the bean at the clicked position from the adapter's current data.
     */
    private void setupClickListeners() {
        addChildClickViewIds(R.id.cl_discount_game, R.id.tv_discount_game_delete);
        setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.cl_discount_game:
                    if (useProductId) {
                        ActivityRouter.openGameProductById(getContext(), ((DiscountGameBean) adapter.getData().get(position)).getProduct_id());
                    } else {
                        ActivityRouter.openGameProductById(getContext(), ((DiscountGameBean) adapter.getData().get(position)).getSpu_id());
                    }
                    break;
                case R.id.tv_discount_game_delete:
                    // 取消关注
                    unfollowGame(((DiscountGameBean) adapter.getData().get(position)).getSpu_id());
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Chains to the no-argument constructor so the click listeners are registered before the
     * fragment is stored.
     */
    public DiscountGameAdapter(Fragment fragment) {
        this();
        this.fragment = fragment;
    }

    public void setUseProductId(boolean useProductId) {
        this.useProductId = useProductId;
    }

    /**
     * The row to remove is looked up again by spu_id when the response arrives, not taken from the
     * position captured at click time.
     */
    private void unfollowGame(int spuId) {
        // The request runs on the IO scheduler and delivers its result on the main thread, so the
        // list change and toast in onSuccess happen on the UI thread.
        HashMap params = new HashMap<>();
        params.put("spu_id", spuId);
        ((ObservableSubscribeProxy) ApiClient2.getInstance().postForSuccess(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(
                        fragment != null ? AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_DESTROY) : ScopeProvider.UNBOUND)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isSuccess) {
                        // A null result does nothing: no list change and no toast. On true, remove is
                        // called with the current position of that spu_id before the confirmation toast.
                        if (isSuccess != null) {
                            if (isSuccess) {
                                List<DiscountGameBean> data = DiscountGameAdapter.this.getData();
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getSpu_id() == spuId) {
                                        DiscountGameAdapter.this.remove(i);
                                        break;
                                    }
                                }
                                ToastUtil.showShort("已取消关注");
                            } else {
                                ToastUtil.showShort("取消关注失败");
                            }
                        }
                    }
                });
    }

    /**
     * Each view is given a value or a visibility on every bind, because recycled holders keep
     * their previous row's state. Where a view is set twice, the later step decides the result.
     */
    @Override
    @SuppressLint("DefaultLocale")
    protected void convert(BaseViewHolder holder, DiscountGameBean bean) {
        // The same cover URL feeds two image views: one with a loading placeholder and one loaded
        // rounded.
        GlideUtils.loadImageWithPlaceholder(getContext(), FormatUtils.toAbsoluteUrl(bean.getSpu_show_cover()), (ImageView) holder.getView(R.id.riv_discount_game_img_ns), R.drawable.img_loading_nocover);
        GlideUtils.loadRounded(getContext(), FormatUtils.toAbsoluteUrl(bean.getSpu_show_cover()), (ImageView) holder.getView(R.id.riv_discount_game_img));

        TextView score = holder.getView(R.id.tv_score);
        TextView metaScore = holder.getView(R.id.tv_discount_game_score);
        TextView productType = holder.getView(R.id.tv_product_type);

        // Scores of "0" and "0.0" both count as absent and hide the score view.
        if (bean.getScore().equals("0") || bean.getScore().equals("0.0")) {
            score.setVisibility(View.GONE);
        } else {
            score.setVisibility(View.VISIBLE);
            score.setText(bean.getScore());
        }

        if (bean.getGame_metacritic_score() == 0) {
            metaScore.setVisibility(View.GONE);
        } else {
            metaScore.setVisibility(View.VISIBLE);
            metaScore.setText(String.valueOf(bean.getGame_metacritic_score()));
        }

        if (TextUtils.isEmpty(bean.getSpuType())) {
            productType.setVisibility(View.GONE);
        } else {
            productType.setVisibility(View.VISIBLE);
            productType.setText(bean.getSpuType());
        }
        // The member price block appears only when plus_discount differs from discount and the
        // platform passes isGoldOrPsnType. It is labeled by formatDiscountLabel from the plus
        // percent, platform, currency symbol and plus price.
        if (bean.getPlus_discount() != bean.getDiscount() && MembershipTypes.isGoldOrPsnType(bean.getOperating_platform())) {
            holder.setGone(R.id.fl_discount_game_plus_price, false);
            holder.setText(R.id.tv_discount_game_plus_price, GameFormatUtils.formatDiscountLabel(bean.getPlus_discount_percent(), bean.getOperating_platform(), bean.getSymbol(), bean.getPlus_discount()));
        } else {
            holder.setGone(R.id.fl_discount_game_plus_price, true);
        }

        ZFlowLayout flowLayout = (ZFlowLayout) holder.getView(R.id.tv_discount_game_tags);
        bindTags(flowLayout, bean.getTag());

        // The Chinese name is preferred; an empty or null one falls back to game_name.
        String gameNameHolder = bean.getGame_china_name();
        holder.setText(R.id.tv_discount_game_name, TextUtils.isEmpty(gameNameHolder) ? bean.getGame_name() : gameNameHolder);

        String gameType = bean.getSpuType();

        if (TextUtils.isEmpty(gameType)) {
            holder.getView(R.id.tv_game_platform).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_game_platform).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_game_platform, bean.getSpuType());
        }

        // The platform icon is chosen from both operating_platform and spu type, so the same
        // platform can show different icons for different types.
        GlideUtils.loadImage(getContext(), Dimens.platformLabelIcon(bean.getOperating_platform(), gameType), (ImageView) holder.getView(R.id.riv_discount_game_platform));

        if (TextUtils.isEmpty(bean.getGenres())) {
            holder.getView(R.id.tv_discount_game_category).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_discount_game_category).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_discount_game_category, bean.getGenres());
        }


        // This first pass hides the discount badge and original price when there is no real
        // markdown. The sale-status block below can still change ll_discount. For example, with
        // initial 50, discount 50 and discount_percent 0, it is hidden here, shown again, then
        // hidden once more because the percent is 0.
        if (bean.getInitial() == bean.getDiscount() || bean.getInitial() == 0) {
            holder.setGone(R.id.ll_discount, true)
                    .setGone(R.id.tv_discount_original_price, true);
        } else {
            holder.setGone(R.id.ll_discount, false)
                    .setGone(R.id.tv_discount_original_price, false);
        }

        // 0 为在售，其他为已下架
        if (bean.getSale_status() == 0) {
            // price为0为免费，price为-1为暂无价格
            if (bean.getDiscount() == 0) {
                // Free and no-price rows hide the discount badge and use green text, whatever the
                // earlier step chose.
                holder.getView(R.id.ll_discount).setVisibility(View.GONE);
                holder.setTextColor(R.id.tv_discount_game_price, MyApplication.colorFromRes(R.color.font_green));
                holder.setText(R.id.tv_discount_game_price, "免费");
            } else if (bean.getDiscount() == -1) {
                holder.getView(R.id.ll_discount).setVisibility(View.GONE);
                holder.setTextColor(R.id.tv_discount_game_price, MyApplication.colorFromRes(R.color.font_green));
                holder.setText(R.id.tv_discount_game_price, "暂无价格");
            } else {
                holder.getView(R.id.ll_discount).setVisibility(View.VISIBLE);
                // A zero percent hides the badge even for a paid price. Otherwise, with initial
                // 100, discount 80 and percent 20, the badge reads "-20%" and the red price is the
                // symbol followed by 80.
                if (bean.getDiscount_percent() == 0) {
                    holder.setGone(R.id.ll_discount, true);
                } else {
                    holder.setGone(R.id.ll_discount, false);
                    holder.setText(R.id.tv_discount_game_ratio, "-" + bean.getDiscount_percent() + "%");
                }
                holder.setTextColor(R.id.tv_discount_game_price, MyApplication.colorFromRes(R.color.font_red));
                holder.setText(R.id.tv_discount_game_price, FormatUtils.formatPrefixedAmount(bean.getSymbol(), bean.getDiscount()));
            }

        } else {
            // Any sale_status other than 0 shows the gray delisted label and hides the discount
            // badge.
            holder.getView(R.id.ll_discount).setVisibility(View.GONE);
            holder.setTextColor(R.id.tv_discount_game_price, MyApplication.colorFromRes(R.color.font_gray));
            holder.setText(R.id.tv_discount_game_price, "已下架");
        }

        // Always written, even when hidden above; the strike-through comes from
        // onCreateDefViewHolder.
        holder.setText(R.id.tv_discount_original_price, FormatUtils.formatPrefixedInt(bean.getSymbol(), bean.getInitial()));


        // Defaults are reset before branching, so a recycled holder never keeps the previous row's
        // end time or region text.
        holder.setGone(R.id.tv_time_end, true);
        holder.setText(R.id.tv_discount_region_and_time, "");
        // Premium platforms show only the remaining time. Other platforms also show the region
        // text when c_name is non-empty. A discount_end of 0 hides the time in both branches.
        if (MembershipTypes.isPremiumType(bean.getOperating_platform())) {
            if (bean.getDiscount_end() == 0) {
                holder.setText(R.id.tv_discount_region_and_time, "");
                holder.setGone(R.id.tv_time_end, true);
            } else {
                holder.setGone(R.id.tv_time_end, false);
                holder.setText(R.id.tv_time_end, FormatUtils.formatRemainingTimeWithPrefix("", bean.getDiscount_end()));

            }
        } else {
            if (bean.getDiscount_end() == 0) {
                holder.setGone(R.id.tv_time_end, true);
            } else {
                holder.setGone(R.id.tv_time_end, false);
                holder.setText(R.id.tv_time_end, FormatUtils.formatRemainingTimeWithPrefix("", bean.getDiscount_end()));
                String regionVal = "";
                if (!(bean.getC_name() == null || bean.getC_name().equals(""))) {
                    regionVal = String.format(regionFormat, bean.getC_name());
                }


                holder.setText(R.id.tv_discount_region_and_time, regionVal);
            }
        }
    }


    /**
     * Rebuilds the chips for one row. A null or empty list leaves the layout cleared.
     */
    private void bindTags(ZFlowLayout flowLayout, List<TagBean> tag) {
        flowLayout.removeAllViews();
        if (tag == null || tag.size() == 0) {
            return;
        }
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(20));
        params.setMargins(0, 0, Dimens.dp4, 0);

        for (int i = 0; i < tag.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag, null);
            TextView tagView = view.findViewById(R.id.tv_tag);
            // Foreground and background arrive as hex without a leading "#". Color.parseColor
            // throws IllegalArgumentException if the combined string is not a valid color.
            tagView.setTextColor(Color.parseColor("#" + tag.get(i).getForeground()));
            tagView.setBackgroundResource(R.drawable.tag_bg_light_blue);

            // mutate() keeps this chip's background color separate from other views that use
            // tag_bg_light_blue.
            GradientDrawable gd = (GradientDrawable) tagView.getBackground().mutate();
            gd.setColor(Color.parseColor("#" + tag.get(i).getBackground()));
            tagView.setMaxLines(1);
            tagView.setEllipsize(TextUtils.TruncateAt.END);
            tagView.setText(tag.get(i).getName());
            flowLayout.addView(tagView, params);
        }
    }


    /**
     * The divider is set before super runs convert. Layouts without v_line skip this.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // 线
        if (holder.getViewOrNull(R.id.v_line) != null) {
            if (position == 0) {
                holder.setGone(R.id.v_line, true);
            } else {
                holder.setGone(R.id.v_line, false);
            }
        }

        // Delegating afterwards lets the base adapter bind the row through convert.
        super.onBindViewHolder(holder, position);
    }

    /**
     * Bold title and strike-through are applied once per created holder because paint flags
     * persist across rebinds. Both views must exist in the inflated layout.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        TextView titleTextView = viewHolder.getView(R.id.tv_discount_game_name);
        titleTextView.getPaint().setFakeBoldText(true);

        TextView oriPrice = viewHolder.getView(R.id.tv_discount_original_price);
        oriPrice.setPaintFlags(oriPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        return viewHolder;
    }
}
