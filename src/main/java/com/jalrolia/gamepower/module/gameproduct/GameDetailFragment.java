/*
 * Fills the product-detail tab for the game held by the hosting GameProductActivity. Each time the
 * tab becomes visible, onVisible rebuilds the media banner and the description, price,
 * related-products, player-score, critic-score and hot-review sections, and wires their clicks to
 * popups, the rating screen or page index 1 of the activity's pager. Product data is always read
 * fresh from the activity, so the fragment itself keeps only adapters and the lazily inflated
 * played view. onVisible depends on initView having already looked up the view stub. RxBus
 * handlers, registered in onCreateView and released in onDestroyView, refresh the player-score
 * section after a rating and the like state of hot reviews.
 */
package com.jalrolia.gamepower.module.gameproduct;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.BannerGameAdapter;
import com.jalrolia.gamepower.adapter.GameDetailCommentAdapter;
import com.jalrolia.gamepower.adapter.GamedetailScoreAdapter;
import com.jalrolia.gamepower.api2.GameApiClient;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.DifficultyBean;
import com.jalrolia.gamepower.bean.GameConfigBean;
import com.jalrolia.gamepower.bean.GamePlaytimeBean;
import com.jalrolia.gamepower.bean.GameProductBean;
import com.jalrolia.gamepower.bean.MovieBean;
import com.jalrolia.gamepower.bean.PictureBean;
import com.jalrolia.gamepower.bean.Score;
import com.jalrolia.gamepower.bean.SupportedLanguage;
import com.jalrolia.gamepower.bean.entity.ImgPreviewEntity;
import com.jalrolia.gamepower.module.game_detail.SteamCommentActivity;
import com.jalrolia.gamepower.module.gameproduct.adapters.GameDetailBannerAdapter;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GameDetailBinder;
import com.jalrolia.gamepower.utils.PictureUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.decoration.LineSpaceItemDecoration;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;
import com.jalrolia.gamepower.widget.pop.GameConfigPop;
import com.jalrolia.gamepower.widget.pop.GameDifficultyPop;
import com.jalrolia.gamepower.widget.pop.GamePlayTimePop;
import com.jalrolia.gamepower.widget.pop.SupportedLanguagePop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lifecycle hooks come from BaseFragment: getLayoutId supplies the layout, initView looks up the
 * stub, and onVisible does all the binding, while loadData is empty and createPresenter returns
 * null.
 */
