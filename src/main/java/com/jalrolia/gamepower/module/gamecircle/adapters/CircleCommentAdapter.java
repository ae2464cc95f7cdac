/*
 * Feeds a RecyclerView of game-circle comments, building each row in convert from a
 * GameCommentBean. Each row can have a nested list of replies, a like toggle, a video or image
 * preview, and copy-on-long-press for the text. Three static holders draw different headers above
 * the comments: HeadViewHolder for a circle post, DisclosureHeaderViewHolder for a deal article
 * with a worth/not-worth vote, and ArticleHeaderViewHolder for an article with like, dislike and
 * favourite counts. Article mode, parent id and the comment listener are read while rows bind, so
 * they must be set before binding for the rows to reflect them. Changes are pushed to other
 * screens through RxBus posts keyed by string tags. User actions go out through the
 * CommentActionListener, TabSelectListener and DiscountGameCallback interfaces.
 */
package com.jalrolia.gamepower.module.gamecircle.adapters;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DiscountGameAdapter;
import com.jalrolia.gamepower.adapter.GameArticleAdapter;
import com.jalrolia.gamepower.adapter.GameCardAdapter;
import com.jalrolia.gamepower.adapter.ImagesAdapter;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.ArticleDetailBean;
import com.jalrolia.gamepower.bean.ArticleListBean;
import com.jalrolia.gamepower.bean.CircleArticleBean;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.bean.SubData;
import com.jalrolia.gamepower.module.game_article.GameArticleActivity;
import com.jalrolia.gamepower.module.game_article.GameArticlePageFragment;
import com.jalrolia.gamepower.module.gamecircle.GameWorthFragment;
import com.jalrolia.gamepower.module.web.FullScreenChromeClient;
import com.jalrolia.gamepower.module.web.JsBridge;
import com.jalrolia.gamepower.module.web.UrlWebViewClient;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.BrowserUtils;
import com.jalrolia.gamepower.utils.DeviceUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GameDetailBinder;
import com.jalrolia.gamepower.utils.GameFormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.ResizedImageSpan;
import com.jalrolia.gamepower.widget.other.HeadView;
import com.jalrolia.gamepower.widget.other.HorizontalBanner;
import com.jalrolia.gamepower.widget.other.LineChart;
import com.jalrolia.gamepower.widget.other.MedalView;
import com.jalrolia.gamepower.widget.other.MyWebView;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;
import com.jalrolia.gamepower.widget.other.ninelayout.ImageItem;
import com.jalrolia.gamepower.widget.other.ninelayout.NineImagesLayout;
import com.jalrolia.gamepower.widget.pop.MorePop;
import com.jalrolia.power.lib.widgets.ImagePathLayout;
import com.youth.banner.indicator.CircleIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Rows use the layout item_circle_comment. Implementing LoadMoreModule lets the base adapter add a
 * load-more footer for paging.
 */
