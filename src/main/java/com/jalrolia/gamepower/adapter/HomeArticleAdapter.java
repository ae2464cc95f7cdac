/*
 * Feeds a RecyclerView with a mixed list of article beans, registering one item layout per view
 * type from ItemLayouts. A bind runs in three stages: the two-argument onBindViewHolder fills
 * type-specific fields, its super call reaches convert for the fields shared by every layout, and
 * the payload bind then recomputes the worth percentage. Child-click handlers change the tapped
 * bean in place before sending the matching request. Routing, popups and share dialogs depend on
 * the host activity. Network calls cast getContext() to BaseActivity so AutoDispose can end them
 * at ON_DESTROY. The nested view holders are built by callers and fill header rows from lists
 * passed to their setters.
 */
package com.jalrolia.gamepower.adapter;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.ItemLayouts;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.ArticleAllBean;
import com.jalrolia.gamepower.bean.ArticleListBean;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.bean.HeadlineEntranceBean;
import com.jalrolia.gamepower.bean.HomeHotBean;
import com.jalrolia.gamepower.bean.PreviewBean;
import com.jalrolia.gamepower.module.account.PersonalActivity;
import com.jalrolia.gamepower.module.gamecircle.CircleArticleActivity;
import com.jalrolia.gamepower.module.gamecircle.MyPostActivity;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.home.adapters.CircleRecentListAdapter;
import com.jalrolia.gamepower.module.mine_page.MinePageActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.BrowserUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.popup.ImageTransformer;
import com.jalrolia.gamepower.widget.ResizedImageSpan;
import com.jalrolia.gamepower.widget.other.HeadView;
import com.jalrolia.gamepower.widget.other.HorizontalBanner;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;
import com.jalrolia.gamepower.widget.other.MedalView;
import com.jalrolia.gamepower.widget.other.alltextview.ShowAllTextView;
import com.jalrolia.gamepower.widget.other.ninelayout.ImageItem;
import com.jalrolia.gamepower.widget.other.ninelayout.NineImagesLayout;
import com.jalrolia.gamepower.widget.pop.ImagePreviewPopup;
import com.jalrolia.gamepower.widget.pop.MoreOperationPop;
import com.youth.banner.indicator.CircleIndicator;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class HomeArticleAdapter extends BaseMultiItemQuickAdapter<ArticleAllBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Optional; when set, it hears about a share tap before the share dialog logic runs. Null
     * simply skips that call.
     */
    private MoreClickListener moreClickListener;

    public HomeArticleAdapter() {
        super();
        initListeners();
    }

    public HomeArticleAdapter(Fragment fragment) {
        super();
        initListeners();
    }

    /**
     * Both constructors call this, so every instance gets the same layouts, child-click ids and
     * row-click handler.
     */
    private void initListeners() {
        // getDefItemViewType only returns view types that are keys of this same map, so every type it can return is
        // passed to addItemType here.
        Set<Integer> itemLayouts = ItemLayouts.itemLayouts.keySet();
        for (int type : itemLayouts) {
            addItemType(type, ItemLayouts.itemLayouts.get(type));
        }
        // Only views listed here reach onItemChildClick. A new clickable id in an item layout must
        // be added here and also handled as a case in the switch below.
        addChildClickViewIds(R.id.layout_circle, R.id.ll_share, R.id.ll_giveup, R.id.iv_video_play, R.id.iv_more, R.id.ll_worth
                , R.id.ll_hot_giveup);

        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // getItem reads the data list at this position, so allBean is the row's own bean
                // and every branch below changes it in place.
                ArticleAllBean allBean = (ArticleAllBean) adapter.getItem(position);
                String[] items = new String[]{"举报", "删除"};
                switch (view.getId()) {
                    case R.id.iv_more:
                        String[] items2;
                        // Only the post's author gets the second option, so pos 1, and with it
                        // deleteArticle, is reachable only on the author's own posts. Any other
                        // user sees a single option, which maps to reportArticle.
                        if (allBean.getUser().getUser_id() == UserManager.getUserId()) {
                            items2 = items;
                        } else {
                            items2 = new String[]{"举报"};
                        }
                        XPopup.Builder builder = new XPopup.Builder(getContext());
                        BasePopupView basePopupView = new MoreOperationPop(getContext(), new MoreOperationPop.ItemClickListener() {
                            @Override
                            public void onItemClick(int pos) {
                                if (pos == 0) {
                                    reportArticle(allBean);
                                } else {
                                    deleteArticle(allBean.getId());
                                }
                            }
                        }, items2);
                        builder.asCustom(basePopupView);
                        basePopupView.show();
                        break;
                    case R.id.iv_video_play:
                        // Reads getExternalVideo() with no null check, so this button must only
                        // appear on rows whose bean has a video. The preview bean carries the like
                        // and review counters along to the player.
                        PreviewBean previewBean = new PreviewBean(allBean.getId(), allBean.getUser().getMember_nickname(), allBean.getUser().getMember_img(), allBean.getContent(), allBean.getIs_like(), allBean.getLike_num(), allBean.getReview_num(), 0, allBean.getName() + "的帖子", allBean.getContent(), allBean.getExternalVideo().getCover_url(), allBean.getShare_url());
                        ActivityRouter.openVideoPlayer(getContext(), "", allBean.getExternalVideo().getVideo(), previewBean, allBean.getExternalVideo().getHeaders());
                        break;
                    case R.id.layout_circle:
                        // Copies four group fields into a fresh CircleBean for openCircle.
                        // getGroup() is read without a check, which matches convert hiding
                        // layout_circle whenever the group is null.
                        CircleBean circleBean = new CircleBean();
                        circleBean.setId(allBean.getGroup().getGroup_id());
                        circleBean.setLog(allBean.getGroup().getCircle_log());
                        circleBean.setName(allBean.getGroup().getName());
                        circleBean.setProduct_id(allBean.getGroup().getProduct_id());
                        ActivityRouter.openCircle(getContext(), circleBean);
                        break;
                    case R.id.ll_giveup:
                        // A true result from requireLogin ends the tap here, before any counter
                        // changes or request.
                        if (UserManager.requireLogin(getContext())) {
                            return;
                        }
                        {
                            ImageView iv_thumbsUp = view.findViewById(R.id.iv_giveup);
                            TextView tv_thumbsUp = view.findViewById(R.id.tv_giveup);
                            // The toggle is applied locally first. A liked post with 12 likes
                            // becomes unliked with 11, both views are deselected, and operateLike
                            // sends type 1 with operate -1. The opposite path selects them and
                            // sends +1.
                            if (allBean.getIs_like() == 1) {
                                iv_thumbsUp.setSelected(false);
                                tv_thumbsUp.setSelected(false);
                                allBean.setIs_like(0);
                                allBean.setLike_num(allBean.getLike_num() - 1);
                                operateLike(allBean.getId(), 1, -1);
                            } else {
                                iv_thumbsUp.setSelected(true);
                                tv_thumbsUp.setSelected(true);
                                allBean.setIs_like(1);
                                allBean.setLike_num(allBean.getLike_num() + 1);
                                operateLike(allBean.getId(), 1, 1);
                            }
                            // Writes the raw count. A post dropping to 0 shows "0" here, while
                            // convert shows its placeholder text for 0 on the next full bind.
                            tv_thumbsUp.setText("" + allBean.getLike_num());
                            break;
                        }
                    case R.id.ll_hot_giveup:
                        if (UserManager.requireLogin(getContext())) {
                            return;
                        }
                        {
                            ImageView iv_thumbs_Up = view.findViewById(R.id.iv_hot_giveup);
                            TextView tv_thumbs_Up = view.findViewById(R.id.tv_hot_giveup);
                            // Same toggle as ll_giveup, but on the hot comment's is_like and
                            // like_count. It sends the comment id with type 4.
                            if (allBean.getHot_comment().getIs_like() == 1) {
                                iv_thumbs_Up.setSelected(false);
                                tv_thumbs_Up.setSelected(false);
                                allBean.getHot_comment().setIs_like(0);
                                allBean.getHot_comment().setLike_count(allBean.getHot_comment().getLike_count() - 1);
                                operateLike(allBean.getHot_comment().getComment_id(), 4, -1);
                            } else {
                                iv_thumbs_Up.setSelected(true);
                                tv_thumbs_Up.setSelected(true);
                                allBean.getHot_comment().setIs_like(1);
                                allBean.getHot_comment().setLike_count(allBean.getHot_comment().getLike_count() + 1);
                                operateLike(allBean.getHot_comment().getComment_id(), 4, 1);
                            }
                            tv_thumbs_Up.setText("" + allBean.getHot_comment().getLike_count());
                        }
                        break;
                    case R.id.ll_share:
                        // The listener does not replace the dialog logic below. The dialog still
                        // opens when the host matches one of the checked activities.
                        if (moreClickListener != null)
                            moreClickListener.onMoreClick(allBean);
                        // The cast throws ClassCastException unless getContext() is an Activity.
                        Activity activity = (Activity) getContext();
                        // The share type follows newStyleType: 0 gives 6001, 1 or 2 give 6002, and
                        // any other value leaves 0.
                        int type = 0;
                        if (allBean.getNewStyleType() == 0) {
                            type = 6001;
                        } else if (allBean.getNewStyleType() == 1 || allBean.getNewStyleType() == 2) {
                            type = 6002;
                        }
                        // The share image is the first img entry when the list is non-empty,
                        // otherwise the cover. For example, img [a.jpg, b.jpg] gives a.jpg.
                        String shareUrl = "";
                        if (allBean.getImg() != null && allBean.getImg().size() > 0) {
                            shareUrl = allBean.getImg().get(0);
                        } else {
                            shareUrl = allBean.getCover();
                        }
                        // These are independent ifs, so a host matching none of the five gets no
                        // dialog. Only HomeActivity, CircleArticleActivity and MinePageActivity
                        // get shareArticleId set, and CircleArticleActivity's dialog takes no type
                        // argument.
                        if (activity instanceof HomeActivity) {
                            HomeActivity homeActivity = (HomeActivity) activity;
                            homeActivity.shareArticleId = allBean.getId();
                            homeActivity.showShareDialog(allBean.getTitle(), allBean.getContent(), shareUrl, allBean.getShare_url(), type);
                        }
                        if (activity instanceof CircleArticleActivity) {
                            CircleArticleActivity circleArticleActivity = (CircleArticleActivity) activity;
                            circleArticleActivity.shareArticleId = allBean.getId();
                            circleArticleActivity.showShareDialog(allBean.getTitle(), allBean.getContent(), shareUrl, allBean.getShare_url());
                        }
                        if (activity instanceof MinePageActivity) {
                            MinePageActivity minePageActivity = (MinePageActivity) activity;
                            minePageActivity.shareArticleId = allBean.getId();
                            minePageActivity.showShareDialog(allBean.getTitle(), allBean.getContent(), shareUrl, allBean.getShare_url(), type);
                        }
                        if (activity instanceof MyPostActivity) {
                            MyPostActivity myPostActivity = (MyPostActivity) activity;
                            myPostActivity.showShareDialog(allBean.getTitle(), allBean.getContent(), shareUrl, allBean.getShare_url(), type);
                        }
                        if (activity instanceof PersonalActivity) {
                            PersonalActivity personalActivity = (PersonalActivity) activity;
                            personalActivity.showShareDialog(allBean.getTitle(), allBean.getContent(), shareUrl, allBean.getShare_url(), type);
                        }
                        break;
                    case R.id.ll_worth:
                        // Flips the user's worth vote and moves sub_num by one before the request.
                        // Withdrawing a vote from 3 for and 1 against gives 2 for; nsub_num is
                        // never touched.
                        int is_sub = 0;
                        if (allBean.getSub().getIs_sub() == 1) {
                            is_sub = 0;
                            allBean.getSub().setSub_num(allBean.getSub().getSub_num() - 1);
                        } else {
                            is_sub = 1;
                            allBean.getSub().setSub_num(allBean.getSub().getSub_num() + 1);
                        }
                        allBean.getSub().setIs_sub(is_sub);
                        // The "worth" payload goes to the three-argument onBindViewHolder below,
                        // which recomputes the percent after its super call. That method subtracts
                        // getHeaderLayoutCount() again, undoing the offset added here.
                        notifyItemChanged(position + getHeaderLayoutCount(),"worth");
                        // Sends the new is_sub state, not a delta. The success value is ignored,
                        // so the counts set above stay as they are.
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", allBean.getId());
                        map.put("is_sub", is_sub);
                        // AutoDispose ties the subscription to the host's ON_DESTROY. The cast
                        // requires getContext() to be a BaseActivity, and the same holds for every
                        // request in this adapter.
                        ApiClient2.getInstance().changeSettings(map).
                                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((BaseActivity) getContext(), Lifecycle.Event.ON_DESTROY))).
                                subscribe(new BaseObserver<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean isTrue) {

                                    }
                                });
                        break;
                }
            }
        });
        setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap on any part of the row that is not a registered child view opens the
                // screen chosen by openArticle.
                ArticleAllBean allBean = (ArticleAllBean) adapter.getItem(position);
                openArticle(view.getContext(), allBean);
            }
        });
    }

    /**
     * Reports the article with type 5 and its id. A toast appears only when the server returns
     * true; errors go to BaseObserver's own handling.
     */
    private void reportArticle(ArticleAllBean bean) {
        Map<String, Object> map = new HashMap();
        map.put("type", 5);
        map.put("type_id", bean.getId());
        ApiClient2.getInstance().submitReport(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((BaseActivity) getContext(), Lifecycle.Event.ON_DESTROY))).
                subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            ToastUtil.showShort("举报成功，我们将尽快处理");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Picks the detail screen by newStyleType: 0 opens the post detail by id, 1 the article detail
     * and 2 the album detail, both with the bean's type. Any other value opens nothing.
     */
    private void openArticle(Context context, ArticleAllBean allBean) {
        if (allBean.getNewStyleType() == 0) {
            ActivityRouter.openPostDetail(context, allBean.getId());
        } else if (allBean.getNewStyleType() == 1) {
            ActivityRouter.openArticleDetail(context, allBean.getId(), allBean.getType());
        } else if (allBean.getNewStyleType() == 2) {
            ActivityRouter.openAlbumDetail(context, allBean.getId(), allBean.getType());
        }
    }

    /**
     * Binds the fields shared by all layouts: author, medal, level, circle bar, time, like and
     * comment counters, hot comment and content text. getView is used without null checks for
     * headview, medalview, level and counters, so every item layout must contain them. Views only
     * some layouts have are read with getViewOrNull and skipped when absent.
     */
    @Override
    protected void convert(BaseViewHolder holder, ArticleAllBean item) {
        HeadView headView = holder.getView(R.id.headview);
        headView.bind(item.getUser().getMember_img(), item.getUser().getUser_id(), item.getUser().getCertification_type());
        MedalView medalView = holder.getView(R.id.medalview);
        medalView.setImageUrls(item.getMedal());
        holder.setText(R.id.tv_user_level, item.getUser().getLevel_info().getLevel());
        GlideUtils.loadImage(getContext(), item.getUser().getLevel_info().getBackground(), holder.getView(R.id.iv_user_level));
        // tv_link exists only in some layouts. The link title gets two leading spaces, and the
        // first is replaced by a 16 dp link icon span.
        TextView tvLink = (TextView) holder.getViewOrNull(R.id.tv_link);
        if (tvLink != null) {
            if (item.getLink() != null) {
                tvLink.setVisibility(View.VISIBLE);
                SpannableString ss = new SpannableString("  " + item.getLink().getTitle());
                ResizedImageSpan dtImgSpan = new ResizedImageSpan(getContext(), R.drawable.icon_link, ScreenUtils.dpToPx(16), ScreenUtils.dpToPx(16));
                ss.setSpan(dtImgSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvLink.setText(ss);
                tvLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the link url at tap time from the item captured by this bind.
                        ActivityRouter.openLink(v.getContext(), item.getLink().getUrl());
                    }
                });
            } else {
                tvLink.setVisibility(View.GONE);
            }
        }
        // The circle bar is hidden inside CircleArticleActivity and GameProductActivity hosts and
        // whenever the post has no group. Hiding it for a null group also keeps the layout_circle
        // click case away from a null group.
        if (item.getGroup() != null) {
            Activity activity = (Activity) getContext();
            if (activity instanceof CircleArticleActivity) {
                holder.setGone(R.id.layout_circle, true);
            } else if (activity instanceof GameProductActivity) {
                holder.setGone(R.id.layout_circle, true);
            } else {
                holder.setGone(R.id.layout_circle, false);
            }
            GlideUtils.loadImage(getContext(), item.getGroup().getCircle_log(), holder.getView(R.id.riv_circle_log));
            holder.setText(R.id.tv_circle_name, item.getGroup().getName());
        } else {
            holder.setGone(R.id.layout_circle, true);
        }
        holder.setText(R.id.tv_nickname, item.getUser().getMember_nickname());
        holder.setText(R.id.tv_time, FormatUtils.formatTimestamp(item.getRelease_time()));
        // Selection state drives the liked styling of icon and count. It is set on every bind
        // because holders are recycled with the previous row's state.
        holder.getView(R.id.iv_giveup).setSelected(item.getIs_like() == 1);
        holder.getView(R.id.tv_giveup).setSelected(item.getIs_like() == 1);

        // Counts of zero or below show placeholder text instead of a number: review_num 0 shows
        // the placeholder, 5 shows "5". The like count below follows the same rule.
        if (item.getReview_num() > 0) {
            holder.setText(R.id.tv_comment, item.getReview_num() + "");
        } else {
            holder.setText(R.id.tv_comment, "抢沙发");
        }
        if (item.getLike_num() > 0) {
            holder.setText(R.id.tv_giveup, item.getLike_num() + "");
        } else {
            holder.setText(R.id.tv_giveup, "首赞");
        }

        // Without a hot comment the whole block is hidden. Otherwise its like state, text and
        // media are rebound from the comment.
        if (item.getHot_comment() == null) {
            holder.setGone(R.id.layout_comment_top, true);
        } else {
            holder.setGone(R.id.layout_comment_top, false);
            ImageView iv_hot_giveup = holder.getView(R.id.iv_hot_giveup);
            TextView tv_hot_giveup = holder.getView(R.id.tv_hot_giveup);
            tv_hot_giveup.setText(item.getHot_comment().getLike_count() + "");
            if (item.getHot_comment().getIs_like() == 1) {
                iv_hot_giveup.setSelected(true);
                tv_hot_giveup.setSelected(true);
            } else {
                iv_hot_giveup.setSelected(false);
                tv_hot_giveup.setSelected(false);
            }
            TextView content = holder.getView(R.id.tv_hot_comment_content);
            content.setText(item.getHot_comment().getContent());

            NineImagesLayout nine = holder.getView(R.id.lt_nine);
            // A hot comment with an external video shows only the video cover and hides the grid.
            // Otherwise the grid shows when the comment has images and is hidden for a null or
            // empty list.
            if (item.getHot_comment().getExternal_video() == null) {
                holder.getView(R.id.rl_hot_comment_img).setVisibility(View.GONE);
                if (item.getHot_comment().getImg() == null || item.getHot_comment().getImg().size() == 0) {
                    nine.setVisibility(View.GONE);
                } else {
                    nine.setVisibility(View.VISIBLE);
                    List<ImageItem> images = new ArrayList<>();
                    for (int i = 0; i < item.getHot_comment().getImg().size(); i++) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.setPath(item.getHot_comment().getImg().get(i));
                        images.add(imageItem);
                    }
                    // showImages gets the adapter context cast to Activity, so the adapter must be
                    // attached from an Activity context.
                    nine.showImages(images, (Activity) getContext());
                }
            } else {
                nine.setVisibility(View.GONE);
                holder.getView(R.id.rl_hot_comment_img).setVisibility(View.VISIBLE);
                GlideUtils.loadImage(getContext(), item.getHot_comment().getExternal_video().getCover_url(), holder.getView(R.id.riv_hot_comment_img));
            }
        }
        // tv_content exists only in some layouts. Its text is built as badge padding, then
        // content, then an optional source suffix, with image, colour and click spans placed by
        // index.
        TextView tvContent = (TextView) holder.getViewOrNull(R.id.tv_content);
        if (tvContent != null) {
            String content = item.getContent();
            // Three leading spaces reserve room for the essence badge, and the source suffix
            // starts with four spaces. The span offsets below are computed from these lengths.
            String essence = "";
            if (item.getIs_marrow() == 1) {
                essence = "   ";
            }
            String source = "";
            if (item.getExternalVideo() != null) {
                source = "    " + item.getExternalVideo().getSource();
            }
            SpannableString ss = new SpannableString(essence + content + source);

            // The badge image replaces only the first of the three spaces and is drawn 30 by 16
            // dp.
            if (essence.length() > 0) {
                ResizedImageSpan dtImgSpan = new ResizedImageSpan(getContext(), R.drawable.label_marrow, ScreenUtils.dpToPx(30), ScreenUtils.dpToPx(16));
                ss.setSpan(dtImgSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(source)) {
                ResizedImageSpan dtImgSpan = new ResizedImageSpan(getContext(), R.drawable.icon_video, ScreenUtils.dpToPx(16), ScreenUtils.dpToPx(14));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff2222"));
                // Take an essence post with content "abc" and source "X". The text is three
                // spaces, abc, four spaces, X; content ends at index 6, the video icon covers 7 to
                // 9, and the colour and click spans cover 6 to 11, the whole suffix.
                ss.setSpan(dtImgSpan, essence.length() + item.getContent().length() + 1, essence.length() + item.getContent().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(colorSpan, essence.length() + item.getContent().length(), essence.length() + item.getContent().length() + source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        BrowserUtils.openUrl(widget.getContext(), item.getExternalVideo().getUrl());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };
                // A ClickableSpan only gets taps when the TextView has LinkMovementMethod, and it
                // is set only when a source suffix exists.
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                ss.setSpan(clickableSpan, essence.length() + item.getContent().length(), essence.length() + item.getContent().length() + source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvContent.setText(ss);
            // The text view gets its own click handler, which opens the same detail screen as the
            // row click.
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openArticle(v.getContext(), item);
                }
            });
            // ShowAllTextView gets the same spanned text again through setMyText, after the plain
            // setText above.
            if (tvContent instanceof ShowAllTextView) {
                ShowAllTextView showAllTextView = (ShowAllTextView) tvContent;
                showAllTextView.setMyText(ss);
            }
        }
    }

    /**
     * Deletes the article by id on io and handles the result on the main thread.
     */
    public void deleteArticle(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiClient2.getInstance().sendRequest(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((BaseActivity) getContext(), Lifecycle.Event.ON_DESTROY))).
                subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isTrue) {
                        // A null result shows nothing; true shows the deleted toast and false the
                        // failure toast.
                        if (isTrue != null) {
                            if (isTrue) {
                                ToastUtil.showShort("已删除");
                                // The row is not removed from this adapter here. The id is posted
                                // on RxBus under "delete_article" for subscribers to act on.
                                com.hwangjr.rxbus.RxBus.get().post("delete_article", id);
                            } else {
                                ToastUtil.showShort("删除失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Held only for callers through the getter and setter; nothing else in this adapter reads it.
     */
    private HeaderViewHolder headerViewHolder;

    public HeaderViewHolder getHeaderViewHolder() {
        return headerViewHolder;
    }

    /**
     * Sends one like change with type, type_id and operate (+1 or -1); the click handler passes
     * type 1 with post ids and type 4 with hot-comment ids. It runs on io, is observed on the main
     * thread and is disposed at the host's ON_DESTROY. The success value is unused.
     */
    public void operateLike(int id, int type, int operate) {
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("type_id", id);
        param.put("operate", operate);
        ApiClient2.getInstance().setPreference(param).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((BaseActivity) getContext(), Lifecycle.Event.ON_DESTROY))).
                subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isTrue) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void onHeaderPositionChanged(int i) {

    }

    public void onHeaderVisibilityChanged(boolean b) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // pos is the index into getData(), shifted past the header rows, and is used only inside
        // the type branches below.
        int pos = position - getHeaderLayoutCount();
        // Type-specific fields are bound here, before the super call. Data is read at position
        // minus getHeaderLayoutCount(), the same offset the payload bind subtracts.
        if (holder.getItemViewType() == 259) {
            // Type 259 shows the title, or the content when the title is empty, plus a nine-image
            // grid when img is non-empty.
            ArticleAllBean data = getData().get(pos);
            String title = data.getTitle();
            holder.setText(R.id.tv_content, TextUtils.isEmpty(title) ? data.getContent() : title);
            NineImagesLayout nine = holder.getView(R.id.nilt);
            if (data.getImg() != null && data.getImg().size() > 0) {
                nine.setVisibility(View.VISIBLE);
                List<ImageItem> images = new ArrayList<>();
                for (String img : data.getImg()) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setPath(img);
                    images.add(imageItem);
                }
                nine.showImages(images, (Activity) getContext());
                // The listener is replaced on each bind and reads data captured from this bind.
                nine.setmOnClickImageListener(new NineImagesLayout.OnImageClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        List<Object> sourceList = new ArrayList<>();
                        String cover;
                        if (data.getImg() != null && data.getImg().size() > 0) {
                            cover = data.getImg().get(0);
                        } else {
                            cover = data.getCircle_log();
                        }
                        // Builds the viewer list from original_img for as many entries as img has,
                        // so original_img must be at least that long. Three thumbnails read
                        // original_img entries 0 to 2.
                        for (int i = 0; i < data.getImg().size(); i++) {
                            sourceList.add(data.getOriginal_img().get(i));
                        }
                        PreviewBean previewBean = new PreviewBean(data.getId(),
                                data.getUser().getMember_nickname(), data.getUser().getMember_img(), data.getContent()
                                , data.getIs_like(), data.getLike_num(), data.getReview_num(), 0,
                                data.getName() + "的帖子", data.getContent(), cover, data.getShare_url());
                        ImagePreviewPopup popup = new ImagePreviewPopup(getContext(), previewBean);
                        popup.setImageUrls(sourceList);
                        popup.setSrcView((ImageView) view, position);
                        popup.setXPopupImageLoader(new ImageTransformer());
                        popup.isShowIndicator(false);
                        popup.isShowPlaceholder(false);
                        popup.isShowSaveButton(false);
                        // While the viewer pages, its source view moves to the grid image at the
                        // new position, so it stays matched to the page shown.
                        popup.setSrcViewUpdateListener(new com.lxj.xpopup.interfaces.OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position) {
                                popupView.updateSrcView(nine.getImageView(position));
                            }
                        });
                        // Builder.asCustom applies XPopup's builder settings to the popup; show()
                        // then displays it.
                        new XPopup.Builder(getContext()).asCustom(popup);
                        popup.show();
                    }
                });
            } else {
                nine.setVisibility(View.GONE);
            }
        } else if (holder.getItemViewType() == 258) {
            // Type 258 shows a big cover image and the title.
            ArticleAllBean data = getData().get(pos);
            GlideUtils.loadImage(getContext(), data.getCover(), holder.getView(R.id.iv_big_cover));
            holder.setText(R.id.tv_title, data.getTitle());
        } else if (holder.getItemViewType() == 1) {
            // Type 1 is a game card: cover, title, keywords, tags, a remaining-time badge, and the
            // worth vote in place of the like button.
            ArticleAllBean data = getData().get(pos);
            GlideUtils.loadImage(getContext(), data.getCover(), holder.getView(R.id.riv_game));
            holder.setText(R.id.tv_home_game_card, data.getTitle());
            holder.setText(R.id.tv_discount, data.getKeywords());
            TextView tv_tag = holder.getView(R.id.tv_tag);
            List<String> tags = data.getTag();
            if (tags != null && tags.size() > 0) {
                // Tags are joined with a full-width bar and no trailing separator, so
                // ["A","B","C"] gives A｜B｜C. A null or empty list clears the text.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < tags.size(); i++) {
                    sb.append(tags.get(i));
                    if (i != tags.size() - 1) {
                        sb.append("｜");
                    }
                }
                tv_tag.setText(sb.toString());
            } else {
                tv_tag.setText("");
            }
            TextView textEnd = holder.getView(R.id.tv_end);
            String endTime = FormatUtils.formatRemainingTime(data.getEnd_time());
            // mutate() gives this view its own background copy, so recolouring it leaves other
            // views sharing that drawable unchanged. The background must be a GradientDrawable or
            // the cast throws.
            GradientDrawable bgDrawable = (GradientDrawable) textEnd.getBackground().mutate();
            // An empty formatted remaining time means ended: a light badge, grey text and the
            // ended label. Otherwise the badge is dark and shows the remaining time.
            if (TextUtils.isEmpty(endTime)) {
                bgDrawable.setColor(Color.parseColor("#e6ffffff"));
                textEnd.setTextColor(Color.parseColor("#717171"));
                textEnd.setText("已结束");
            } else {
                bgDrawable.setColor(Color.parseColor("#CC111111"));
                textEnd.setTextColor(Color.WHITE);
                textEnd.setText("优惠剩余：" + endTime);
            }
            holder.setGone(R.id.ll_giveup, true);
            holder.setGone(R.id.ll_worth, false);
            ImageView ivWorth = holder.getView(R.id.iv_worth);
            TextView tvPercent = holder.getView(R.id.tv_percent);
            // The three-argument bind sets tv_percent again from the vote counts after its super
            // call, so this sub_rate text can be replaced.
            tvPercent.setText(data.getSub().getSub_rate() + "%");
            if (data.getSub().getIs_sub() == 1) {
                ivWorth.setSelected(true);
                tvPercent.setSelected(true);
            } else {
                ivWorth.setSelected(false);
                tvPercent.setSelected(false);
            }
        } else if (holder.getItemViewType() == 257) {
            // Type 257 shows the video cover and duration. time_length is a string passed to
            // Long.parseLong, so it must hold a plain integer, and getExternalVideo() must be
            // non-null.
            ArticleAllBean data = getData().get(pos);
            GlideUtils.loadImage(getContext(), data.getExternalVideo().getCover_url(), holder.getView(R.id.iv_video));
            holder.setText(R.id.tv_video_time, FormatUtils.formatDuration(Long.parseLong(data.getExternalVideo().getTime_length())));
        }
        // Super runs last, so the library's own binding, including convert, comes after the
        // type-specific fields set above.
        super.onBindViewHolder(holder, position);
    }

    /**
     * After its super call this recomputes the worth views from the counts for any row whose
     * layout has iv_worth. That happens with or without the "worth" payload.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        ImageView ivWorth = holder.getViewOrNull(R.id.iv_worth);
        int pos = position - getHeaderLayoutCount();
        if (ivWorth != null) {
            ArticleAllBean item = getItem(pos);
            TextView tvPercent = holder.getView(R.id.tv_percent);
            // all is nsub_num plus sub_num as a float. With 3 for and 1 against, 300 / 4 gives
            // 75%; with 0 and 0 the result is NaN, which the int cast turns into 0%.
            float all = item.getSub().getNsub_num() + item.getSub().getSub_num();
            tvPercent.setText((int)(item.getSub().getSub_num() * 100f / all) + "%");
            if (item.getSub().getIs_sub() == 1) {
                ivWorth.setSelected(true);
                tvPercent.setSelected(true);
            } else {
                ivWorth.setSelected(false);
                tvPercent.setSelected(false);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public void setHeaderViewHolder(HeaderViewHolder headerViewHolder) {
        this.headerViewHolder = headerViewHolder;
    }

    public void setOnItemMoreClickListener(MoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    /**
     * Uses the bean's own item type when it is a MultiItemEntity with a registered layout; type
     * 258 with an ItemLayouts entry gives 258. Anything else maps to 0. position indexes getData()
     * directly, with no header offset.
     */
    @Override
    protected int getDefItemViewType(int position) {
        Object item = getData().get(position);
        if (item instanceof com.chad.library.adapter.base.entity.MultiItemEntity) {
            int layout = ((com.chad.library.adapter.base.entity.MultiItemEntity) item).getItemType();
            if (ItemLayouts.itemLayouts.containsKey(layout)) {
                return layout;
            }
        }
        return 0;
    }

    /**
     * Header row holding the banner, the entrance grid and the paged hot list. ButterKnife fills
     * the fields in the constructor, and the fragment supplies the context for the grid and the
     * banner indicator.
     */
    public static class HeaderViewHolder extends BaseViewHolder {
        @BindView(R.id.banner_home)
        HorizontalBanner banner_home;
        @BindView(R.id.hrv_entrance)
        RecyclerView hrv_entrance;
        @BindView(R.id.bvp_hot_news)
        BannerViewPager bvpHotNews;
        @BindView(R.id.ll_hot_list)
        LinearLayout llHotList;

        private HomeEntranceAdapter entranceAdapter;
        private Fragment fragment;

        public HeaderViewHolder(Fragment fragment, View itemView) {
            super(itemView);
            // Binding must come before initEntranceAdapter, which uses hrv_entrance. The fragment
            // must also be assigned first, because that method calls fragment.getContext().
            ButterKnife.bind(this, itemView);
            this.fragment = fragment;
            initEntranceAdapter();
        }

        private void initEntranceAdapter() {
            // The null check keeps one entrance adapter per holder in a 5-column grid. Change
            // animations are turned off, so item updates redraw without the default cross-fade.
            if (entranceAdapter == null) {
                entranceAdapter = new HomeEntranceAdapter();
                hrv_entrance.setLayoutManager(new GridLayoutManager(fragment.getContext(), 5));
                hrv_entrance.setAdapter(entranceAdapter);
                ((SimpleItemAnimator) Objects.requireNonNull(hrv_entrance.getItemAnimator())).setSupportsChangeAnimations(false);
            }
        }

        public void setBanners(List<BannerBean> bannerBeans) {
            if (bannerBeans == null || bannerBeans.isEmpty()) {
                banner_home.setVisibility(View.GONE);
            } else {
                banner_home.setVisibility(View.VISIBLE);
                // The banner height is a third of the screen width minus two 8 dp margins: if
                // dpToPx(8) is 24 on a 1080 px screen, (1080 - 48) / 3 gives 344 px. The cast
                // requires banner_home's parent to be a RelativeLayout.
                int width = (int) ((ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dpToPx(8) * 2f) / 3);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner_home.getLayoutParams();
                params.height = width;
                banner_home.setLayoutParams(params);
            }
            // A new adapter is built and the banner restarted on every call, even for a null or
            // empty list after the banner is hidden.
            BannerHomeNewAdapter bannerHomeAdapter = new BannerHomeNewAdapter(new BannerHomeNewAdapter.OnHomeNewItemClickListener() {
                @Override
                public void onItemClick(View view, int position, BannerBean bean) {
                    // A non-empty code_conduct takes priority; behavior_data is used only when it
                    // is empty.
                    if (!TextUtils.isEmpty(bean.getCode_conduct())) {
                        ActivityRouter.openByCode(view.getContext(), bean.getCode_conduct());
                    } else {
                        ActivityRouter.openByBehavior(view.getContext(),bean.getBehavior_data());
                    }
                }

                @Override
                public void onItemLongClick(View view, int position, BannerBean data) {

                }
            }, bannerBeans);
            banner_home.setAdapter(bannerHomeAdapter);
            banner_home.setIndicator(new CircleIndicator(fragment.getContext()));
            //自动轮播
            banner_home.isAutoLoop(true);
            //设置轮播时间
            banner_home.setLoopTime(3000);
            //banner的构建工作
            banner_home.start();
        }

        /**
         * The list goes to the entrance adapter as given, including null or empty, after the
         * grid's visibility is set.
         */
        public void setEntrances(List<HeadlineEntranceBean> data) {
            if (data == null || data.isEmpty()) {
                hrv_entrance.setVisibility(View.GONE);
            } else {
                hrv_entrance.setVisibility(View.VISIBLE);
            }
            entranceAdapter.setList(data);
        }

        public void setHotList(FragmentManager fragmentManager, List<HomeHotBean> data) {
            if (data == null || data.size() == 0) {
                llHotList.setVisibility(View.GONE);
                return;
            } else {
                llHotList.setVisibility(View.VISIBLE);
            }
            // Splits the list into pages of six: 14 items give 14 / 6 = 2, plus 1 for the
            // remainder, so the pages hold 6, 6 and 2 items.
            int size = 6;
            com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(itemView.getContext());

            List<List<HomeHotBean>> listList = new ArrayList<>();
            int pageIndex = data.size() / size;
            if (data.size() % size != 0) {
                pageIndex += 1;
            }
            for (int i = 0; i < pageIndex; i++) {
                List<HomeHotBean> temp = new ArrayList<>();
                 int index = 0;
                // Each pass moves up to six items out of the caller's list with iterator.remove(),
                // so data is empty when this method returns. The index check stops a pass at the
                // seventh item.
                for (Iterator<HomeHotBean> iterator = data.iterator(); iterator.hasNext(); ) {
                    HomeHotBean item = iterator.next();
                    if (index != size) {
                        index++;
                        temp.add(item);
                        iterator.remove();
                    } else {
                        break;
                    }
                }
                listList.add(temp);
            }
            HomeHotNewAdapter adapter = new HomeHotNewAdapter();
            bvpHotNews.setIndicatorGravity(0);
            bvpHotNews.z(ScreenUtils.dpToPx(4));
            bvpHotNews.setIndicatorSliderColor(Color.parseColor("#21333333"), Color.parseColor("#FFF83737"));
            // create(listList) builds the pages after the adapter and indicator settings above are
            // in place.
            bvpHotNews.setAdapter(adapter);
            bvpHotNews.create(listList);
        }
    }

    /**
     * Header with a horizontal disclosure list and a more button. A null list leaves the header
     * untouched, and each call installs a new layout manager and adapter.
     */
    public static class DisclosureHeadViewHolder extends BaseViewHolder {

        public DisclosureHeadViewHolder(View itemView) {
            super(itemView);
        }

        public void setDisclosureList(List<ArticleListBean> data) {
            if (data != null) {
                HorizontalRecyclerView recyclerView = itemView.findViewById(R.id.hrl_disclosure);
                recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                DisclosureListAdapter adapter = new DisclosureListAdapter(data);
                recyclerView.setAdapter(adapter);
                itemView.findViewById(R.id.rl_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRouter.openDisclosureList(itemView.getContext());
                    }
                });
            }
        }
    }

    public static class HeadPostSortViewHolder extends BaseViewHolder {

        private TextView hotText;
        private TextView newText;
        private LinearLayout tabLayout;
        /**
         * 1 pairs with hotText selected and 0 with newText selected. Each tab tap flips between
         * the two values.
         */
        private int sortType = 1;
        private HorizontalRecyclerView latelyRecyclerView;
        private TextView moreText;
        private LinearLayout recommendLayout;

        public HeadPostSortViewHolder(View itemView, SortChangeListener sortChangeListener) {
            super(itemView);
            hotText = itemView.findViewById(R.id.tv_hot);
            newText = itemView.findViewById(R.id.tv_new);
            tabLayout = itemView.findViewById(R.id.lin_tab);
            latelyRecyclerView = itemView.findViewById(R.id.hrv_lately);
            moreText = itemView.findViewById(R.id.tv_more);
            recommendLayout = itemView.findViewById(R.id.ll_recommend_circle);
            // The recent-circle row is set up only in a HomeActivity context. Only there does
            // latelyRecyclerView get the layout manager that setRecentCircles relies on.
            if (itemView.getContext() instanceof HomeActivity) {
                recommendLayout.setVisibility(View.VISIBLE);
                moreText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Here this is the anonymous click listener, and that is what goes out as
                        // the "to_tab_circle" event payload.
                        com.hwangjr.rxbus.RxBus.get().post("to_tab_circle", this);
                    }
                });
                latelyRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            }
            // A tap anywhere on the tab strip flips sortType and swaps selection, text colour and
            // highlight background between the two labels. The new value then goes to the listener
            // when one was given.
            tabLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sortType == 1) {
                        sortType = 0;
                        hotText.setSelected(false);
                        newText.setSelected(true);
                        hotText.setTextColor(itemView.getResources().getColor(R.color.font_light_gray));
                        newText.setTextColor(itemView.getResources().getColor(R.color.black));
                        hotText.setBackgroundResource(0);
                        newText.setBackgroundResource(R.drawable.btn_comment_screen);
                    } else {
                        sortType = 1;
                        hotText.setSelected(true);
                        newText.setSelected(false);
                        hotText.setTextColor(itemView.getResources().getColor(R.color.black));
                        newText.setTextColor(itemView.getResources().getColor(R.color.font_light_gray));
                        hotText.setBackgroundResource(R.drawable.btn_comment_screen);
                        newText.setBackgroundResource(0);
                    }
                    if (sortChangeListener != null) {
                        sortChangeListener.onSortChanged(sortType);
                    }
                }
            });
        }
        /**
         * Each call installs a new adapter. The circles only show where the constructor gave the
         * view a layout manager.
         */
        public void setRecentCircles(List<CircleBean> circleList) {
            CircleRecentListAdapter adapter = new CircleRecentListAdapter(circleList);
            latelyRecyclerView.setAdapter(adapter);
        }

        public interface SortChangeListener {
            public void onSortChanged(int sort);
        }
    }

    /**
     * Share-tap callback, called with the tapped bean before the adapter's own share dialog logic.
     */
    public interface MoreClickListener {
        public void onMoreClick(ArticleAllBean bean);
    }
}