public class GameDetailFragment extends BaseFragment {

    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.banner_game)
    HorizontalRecyclerView bannerGame;
    /**
     * Not bound by ButterKnife; initView assigns it from the root view, and onVisible inflates it
     * once.
     */
    ViewStub playedStub;
    @BindView(R.id.recyclerview_score)
    RecyclerView mRecyclerViewScore;
    @BindView(R.id.il_hot_comment)
    View ilHotComment;

    /**
     * Reads the product through the host activity on every call, so it only works while the
     * fragment is attached to a GameProductActivity; otherwise the cast or the null activity
     * throws.
     */
    private GameProductBean getGameProduct() {
        return ((GameProductActivity) getActivity()).getProduct();
    }

    /**
     * Null until the first visible pass inflates the stub. Keeping it matters because a ViewStub
     * can be inflated only once.
     */
    private View playedView;
    /**
     * Recreated on every onVisible; the gallery counter and the banner's own item click both read
     * their data from it at click time.
     */
    private GameDetailBannerAdapter bannerAdapter;
    /**
     * Replaced on each initHotComments call and used by the like-update handler, so it is null
     * until the tab has been shown once.
     */
    private GameDetailCommentAdapter hotCommentAdapter;


    /**
     * Runs on every visit and re-creates adapters and listeners from the current product, so
     * changes made to the product object elsewhere appear on the next visit.
     */
    @Override
    protected void onVisible() {
        // The counter is made visible only for a positive count, for example 12 shows "12"; with
        // zero it keeps whatever visibility the layout gives it.
        if (getGameProduct().getPicturenum() > 0) {
            tvPic.setVisibility(View.VISIBLE);
            tvPic.setText("" + getGameProduct().getPicturenum());
        }

        tvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.openGameGallery(v.getContext(), bannerAdapter.getData());
            }
        });

        // Uses game_china_name unless it is blank, then falls back to game_name.
        String gameName = FormatUtils.isBlank(getGameProduct().getGame_china_name()) ? getGameProduct().getGame_name() : getGameProduct().getGame_china_name();
        // Movies are added before pictures, so videos lead the banner; a null list is simply
        // skipped.
        List<ImgPreviewEntity> imgPreviewEntities = new ArrayList<>();
        if (getGameProduct().getMovie() != null) {
            for (MovieBean movieBean : getGameProduct().getMovie()) {
                imgPreviewEntities.add(new ImgPreviewEntity(movieBean));
            }
        }
        if (getGameProduct().getPicture() != null) {
            for (PictureBean pictureBean : getGameProduct().getPicture()) {
                imgPreviewEntities.add(new ImgPreviewEntity(pictureBean));
            }
        }
        // With no movies and no pictures, one picture built from spu_show_cover (used as both full
        // and thumbnail) keeps the banner from being empty.
        if (imgPreviewEntities.size() == 0) {
            PictureBean pictureBean = new PictureBean();
            pictureBean.setFull(getGameProduct().getSpu_show_cover());
            pictureBean.setThumbnail(getGameProduct().getSpu_show_cover());
            imgPreviewEntities.add(new ImgPreviewEntity(pictureBean));
        }
        // Builds a preview list whose indices match adapter positions: a video contributes its
        // thumbnail and a picture its full image, so the tapped position can be passed straight
        // through. For example, one movie and two pictures give [movie thumbnail, picture 1 full,
        // picture 2 full], and tapping position 2 opens on picture 2.
        bannerAdapter = new GameDetailBannerAdapter(gameName, imgPreviewEntities, new BannerGameAdapter.OnGameItemClickListener() {
            @Override
            public void onItemClick(View v, int position, ImgPreviewEntity entity) {
                List<String> result = new ArrayList<>();
                for (int i = 0; i < bannerAdapter.getItemCount(); i++) {
                    ImgPreviewEntity imgPreviewEntity = bannerAdapter.getData().get(i);
                    if (imgPreviewEntity.isVideo()) {
                        result.add(imgPreviewEntity.getMovieBean().getThumbnail());
                    } else {
                        result.add(imgPreviewEntity.getPictureBean().getFull());
                    }
                }
                PictureUtils.previewImages(getContext(), result, position);
            }
        });
        bannerGame.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        bannerGame.setAdapter(bannerAdapter);

        // Binds the description include; the four rows wired below (language, difficulty, game
        // set, playtime) are looked up inside this same include.
        GameDetailBinder.bindGameDetailHeader(rootView.findViewById(R.id.il_desc), getGameProduct(), true);

        GameDetailBinder.bindDiscountGame(rootView.findViewById(R.id.il_game), getGameProduct());

        // All four rows follow one pattern: show loading, request by spu_id as a string, dispose
        // automatically on ON_DESTROY, dismiss loading on both success and error, and open a popup
        // with the result. This row ties disposal to the activity's lifecycle, and its error path
        // shows no toast, unlike the other three.
        rootView.findViewById(R.id.il_desc).findViewById(R.id.ll_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(false);
                GameApiClient.getInstance().getSupportedLanguages(String.valueOf(getGameProduct().getSpu_id())).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY))).subscribe(new BaseObserver<List<SupportedLanguage>>() {
                    @Override
                    public void onSuccess(final List<SupportedLanguage> languages) {
                        dismissLoading();

                        // The builder is used only through asCustom, which hands its settings to
                        // the popup; show is then called on the popup itself.
                        XPopup.Builder builder = new XPopup.Builder(getContext());
                        BasePopupView popup = new SupportedLanguagePop(getContext(), languages);
                        builder.asCustom(popup);
                        popup.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });

            }
        });

        rootView.findViewById(R.id.il_desc).findViewById(R.id.ll_difficulty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(false);
                // Appending "" turns the numeric spu_id into the string the API takes, the same as
                // String.valueOf above.
                GameApiClient.getInstance().getDifficulties(getGameProduct().getSpu_id() + "").as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(GameDetailFragment.this, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseObserver<List<DifficultyBean>>() {
                    @Override
                    public void onSuccess(final List<DifficultyBean> difficultyBeans) {
                        dismissLoading();

                        XPopup.Builder builder = new XPopup.Builder(getContext());
                        BasePopupView popup = new GameDifficultyPop(getContext(), difficultyBeans);
                        builder.asCustom(popup);
                        popup.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        // Shows a short toast after the base observer's error handling and after
                        // loading is dismissed.
                        ToastUtil.showShort("暂无信息");
                    }
                });


            }
        });

        rootView.findViewById(R.id.il_desc).findViewById(R.id.ll_game_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(false);
                GameApiClient.getInstance().getGameConfig(getGameProduct().getSpu_id() + "").as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(GameDetailFragment.this, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseObserver<GameConfigBean>() {
                    @Override
                    public void onSuccess(final GameConfigBean configBean) {
                        dismissLoading();

                        XPopup.Builder builder = new XPopup.Builder(getContext());
                        BasePopupView popup = new GameConfigPop(getContext(), configBean);
                        builder.asCustom(popup);
                        popup.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        ToastUtil.showShort("暂无信息");
                    }
                });


            }
        });

        rootView.findViewById(R.id.il_desc).findViewById(R.id.ll_playtime).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(false);
                GameApiClient.getInstance().getGamePlaytimes(getGameProduct().getSpu_id() + "").as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(GameDetailFragment.this, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseObserver<List<GamePlaytimeBean>>() {
                    @Override
                    public void onSuccess(final List<GamePlaytimeBean> gamePlaytimeBeans) {
                        dismissLoading();

                        XPopup.Builder builder = new XPopup.Builder(getContext());
                        BasePopupView popup = new GamePlayTimePop(getContext(), gamePlaytimeBeans);
                        builder.asCustom(popup);
                        popup.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        ToastUtil.showShort("暂无信息");
                    }
                });
            }
        });

        // Passes an anonymous PriceCallback that overrides nothing.
        GameDetailBinder.bindPriceSection(rootView.findViewById(R.id.il_price), getGameProduct(), new PriceCallback() {
        });

        GameDetailBinder.bindMoreProducts(rootView.findViewById(R.id.il_more), getGameProduct(), 1);


        // Only the first visit inflates the stub; later visits reuse playedView and just rebind
        // it.
        if (playedView == null) {
            playedView = playedStub.inflate();
        }
        initPlayedView();
        playedView.setVisibility(View.VISIBLE);

        // A new score adapter is created each visit and filled from the product's score list.
        BaseQuickAdapter<Score, BaseViewHolder> baseQuickAdapter = new GamedetailScoreAdapter();
        mRecyclerViewScore.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewScore.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setList(getGameProduct().getScore());
        baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap opens SteamCommentActivity only when the origin contains "steam" in any
                // case and positive_rate is above zero. For example origin "Steam" with rate 85
                // opens it with game_detail_id set to spu_id, while rate 0 or another origin does
                // nothing.
                boolean isSteam = ((Score) adapter.getItem(position)).getOrigin().toLowerCase().contains("steam");
                int num = ((Score) adapter.getItem(position)).getPositive_rate();
                if (isSteam && num > 0) {
                    startActivity(new Intent(getContext(), SteamCommentActivity.class).putExtra("game_detail_id", getGameProduct().getSpu_id()));
                }
            }
        });

        initHotComments();

    }

    /**
     * Binds the hot-review include; both the "more" link and the section header switch the
     * activity's pager to page index 1.
     */
    public void initHotComments() {
        RecyclerView hotRecycleView = ilHotComment.findViewById(R.id.rcl_hot);
        TextView tvMore = ilHotComment.findViewById(R.id.tv_more);
        View view = ilHotComment.findViewById(R.id.line_hot);
        View hotHead = ilHotComment.findViewById(R.id.rl_comment_hot_head);
        LinearLayout llHrvSteam = ilHotComment.findViewById(R.id.ll_hrv_steam);

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GameProductActivity) getActivity()).vpGame.setCurrentItem(1);
            }
        });

        // A null or empty hot-review list hides the divider line and the "more" link; the
        // adapter's empty view then takes the list's place.
        if (getGameProduct().getHotReview() == null || getGameProduct().getHotReview().size() == 0) {
            view.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            tvMore.setVisibility(View.VISIBLE);

        }


        hotRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This runs on every visit against the same RecyclerView, so the divider is added only once.
        if (hotRecycleView.getItemDecorationCount() == 0) {
            hotRecycleView.addItemDecoration(new LineSpaceItemDecoration(getContext(), 0, Color.parseColor("#f1f1f1")));
        }
        // A fresh adapter each visit, with load-more switched off so the list shows only the
        // product's hot reviews, without paging.
        hotCommentAdapter = new GameDetailCommentAdapter(true);
        hotCommentAdapter.getLoadMoreModule().setEnableLoadMore(false);
        hotRecycleView.setAdapter(hotCommentAdapter);
        hotCommentAdapter.setList(getGameProduct().getHotReview());

        // The empty view is set after the list; its tv_grab button opens the rating screen with
        // the same arguments the played section uses.
        hotCommentAdapter.setEmptyView(R.layout.view_data_empty_comments);
        hotCommentAdapter.getEmptyLayout().findViewById(R.id.tv_grab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //评价
                ActivityRouter.openGameRating(getActivity(), getGameProduct(), 2);
            }
        });

        hotHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GameProductActivity) getActivity()).vpGame.setCurrentItem(1);
            }
        });
    }

    @Override
    protected void initView() {
        // Uses getView, so it must run after the fragment's view exists; onVisible relies on this
        // value being set.
        playedStub = getView().findViewById(R.id.vs_played);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Rebinds the player-score section from the product and needs playedView to be inflated
     * already. It is called from onVisible and again after a matching rating event. The button
     * returned by bindPlayerScore switches the pager to page index 1, while both the played and
     * not-played rows open the rating screen.
     */
    public void initPlayedView() {
        View rateButton = GameDetailBinder.bindPlayerScore(playedView, getGameProduct());
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GameProductActivity) getActivity()).vpGame.setCurrentItem(1);
            }
        });

        LinearLayout llHavePlayed = playedView.findViewById(R.id.ll_played);
        LinearLayout llNotPlayed = playedView.findViewById(R.id.ll_no_score);

        llNotPlayed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.openGameRating(v.getContext(), getGameProduct(), 2);
            }
        });

        llHavePlayed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.openGameRating(v.getContext(), getGameProduct(), 2);
            }
        });
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_d;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration happens before the view is built and is undone in onDestroyView, so the
        // subscriptions last only as long as the fragment's view.
        RxBus.get().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    /**
     * Handles events tagged update_is_rating on the main thread; the event is cast unchecked to
     * ReivewResultEvent. It acts only when isRating is true and the spuId matches the shown
     * product; events for other games are ignored.
     */
    @Subscribe(tags = {@Tag("update_is_rating")}, thread = EventThread.MAIN_THREAD)
    public void setIsRating(Object event) {
        RxBusEvent.ReivewResultEvent reivewResultEvent = (RxBusEvent.ReivewResultEvent) event;
        if (reivewResultEvent.isRating() && reivewResultEvent.getSpuId() == getGameProduct().getSpu_id()) {
            //保存评价，更新玩家评分模块
            getGameProduct().setReivew(reivewResultEvent.getReivewBean());
            initPlayedView();

        }
    }


    /**
     * Handles update_gamedetail_like events on the main thread. A num of -1 means only the local
     * like state is updated, with no request. Any other value submits review_id and operate, and
     * the adapter is updated only when the server answers true; false shows a toast, and null does
     * nothing.
     */
    @Subscribe(tags = {@Tag("update_gamedetail_like")}, thread = EventThread.MAIN_THREAD)
    public void updateOperated(Object event) {
        RxBusEvent.CommentOperateEvent commentOperateEvent = (RxBusEvent.CommentOperateEvent) event;
        if (commentOperateEvent.getNum() == -1) {
            hotCommentAdapter.updateLikeState(commentOperateEvent.getReviewId(), commentOperateEvent.getOperate());
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("review_id", commentOperateEvent.getReviewId());
        map.put("operate", commentOperateEvent.getOperate());

        ApiClient2.getInstance().submitReview(map).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (success != null) {
                    if (success) {
                        hotCommentAdapter.updateLikeState(commentOperateEvent.getReviewId(), commentOperateEvent.getOperate());
                    } else {
                        ToastUtil.showShort("操作失败");
                    }
                }

            }
        });
    }

    /**
     * Bound to the rl_score view by the generated binding; switches the pager to page index 1,
     * like the other score and review shortcuts.
     */
    @OnClick(R.id.rl_score)
    public void onViewClicked() {
        ((GameProductActivity) getActivity()).vpGame.setCurrentItem(1);
    }
}
