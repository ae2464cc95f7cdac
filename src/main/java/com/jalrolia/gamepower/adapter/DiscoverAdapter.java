/*
 * Binds the discover feed: each DiscoverCommentBean becomes a review card with the reviewer, their
 * rating, the game's score, its price state and a row of progress, difficulty and time tags.
 * HeaderViewHolder holds the header above the feed, with a banner carousel and four three-column
 * game grids. Taps on a card go through one child-click listener that opens the game page or the
 * review detail, or posts a like toggle on RxBus. updateLikeState takes a review id and an
 * operation, changes the matching bean and redraws the list. The adapter keeps the header holder
 * given to setHeaderViewHolder, and convert uses it to show the header's leaderboard row; item
 * types come from DiscoverCommentBean.map, which both the constructor and getDefItemViewType read.
 */
package com.jalrolia.gamepower.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.DiscoverCommentBean;
import com.jalrolia.gamepower.bean.PopularGameBean;
import com.jalrolia.gamepower.bean.PresaleGameBean;
import com.jalrolia.gamepower.module.account.PersonalActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GameFormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.decoration.GridSpacItemDecoration;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.other.HeadView;
import com.jalrolia.gamepower.widget.other.HorizontalBanner;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class DiscoverAdapter extends BaseMultiItemQuickAdapter<DiscoverCommentBean, BaseViewHolder> implements LoadMoreModule {
    private HeaderViewHolder headerViewHolder;
    public DiscoverAdapter() {
        // Registers every type key in DiscoverCommentBean.map with the layout it maps to.
        // getDefItemViewType only returns keys from this same map, so a type added there is picked
        // up by both.
        for (int key : DiscoverCommentBean.map.keySet()) {
            addItemType(key,DiscoverCommentBean.map.get(key));
        }
        // Only these three child views report clicks. The listener below switches on the same ids,
        // so a new clickable view must be added in both places.
        addChildClickViewIds(R.id.relativeLayout2,R.id.ll_like,R.id.cl_item);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes getData() directly, and the bean is read before the switch so
                // every branch acts on the same review.
                DiscoverCommentBean info = (DiscoverCommentBean) getData().get(position);
                switch (view.getId()){
                    case R.id.ll_like:
                        // The like request is posted only when requireLogin returns false;
                        // otherwise nothing is sent from here.
                        if (!UserManager.requireLogin(view.getContext())){
                            // The requested operation flips the current state: a review with
                            // is_like 1 asks for 2, and any other value asks for 1. The event also
                            // carries the review id and the card position.
                            RxBus.get().post("update_game_like",new RxBusEvent.CommentOperateEvent(info.getId(),info.getIs_like() == 1 ? 2 : 1,position));
                        }
                        break;
                    case R.id.cl_item:
                        // 路由跳转
                        ActivityRouter.openDiscoverCommentDetail(view.getContext(),info);
                        break;
                    case R.id.relativeLayout2:
                        ActivityRouter.openGameProductById(view.getContext(),info.getProduct_id());
                        break;
                }

            }
        });

    }

    /**
     * Fills the flow layout with one single-line, end-ellipsized chip per string, each 20dp high
     * with a dp8 right margin. The layout is emptied first, so a recycled card never keeps the
     * previous review's tags, and a null or empty list leaves it empty.
     */
    private void addTags(ZFlowLayout tv_tag, List<String> validTags) {
        tv_tag.removeAllViews();
        if (validTags == null || validTags.size() == 0)
            return;
        // 布局参数
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(20));
        layoutParams.setMargins(0, 0, Dimens.dp8, 0);
        for (int i = 0; i < validTags.size(); i++) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag, null);
            TextView tv = inflate.findViewById(R.id.tv_tag);
            tv.setTextColor(Color.parseColor("#7E7F81"));
            tv.setBackgroundResource(R.drawable.bg_comment_reivew);
            tv.setMaxLines(1); // 设置最大行数为 1
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setText(validTags.get(i));
            tv_tag.addView(tv, layoutParams);
        }
    }

    @Override
    protected void convert(BaseViewHolder incluedBinding, DiscoverCommentBean item) {
        // Inside PersonalActivity the card at data position 0 gets an 8dp top margin. Every other
        // card is set back to 0 because its view may be recycled from the first position.
        if (getContext() instanceof PersonalActivity){
            ((RecyclerView.LayoutParams) incluedBinding.itemView.getLayoutParams()).topMargin = getItemPosition(item) == 0 ? ScreenUtils.dpToPx(8) : 0;
        }
        // Binding any card makes the header's leaderboard row visible, so the row shows once the
        // feed has at least one bound review.
        if (getHeaderViewHolder() != null){
            getHeaderViewHolder().leaderboardLayout.setVisibility(View.VISIBLE);
        }
        // 左上部分 游戏信息
        ((TextView) incluedBinding.getView(R.id.tv_game_name)).getPaint().setFakeBoldText(true);
        TextView originPrice = incluedBinding.getView(R.id.tv_discount_original_price);
        // 原价部分加删除线
        originPrice.setPaintFlags(((TextView)originPrice).getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);

        HeadView avatar = incluedBinding.getView(R.id.iv_head);

        avatar.bind(item.getImg(),item.getUser_id(),item.getCertification_type());//加载头像
        incluedBinding.setText(R.id.tv_name, item.getNickname());//设置昵称
        incluedBinding.setText(R.id.tv_time, FormatUtils.formatTimestamp(item.getUpdate_time()));//设置更新时间

        // 设置用户评论评分
        int rankLevel = item.getReview_score();
        // The reviewer's own score picks a star icon through Dimens.gameDetailStarIcon; a score of
        // 0 or less hides the star image instead.
        if (rankLevel > 0){
            incluedBinding.setGone(R.id.iv_star,false);
            incluedBinding.setImageResource(R.id.iv_star, Dimens.gameDetailStarIcon(rankLevel));
        }else {
            incluedBinding.setGone(R.id.iv_star,true);
        }

        // The game's score is halved and rounded to pick its star icon, e.g. a score of 8 gives 4;
        // a result of 0 or less hides the stars.
        int gameRank = Math.round(item.getScore()/2);

        if (gameRank > 0){
            incluedBinding.setGone(R.id.iv_star_game,false);
            incluedBinding.setImageResource(R.id.iv_star_game, Dimens.gameDetailStarIcon(gameRank));
        }else {
            incluedBinding.setGone(R.id.iv_star_game,true);
        }
        // The score number is shown only with getNum of at least 10 and a non-zero score, in red
        // at 20sp, with the stars following gameRank. Otherwise the stars are hidden even when
        // gameRank is positive, and a grey 14sp '评分不足' (not enough ratings) replaces the number;
        // e.g. num 9 with score 8 lands here. Both branches set size and colour because the view
        // may be recycled.
        if (item.getNum() >= 10 && item.getScore() != 0){
            incluedBinding.setGone(R.id.iv_star_game,gameRank <= 0);
            incluedBinding.setTextColor(R.id.tv_score, Color.parseColor("#FF2626"));
            ((TextView) incluedBinding.getView(R.id.tv_score)).setTextSize(TypedValue.COMPLEX_UNIT_SP,  20);
            incluedBinding.setText(R.id.tv_score, item.getScore()+"");//设置游戏评分
        }else {

            incluedBinding.setGone(R.id.iv_star_game,true);
            ((TextView) incluedBinding.getView(R.id.tv_score)).setTextSize(TypedValue.COMPLEX_UNIT_SP,  14);
            incluedBinding.setTextColor(R.id.tv_score, Color.parseColor("#C0C1C1"));
            incluedBinding.setText(R.id.tv_score, "评分不足");//设置游戏评分
        }
        // 设置游戏信息
        incluedBinding.setText(R.id.tv_game_name, TextUtils.isEmpty(item.getGame_china_name())?item.getGame_name():item.getGame_china_name());
        // The same cover URL, made absolute, feeds three image views: a plain load, one with the
        // no-cover placeholder, and a rounded one.
        GlideUtils.loadImage(getContext(), FormatUtils.toAbsoluteUrl(item.getSpu_show_cover()), ((ImageView) incluedBinding.getView(R.id.riv_game_bg)));
        GlideUtils.loadImageWithPlaceholder(getContext(), FormatUtils.toAbsoluteUrl(item.getSpu_show_cover()), ((ImageView) incluedBinding.getView(R.id.iv_game_img_ns)),R.drawable.img_loading_nocover);
        GlideUtils.loadRounded(getContext(), FormatUtils.toAbsoluteUrl(item.getSpu_show_cover()), ((ImageView) incluedBinding.getView(R.id.iv_game_img)));

        // 设置游戏标签列表中的信息
        if (item.getSale_status() == 0){
            // With sale_status 0 the discount picks the label: 0 shows '免费' (free) in green, -1
            // shows '暂无价格' (no price yet) in green, and any other value shows the symbol-prefixed
            // amount in red. Any non-zero sale_status shows '已下架' (delisted) in grey instead.
            if (item.getDiscount() == 0){
                incluedBinding.setTextColor(R.id.tv_discount_game_price, MyApplication.colorFromRes(R.color.font_green));
                incluedBinding.setText(R.id.tv_discount_game_price, "免费");
            }else if (item.getDiscount() == -1){
                incluedBinding.setTextColor(R.id.tv_discount_game_price, MyApplication.colorFromRes(R.color.font_green));
                incluedBinding.setText(R.id.tv_discount_game_price, "暂无价格");
            }else {
                incluedBinding.setTextColor(R.id.tv_discount_game_price, MyApplication.colorFromRes(R.color.font_red));
                incluedBinding.setText(R.id.tv_discount_game_price, FormatUtils.formatPrefixedAmount(item.getSymbol(),item.getDiscount()));
            }
        }else {
            incluedBinding.setTextColor(R.id.tv_discount_game_price, MyApplication.colorFromRes(R.color.font_gray));
            incluedBinding.setText(R.id.tv_discount_game_price, "已下架");
        }

        incluedBinding.setText(R.id.tv_discount_original_price, FormatUtils.formatPrefixedAmount(item.getSymbol(),item.getInitial()));
        // The struck-through original price is hidden when it equals the discounted price or is 0;
        // e.g. initial 30 with discount 30 hides it. Its text is still set first.
        if (item.getInitial() == item.getDiscount() || item.getInitial() == 0)
            incluedBinding.setGone(R.id.tv_discount_original_price,true);
        else
            incluedBinding.setGone(R.id.tv_discount_original_price,false);

        // The platform icon is resolved from operating_platform with an empty second argument.
        GlideUtils.loadImage(getContext(), Dimens.platformLabelIcon(item.getOperating_platform(),""), ((ImageView) incluedBinding.getView(R.id.riv_discount_game_platform)));

        // 设置游玩心得内容
        incluedBinding.setGone(R.id.tv_content, TextUtils.isEmpty(item.getContent()));
        // Content is hidden when empty but always assigned, so a recycled card never shows the
        // previous review's text.
        incluedBinding.setText(R.id.tv_content, item.getContent());

        // The played count uses getNum, the same value that gates the score display above.
        incluedBinding.setText(R.id.tv_played,item.getNum()+" 人玩过");
        // 设置通关进度 难度 游戏时长
        List<String> tagList = new ArrayList<>();
        // Each label is added only when its helper returns non-empty text, so tagList holds zero
        // to three entries in progress, difficulty, time order.
        String progress = GameFormatUtils.getStageLabel(item.getProgress());
        if (!TextUtils.isEmpty(progress))
            tagList.add("进度：" + progress);
        String length = GameFormatUtils.getDifficultyLabel(item.getDifficulty());
        if (!TextUtils.isEmpty(length))
            tagList.add("难度：" + length);
        String play_time = GameFormatUtils.getTimeRangeLabel(item.getLength());
        if (!TextUtils.isEmpty(play_time))
            tagList.add("用时：" + play_time);

        incluedBinding.setText(R.id.tv_like_num,""+item.getLike_num());
        // is_like 1 shows the filled like icon with a red count; any other value shows the normal
        // icon with a grey count.
        if (item.getIs_like() == 1){
            incluedBinding.setImageResource(R.id.iv_like,R.drawable.icon_like_new);
            incluedBinding.setTextColor(R.id.tv_like_num,Color.parseColor("#FFFF2626"));
        }else {
            incluedBinding.setImageResource(R.id.iv_like,R.drawable.icon_like_normal);
            incluedBinding.setTextColor(R.id.tv_like_num,Color.parseColor("#FFCCCCCC"));
        }

        addTags((ZFlowLayout) incluedBinding.getView(R.id.tv_game_tags), tagList);
    }

    /**
     * Returns the holder given to setHeaderViewHolder, or null before that call; convert checks
     * for null before using it.
     */
    public HeaderViewHolder getHeaderViewHolder() {
        return headerViewHolder;
    }

    public void setHeaderViewHolder(HeaderViewHolder headerViewHolder) {
        this.headerViewHolder = headerViewHolder;
    }

    /**
     * Applies a like change to the first bean whose id equals momentId: operate 1 adds one to
     * like_num, any other value subtracts one, and is_like is then set to operate, the same 1/2
     * values the click listener posts. E.g. like_num 5 with operate 2 becomes 4 with is_like 2. If
     * no id matches, nothing changes.
     */
    public void updateLikeState(int momentId, int operate){
        if (getData().size() > 0){
            for (int i = 0; i < getData().size();i++){
                DiscoverCommentBean mWishGameBean = (DiscoverCommentBean) getData().get(i);
                if (mWishGameBean.getId() == momentId){
                    int likeCount = mWishGameBean.getLike_num();
                    mWishGameBean.setLike_num(operate == 1 ? likeCount + 1 : likeCount - 1);
                    mWishGameBean.setIs_like(operate);
                    // The whole list is redrawn rather than the one row, and the loop stops at the
                    // first match.
                    notifyDataSetChanged();
                    break;
                }
            }
        }

    }

    @Override
    protected int getDefItemViewType(int position) {
        // An item that is not a MultiItemEntity, or whose type is not a key of
        // DiscoverCommentBean.map, falls back to type 0.
        Object obj = getData().get(position);
        if(obj instanceof MultiItemEntity){
            MultiItemEntity e = (MultiItemEntity)obj;
            if(DiscoverCommentBean.map.containsKey(e.getItemType())){
                return e.getItemType();
            }
        }
        return 0;
    }

    /**
     * Holds the views of the discover header. The adapters for the four game grids are created
     * anew each time bindPopular or bindPresale runs.
     */
    public static class HeaderViewHolder extends BaseViewHolder{
        private HorizontalBanner bannerView;
        private LinearLayout findGameLayout;
        private LinearLayout leaderboardLayout;
        private LinearLayout rankLayout;
        private LinearLayout sellLayout;
        private LinearLayout popularLayout;
        private LinearLayout hotLayout;
        private LinearLayout releaseLayout;
        private LinearLayout presaleLayout;
        private RelativeLayout leaderboardContainer;

        private RecyclerView popularRecyclerView;
        private RecyclerView hotRecyclerView;
        private RecyclerView releaseRecyclerView;
        private RecyclerView presaleRecyclerView;

        private DiscoverPopularAdapter popularAdapter;
        private DiscoverPopularAdapter hotAdapter;
        private DiscoverPresaleAdapter releaseAdapter;
        private DiscoverPresaleAdapter presaleAdapter;

        public HeaderViewHolder(View incluedBinding) {
            super(incluedBinding);

            bannerView = (HorizontalBanner) incluedBinding.findViewById(R.id.banner_home);
            findGameLayout = (LinearLayout) incluedBinding.findViewById(R.id.ll_findgame);
            leaderboardLayout = (LinearLayout) incluedBinding.findViewById(R.id.ll_leaderboard);
            sellLayout = (LinearLayout) incluedBinding.findViewById(R.id.ll_sell);
            rankLayout = (LinearLayout) incluedBinding.findViewById(R.id.ll_rank);
            hotLayout = (LinearLayout) incluedBinding.findViewById(R.id.ll_hot);
            releaseLayout = (LinearLayout) incluedBinding.findViewById(R.id.ll_release);
            LinearLayout tagLayout = (LinearLayout) incluedBinding.findViewById(R.id.ll_tag);
            leaderboardContainer = (RelativeLayout) incluedBinding.findViewById(R.id.rl_leaderboard);
            LinearLayout topLayout = (LinearLayout) incluedBinding.findViewById(R.id.lin_top);
            popularRecyclerView = (RecyclerView) incluedBinding.findViewById(R.id.rlv_popular);
            hotRecyclerView = (RecyclerView) incluedBinding.findViewById(R.id.rlv_hot);
            releaseRecyclerView = (RecyclerView) incluedBinding.findViewById(R.id.rlv_release);
            presaleRecyclerView = (RecyclerView) incluedBinding.findViewById(R.id.rlv_presale);
            popularLayout = (LinearLayout) incluedBinding.findViewById(R.id.ll_popular);
            presaleLayout = (LinearLayout) incluedBinding.findViewById(R.id.ll_presale);

            // Each grid gets its GridSpacItemDecoration(0) once, here in the constructor, so
            // repeated binding does not stack decorations.
            popularRecyclerView.addItemDecoration(new GridSpacItemDecoration(0));
            hotRecyclerView.addItemDecoration(new GridSpacItemDecoration(0));
            releaseRecyclerView.addItemDecoration(new GridSpacItemDecoration(0));
            presaleRecyclerView.addItemDecoration(new GridSpacItemDecoration(0));

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)  bannerView.getLayoutParams();
            // Banner height follows its width: screen width minus 20dp on each side, divided by
            // 1.8 and truncated. E.g. a 1080px screen where dpToPx(20) is 60 gives 960 / 1.8 =
            // 533px.
            int screenWidth = ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dpToPx(20) * 2;
            layoutParams.height = (int) (screenWidth/1.8f);
            bannerView.setLayoutParams(layoutParams);

            leaderboardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRouter.doNothing(v.getContext());
                }
            });

            leaderboardContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRouter.doNothing(v.getContext());
                }
            });
            findGameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRouter.openFindGame(v.getContext());
                }
            });
            rankLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            sellLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        /**
         * A null or empty list hides the banner, but the adapter is still built and the loop
         * started with that same list.
         */
        public void setBanners(List<BannerBean> bannerList){

            if (bannerList == null || bannerList.isEmpty()){
                bannerView.setVisibility(View.GONE);
            }else {
                bannerView.setVisibility(View.VISIBLE);
            }

            // A tapped banner uses its code_conduct route when that is non-empty and otherwise
            // passes behavior_data to handleJsonAction; long clicks do nothing.
            BannerHomeAdapter bannerHomeAdapter = new BannerHomeAdapter(new BannerHomeAdapter.OnHomeItemClickListener() {
                @Override
                public void onItemClick(View view, int position, BannerBean data) {
                    if (!TextUtils.isEmpty(data.getCode_conduct())){
                        ActivityRouter.openEncodedRoute(view.getContext(),data.getCode_conduct());
                    }else {
                        ActivityRouter.handleJsonAction(view.getContext(),data.getBehavior_data());
                    }

                }

                @Override
                public void onItemLongClick(View view, int position, BannerBean data) {

                }
            },bannerList);
            // Each call replaces the banner adapter and restarts the loop with the new list.
            bannerView.setAdapter(bannerHomeAdapter);
            bannerView.setBannerGalleryEffect(12, 8, 0);
            bannerView.isAutoLoop(true);
            bannerView.setLoopTime(3000);
            bannerView.start();

        }


        /**
         * Toggles the whole leaderboard container, which is separate from the leaderboardLayout
         * row that convert makes visible.
         */
        public void setLeaderboardVisible(boolean visible){
            leaderboardContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * Sets three-column grids for the popular and hot lists, then shows each section with a
         * fresh adapter when its list has items and hides it when the list is null or empty.
         */
        public void bindPopular(List<PopularGameBean> GameList,List<PopularGameBean> HotGameList,String category, FragmentManager fragmentManager){
            popularRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            hotRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));

            if (GameList != null && GameList.size() != 0){
                popularLayout.setVisibility(View.VISIBLE);
                popularAdapter = new DiscoverPopularAdapter(GameList);
                popularRecyclerView.setAdapter(popularAdapter);
            }else {
                popularLayout.setVisibility(View.GONE);
            }
            if (HotGameList != null && HotGameList.size() != 0){
                hotLayout.setVisibility(View.VISIBLE);
                hotAdapter = new DiscoverPopularAdapter(HotGameList);
                hotRecyclerView.setAdapter(hotAdapter);
            }else {
                hotLayout.setVisibility(View.GONE);
            }

            // 跳转到展示
            hotLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRouter.openDiscountGame(v.getContext(),2,category);
                }
            });
            // Section taps open the discount list with a section code and the category: 1 for
            // popular and 2 for hot here, while bindPresale uses 3 for released and 4 for presale.
            popularLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRouter.openDiscountGame(v.getContext(),1,category);
                }
            });
        }
        /**
         * Follows the same flow as bindPopular for the released and presale lists, both rendered
         * with DiscoverPresaleAdapter.
         */
        public void bindPresale(List<PresaleGameBean> GameList,List<PresaleGameBean> HotGameList,String category, FragmentManager fragmentManager){
            releaseRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            presaleRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));

            if (GameList != null && GameList.size() != 0){
                releaseLayout.setVisibility(View.VISIBLE);
                releaseAdapter = new DiscoverPresaleAdapter(GameList);
                releaseRecyclerView.setAdapter(releaseAdapter);
            }else {
                releaseLayout.setVisibility(View.GONE);
            }
            if (HotGameList != null && HotGameList.size() != 0){
                presaleLayout.setVisibility(View.VISIBLE);
                presaleAdapter = new DiscoverPresaleAdapter(HotGameList);
                presaleRecyclerView.setAdapter(presaleAdapter);
            }else {
                presaleLayout.setVisibility(View.GONE);
            }

            // 跳转到展示
            releaseLayout.setOnClickListener(new View.OnClickListener() {
                // The listeners are replaced on each call, so they always carry the category from
                // the latest bind.
                @Override
                public void onClick(View v) {
                    ActivityRouter.openDiscountGame(v.getContext(),3,category);
                }
            });
            presaleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRouter.openDiscountGame(v.getContext(),4,category);
                }
            });
        }

    }

}