public class CircleCommentAdapter extends BaseQuickAdapter<GameCommentBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Header for a circle post. All views are found once in the constructor. bindArticle fills
     * them from a CircleArticleBean, and the hot/new tab keeps its own sort state.
     */
    public static class HeadViewHolder extends BaseViewHolder {
        /**
         * Holds the current sort: 1 shows the hot tab as selected, 0 the new tab. It starts at 1,
         * and each tap on the tab layout flips it before the listener is told.
         */
        private int sortMode = 1;//1 最热 0 最新
        private HeadView avatar;
        private TextView nameText;
        private TextView timeText;
        private TextView contentText;
        private NineImagesLayout imagesLayout;
        private TextView likeCountText;
        private TextView hotTab;
        private TextView newTab;
        private LinearLayout tabLayout;
        private RelativeLayout videoLayout;
        private RoundedImageView videoCover;
        private TextView videoTimeText;
        private MedalView medalView;
        private TextView pointsText;
        private RelativeLayout editAuthLayout;
        private TextView experienceText;
        private TextView linkText;
        /**
         * This activity is used to run the clipboard copy on the UI thread and is passed to the
         * image grid when images are shown.
         */
        private Activity activity;

        public HeadViewHolder(Activity activity, View itemView, TabSelectListener tabSelectListener) {
            super(itemView);
            this.activity = activity;
            avatar = itemView.findViewById(R.id.iv_head);
            nameText = itemView.findViewById(R.id.tv_name);
            timeText = itemView.findViewById(R.id.tv_time);
            contentText = itemView.findViewById(R.id.tv_content);
            imagesLayout = itemView.findViewById(R.id.npl_item_moment_photos);
            likeCountText = itemView.findViewById(R.id.tv_giveup);
            hotTab = itemView.findViewById(R.id.tv_hot);
            newTab = itemView.findViewById(R.id.tv_new);
            tabLayout = itemView.findViewById(R.id.lin_tab);
            videoLayout = itemView.findViewById(R.id.rl_video);
            videoCover = itemView.findViewById(R.id.riv_video);
            videoTimeText = itemView.findViewById(R.id.tv_video_time);
            medalView = itemView.findViewById(R.id.medalview);
            pointsText = itemView.findViewById(R.id.tv_cap_num);
            editAuthLayout = itemView.findViewById(R.id.rl_edit_auth);
            experienceText = itemView.findViewById(R.id.tv_experience_num);
            linkText = itemView.findViewById(R.id.tv_link);

            // A long press opens a one-item popup that copies the content text. Returning false
            // leaves the long press unconsumed, so other touch handling on the view still runs.
            contentText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    XPopup.Builder popup = new XPopup.Builder(itemView.getContext());
                    BasePopupView morePop = new MorePop(itemView.getContext(), "复制内容", new MorePop.ClickListener() {
                        @Override
                        public void onItemClick() {
                            // The copy reads contentText at the moment the item is tapped. It
                            // therefore copies whatever the text is then, including any spans
                            // added by bindArticle.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DeviceUtils.copyToClipboard(contentText.getText().toString());
                                }
                            });
                        }
                    });

                    popup.asCustom(morePop);
                    morePop.show();
                    return false;
                }
            });

            // Each tap flips between the two sort states and restyles both tabs. The selected
            // state, text colour and background are set so that exactly one tab shows as active.
            // Example: starting at 1, the first tap gives 0 with the new tab black on the button
            // background and the hot tab grey with no background.
            tabLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sortMode == 1) {
                        sortMode = 0;
                        hotTab.setSelected(false);
                        newTab.setSelected(true);

                        hotTab.setTextColor(itemView.getResources().getColor(R.color.font_light_gray));
                        newTab.setTextColor(itemView.getResources().getColor(R.color.black));

                        hotTab.setBackgroundResource(0);
                        newTab.setBackgroundResource(R.drawable.btn_comment_screen);
                    } else {
                        sortMode = 1;
                        hotTab.setSelected(true);
                        newTab.setSelected(false);

                        hotTab.setTextColor(itemView.getResources().getColor(R.color.black));
                        newTab.setTextColor(itemView.getResources().getColor(R.color.font_light_gray));

                        hotTab.setBackgroundResource(R.drawable.btn_comment_screen);
                        newTab.setBackgroundResource(0);
                    }

                    // The listener is optional. When it is present it receives the new sort value,
                    // not the old one.
                    if (tabSelectListener != null) {
                        tabSelectListener.onTabChanged(sortMode);
                    }
                }
            });
        }

        /**
         * Fills the post header from one article. The order matters in one place: contentText gets
         * the plain content first, and the video branch then replaces it with a spanned version.
         */
        public void bindArticle(CircleArticleBean article) {

            if (article.getLink() != null) {
                linkText.setVisibility(View.VISIBLE);
                // The title is prefixed with two spaces. The image span over [0,1) replaces the
                // first space with a 16dp link icon, and the second space stays as a gap before
                // the title.
                SpannableString spanString = new SpannableString("  " + article.getLink().getTitle());
                ResizedImageSpan imageSpan = new ResizedImageSpan(itemView.getContext(), R.drawable.icon_link, DeviceUtils.dpToPx(16), DeviceUtils.dpToPx(16));
                spanString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                linkText.setText(spanString);
                linkText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityRouter.openLink(view.getContext(), article.getLink().getUrl());
                    }
                });
            } else {
                linkText.setVisibility(View.GONE);
            }

            // Only posts with is_marrow equal to 1 show the reward row, with points and experience
            // each prefixed by "+". Any other value hides the row.
            if (article.getIs_marrow() == 1) {
                editAuthLayout.setVisibility(View.VISIBLE);
                pointsText.setText("+" + article.getPoint());
                experienceText.setText("+" + article.getExp());
            } else {
                editAuthLayout.setVisibility(View.GONE);
            }

            medalView.setImageUrls(article.getMedal());

            avatar.bind(article.getMember_img(), article.getUser_id(), article.getCertification_type());

            nameText.setText(article.getMember_nickname());
            timeText.setText(FormatUtils.formatTimestamp(article.getCreate_time()));
            contentText.setText(article.getContent());

            // The cover's click handler reads external_video when the tap happens, so the video
            // and headers it opens come from the article bound most recently.
            videoCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityRouter.openVideoPlayer(itemView.getContext(), "", article.getExternal_video().getVideo(), article.getExternal_video().getHeaders());
                }
            });

            // A post with an external video shows the video block and hides the image grid. The
            // content text is rebuilt so that it ends with the video source in red, as a tappable
            // link.
            if (article.getExternal_video() != null) {
                videoLayout.setVisibility(View.VISIBLE);
                imagesLayout.setVisibility(View.GONE);
                // time_length arrives as a string and is parsed as a long before formatting.
                // Non-numeric text throws NumberFormatException.
                videoTimeText.setText(FormatUtils.formatDuration(Long.parseLong(article.getExternal_video().getTime_length())));
                GlideUtils.loadImage(itemView.getContext(), article.getExternal_video().getCover_url(), videoCover);
                // Worked spans: content "hi" (length L=2) and source " abc" give the text "hi" + "
                // " + " abc" = "hi   abc". The icon span covers [L+1,L+2) = [3,4), which is the
                // second added space. The red clickable span covers [L+2, L+2+4) = [4,8), which is
                // " abc" including its own leading space.
                String source = " " + article.getExternal_video().getSource();
                String text = article.getContent() + "  " + source;
                SpannableString spannableString = new SpannableString(text);
                ResizedImageSpan span = new ResizedImageSpan(itemView.getContext(), R.drawable.icon_video, DeviceUtils.dpToPx(18), DeviceUtils.dpToPx(16));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff2222"));
                spannableString.setSpan(span, article.getContent().length() + 1, article.getContent().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(colorSpan, article.getContent().length() + 2, article.getContent().length() + source.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        BrowserUtils.openUrl(view.getContext(), article.getExternal_video().getUrl());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };
                // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan,
                // so the source link would not open.
                contentText.setMovementMethod(LinkMovementMethod.getInstance());
                spannableString.setSpan(clickableSpan, article.getContent().length() + 2, article.getContent().length() + source.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentText.setText(spannableString);
            } else {
                videoLayout.setVisibility(View.GONE);
                // The image grid is only touched when img is non-null. A null list leaves the
                // grid's visibility as it was, while the video block has already been hidden.
                if (article.getImg() != null) {
                    imagesLayout.setVisibility(View.VISIBLE);
                    List<ImageItem> images = new ArrayList<>();
                    for (String url : article.getImg()) {
                        ImageItem item = new ImageItem();
                        item.setPath(url);
                        images.add(item);
                    }
                    imagesLayout.showImages(images, activity);
                }
            }
            // The like count is shown with the "赞" suffix. setLikeCount below writes the same
            // format, so the two stay consistent after a like changes.
            likeCountText.setText(article.getLike_num() + "赞");
        }

        public void setLikeCount(int likeCount) {
            likeCountText.setText(likeCount + "赞");
        }
    }


    /**
     * Side length in pixels of the square video preview. It is computed once in the constructor
     * and applied in onBindViewHolder.
     */
    private int mediaSize;
    /**
     * In article mode, convert shows reply-to names and restricts medal binding, and
     * onBindViewHolder colours rows by position.
     */
    private boolean isArticleMode;
    /**
     * Id carried in the "delete_comment" RxBus post after a comment is removed.
     */
    private int parentId;
    /**
     * The three header holders are only stored here for the owner to read back. The adapter does
     * not bind them itself.
     */
    private HeadViewHolder headViewHolder;
    private ArticleHeaderViewHolder articleHeaderViewHolder;
    private DisclosureHeaderViewHolder disclosureHeaderViewHolder;
    /**
     * Receives reply clicks and like changes. The anonymous listeners in convert read this field
     * when they fire, so a later setOnClickListener also affects rows that are already bound.
     */
    private CommentActionListener commentListener;

    /**
     * Child clicks on the comment area, the reply-popup area and the content text are sent to the
     * adapter's item-child-click listener. mediaSize is the display width minus 84dp, split three
     * ways. Example: 1080px at density 3 gives (1080 - 252) / 3 = 276px.
     */
    public CircleCommentAdapter() {
        super(R.layout.item_circle_comment);
        addChildClickViewIds(R.id.ll_comment, R.id.ll_reply_pop,R.id.tv_content);
        mediaSize = (DeviceUtils.getDisplayWidth(MyApplication.getInstance()) - DeviceUtils.dpToPx(84)) / 3;
    }

    /**
     * 删除评论
     *
     * @param id       评论id
     * @param position 索引
     */
    final void deleteComment(int id, int position) {
        ((ObservableSubscribeProxy) ApiClient2.getInstance().toggleById(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((BaseActivity) getContext(), Lifecycle.Event.ON_DESTROY)))).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
                // A null result does nothing. true removes the row at the given position, posts
                // parentId on "delete_comment" and shows a toast. false only shows the failure
                // toast. The position must still point at the same row when the response arrives.
                if (ok != null) {
                    if (ok) {
                        removeAt(position);
                        RxBus.get().post("delete_comment", parentId);
                        ToastUtil.showShort("已删除评论");
                    } else {
                        ToastUtil.showShort("删除评论失败");
                    }
                }
            }
        });
    }

    /**
     * Binds one comment row. Each visual piece is set on both sides of its condition (shown and
     * hidden, selected and not), so a recycled row does not keep the previous comment's state.
     */
    @Override
    protected void convert(BaseViewHolder helper, GameCommentBean comment) {
        TextView tvcap = helper.getView(R.id.tv_cap_num);
        TextView tvexperience = helper.getView(R.id.tv_experience_num);
        RelativeLayout rl_edit_auth = helper.getView(R.id.rl_edit_auth);
        // The reward row follows is_marrow the same way as in the post header: 1 shows "+points"
        // and "+exp", and any other value hides it.
        if (comment.getIs_marrow() == 1) {
            rl_edit_auth.setVisibility(View.VISIBLE);
            tvcap.setText("+"+comment.getPoint());
            tvexperience.setText("+"+comment.getExp());
        } else {
            rl_edit_auth.setVisibility(View.GONE);
        }

        // level_info must be non-null. Both its level text and its background image URL are read
        // with no check.
        helper.setText(R.id.tv_user_level, comment.getLevel_info().getLevel());
        GlideUtils.loadImage(getContext(), comment.getLevel_info().getBackground(), (ImageView) helper.getView(R.id.iv_user_level));
        RelativeLayout rl_video = helper.getView(R.id.rl_video);
        NineImagesLayout npl_item_moment_photos = helper.getView(R.id.lt_nine);
        MedalView medalView = helper.getView(R.id.medalview);
        // Outside article mode every row shows its medals. In article mode only the item whose
        // data index equals getHeaderViewPosition() has its medals set; other rows do not call
        // setImageUrls.
        if (!isArticleMode) {
            medalView.setImageUrls(comment.getMedal());
        } else if (isArticleMode && (getItemPosition(comment) - getHeaderViewPosition() == 0)) {
            medalView.setImageUrls(comment.getMedal());
        }
        // The click handler reads external_video when tapped, so it opens the video of the comment
        // bound to this row.
        rl_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityRouter.openVideoPlayer(getContext(), "", comment.getExternal_video().getVideo(), comment.getExternal_video().getHeaders());
            }
        });
        // A video hides the image grid. Without a video, the grid is shown only for a non-empty
        // image list and hidden otherwise.
        if (comment.getExternal_video() != null) {
            rl_video.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_video_time, FormatUtils.formatDuration(Long.parseLong(comment.getExternal_video().getTime_length())));
            GlideUtils.loadImage(getContext(), comment.getExternal_video().getCover_url(), (ImageView) helper.getView(R.id.riv_image));
            npl_item_moment_photos.setVisibility(View.GONE);
        } else {
            rl_video.setVisibility(View.GONE);
            if (comment.getImg() != null && comment.getImg().size() > 0) {
                npl_item_moment_photos.setVisibility(View.VISIBLE);
                // Lifting a finger on the image grid forwards the tap to the reply-popup child, if
                // that view exists. This makes a tap on the images act like a tap on that area.
                npl_item_moment_photos.setOnClickListenter(new NineImagesLayout.OnEditActionListener() {
                    @Override
                    public void onTouchUp() {
                        View secondVertex= helper.getViewOrNull(R.id.ll_reply_pop);
                        if (secondVertex != null){
                            secondVertex.performClick();
                        }


                    }

                    @Override
                    public void onChanged() {

                    }


                });
                // Each URL is wrapped in an ImageItem in the same order, so the grid's indices
                // match the comment's image list.
                List<ImageItem> list = new ArrayList<>();
                for (int i = 0; i < comment.getImg().size(); i++) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setPath(comment.getImg().get(i));
                    list.add(imageItem);
                }
                // The context is cast to Activity for the grid. Binding images therefore requires
                // the adapter to be attached from an Activity context.
                npl_item_moment_photos.showImages(list, (Activity) getContext());
            } else {
                npl_item_moment_photos.setVisibility(View.GONE);
            }
        }

        // Toggles the like locally and tells others at once, with no server call in this handler.
        // is_operation 1 becomes -1 with the count reduced by one; any other value becomes 1 with
        // the count increased by one. Example: 5 likes while liked gives 4, not liked.
        helper.getView(R.id.ll_giveup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A login prompt ends the handler with nothing changed.
                if (UserManager.requireLogin(MyApplication.getInstance())) {
                    return;
                }

                int like_num = comment.getLike_count();
                if (comment.getIs_operation() == 1) {
                    comment.setIs_operation(-1);
                    comment.setLike_count(like_num - 1);
                } else {
                    comment.setIs_operation(1);
                    comment.setLike_count(like_num + 1);
                }
                // The clicked view is the ll_giveup container, so findViewById finds its own icon
                // and count children.
                view.findViewById(R.id.iv_giveup).setSelected(comment.getIs_operation() == 1);
                view.findViewById(R.id.tv_giveup).setSelected(comment.getIs_operation() == 1);
                ((TextView) view.findViewById(R.id.tv_giveup)).setText(comment.getLike_count() + "");
                // The same change goes out under two tags so that both the circle screens and the
                // article-comment screens can update their copies.
                RxBus.get().post("update_circle_giveup", new RxBusEvent.CommentOperateEvent(comment.getComment_id(), comment.getIs_operation(), comment.getLike_count()));
                RxBus.get().post("update_article_comment_giveup", new RxBusEvent.CommentOperateEvent(comment.getComment_id(), comment.getIs_operation(), comment.getLike_count()));
                if (commentListener != null) {
                    commentListener.onCommentLike(comment);
                }
            }
        });

        // The more button is handled by CircleCommentMoreClickListener, which is given this
        // adapter and the row's comment.
        helper.getView(R.id.iv_more).setOnClickListener(new CircleCommentMoreClickListener(this, comment));
        HeadView riv = helper.getView(R.id.riv_head);
        riv.bind(comment.getMember_img(), comment.getUser_id(), comment.getCertification_type());
        helper.setText(R.id.tv_name, comment.getMember_nickname());
        helper.setText(R.id.tv_time, FormatUtils.formatTimestamp(comment.getTime()));
        // Nested scrolling and focus are turned off so the reply list scrolls with the outer list
        // and does not take focus from it.
        RecyclerView rlv_replay = helper.getView(R.id.rlv_replay);
        helper.getView(R.id.iv_giveup).setSelected(comment.getIs_operation() == 1);
        helper.getView(R.id.tv_giveup).setSelected(comment.getIs_operation() == 1);
        rlv_replay.setNestedScrollingEnabled(false);
        rlv_replay.setFocusable(false);
        rlv_replay.setFocusableInTouchMode(false);
        rlv_replay.requestFocus();

        // Only article mode shows whom a comment replies to. revert_user_id 0 hides the arrow and
        // the name; anything else shows revert_name.
        if (isArticleMode) {
            if (comment.getRevert_user_id() == 0) {
                helper.setGone(R.id.iv_arrow, true);
                helper.setGone(R.id.tv_reply_be_name, true);
            } else {
                helper.setGone(R.id.iv_arrow, false);
                helper.setGone(R.id.tv_reply_be_name, false);
                helper.setText(R.id.tv_reply_be_name, comment.getRevert_name());
            }
        }

        // The editor-like badge is visible only when is_marrow is 1.
        helper.setGone(R.id.iv_editor_like, comment.getIs_marrow() == 1 ? false : true);
        helper.setText(R.id.tv_giveup, comment.getLike_count() + "");

        // Replies get a fresh CommentReplyAdapter on every bind. An empty or null s_comment hides
        // the nested list instead.
        if (comment.getS_comment() != null && comment.getS_comment().size() != 0) {
            rlv_replay.setVisibility(View.VISIBLE);
            CommentReplyAdapter adapter = new CommentReplyAdapter(comment.getS_comment());
            adapter.setOnClickListener(commentListener);

            adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (commentListener != null) {
                        commentListener.onReplyItemClick(adapter, view, position);
                    }
                }
            });
            // A tap on a reply's child view toggles that reply's like with the same 1 / -1 rule
            // used for the top-level comment. The RxBus posts and the listener call happen only
            // when commentListener is set.
            adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    GameCommentBean item = (GameCommentBean) adapter.getItem(position);
                    int like_num = item.getLike_count();

                    if (item.getIs_operation() == 1) {
                        item.setIs_operation(-1);
                        item.setLike_count(like_num - 1);
                    } else {
                        item.setIs_operation(1);
                        item.setLike_count(like_num + 1);
                    }

                    // The changed item is written back at the same index, so the adapter's data
                    // list holds the updated like state.
                    adapter.getData().set(position, item);

                    view.findViewById(R.id.iv_giveup).setSelected(item.getIs_operation() == 1);
                    view.findViewById(R.id.tv_giveup).setSelected(item.getIs_operation() == 1);
                    ((TextView) view.findViewById(R.id.tv_giveup)).setText(item.getLike_count() + "");
                    if (commentListener != null) {
                        RxBus.get().post("update_circle_giveup", new RxBusEvent.CommentOperateEvent(item.getComment_id(), item.getIs_operation(), item.getLike_count()));
                        RxBus.get().post("update_article_comment_giveup", new RxBusEvent.CommentOperateEvent(item.getComment_id(), item.getIs_operation(), item.getLike_count()));

                        commentListener.onCommentLike(item);
                    }
                }
            });
            // More than two replies adds a footer reading "查看全部N条评论". With 2 or fewer, any footer
            // is removed so a reused adapter shows none.
            if (comment.getCount() > 2) {
                View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_reply_more_num, null, false);
                TextView tv = headerView.findViewById(R.id.tv_reply_more);
                tv.setText("查看全部" + comment.getCount() + "条评论");
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The footer tap is passed to the whole row, so it triggers the outer
                        // adapter's item click for this comment.
                        helper.itemView.performClick();
                    }
                });
                adapter.setFooterView(headerView);
            } else {
                adapter.removeAllFooterView();
            }
            rlv_replay.setLayoutManager(new LinearLayoutManager(getContext()));
            rlv_replay.setAdapter(adapter);
        } else {
            rlv_replay.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the holder given to setArticleHeaderViewHolder, or null if none was given.
     */
    public ArticleHeaderViewHolder getArticleHeaderViewHolder() {
        return articleHeaderViewHolder;
    }

    public DisclosureHeaderViewHolder getDisclosureHeaderViewHolder() {
        return disclosureHeaderViewHolder;
    }

    public HeadViewHolder getHeadViewHolder() {
        return headViewHolder;
    }

    public void setArticleHeaderViewHolder(ArticleHeaderViewHolder articleHeaderViewHolder) {
        this.articleHeaderViewHolder = articleHeaderViewHolder;
    }

    /**
     * Only used when posting "delete_comment", so it should be set before deleteComment can run.
     */
    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * Read on every bind. Changing it does not redraw rows that are already shown.
     */
    public void setArticleMode(boolean articleMode) {
        isArticleMode = articleMode;
    }

    public void setDisclosureHeaderViewHolder(DisclosureHeaderViewHolder disclosureHeaderViewHolder) {
        this.disclosureHeaderViewHolder = disclosureHeaderViewHolder;
    }

    public void setHeadViewHolder(HeadViewHolder headViewHolder) {
        this.headViewHolder = headViewHolder;
    }

    /**
     * Here position is the adapter position, headers included. In article mode position 0 gets a
     * white background and every later row gets a light grey one.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (isArticleMode) {
            if (position > 0) {
                holder.itemView.setBackgroundColor(Color.parseColor("#f9fafb"));
            } else {
                holder.itemView.setBackgroundResource(R.color.white);
            }
        }

        // The video preview is made a square of mediaSize, but only when its parent is a
        // LinearLayout. Other layout parameter types are left as they are.
        View rl_video = holder.getViewOrNull(R.id.rl_video);
        if(rl_video != null) {
            if(rl_video.getLayoutParams() instanceof LinearLayout.LayoutParams){
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rl_video.getLayoutParams();

                lp.width = lp.height = mediaSize;
            }
        }
    }

    /**
     * Runs after the base binding and sets the content text on every bind, including partial binds
     * that carry payloads.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        TextView contentText = holder.getViewOrNull(R.id.tv_content);
        if (contentText != null) {
            // Converts the adapter position into a data index. Example: with one header, position
            // 1 becomes item 0, and position 0 is the header itself, so the method returns.
            position -= getHeaderLayoutCount();
            if (position < 0) {
                return;
            }

            GameCommentBean comment = getItem(position);
            // is_sub 1 and -1 put a label image in front of the content. Three spaces are added,
            // and the image span covers only index 0. The 43dp and 54dp widths fit the two label
            // drawables.
            if(comment.getIs_sub() == 1){
                SpannableString spannableString = new SpannableString("   " + comment.getContent());

                ResizedImageSpan imageSpan = new ResizedImageSpan(getContext(), R.drawable.label_value, DeviceUtils.dpToPx(43), DeviceUtils.dpToPx(17));
                spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentText.setText(spannableString);
            } else if(comment.getIs_sub() == -1){
                SpannableString spannableString = new SpannableString("   " + comment.getContent());

                ResizedImageSpan imageSpan = new ResizedImageSpan(getContext(), R.drawable.label_not_value, DeviceUtils.dpToPx(54), DeviceUtils.dpToPx(17));
                spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentText.setText(spannableString);
            }else{
                contentText.setText(comment.getContent());
            }
            // The copy popup works for any row. The copy itself only runs when the context is a
            // BaseActivity; otherwise tapping the item does nothing.
            contentText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    XPopup.Builder popup = new XPopup.Builder(getContext());
                    BasePopupView morePop = new MorePop(getContext(), "复制内容", new MorePop.ClickListener() {
                        @Override
                        public void onItemClick() {
                            if (getContext() instanceof BaseActivity) {
                                ((BaseActivity) getContext()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DeviceUtils.copyToClipboard(contentText.getText().toString());
                                    }
                                });
                            }
                        }
                    });

                    popup.asCustom(morePop);
                    morePop.show();
                    return false;

                }
            });
            // Hides the content view only when the final text is empty. With is_sub equal to ±1
            // the text always has at least the three spaces, so the view stays visible even for
            // empty content.
            if (TextUtils.isEmpty(contentText.getText())) {
                contentText.setVisibility(View.GONE);
            } else {
                contentText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stores the listener for top-level likes and reply clicks. It is also handed to each reply
     * adapter created in convert after this call.
     */
    public void setOnClickListener(CommentActionListener listener) {
        this.commentListener = listener;
    }

    /**
     * Header for a deal article. It shows a banner, the author, HTML content in a WebView, a price
     * history chart, tags, recommended reads, a game list, and a worth/not-worth vote whose counts
     * live in subData.
     */
    public static class DisclosureHeaderViewHolder extends BaseViewHolder {
        private HorizontalBanner banner;
        private HeadView headView;
        private TextView levelText;
        private ImageView levelIcon;
        private TextView releaseTimeText;
        private TextView titleText;
        private TextView descText;
        private MyWebView webView;
        private RecyclerView gameRecycler;
        private ZFlowLayout tagsLayout;
        private LinearLayout priceLayout;
        private LineChart priceChart;
        private ImagePathLayout notWorthLayout;
        private ImagePathLayout worthLayout;
        private TextView worthPercentText;
        private TextView notWorthPercentText;
        private TextView worthNumText;
        private TextView notWorthNumText;
        private TextView showNumText;
        private LinearLayout recommendLayout;
        private RecyclerView recommendRecycler;
        private Activity activity;
        /**
         * The last detail passed to bind. Its id goes into the "sync_worth" post, so a vote before
         * bind would fail when that id is read.
         */
        private ArticleDetailBean articleDetail;
        /**
         * Vote state being shown. The click handlers change it in place and then re-render it
         * through bindSubData.
         */
        private SubData subData;
        private TextView authorText;
        private MedalView medalView;
        private int lineColor = Color.parseColor("#eaeaea");
        private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        /**
         * The fragment is cast to GameWorthFragment when a vote is submitted, so vote clicks need
         * that fragment type. Its activity serves as the context for the web clients and the JS
         * bridge.
         */
        public DisclosureHeaderViewHolder(View itemView, Fragment fragment) {
            super(itemView);
            headView = itemView.findViewById(R.id.riv_head);
            levelText = itemView.findViewById(R.id.tv_user_level);
            levelIcon = itemView.findViewById(R.id.iv_user_level);
            medalView = itemView.findViewById(R.id.medalview);
            authorText = itemView.findViewById(R.id.tv_info_text_author);
            releaseTimeText = itemView.findViewById(R.id.tv_info_text_release_time);
            banner = itemView.findViewById(R.id.banner_worth);
            titleText = itemView.findViewById(R.id.tv_head);
            descText = itemView.findViewById(R.id.tv_desc);
            webView = itemView.findViewById(R.id.webview);
            gameRecycler = itemView.findViewById(R.id.rlv_game);
            priceLayout = itemView.findViewById(R.id.ll_price);

            TextView historyPriceTitle = itemView.findViewById(R.id.tv_history_price_title);
            priceChart = itemView.findViewById(R.id.lc_l_history_price);

            RelativeLayout worthContainer = itemView.findViewById(R.id.rl_worth);
            notWorthLayout = itemView.findViewById(R.id.ipl_notworth);
            this.worthLayout = itemView.findViewById(R.id.ipl_worth);
            worthPercentText = itemView.findViewById(R.id.tv_worth);
            notWorthPercentText = itemView.findViewById(R.id.tv_notworth);
            recommendLayout = itemView.findViewById(R.id.ll_recommend);
            recommendRecycler = itemView.findViewById(R.id.rlv_recommend);
            showNumText = itemView.findViewById(R.id.tv_show_num);
            tagsLayout = itemView.findViewById(R.id.tv_tags);
            worthNumText = itemView.findViewById(R.id.tv_worth_num);
            notWorthNumText = itemView.findViewById(R.id.tv_notworth_num);

            activity = fragment.getActivity();
            // Wide viewport with overview mode fits the page to the view width. JavaScript is
            // turned on so the page can call the bridge added below.
            WebSettings webSettings = webView.getSettings();
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);

            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setDisplayZoomControls(false);

            // Page scripts reach JsBridge under the global name "WebViewJavascriptBridge".
            webView.addJavascriptInterface(new JsBridge(activity), "WebViewJavascriptBridge");

            // 设置加载页面背景透明
            webView.setBackgroundColor(0);
            // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even a stale one, and goes to the
            // network only when nothing is cached.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setAllowFileAccess(true);
            //支持通过JS打开新窗口
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            //支持自动加载图片
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDefaultTextEncodingName("utf-8");

            webView.setWebViewClient(new UrlWebViewClient(activity));
            webView.setWebChromeClient(new FullScreenChromeClient(activity, (FrameLayout) activity.findViewById(R.id.flVideoContainer)));

            // Toggles the not-worth vote. A login prompt or a missing subData ends the handler
            // first.
            notWorthLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserManager.requireLogin(activity)) return;
                    if (subData == null) return;
                    // Withdrawing: both sides are deselected, the not-worth count drops by one,
                    // and 0 is submitted.
                    if (notWorthLayout.isSelected()) {
                        clearSelection();
                        // 取消投票不推荐
                        subData.setIs_nsub(0);
                        subData.setNsub_num(subData.getNsub_num() - 1);
                        ((GameWorthFragment) fragment).submitWorthAction(0);
                    } else {
                        // Voting not-worth also withdraws an existing worth vote, so at most one
                        // side is counted. Example: sub 3 with is_sub 1 and nsub 1 become sub 2
                        // and nsub 2, and -1 is submitted.
                        updateVoteState(false);
                        subData.setIs_nsub(1);
                        subData.setNsub_num(subData.getNsub_num() + 1);
                        if (subData.getIs_sub() == 1) {
                            subData.setIs_sub(0);
                            subData.setSub_num(subData.getSub_num() - 1);
                        }
                        ((GameWorthFragment) fragment).submitWorthAction(-1);
                    }
                    // bindSubData redraws the percentages from the changed counts. The post lets
                    // other screens copy the same vote for this article id.
                    bindSubData(subData);
                    RxBus.get().post("sync_worth", new RxBusEvent.SyncWorth(subData, articleDetail.getId()));
                }
            });

            // Mirror of the not-worth handler. Withdrawing submits 0, and voting worth submits 1
            // and withdraws a not-worth vote.
            worthLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserManager.requireLogin(activity)) return;
                    if (subData == null) return;
                    if (worthLayout.isSelected()) {
                        clearSelection();
                        // 取消投票推荐
                        subData.setIs_sub(0);
                        subData.setSub_num(subData.getSub_num() - 1);
                        ((GameWorthFragment) fragment).submitWorthAction(0);
                    } else {
                        updateVoteState(true);
                        subData.setIs_sub(1);
                        subData.setSub_num(subData.getSub_num() + 1);
                        if (subData.getIs_nsub() == 1) {
                            subData.setIs_nsub(0);
                            subData.setNsub_num(subData.getNsub_num() - 1);
                        }
                        ((GameWorthFragment) fragment).submitWorthAction(1);
                    }
                    bindSubData(subData);
                    RxBus.get().post("sync_worth", new RxBusEvent.SyncWorth(subData, articleDetail.getId()));
                }
            });
        }

        /**
         * Hides the banner for a null or empty list. Otherwise its height is set to keep a 1.77:1
         * ratio to the screen width minus 20dp on each side.
         */
        private void setupBanner(List<String> image) {
            if (image == null || image.isEmpty()) {
                banner.setVisibility(View.GONE);
            } else {
                banner.setVisibility(View.VISIBLE);
                // Example: a 1080px screen at density 3 gives 1080 - 120 = 960px wide and 960 /
                // 1.77 = 542px high.
                int width = DeviceUtils.getScreenWidth(MyApplication.getInstance()) - DeviceUtils.dpToPx(20) * 2;
                int height = (int) (width / 1.77f);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                lp.height = height;
                banner.setLayoutParams(lp);
            }
            // The adapter, indicator and loop setting are applied in both cases, with the same
            // list that decided visibility.
            ImagesAdapter imagesAdapter = new ImagesAdapter(image);
            banner.setAdapter(imagesAdapter);
            banner.setIndicator(new CircleIndicator(banner.getContext()));
            banner.isAutoLoop(false);
        }

        /**
         * The keywords, not a summary, go into descText. level_info must be non-null because it is
         * read with no check.
         */
        private void bindHeader(ArticleDetailBean articleDetail) {
            titleText.setText(articleDetail.getTitle());
            descText.setText(articleDetail.getKeywords());
            headView.bind(articleDetail.getMember_img(), articleDetail.getUser_id(), articleDetail.getCertification_type());
            levelText.setText(articleDetail.getLevel_info().getLevel());
            GlideUtils.loadImage(itemView.getContext(), articleDetail.getLevel_info().getBackground(), levelIcon);
            medalView.setMedals(articleDetail.getMedal());
            authorText.setText(articleDetail.getAuthor());
            releaseTimeText.setText(FormatUtils.formatTimestamp(articleDetail.getRelease_time()));
        }

        /**
         * The area tabs and the chart are both built by GameDetailBinder from the region price
         * history. An empty list is passed as the last argument.
         */
        private void bindPrice(ArticleDetailBean articleDetail) {
            LinearLayout tabLayout = itemView.findViewById(R.id.ll_area);

            GameDetailBinder.setupHistoryPriceTabs(priceLayout, tabLayout, priceChart, articleDetail.getRegion_history_price(), new ArrayList<>());
        }

        /**
         * A null or empty list hides the whole recommend block. Otherwise a new adapter is made on
         * each bind.
         */
        private void bindRecommend(List<ArticleListBean> recommend) {
            if (recommend == null || recommend.size() == 0) {
                recommendLayout.setVisibility(View.GONE);
            } else {
                recommendLayout.setVisibility(View.VISIBLE);
                GameArticleAdapter adapter = new GameArticleAdapter();
                recommendRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                recommendRecycler.setAdapter(adapter);
                adapter.setList(recommend);
            }
        }

        /**
         * Rebuilds the tag row from scratch. The status tag is inserted at index 0 of the list
         * passed in, so the caller's list itself gains an entry each time.
         */
        private void bindTags(List<String> tags, String surplus) {
            tagsLayout.removeAllViews();
            if (tags == null) {
                tags = new ArrayList<>();
            }

            tagsLayout.setVisibility(View.VISIBLE);

            // An empty remaining time gives "已结束" and grey description text. Otherwise the tag
            // reads "优惠剩余：" plus the time, and the description turns red.
            if (TextUtils.isEmpty(surplus)) {
                tags.add(0, "已结束");
                descText.setTextColor(Color.parseColor("#717171"));
            } else {
                tags.add(0, "优惠剩余：" + surplus);
                descText.setTextColor(Color.parseColor("#ff2222"));
            }

            // All tags are 24dp high and wrap to their text width, with a 4dp gap to the right.
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, DeviceUtils.dpToPx(24));
            marginLayoutParams.setMargins(0, 0, Dimens.dp4, 0);

            for (int i = 0; i < tags.size(); i++) {
                View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.layout_tag, null);
                TextView tagView = (TextView) view.findViewById(R.id.tv_tag);
                tagView.setBackgroundResource(R.drawable.tag_bg_light_blue);
                // mutate() gives this tag its own background state, so recolouring it does not
                // change other views that use the same drawable resource.
                GradientDrawable drawable = (GradientDrawable) tagView.getBackground().mutate();
                // Only the first tag, and only while time remains, gets the red colours. Every
                // other tag, including "已结束", is grey.
                if (i == 0 && !TextUtils.isEmpty(surplus)) {
                    tagView.setTextColor(Color.parseColor("#FFE21010"));
                    drawable.setColor(Color.parseColor("#FFFCEDEA"));
                } else {
                    tagView.setTextColor(Color.parseColor("#FF717171"));
                    drawable.setColor(Color.parseColor("#FFF6F6F6"));
                }

                tagView.setMaxLines(1);
                tagView.setEllipsize(TextUtils.TruncateAt.END);
                tagView.setText(tags.get(i).toString());
                tagsLayout.addView(tagView, marginLayoutParams);
            }
        }

        /**
         * Sends taps on the four info areas of a game card to the matching callback method. Taps
         * on other child ids are ignored, and a null callback turns all four into no-ops.
         */
        public void bindGames(List<DiscountGameBean> gameList, DiscountGameCallback callback) {
            if (gameList == null || gameList.size() == 0) {
                gameRecycler.setVisibility(View.GONE);
            } else {
                gameRecycler.setVisibility(View.VISIBLE);
                gameRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                BaseQuickAdapter<DiscountGameBean, BaseViewHolder> adapter = new GameCardAdapter(gameList);
                gameRecycler.setAdapter(adapter);
                adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        DiscountGameBean item = (DiscountGameBean) adapter.getItem(position);
                        switch (view.getId()) {
                            case R.id.ll_difficulty: {
                                if (callback != null) {
                                    callback.onDifficultyClick(item);
                                }
                                break;
                            }

                            case R.id.ll_language: {
                                if (callback != null) {
                                    callback.onLanguageClick(item);
                                }
                                break;
                            }

                            case R.id.ll_playtime: {
                                if (callback != null) {
                                    callback.onPlaytimeClick(item);
                                }
                                break;
                            }

                            case R.id.ll_game_set: {
                                if (callback != null) {
                                    callback.onGameSetClick(item);
                                }
                                break;
                            }
                        }
                    }
                });
            }
        }

        /**
         * Stores subData and marks the side whose flag is 1. It does not clear a selection when
         * neither flag is set, which is why the click handlers call clearSelection before changing
         * the data.
         */
        public void bindSubData(SubData subData) {
            this.subData = subData;
            if (subData.getIs_sub() == 1) {
                updateVoteState(true);
            }

            if (subData.getIs_nsub() == 1) {
                updateVoteState(false);
            }

            int count = subData.getNsub_num() + subData.getSub_num();

            // Each side is its share of the total, rounded. Example: sub 3 and nsub 1 give "值 75%"
            // and "不值 25%". With no votes, 0/0 is NaN and Math.round turns it into 0, so both read
            // 0%.
            String worthPercent = "值 " + Math.round(100f * subData.getSub_num() / count) + "%";
            String notWorthPercent = "不值 " + Math.round(100f * subData.getNsub_num() / count) + "%";
            worthPercentText.setText(worthPercent);
            worthNumText.setText(subData.getSub_num() + "人");
            notWorthPercentText.setText(notWorthPercent);
            notWorthNumText.setText(subData.getNsub_num() + "人");
        }

        /**
         * Deselects both vote sides: the percentage text, the count text and the layout of each.
         */
        public void clearSelection() {
            worthPercentText.setSelected(false);
            worthNumText.setSelected(false);
            worthLayout.setSelected(false);

            notWorthPercentText.setSelected(false);
            notWorthNumText.setSelected(false);
            notWorthLayout.setSelected(false);
        }

        /**
         * Binds a whole detail in order: banner, header, web content, recommendations, price
         * history, vote counts, then tags. getSubData() must be non-null because it is read for
         * the count text.
         */
        public void bind(ArticleDetailBean articleDetail) {
            this.articleDetail = articleDetail;
            if (articleDetail.getProduct() != null && articleDetail.getProduct().size() > 0) {
                articleDetail.getProduct().get(0).getOperating_platform();
            }
            setupBanner(articleDetail.getImg());
            bindHeader(articleDetail);
            String content = GameFormatUtils.wrapHtml(articleDetail.getContent());
            // The wrapped HTML is loaded as inline data with no base URL, in UTF-8.
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            // 推荐阅读
            bindRecommend(articleDetail.getAbout());
            // 历史价格
            bindPrice(articleDetail);
            // 值不值
            showNumText.setText((articleDetail.getSubData().getSub_num() + articleDetail.getSubData().getNsub_num()) + "人秀出态度");
            bindSubData(articleDetail.getSubData());

            //优惠剩余
            String redstring = FormatUtils.formatRemainingTime(articleDetail.getEnd_time());
            // formatRemainingTime provides the text shown after "优惠剩余：". An empty result switches
            // the tag to "已结束".
            bindTags(articleDetail.getTag(), redstring);

        }

        /**
         * Selects one side and deselects the other, so the two vote sides are never both selected.
         */
        public void updateVoteState(boolean worth) {
            worthPercentText.setSelected(worth);
            worthNumText.setSelected(worth);
            worthLayout.setSelected(worth);

            notWorthPercentText.setSelected(!worth);
            notWorthNumText.setSelected(!worth);
            notWorthLayout.setSelected(!worth);
        }
    }

    /**
     * Header for an article page. Its views are bound through ButterKnife; it shows HTML content,
     * related games, recommendations and like/dislike/favourite counts, and keeps those counts in
     * articleDetail as the user acts.
     */
    public static class ArticleHeaderViewHolder extends BaseViewHolder {
        private Fragment fragment;
        /**
         * Sort for the comment tab: 1 is hot, 0 is new. It starts at 1 and is passed to loadPage
         * after each toggle.
         */
        private int tabIndex = 1; //1最热，0 最新
        private ArticleDetailBean articleDetail;
        private GameArticleAdapter recommendAdapter;
        private DiscountGameAdapter gameAdapter;
        /**
         * These fields are package-private so the binding class can assign them. They stay null
         * until ButterKnife.bind runs.
         */
        @BindView(R.id.tv_info_text_title)
        TextView tv_info_text_title;
        @BindView(R.id.tv_info_text_author)
        TextView tv_info_text_author;
        @BindView(R.id.tv_info_text_release_time)
        TextView tv_info_text_release_time;
        @BindView(R.id.tv_info_text)
        TextView tv_info_text;
        @BindView(R.id.ll_info_text_like)
        LinearLayout ll_info_text_like;
        @BindView(R.id.iv_info_text_like)
        ImageView iv_info_text_like;
        @BindView(R.id.tv_info_text_like)
        TextView tv_info_text_like;
        @BindView(R.id.ll_info_text_unlike)
        LinearLayout ll_info_text_unlike;
        @BindView(R.id.iv_info_text_unlike)
        ImageView iv_info_text_unlike;
        @BindView(R.id.tv_info_text_unlike)
        TextView tv_info_text_unlike;
        @BindView(R.id.ll_info_text_star)
        LinearLayout ll_info_text_star;
        @BindView(R.id.iv_info_text_star)
        ImageView iv_info_text_star;
        @BindView(R.id.tv_info_text_star)
        TextView tv_info_text_star;
        @BindView(R.id.tv_info_text_title_1)
        TextView tv_info_text_title_1;
        @BindView(R.id.rv_info_text_related_games)
        RecyclerView rv_info_text_related_games;
        @BindView(R.id.tv_info_text_title_2)
        TextView tv_info_text_title_2;
        @BindView(R.id.rv_info_text_recommend)
        RecyclerView rv_info_text_recommend;

        @BindView(R.id.tv_info_text_title_3)
        TextView tv_info_text_title_3;
        @BindView(R.id.tv_info_text_comment_num)
        TextView tv_info_text_comment_num;
        @BindView(R.id.webview)
        MyWebView mWebView;
        @BindView(R.id.view_line_about)
        View view_line_about;
        @BindView(R.id.lin_tab)
        LinearLayout linTab;
        @BindView(R.id.tv_hot)
        TextView tvHot;
        @BindView(R.id.tv_new)
        TextView tvNew;
        @BindView(R.id.riv_head)
        HeadView headView;
        @BindView(R.id.tv_user_level)
        TextView tvUserLevel;
        @BindView(R.id.iv_user_level)
        ImageView ivUserLevel;
        @BindView(R.id.medalview)
        MedalView medalview;

        /**
         * bind must come before setupViews, because setupViews uses the bound fields straight
         * away.
         */
        public ArticleHeaderViewHolder(Fragment fragment, View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.fragment = fragment;
            setupViews();
        }

        /**
         * Sets bold titles, configures the WebView and bridge as the deal header does, and creates
         * the two nested adapters and the tab handler once per holder.
         */
        private void setupViews() {
            tv_info_text_title.getPaint().setFakeBoldText(true);
            tv_info_text_title_1.getPaint().setFakeBoldText(true);
            tv_info_text_title_2.getPaint().setFakeBoldText(true);
            tv_info_text_title_3.getPaint().setFakeBoldText(true);
            tv_info_text_comment_num.getPaint().setFakeBoldText(true);
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);

            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setDisplayZoomControls(false);

            mWebView.addJavascriptInterface(new JsBridge(fragment.getActivity()), "WebViewJavascriptBridge");

            // 设置加载页面背景透明
            mWebView.setBackgroundColor(0);
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setAllowFileAccess(true);
            //支持通过JS打开新窗口
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            //支持自动加载图片
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDefaultTextEncodingName("utf-8");

            mWebView.setWebViewClient(new UrlWebViewClient(fragment.getActivity()));
            // The chrome client receives the fragment and the activity's flVideoContainer. This
            // needs the fragment to be attached when the holder is built.
            mWebView.setWebChromeClient(new FullScreenChromeClient(fragment, (FrameLayout) fragment.getActivity().findViewById(R.id.flVideoContainer)));

            // The adapters are made once here and bindArticle only swaps their data. Change
            // animations are turned off; requireNonNull throws if a list has no item animator.
            gameAdapter = new DiscountGameAdapter();
            rv_info_text_related_games.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            rv_info_text_related_games.setAdapter(gameAdapter);
            ((SimpleItemAnimator) Objects.requireNonNull(rv_info_text_related_games.getItemAnimator())).setSupportsChangeAnimations(false);

            recommendAdapter = new GameArticleAdapter();
            rv_info_text_recommend.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            rv_info_text_recommend.setAdapter(recommendAdapter);
            ((SimpleItemAnimator) Objects.requireNonNull(rv_info_text_recommend.getItemAnimator())).setSupportsChangeAnimations(false);

            // Same two-state toggle as the post header, but it asks the fragment to load the
            // chosen sort order instead of calling a listener.
            linTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tabIndex == 1) {
                        tabIndex = 0;
                        tvHot.setSelected(false);
                        tvNew.setSelected(true);

                        tvHot.setTextColor(itemView.getResources().getColor(R.color.font_light_gray));
                        tvNew.setTextColor(itemView.getResources().getColor(R.color.black));

                        tvHot.setBackgroundResource(0);
                        tvNew.setBackgroundResource(R.drawable.btn_comment_screen);
                    } else {
                        tabIndex = 1;
                        tvHot.setSelected(true);
                        tvNew.setSelected(false);

                        tvHot.setTextColor(itemView.getResources().getColor(R.color.black));
                        tvNew.setTextColor(itemView.getResources().getColor(R.color.font_light_gray));

                        tvHot.setBackgroundResource(R.drawable.btn_comment_screen);
                        tvNew.setBackgroundResource(0);
                    }

                    // Any other fragment type still gets the visual toggle, but no reload.
                    if (fragment instanceof GameArticlePageFragment) {
                        ((GameArticlePageFragment) fragment).loadPage(tabIndex);
                    }
                }
            });
        }

        /**
         * Does nothing until bindArticle has set a detail. Each branch checks login first and then
         * asks the page presenter to perform an operation, so the fragment must be a
         * GameArticlePageFragment.
         */
        @OnClick({R.id.ll_info_text_like, R.id.ll_info_text_unlike, R.id.ll_info_text_star})
        void initEvent(View v) {
            if (articleDetail == null) return;

            switch (v.getId()) {
                case R.id.ll_info_text_like: {
                    if (UserManager.requireLogin(fragment.getContext())) return;
                    // Operation codes sent: 1 is like, -1 withdraws a like, 2 is dislike and 3 is
                    // favourite. A tap when is_operation is already 1 sends -1.
                    int type = -1;
                    if (articleDetail.getOperate().getIs_operation() != 1) {
                        if(fragment.getActivity() instanceof GameArticleActivity) {
                            ((GameArticleActivity)fragment.getActivity()).showShareTip();
                        }
                        // A new like also shows the share tip, but only when the host activity is
                        // GameArticleActivity.
                        type = 1;
                    }
                    ((GameArticlePageFragment) fragment).getPresenter().operateArticle(articleDetail.getType(), articleDetail.getId(), type);
                    break;
                }

                case R.id.ll_info_text_unlike: {
                    if (UserManager.requireLogin(fragment.getContext())) return;
                    ((GameArticlePageFragment) fragment).getPresenter().operateArticle(articleDetail.getType(), articleDetail.getId(), 2);
                    break;
                }

                case R.id.ll_info_text_star: {
                    if (UserManager.requireLogin(fragment.getContext())) return;
                    ((GameArticlePageFragment) fragment).getPresenter().operateArticle(articleDetail.getType(), articleDetail.getId(), 3);
                    break;
                }
            }
        }

        public ArticleDetailBean getArticleDetail() {
            return articleDetail;
        }

        /**
         * Shows the article and stores it for initEvent and onOperateChanged. getOperate(),
         * getLevel_info() and getGames() must all be non-null.
         */
        public void bindArticle(ArticleDetailBean articleDetail) {
            this.articleDetail = articleDetail;
            headView.bind(articleDetail.getMember_img(), articleDetail.getUser_id(), articleDetail.getCertification_type());
            tvUserLevel.setText(articleDetail.getLevel_info().getLevel());
            GlideUtils.loadImage(itemView.getContext(), articleDetail.getLevel_info().getBackground(), ivUserLevel);
            medalview.setMedals(articleDetail.getMedal());

            String content = GameFormatUtils.wrapHtml(articleDetail.getContent());
            mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            tv_info_text_title.setText(articleDetail.getTitle());
            tv_info_text_author.setText(articleDetail.getAuthor());
            tv_info_text_release_time.setText(FormatUtils.formatTimestamp(articleDetail.getRelease_time()));
            tv_info_text_like.setText(String.valueOf(articleDetail.getOperate().getLike_count()));
            tv_info_text_unlike.setText(String.valueOf(articleDetail.getOperate().getDislike_count()));
            tv_info_text_star.setText(String.valueOf(articleDetail.getOperate().getCollection_count()));
            // The comment count uses the format_title_comment_num string resource. setCommentCount
            // later writes "· N" instead.
            tv_info_text_comment_num.setText(String.format(MyApplication.stringFromRes(R.string.format_title_comment_num), articleDetail.getCount()));
            // These two calls also post the initial like and favourite state on RxBus, not only
            // draw the icons.
            updateLikeState(articleDetail.getOperate().getIs_operation());
            updateStarState(articleDetail.getOperate().getIs_collection());

            // The related-games title and divider appear only when at least one game is listed.
            if (articleDetail.getGames().size() > 0) {
                tv_info_text_title_1.setVisibility(View.VISIBLE);
                view_line_about.setVisibility(View.VISIBLE);
            } else {
                view_line_about.setVisibility(View.GONE);
                tv_info_text_title_1.setVisibility(View.GONE);
            }

            // The lists are handed to the adapters with setNewInstance.
            gameAdapter.setNewInstance(articleDetail.getGames());
            recommendAdapter.setNewInstance(articleDetail.getAbout());
        }

        /**
         * Example: count 12 shows "· 12".
         */
        @SuppressLint("DefaultLocale")
        public void setCommentCount(int count) {
            tv_info_text_comment_num.setText(String.format("· %d", count));
        }

        /**
         * Updates the local counts and icons for an operation code matching those sent from
         * initEvent. Unknown codes change nothing.
         */
        public void onOperateChanged(int type) {
            if (articleDetail == null) return;
            switch (type) {
                // Like: a previous dislike (-1) is removed first. Example: like 4, dislike 2,
                // state -1 becomes like 5, dislike 1, state 1.
                case 1: {
                    if (articleDetail.getOperate().getIs_operation() == -1) {
                        articleDetail.getOperate().setDislike_count(articleDetail.getOperate().getDislike_count() - 1);
                    }
                    articleDetail.getOperate().setLike_count(articleDetail.getOperate().getLike_count() + 1);
                    articleDetail.getOperate().setIs_operation(1);
                    tv_info_text_unlike.setText(String.valueOf(articleDetail.getOperate().getDislike_count()));
                    tv_info_text_like.setText(String.valueOf(articleDetail.getOperate().getLike_count()));
                    updateLikeState(1);
                    break;
                }
                // Withdrawing a like lowers the like count by one and resets the state to 0.
                case -1: {
                    articleDetail.getOperate().setLike_count(articleDetail.getOperate().getLike_count() - 1);
                    articleDetail.getOperate().setIs_operation(0);
                    tv_info_text_like.setText(String.valueOf(articleDetail.getOperate().getLike_count()));
                    updateLikeState(0);
                    break;
                }
                // Dislike moves state 0 or 1 to -1, and state -1 back to 0. Example: from state 1
                // with like 10 and dislike 2, the result is like 9, dislike 3, state -1.
                case 2: {
                    switch (articleDetail.getOperate().getIs_operation()) {
                        case 0: {
                            articleDetail.getOperate().setDislike_count(articleDetail.getOperate().getDislike_count() + 1);
                            articleDetail.getOperate().setIs_operation(-1);
                            tv_info_text_unlike.setText(String.valueOf(articleDetail.getOperate().getDislike_count()));
                            updateLikeState(-1);
                            break;
                        }
                        case 1: {
                            articleDetail.getOperate().setLike_count(articleDetail.getOperate().getLike_count() - 1);
                            articleDetail.getOperate().setDislike_count(articleDetail.getOperate().getDislike_count() + 1);
                            articleDetail.getOperate().setIs_operation(-1);
                            tv_info_text_like.setText(String.valueOf(articleDetail.getOperate().getLike_count()));
                            tv_info_text_unlike.setText(String.valueOf(articleDetail.getOperate().getDislike_count()));
                            updateLikeState(-1);
                            break;
                        }
                        case -1: {
                            articleDetail.getOperate().setDislike_count(articleDetail.getOperate().getDislike_count() - 1);
                            articleDetail.getOperate().setIs_operation(0);
                            tv_info_text_unlike.setText(String.valueOf(articleDetail.getOperate().getDislike_count()));
                            updateLikeState(0);
                            break;
                        }
                    }

                    break;
                }
                // Favourite flips between 0 and 1 with the count changed by one. Other collection
                // values are ignored.
                case 3: {
                    switch (articleDetail.getOperate().getIs_collection()) {
                        case 0: {
                            articleDetail.getOperate().setCollection_count(articleDetail.getOperate().getCollection_count() + 1);
                            articleDetail.getOperate().setIs_collection(1);
                            tv_info_text_star.setText(String.valueOf(articleDetail.getOperate().getCollection_count()));
                            updateStarState(1);
                            break;
                        }
                        case 1: {
                            articleDetail.getOperate().setCollection_count(articleDetail.getOperate().getCollection_count() - 1);
                            articleDetail.getOperate().setIs_collection(0);
                            tv_info_text_star.setText(String.valueOf(articleDetail.getOperate().getCollection_count()));
                            updateStarState(0);
                            break;
                        }
                    }
                    break;
                }
            }
        }

        /**
         * Draws the like and dislike icons and colours for states 0, -1 and 1. Each of these
         * states also posts "update_article_father_like" with whether the article is liked and the
         * like count. Any other value changes nothing and posts nothing.
         */
        private void updateLikeState(int isOperation) {
            switch (isOperation) {
                case 0: {
                    iv_info_text_like.setImageDrawable(Dimens.likeBlackIcon);
                    tv_info_text_like.setTextColor(Dimens.fontBlack);
                    iv_info_text_unlike.setImageDrawable(Dimens.unlikeBlackIcon);
                    tv_info_text_unlike.setTextColor(Dimens.fontBlack);
                    RxBus.get().post("update_article_father_like", new RxBusEvent.ArticleOperatedEvent(false, articleDetail.getOperate().getLike_count()));
                    break;
                }
                case -1: {
                    iv_info_text_like.setImageDrawable(Dimens.likeBlackIcon);
                    tv_info_text_like.setTextColor(Dimens.fontBlack);
                    iv_info_text_unlike.setImageDrawable(Dimens.unlikeSelectedIcon);
                    tv_info_text_unlike.setTextColor(Dimens.fontRed);
                    RxBus.get().post("update_article_father_like", new RxBusEvent.ArticleOperatedEvent(false, articleDetail.getOperate().getLike_count()));
                    break;
                }
                case 1: {
                    iv_info_text_like.setImageDrawable(Dimens.likeSelectedIcon);
                    tv_info_text_like.setTextColor(Dimens.fontRed);
                    iv_info_text_unlike.setImageDrawable(Dimens.unlikeBlackIcon);
                    tv_info_text_unlike.setTextColor(Dimens.fontBlack);
                    RxBus.get().post("update_article_father_like", new RxBusEvent.ArticleOperatedEvent(true, articleDetail.getOperate().getLike_count()));
                    break;
                }
            }
        }

        /**
         * 1 shows the selected star in red and any other value shows the plain star. Both post
         * "update_article_father_star", with a count of 0 as the second value.
         */
        private void updateStarState(int isCollection) {
            if (isCollection == 1) {
                iv_info_text_star.setImageDrawable(Dimens.starSelectedIcon);
                tv_info_text_star.setTextColor(Dimens.fontRed);
                RxBus.get().post("update_article_father_star", new RxBusEvent.ArticleOperatedEvent(true, 0));
            } else {
                iv_info_text_star.setImageDrawable(Dimens.starIcon);
                tv_info_text_star.setTextColor(Dimens.fontBlack);
                RxBus.get().post("update_article_father_star", new RxBusEvent.ArticleOperatedEvent(false, 0));
            }
        }
    }

    /**
     * Receives taps on the four info areas of a game card from bindGames. Each method gets the
     * tapped card's DiscountGameBean.
     */
    public static interface DiscountGameCallback {
        void onDifficultyClick(DiscountGameBean item);

        void onLanguageClick(DiscountGameBean item);

        void onGameSetClick(DiscountGameBean item);

        void onPlaytimeClick(DiscountGameBean item);
    }


    /**
     * onReplyItemClick gets the reply adapter, the view and the reply's position. onCommentLike
     * gets the comment or reply after its like state and count are changed.
     */
    public static interface CommentActionListener {
        void onReplyItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);

        void onCommentLike(GameCommentBean comment);
    }

    /**
     * pos carries the new sort mode from HeadViewHolder: 1 for hot, 0 for new.
     */
    public static interface TabSelectListener {
        void onTabChanged(int pos);
    }
}
