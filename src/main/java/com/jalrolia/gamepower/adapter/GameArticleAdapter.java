/*
 * Binds article list rows in several layouts, chosen per item from the type-to-layout table in
 * ArticleListBean.map, and handles taps that open an article or remove it from favourites or
 * browsing history. Image sizes are computed once from the screen width when the adapter is built.
 * onBindViewHolder applies those sizes and loads pictures before super calls convert, which fills
 * the shared text fields. Removal requests go through ApiClient2, are disposed when the fragment
 * given to the two-argument constructor is destroyed, and drop the row on success.
 * ArticleItemBinder is a separate single-layout binder that opens GameArticleActivity on tap.
 */
package com.jalrolia.gamepower.adapter;

import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;


import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.ArticleListBean;
import com.jalrolia.gamepower.module.game_article.GameArticleActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.Analytics;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class GameArticleAdapter extends BaseMultiItemQuickAdapter<ArticleListBean, BaseViewHolder> implements LoadMoreModule {
    static {
        MyApplication.stringFromRes(R.string.format_game_article_comment_num);
        MyApplication.stringFromRes(R.string.format_discount_game_region);
    }

    public GameArticleAdapter(){
        initLayout();
    }

    /**
     * The fragment scopes the removal requests and must be non-null before either delete path
     * runs. mode picks which removal the delete button triggers.
     */
    public GameArticleAdapter(Fragment fragment, int mode){
        this();
        this.fragment = fragment;
        this.mode = mode;
    }
    private int mode = 0;//1 我的收藏 2 浏览记录
    /**
     * Pixel sizes set in initLayout. imageWidth and imageHeight size small covers and thumbnails,
     * and wideImageHeight sizes the full-width cover of type 2 rows.
     */
    private int imageWidth, imageHeight, wideImageHeight;
    private Fragment fragment;
    /**
     * When true, getDefItemViewType puts every row on type 1 whatever its item type.
     */
    private boolean simpleMode;

    /**
     * All three thumbnails are resized even when pictures are missing, which keeps the row height
     * fixed. Images load only when at least three picture paths exist, so a row with two paths
     * shows none.
     */
    private void bindThreeImages(BaseViewHolder holder, ArticleListBean item){
        setImageSize(holder.getView(R.id.riv_info_image1));
        setImageSize(holder.getView(R.id.riv_info_image2));
        setImageSize(holder.getView(R.id.riv_info_image3));
        if (item.getPicture() != null && item.getPicture().size() >= 3){
            GlideUtils.loadImage(getContext(), FormatUtils.toAbsoluteUrl(item.getPicture().get(0)), holder.getView(R.id.riv_info_image1));
            GlideUtils.loadImage(getContext(), FormatUtils.toAbsoluteUrl(item.getPicture().get(1)), holder.getView(R.id.riv_info_image2));
            GlideUtils.loadImage(getContext(), FormatUtils.toAbsoluteUrl(item.getPicture().get(2)), holder.getView(R.id.riv_info_image3));
        }
    }

    private void bindDiscountItem(BaseViewHolder holder, ArticleListBean item){
        // An empty remaining-time string marks an ended offer: a light badge, grey text and the
        // ended label. Otherwise a dark badge shows the time left and the description turns red.
        String remain = FormatUtils.formatRemainingTime(item.getEnd_time());
        TextView endTag = holder.getView(R.id.tv_end);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        RelativeLayout rlHead = holder.getView(R.id.rl_head);
        // mutate() gives this view its own drawable state, so recolouring the badge leaves other
        // views that use the same background resource unchanged.
        GradientDrawable drawable = (GradientDrawable) endTag.getBackground().mutate();
        if (TextUtils.isEmpty(remain)){
            drawable.setColor(Color.parseColor("#e6ffffff"));
            endTag.setTextColor(Color.parseColor("#717171"));
            tvDesc.setTextColor(Color.parseColor("#717171"));
            endTag.setText("已结束");
        }else{
            drawable.setColor(Color.parseColor("#CC111111"));
            endTag.setTextColor(Color.WHITE);
            tvDesc.setTextColor(Color.parseColor("#ff2222"));
            endTag.setText("优惠剩余："+ remain);
        }

        // The cover container is made square at imageWidth on each side, for example 320 by 320 px
        // for a 320 px image width.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rlHead.getLayoutParams();
        layoutParams.width = this.imageWidth;
        layoutParams.height = this.imageWidth;
        rlHead.setLayoutParams(layoutParams);

        tvDesc.setText(item.getKeywords());
        GlideUtils.loadImage(getContext(), FormatUtils.toAbsoluteUrl(item.getCover()), holder.getView(R.id.riv_info_image));
        // Discount rows hide the like counter and show the worth percentage instead. A rate of 85,
        // for example, reads as 值 85%.
        holder.setGone(R.id.ll_giveup, true);
        holder.setGone(R.id.tv_worth_percent, false);
        holder.setText(R.id.tv_worth_percent, "值 "+item.getSubRate()+"%");

        ZFlowLayout zFlowLayout = holder.getView(R.id.tv_tags);
        // Old tags are removed first because a recycled holder still shows the previous item's
        // tags. With no tags the layout stays empty.
        zFlowLayout.removeAllViews();
        List<String> tags = item.getTag();
        if (tags == null || tags.size() == 0){
            return;
        }
        // One params object is shared by every tag: 20 dp high, as wide as its text, with a dp4
        // gap on the right.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(20f));
        params.setMargins(0, 0, Dimens.dp4, 0);

        for(int iii = 0; iii < tags.size(); iii++){
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag, null);
            TextView tvTag = view.findViewById(R.id.tv_tag);
            tvTag.setBackgroundResource(R.drawable.tag_bg_light_blue);
            GradientDrawable gd1 = (GradientDrawable) tvTag.getBackground().mutate();
            tvTag.setTextColor(Color.parseColor("#FF717171"));
            gd1.setColor(Color.parseColor("#FFF6F6F6"));
            tvTag.setMaxLines(1);
            tvTag.setEllipsize(TextUtils.TruncateAt.END);
            tvTag.setText(tags.get(iii).toString());
            zFlowLayout.addView(tvTag, params);
        }
    }

    private void setImageSize(RoundedImageView view){
        // The cast requires the view's parent to be a LinearLayout. This method is used only for
        // the three thumbnails.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = this.imageHeight;
        layoutParams.width = this.imageWidth;
        view.setLayoutParams(layoutParams);
    }

    private void initLayout(){

        // Every type in ArticleListBean.map is registered with its layout, so any item type found
        // there can be inflated. Other types fall back to 1 in getDefItemViewType.
        Set<Integer> keys = ArticleListBean.map.keySet();

        for(int i : keys){
            addItemType(i, ArticleListBean.map.get(i));
        }
        // Three thumbnails share the screen width minus 40 dp, at a 1.56 width-to-height ratio.
        // With a 1080 px screen and dpToPx(40f) = 120, s0 = 960, imageWidth = 320 and imageHeight
        // = (int)(320 / 1.56) = 205.
        int s0 = ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dpToPx(40f);
        imageWidth = s0/  3;
        imageHeight = (int)(imageWidth / 1.56f);
        // The wide cover uses the screen width minus 24 dp at a 1.78 ratio. With a 1080 px screen
        // and dpToPx(24f) = 72, wideImageHeight = (int)(1008 / 1.78) = 566.
        s0 = ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dpToPx(24f);
        wideImageHeight = (int)(s0 / 1.78f);

        // Both ids must be registered here for the child-click listener below to receive their
        // taps.
        addChildClickViewIds(R.id.cl_game_article, R.id.tv_game_article_delete);
        setOnItemChildClickListener((adapter, view, position) -> {
            ArticleListBean bean = (ArticleListBean) adapter.getData().get(position);
            switch (view.getId()){
                case R.id.tv_game_article_delete:
                    // Modes other than 1 and 2 make the delete button do nothing.
                    if(mode == 1){
                        cancelFavorite(bean.getType(), bean.getId(), position);
                    }else if(mode == 2){
                        deleteBrowseRecord(bean.getType(), bean.getId(), position);
                    }
                    break;
                case R.id.cl_game_article:
                    Analytics.getInstance().trackClickArticle(view.getContext(), bean.getId(), bean.getTitle());
                    // Style type 5 is checked first and goes to the worth page. Otherwise type 4
                    // opens a circle detail, and every other type opens the article page.
                    if(bean.getStyleType() == 5){
                        //如果是享值
                        ActivityRouter.openGameWorth(getContext(), bean.getId(), bean.getType());
                    }else{
                        if(bean.getType() == 4){
                            ActivityRouter.openCircleDetail(getContext(), bean.getId());
                        }else{
                            ActivityRouter.openGameArticle(getContext(), bean.getId(), bean.getType());
                        }
                    }
                    break;
            }
        });
    }

    /**
     * 取消收藏
     */
    public void cancelFavorite(int type, int type_id, int pos) {
        // Sends the item's type and id with operate -3 to the preference endpoint. The request
        // runs on the io scheduler, the result arrives on the main thread, and AutoDispose drops
        // it when the fragment reaches ON_DESTROY.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type",type);
        params.put("type_id",type_id);
        params.put("operate", -3);

        ((ObservableSubscribeProxy) ApiClient2.getInstance().setPreference(params)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // A null result shows nothing. A true result removes the row at pos, the
                        // index captured at tap time, and shows a toast.
                        if (result != null) {
                            if (result){
                                remove(pos);
                                ToastUtil.showShort("已取消收藏");
                            }else {
                                ToastUtil.showShort("取消收藏失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error handling is left entirely to BaseObserver.
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleListBean item) {
        // Pinned rows (isTop non-zero) show the top label in place of the release time. Unpinned
        // rows show the time.
        holder.setGone(R.id.tv_top, item.getIsTop() == 0);
        holder.setGone(R.id.tv_info_time, item.getIsTop() != 0);
        holder
                .setText(R.id.tv_info_content, item.getTitle())
                .setText(R.id.tv_info_time, FormatUtils.formatTimestamp(item.getRelease_time()))
                .setText(R.id.tv_comment,  item.getCount() + "");
        // The like count is written only when operate data exists. Otherwise the view keeps
        // whatever text the layout or an earlier bind left there.
        if (item.getOperate() != null)
            holder.setText(R.id.tv_giveup,  item.getOperate().getLike_num() + "");

        if (!TextUtils.isEmpty(item.getPlatform())){
            // Only the first comma-separated platform code is used: "3,5" gives 3 and shows its
            // short name, while 0 or a negative value hides the label. The first entry must parse
            // as an integer.
            String[] temp = item.getPlatform().split(",");
            int p = Integer.parseInt(temp[0]);
            if (p > 0){
                holder.setGone(R.id.tv_platform, false);
                holder.setText(R.id.tv_platform, Dimens.platformShortName(p));
            }else {
                holder.setGone(R.id.tv_platform, true);
            }
        }else {
            holder.setGone(R.id.tv_platform, true);
        }
    }

    public void deleteBrowseRecord(int type, int type_id, int pos) {
        // Uses the same request pattern as cancelFavorite, but posts only type and type_id, with
        // no operate field, to submitFavorite.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("type_id", type_id);
        ((ObservableSubscribeProxy) ApiClient2.getInstance().submitFavorite(params)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        if (result != null) {
                            if (result){
                                remove(pos);
                                ToastUtil.showShort("已删除浏览记录");
                            }else {
                                ToastUtil.showShort("删除浏览记录失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        // Cancels pending Glide loads for whichever image views this row's layout holds, so a late
        // image cannot land on a reused row. A layout that has the first thumbnail is expected to
        // have all three.
        if (holder.itemView.findViewById(R.id.riv_info_image) != null){
            GlideUtils.cancelLoad(getContext(), holder.getView(R.id.riv_info_image));
        }
        if (holder.itemView.findViewById(R.id.riv_info_image1) != null){
            GlideUtils.cancelLoad(getContext(), holder.getView(R.id.riv_info_image1));
            GlideUtils.cancelLoad(getContext(), holder.getView(R.id.riv_info_image2));
            GlideUtils.cancelLoad(getContext(), holder.getView(R.id.riv_info_image3));
        }
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Converts the adapter position to a data index by subtracting the header rows. With one
        // header, for example, adapter position 1 is data item 0.
        int index = position - getHeaderLayoutCount();
        if (holder.getViewOrNull(R.id.v_line) != null){
            // The divider is hidden on the first data row only.
            if (index == 0){
                holder.setGone(R.id.v_line, true);
            }else {
                holder.setGone(R.id.v_line, false);
            }
        }
        // Picture sizing and loading happen here, before super.onBindViewHolder calls convert for
        // the text fields.
        if (holder.getItemViewType() == 3) {
            ArticleListBean item = getData().get(index);
            bindThreeImages(holder, item);
        }else if (holder.getItemViewType() == 1 || holder.getItemViewType() == 2){
            ImageView imageView = ((RoundedImageView)holder.getView(R.id.riv_info_image));

            // Type 2 covers keep their layout width and take the wide height inside a
            // RelativeLayout. Type 1 covers get the fixed thumbnail width and height inside a
            // ConstraintLayout, so each cast matches its own layout.
            if (holder.getItemViewType() == 2){
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.height =  wideImageHeight;
                imageView.setLayoutParams(layoutParams);
            }else {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.height =  this.imageHeight;
                layoutParams.width = this.imageWidth;
                imageView.setLayoutParams(layoutParams);
            }


            ArticleListBean item = getData().get(index);
            GlideUtils.loadImage(getContext(), FormatUtils.toAbsoluteUrl(item.getCover()), holder.getView(R.id.riv_info_image));
        }else if(holder.getItemViewType() == 5){
            bindDiscountItem(holder, getData().get(index));
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int itemType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(viewGroup, itemType);
        // Titles are set to fake bold once, when the holder is created, for every layout that has
        // a title view.
        if(baseViewHolder.getViewOrNull(R.id.tv_info_content) != null){
            ((TextView)baseViewHolder.getView(R.id.tv_info_content)).getPaint().setFakeBoldText(true);
        }
        return baseViewHolder;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public static class HeaderViewHolder extends BaseViewHolder{

        public HeaderViewHolder(Fragment fragment, View itemView) {
            super(itemView);
            // Binds the holder's annotated views from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected int getDefItemViewType(int index) {
        // Simple mode, an item that does not implement MultiItemEntity, or an item whose type is
        // not a key of ArticleListBean.map all get type 1.
        if (simpleMode)
            return 1;
        Object o = getData().get(index);
        if (o instanceof com.chad.library.adapter.base.entity.MultiItemEntity){
            int type = ((com.chad.library.adapter.base.entity.MultiItemEntity) o).getItemType();
            if (ArticleListBean.map.containsKey(type))
                return type;
        }
        return 1;
    }

    /**
     * Binder for a multi-binder adapter. It always uses adapter_game_article and fills the cover,
     * title, time, comment count and like count itself.
     */
    public static class ArticleItemBinder extends com.chad.library.adapter.base.binder.QuickItemBinder<ArticleListBean> {
        public ArticleItemBinder(){
            addChildClickViewIds(R.id.cl_game_article);
        }
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder baseViewHolder =  super.onCreateViewHolder(parent, viewType);
            ((TextView)baseViewHolder.getView(R.id.tv_info_content)).getPaint().setFakeBoldText(true);
            return baseViewHolder;
        }

        @Override
        public int getLayoutId() {
            return R.layout.adapter_game_article;
        }

        @Override
        public void convert(BaseViewHolder holder, ArticleListBean data) {
            // Hides the divider above the item at position 0 of the owning adapter's data.
            if (getAdapter().getItemPosition(data) == 0) {
                holder.setGone(R.id.v_line, true);
            } else {
                holder.setGone(R.id.v_line, false);
            }
            GlideUtils.loadImage(getContext(), FormatUtils.toAbsoluteUrl(data.getCover()), holder.getView(R.id.riv_info_image));
            holder
                    .setText(R.id.tv_info_content, data.getTitle())
                    .setText(R.id.tv_info_time, FormatUtils.formatTimestamp(data.getRelease_time()))
                    .setText(R.id.tv_comment,  data.getCount() + "")
                    .setText(R.id.tv_giveup,  data.getOperate().getLike_num() + "");
        }

        @Override
        public void onChildClick(BaseViewHolder holder, View view, ArticleListBean data, int position) {
            // Opens the article page directly with the item's type and id as extras, without the
            // style-type and type routing used by GameArticleAdapter.
            Intent intent = new Intent(getContext(), GameArticleActivity.class);
            intent.putExtra("game_article_type",data.getType());
            intent.putExtra("game_article_id",data.getId());
            getContext().startActivity(intent);
        }
    }
}
