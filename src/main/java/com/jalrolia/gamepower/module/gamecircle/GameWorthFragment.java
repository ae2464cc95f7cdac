/*
 * Shows one game article for voting in a fragment: the article body as a list header, a short list
 * of comments under it, and a bottom bar for worth/not-worth votes, starring, sharing and jumping
 * to the comment tab. loadData reads the article type and id from the activity intent, and
 * initView registers for RxBus events and wires the bottom bar. onVisible then builds the adapter
 * and a PageLoader whose refresh asks the presenter for the detail and operation state and reloads
 * the comment count. Results come back through showArticleDetail, showCommentList and the RxBus
 * tags. The vote state lives in subData, which is changed in place and broadcast on "sync_worth";
 * this fragment also listens to that tag and redraws from it. articleType and articleId must be
 * set before the first refresh, since every request uses them.
 */
package com.jalrolia.gamepower.module.gamecircle;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.opensource.svgaplayer.SVGAImageView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.api2.GameApiClient;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.ArticleDetailBean;
import com.jalrolia.gamepower.bean.DifficultyBean;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.bean.GameConfigBean;
import com.jalrolia.gamepower.bean.GamePlaytimeBean;
import com.jalrolia.gamepower.bean.SubData;
import com.jalrolia.gamepower.bean.SupportedLanguage;
import com.jalrolia.gamepower.module.game_article.ArticlePresenter;
import com.jalrolia.gamepower.module.game_article.ArticleView;
import com.jalrolia.gamepower.module.game_article.GameArticleCommentPresenter;
import com.jalrolia.gamepower.module.gamecircle.adapters.CircleCommentAdapter;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.KeyboardUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.pop.GameConfigPop;
import com.jalrolia.gamepower.widget.pop.GameDifficultyPop;
import com.jalrolia.gamepower.widget.pop.GamePlayTimePop;
import com.jalrolia.gamepower.widget.pop.GatewayPop;
import com.jalrolia.gamepower.widget.pop.SupportedLanguagePop;
import com.jalrolia.gamepower.widget.pop.WorthPop;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the ArticleView for its presenter; createPresenter hands back a
 * GameArticleCommentPresenter, which must therefore be an ArticlePresenter.
 */
public class GameWorthFragment extends BaseFragment<ArticlePresenter>
  implements ArticleView {

  /**
   * Created only in onVisible, so it is null before then; the vote listeners and the RxBus
   * handlers check for null before using it.
   */
  private CircleCommentAdapter commentAdapter;
  private LinearLayoutManager layoutManager;
  @BindView(R.id.recyclerview) RecyclerView recyclerview;
  @BindView(R.id.myrefresh) MyRefreshLayout myrefresh;
  /**
   * Created in onVisible together with the adapter; showError, showCommentList and syncComment use
   * it with no null check.
   */
  private PageLoader loadHelper;
  /**
   * Null until showArticleDetail or a "sync_worth" event sets it; the vote, worth-button and
   * comment-button handlers return early while it is null.
   */
  private SubData subData;
  @BindView(R.id.pop_worth) WorthPop worthPop;
  @BindView(R.id.ll_worth) LinearLayout llWorth;
  @BindView(R.id.tv_worth) TextView tvWorth;
  @BindView(R.id.ll_star) LinearLayout llStar;
  @BindView(R.id.ll_share) LinearLayout llShare;
  @BindView(R.id.pop_filter_composite) GatewayPop gatewayPop;
  @BindView(R.id.ll_comment) LinearLayout llComment;
  @BindView(R.id.pop_reply_comment) WriteCommentPop pop_reply_comment;
  @BindView(R.id.tv_star) TextView tvStar;
  @BindView(R.id.iv_star) ImageView ivStar;
  @BindView(R.id.iv_worth) ImageView ivWorth;
  @BindView(R.id.iv_comment) ImageView ivComment;
  @BindView(R.id.svg_load)
  SVGAImageView svg_load;
  @BindView(R.id.tv_comment_num) TextView tvCommentNum;
  @BindView(R.id.tv_portalo) TextView tvPortalo;
  @BindView(R.id.view_tip_share) View viewTipShare;
  /**
   * Set when the device turns to landscape and read back when it returns to portrait, in
   * onConfigurationChanged.
   */
  int scrollPosition, scrollTop;
  private int articleType;
  private int articleId;
  /**
   * Local copy of the collection state, flipped at once on a tap without waiting for the server.
   */
  private boolean starred;
  /**
   * Raw count from the detail, later replaced by the value from "sync_comment_num", capped at 999,
   * and passed on to the full comment list.
   */
  private int commentCount;
  private ArticleDetailBean articleDetail;
  /**
   * Handle to the running hide countdown, kept so that a new one can cancel the old one.
   */
  private Disposable countdownDisposable;

  // Fades out the share tip once the countdown reaches its last tick
  private void scheduleTipHide() {

    // Cancels any countdown already running, so showing the tip again restarts the timer instead
    // of leaving two timers that would both fade the view.
    if (countdownDisposable != null) {
      countdownDisposable.dispose();
    }
    // Emits 0, 1, 2, 3, 4, one per second starting at once, so the value 4 arrives four seconds
    // after the tip appears. AutoDispose ends the stream when the fragment is destroyed.
    countdownDisposable = Observable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
      .subscribe(new Consumer<Long>() {
        @Override public void accept(Long aLong)
          throws Exception {

          if (aLong == 4) {
            // Fades from fully opaque to clear over 500 ms; the listener below hides the view at
            // the end, because the view would come back at full opacity once the animation
            // finished.
            final AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(500);
            viewTipShare.startAnimation(alphaAnimation);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
              @Override public void onAnimationStart(Animation animation) {

              }

              @Override public void onAnimationEnd(Animation animation) {

                // GONE also removes the tip from layout, so it stops taking space and clicks after
                // the fade.
                viewTipShare.setVisibility(View.GONE);
              }

              @Override public void onAnimationRepeat(Animation animation) {

              }
            });
          }
        }
      });
  }

  /**
   * Keeps the starred field and the star icon and text color in step; showArticleDetail passes the
   * server state and the star click passes the flipped state.
   */
  private void updateStarState(boolean isStar) {

    starred = isStar;
    if (isStar) {
      ivStar.setImageDrawable(Dimens.starArticleSelectedIcon);
      tvStar.setTextColor(getResources().getColor(R.color.font_red));
    } else {
      ivStar.setImageDrawable(Dimens.starArticleIcon);
      tvStar.setTextColor(Color.parseColor("#ff717171"));
    }
  }

  /**
   * Changes only the worth icon and text color (red and the selected icon for true) and stores no
   * state, so the last call wins.
   */
  private void updateWorthState(boolean isWorth) {

    if (isWorth) {
      ivWorth.setImageResource(R.drawable.icon_worth_detail_s);
      tvWorth.setTextColor(getResources().getColor(R.color.font_red));
    } else {
      ivWorth.setImageResource(R.drawable.icon_worth_tx);
      tvWorth.setTextColor(Color.parseColor("#ff717171"));
    }
  }

  /**
   * Fades the share tip in over 500 ms and starts the countdown, so the tip stays for about four
   * seconds before it fades out.
   */
  private void showShareTip() {

    viewTipShare.setVisibility(View.VISIBLE);
    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
    alphaAnimation.setDuration(500);
    viewTipShare.startAnimation(alphaAnimation);
    scheduleTipHide();
  }

  /**
   * Builds the comment list: the article header is inflated once, added to the adapter and wrapped
   * in a view holder that gets this fragment, then the click listeners and the PageLoader are
   * attached and the first load starts.
   */
  @SuppressWarnings("unchecked")
  @Override protected void onVisible() {

    commentAdapter = new CircleCommentAdapter();
    // Load-more stays off and onLoadMore below does nothing, so this screen shows only the first
    // page of comments.
    commentAdapter.getLoadMoreModule().setEnableLoadMore(false);
    final View header = getLayoutInflater().inflate(R.layout.layout_gameworth_head, null, false);
    commentAdapter.addHeaderView(header);
    commentAdapter.setDisclosureHeaderViewHolder(new CircleCommentAdapter.DisclosureHeaderViewHolder(header, this));
    // Keeps the article header on screen even when the adapter falls back to its empty view.
    commentAdapter.setHeaderWithEmptyEnable(true);
    layoutManager = new LinearLayoutManager(getContext());
    recyclerview.setLayoutManager(layoutManager);
    recyclerview.setAdapter(commentAdapter);

    commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

        // Stops when requireLogin returns true; the reply popup opens only when it returns false.
        if (UserManager.requireLogin(getContext())) {
          return;
        }
        GameCommentBean gameCommentBean = (GameCommentBean) adapter.getItem(position);
        // The reply area and the comment text both lead to the same reply popup.
        switch (view.getId()) {
          case R.id.ll_reply_pop:
          case R.id.tv_content:

            showReplyPop(gameCommentBean, position);
            break;
        }
      }
    });
    commentAdapter.setOnClickListener(new CircleCommentAdapter.CommentActionListener() {
      @Override public void onReplyItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        if (UserManager.requireLogin(getContext())) {
          return;
        }
        GameCommentBean gameCommentBean = (GameCommentBean) adapter.getItem(position);
        showReplyPop(gameCommentBean, position);
      }

      @Override public void onCommentLike(GameCommentBean gameCommentBean) {

        if (UserManager.requireLogin(getContext())) {
          return;
        }
        // Passes the comment's current is_operation value along with the comment, so the presenter
        // receives the state before the tap.
        presenter.operateComment(gameCommentBean, gameCommentBean.getIs_operation());
      }
    });
    commentAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        // Opening a comment's detail needs no login, unlike the child and reply clicks above.
        ActivityRouter.openCommentDetail(getContext(), (GameCommentBean) adapter.getItem(position), articleId, 1, 1);
      }
    });
    // Each refresh fires three independent requests: the article detail, the operation state, and
    // the comment count, which returns through the "sync_comment_num" event instead of the view
    // interface.
    loadHelper = new PageLoader(myrefresh, commentAdapter, new PageLoader.LoadListener() {
      @Override public void onRefresh() {

        presenter.loadArticleDetail(articleType, articleId);
        presenter.loadArticleOperate(articleType, articleId);
        reloadCommentCount();
      }

      @Override public void onLoadMore() {

      }
    });
    // Starts the first load through the listener above.
    loadHelper.refresh();
  }

  /**
   * Missing extras default to 0 for both type and id.
   */
  @Override protected void loadData() {

    articleType = getActivity().getIntent().getIntExtra("game_article_type", 0);
    articleId = getActivity().getIntent().getIntExtra("game_article_id", 0);
  }

  /**
   * Ignores a null detail. Otherwise it fills the activity's share popup, stores the vote data,
   * hands it to the comment-list fragment, binds the header and game panels, and redraws the
   * bottom bar.
   */
  @Override public void showArticleDetail(ArticleDetailBean articleBean) {

    if (articleBean == null) {
      return;
    }
    this.articleDetail = articleBean;
    ((GameWorthActivity) getActivity()).pop_game_article_share.setShareContentWithCode(articleBean.getTitle(),
      articleBean.getKeywords(), articleBean.getCover(), articleBean.getShare_url(), 6002);

    commentCount = articleBean.getComment();
    // Must be set before updateWorthData at the end of this method, because that method hands this
    // field, not its argument, to worthPop.
    subData = articleBean.getSubData();
    ((CommentListFragment) getActivity().getSupportFragmentManager().getFragments().get(1)).setSubData(subData);
    commentAdapter.getDisclosureHeaderViewHolder().bind(articleBean);
    // All four game callbacks follow one pattern: show the loader, fetch by spu_id sent as a
    // string, then on success dismiss it and open a popup built from the result, or on error
    // dismiss it.
    commentAdapter.getDisclosureHeaderViewHolder().bindGames(articleBean.getProduct(), new CircleCommentAdapter.DiscountGameCallback() {
      @Override public void onPlaytimeClick(DiscountGameBean bean) {

        showLoading(false);
        GameApiClient.getInstance()
          .getGamePlaytimes(bean.getSpu_id() + "")
          .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
          .subscribe(new BaseObserver<List<GamePlaytimeBean>>() {
            @Override public void onSuccess(List<GamePlaytimeBean> list) {

              dismissLoading();
              XPopup.Builder builder = new XPopup.Builder(getContext());
              final BasePopupView basePopupView = builder.asCustom(new GamePlayTimePop(getContext(), list));
              basePopupView.show();
            }

            @Override public void onError(Throwable e) {

              // Lets BaseObserver's own error handling run first, then hides the loader and shows
              // a short toast.
              super.onError(e);
              dismissLoading();
              ToastUtil.showShort("暂无信息");
            }
          });
      }

      @Override public void onDifficultyClick(DiscountGameBean bean) {

        showLoading(false);
        GameApiClient.getInstance()
          .getDifficulties(bean.getSpu_id() + "")
          .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
          .subscribe(new BaseObserver<List<DifficultyBean>>() {
            @Override public void onSuccess(List<DifficultyBean> list) {

              dismissLoading();
              XPopup.Builder builder = new XPopup.Builder(getContext());
              final BasePopupView basePopupView = builder.asCustom(new GameDifficultyPop(getContext(), list));
              basePopupView.show();
            }

            @Override public void onError(Throwable e) {

              super.onError(e);
              dismissLoading();
              ToastUtil.showShort("暂无信息");
            }
          });
      }

      @Override public void onGameSetClick(DiscountGameBean bean) {

        showLoading(false);
        GameApiClient.getInstance()
          .getGameConfig(bean.getSpu_id() + "")
          .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
          .subscribe(new BaseObserver<GameConfigBean>() {
            @Override public void onSuccess(GameConfigBean gameConfigBean) {

              dismissLoading();
              XPopup.Builder builder = new XPopup.Builder(getContext());
              final BasePopupView basePopupView = builder.asCustom(new GameConfigPop(getContext(), gameConfigBean));
              basePopupView.show();
            }

            @Override public void onError(Throwable e) {

              super.onError(e);
              dismissLoading();
              ToastUtil.showShort("暂无信息");
            }
          });
      }

      @Override public void onLanguageClick(DiscountGameBean bean) {

        showLoading(false);
        GameApiClient.getInstance()
          .getSupportedLanguages(String.valueOf(bean.getSpu_id()))
          .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
          .subscribe(new BaseObserver<List<SupportedLanguage>>() {
            @Override public void onSuccess(List<SupportedLanguage> languageBeanList) {

              dismissLoading();
              XPopup.Builder builder = new XPopup.Builder(getContext());
              final BasePopupView basePopupView = builder.asCustom(new SupportedLanguagePop(getContext(), languageBeanList));
              basePopupView.show();
            }

            // Unlike the other three callbacks, a failed language request shows no toast.
            @Override public void onError(Throwable e) {

              super.onError(e);
              dismissLoading();
            }
          });
      }
    });
    updateWorthData(articleBean.getSubData());
    // This local copy caps only the label: a count of 1234 shows as "999", while the field keeps
    // 1234.
    int commentCount = articleBean.getComment() > 999 ? 999 : articleBean.getComment();
    tvCommentNum.setText(commentCount + "");
    // A collection flag of 1 means the article is starred; any other value shows the plain star.
    updateStarState(articleBean.getCollection().getIs_collection() == 1);
    gatewayPop.setMenuData(articleBean.getTransmit());
  }

  @Override protected int getLayoutId() {

    return R.layout.frg_game_worth;
  }

  /**
   * Registers this fragment on RxBus, which onDestroy undoes, and wires the bottom bar, the vote
   * popup, the reply popup and the share tip.
   */
  @Override protected void initView() {

    RxBus.get()
      .register(this);
    worthPop.setWorthListener(new WorthPop.WorthChoiceListener() {
      // Toggles the not-worth vote. With is_nsub 1 and nsub_num 5 it becomes 0 and 4 and sends 0.
      // Otherwise is_nsub becomes 1 and nsub_num rises by one, a worth vote is withdrawn at the
      // same time, and it sends -1.
      @Override public void onNoWorth() {

        if (subData == null) {

          return;
        }
        // The icon calls in this method set a provisional state; updateWorthData below resets the
        // icon from the final flags whenever either flag is 1.
        updateWorthState(false);
        if (commentAdapter != null) {
          commentAdapter.getDisclosureHeaderViewHolder().updateVoteState(false);
        }
        if (subData.getIs_nsub() == 1) {
          updateWorthState(false);
          subData.setIs_nsub(0);
          subData.setNsub_num(subData.getNsub_num() - 1);

          presenter.updateSubscription(articleId, 0);
        } else {
          updateWorthState(true);
          subData.setIs_nsub(1);
          subData.setNsub_num(subData.getNsub_num() + 1);
          // Both votes can't be held at once, so casting not-worth takes back a worth vote and its
          // count.
          if (subData.getIs_sub() == 1) {
            subData.setIs_sub(0);
            subData.setSub_num(subData.getSub_num() - 1);
          }
          presenter.updateSubscription(articleId, -1);
        }
        updateWorthData(subData);
        if (commentAdapter != null) {
          commentAdapter.getDisclosureHeaderViewHolder().bindSubData(subData);
        }
        // This fragment is also subscribed to "sync_worth", so syncWorth runs here too and marks
        // the user's own comments, besides updating any other listener.
        RxBus.get()
          .post("sync_worth", new RxBusEvent.SyncWorth(subData, articleDetail.getId()));
        ToastUtil.showShort("提交成功！");
      }

      // Mirror of onNoWorth for the worth vote. From is_sub 0, sub_num 10, is_nsub 1, nsub_num 3
      // it ends at is_sub 1, sub_num 11, is_nsub 0, nsub_num 2, and sends 1; tapping again
      // withdraws and sends 0.
      @Override public void onWorth() {

        if (subData == null) {

          return;
        }
        // The share tip appears on every tap here, including one that withdraws the vote.
        showShareTip();
        updateWorthState(true);
        if (commentAdapter != null) {
          commentAdapter.getDisclosureHeaderViewHolder().updateVoteState(true);
        }
        if (subData.getIs_sub() == 1) {
          updateWorthState(false);
          subData.setIs_sub(0);
          subData.setSub_num(subData.getSub_num() - 1);

          presenter.updateSubscription(articleId, 0);
        } else {
          updateWorthState(true);
          subData.setIs_sub(1);
          subData.setSub_num(subData.getSub_num() + 1);
          if (subData.getIs_nsub() == 1) {
            subData.setIs_nsub(0);
            subData.setNsub_num(subData.getNsub_num() - 1);
          }
          presenter.updateSubscription(articleId, 1);
        }
        updateWorthData(subData);
        if (commentAdapter != null) {
          commentAdapter.getDisclosureHeaderViewHolder().bindSubData(subData);
        }
        RxBus.get()
          .post("sync_worth", new RxBusEvent.SyncWorth(subData, articleDetail.getId()));

      }
    });
    llWorth.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        // Login is checked before the vote data, so a logged-out user gets the login prompt even
        // before the detail has loaded.
        if (UserManager.requireLogin(getContext())) return;
        if (subData == null) {

          return;
        }
        worthPop.show();
      }
    });
    llShare.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {

        if (getActivity() instanceof GameWorthActivity) {
          ((GameWorthActivity) getActivity()).pop_game_article_share.show();
        }
      }
    });
    llStar.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {

        if (UserManager.requireLogin(getContext())) return;
        if (starred) {
          // Sends -3 while starred and 3 otherwise, then flips the local state straight away
          // without waiting for the reply.
          presenter.operateArticle(1, articleId, -3);
        } else {
          presenter.operateArticle(1, articleId, 3);
        }
        updateStarState(!starred);
      }
    });
    tvPortalo.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {

        gatewayPop.show();
      }
    });
    llComment.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {

        // Tab 1 of the activity is opened only once the detail has loaded.
        if (subData == null) {

          return;
        }
        ((GameWorthActivity) getActivity()).setCurrentTab(1);
      }
    });
    // The keyboard is raised on the reply box when the popup shows and lowered when it is
    // dismissed.
    pop_reply_comment.setListener(new BasePop.PopListener() {
      @Override public void onShow() {

        KeyboardUtils.showKeyboard(getActivity(), pop_reply_comment.getAutoCompleteTextView());
      }

      @Override public void onDismiss() {

        KeyboardUtils.hideKeyboard(getActivity());
      }
    });
    // The share button inside the tip opens the same share popup as the bottom bar.
    viewTipShare.findViewById(R.id.tv_share)
      .setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {

          if (getActivity() instanceof GameWorthActivity) {
            ((GameWorthActivity) getActivity()).pop_game_article_share.show();
          }
        }
      });

  }

  @Override protected GameArticleCommentPresenter createPresenter() {

    return new GameArticleCommentPresenter();
  }

  @Override public void finishLoad(boolean isSuccess) {

  }

  /**
   * Ends the refresh and hides the SVGA loader if it is still showing.
   */
  @Override public void showError() {

    loadHelper.finishLoading();
    if (svg_load != null && svg_load.getVisibility() == View.VISIBLE) {
      svg_load.setVisibility(View.GONE);
    }
  }

  @Override public void onSubscribeSuccess() {

  }

  /**
   * PageLoader decides whether the new page replaces the list or is appended to it; only the
   * replace path sets up the empty view.
   */
  @Override public void showCommentList(final List<GameCommentBean> reviewList) {

    loadHelper.setData(reviewList, new PageLoader.DataCallback() {
      @Override public void onReplace() {
        commentAdapter.setEmptyView(R.layout.view_data_empty_comments);
        // getEmptyLayout is read after setEmptyView, which creates the layout the button lookup
        // needs.
        commentAdapter.getEmptyLayout()
          .findViewById(R.id.tv_grab)
          .setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

              if (subData == null) {

                return;
              }
              // Does nothing until the detail has supplied subData, since the list screen needs
              // it.
              ActivityRouter.openCommentList(getContext(), 1, articleId, commentCount, subData);
            }
          });
        commentAdapter.setList(reviewList);
        // Passing true hides the load-more footer instead of showing an end marker.
        commentAdapter.getLoadMoreModule()
          .loadMoreEnd(true);
      }

      @Override public void onAppend() {

        commentAdapter.addData(reviewList);
      }
    });
  }

  @Override public void setLikeOperate(int type) {

  }


  /**
   * Fetches the comment count for this article and posts it on "sync_comment_num", which
   * syncCommentNum here also handles. The reply must be a decimal string such as "42" for
   * Integer.valueOf to parse it.
   */
  public void reloadCommentCount() {

    Map<String, Object> param = new HashMap<>();
    param.put("id", articleId);
    ApiClient2.getInstance()
      .getStringValue(param)
      .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
      .subscribe(new BaseObserver<String>() {
        @Override public void onSuccess(String s) {
          RxBus.get()
            .post("sync_comment_num", new RxBusEvent.SyncCommentNum(articleId, Integer.valueOf(s)));
        }
      });
  }

  /**
   * A worth flag of 1 gives the highlighted icon and a not-worth flag of 1 the plain one; with
   * both at 0 the icon is left as it was. The label shows only the worth count.
   */
  public void updateWorthData(SubData subData) {

    if (subData.getIs_sub() == 1) {
      updateWorthState(true);
    }
    if (subData.getIs_nsub() == 1) {
      updateWorthState(false);
    }
    tvWorth.setText(subData.getSub_num() + "");
    worthPop.setData(this.subData);
  }

  public void submitWorthAction(int subType) {

    presenter.updateSubscription(articleId, subType);
  }

  /**
   * A top-level comment (p_id 0) is replied to under its own id, and a reply under its parent's
   * id, so replies stay one level deep: comment_id 17 with p_id 0 gives 17, and comment_id 40 with
   * p_id 17 gives 17 as well.
   */
  public void showReplyPop(GameCommentBean gameCommentBean, final int position) {
    int commentId = gameCommentBean.getP_id() == 0 ? gameCommentBean.getComment_id() : gameCommentBean.getP_id();
    pop_reply_comment.setCommentBean(gameCommentBean);
    pop_reply_comment.setReplyPosition(position);
    pop_reply_comment.setHintStr(String.format(MyApplication.stringFromRes(R.string.format_reply_user),
      gameCommentBean.getMember_nickname()));
    pop_reply_comment.setArticleArgsWithSub(articleType, articleId, commentId, gameCommentBean.getRevert_id(), gameCommentBean.getUser_id(), gameCommentBean.getMember_nickname(), 99);
  }

  /**
   * In landscape it records the adapter position and top offset of the child at index 0, despite
   * the "last" names; back in portrait it scrolls to that position with that offset.
   */
  @Override public void onConfigurationChanged(@NonNull Configuration newConfig) {

    super.onConfigurationChanged(newConfig);

    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      View lastChildView = layoutManager.getChildAt(0);
      int lastChildBottom = lastChildView.getTop();
      int lastPosition = layoutManager.getPosition(lastChildView);

      scrollPosition = lastPosition;
      scrollTop = lastChildBottom;
    } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      layoutManager.scrollToPositionWithOffset(scrollPosition, scrollTop);
    }
  }

  /**
   * Unregisters from RxBus before the base class runs its own teardown.
   */
  @Override public void onDestroy() {

    RxBus.get()
      .unregister(this);
    super.onDestroy();
  }

  /**
   * Finds the comment whose id matches the event, first among top-level comments and then among
   * each one's sub-comments, copies in the new like count and state, redraws, and stops at the
   * first match.
   */
  @Subscribe(tags = {
    @Tag("update_article_comment_giveup"),
  }, thread = EventThread.MAIN_THREAD)
  public void refreshGiveup(RxBusEvent.CommentOperateEvent operateEvent) {

    if (commentAdapter == null) {
      return;
    }
    for (GameCommentBean gameCommentBean : (List<GameCommentBean>) commentAdapter.getData()) {
      if (gameCommentBean.getComment_id() == operateEvent.getReviewId()) {
        gameCommentBean.setLike_count(operateEvent.getNum());
        gameCommentBean.setIs_operation(operateEvent.getOperate());
        commentAdapter.notifyDataSetChanged();
        break;
      } else {
        // Comments with no sub-comment list are skipped instead of searched.
        if (gameCommentBean.getS_comment() == null) {
          continue;
        }
        for (GameCommentBean subComment : gameCommentBean.getS_comment()) {
          if (subComment.getComment_id() == operateEvent.getReviewId()) {
            subComment.setLike_count(operateEvent.getNum());
            subComment.setIs_operation(operateEvent.getOperate());
            commentAdapter.notifyDataSetChanged();
            return;
          }
        }
      }
    }
  }

  /**
   * Any event on this tag reruns the full refresh, so the detail, operation state and count are
   * all fetched again.
   */
  @Subscribe(tags = {
    @Tag("sync_comment"),
  }, thread = EventThread.MAIN_THREAD)
  public void syncComment(Object event) {
    loadHelper.refresh();

  }

  /**
   * Updates the badge on the activity's comment tab for this article only. A count of 0 or less
   * hides the badge but keeps its space; a count over 999 is stored and shown as 999.
   */
  @Subscribe(tags = {
    @Tag("sync_comment_num"),
  }, thread = EventThread.MAIN_THREAD)
  public void syncCommentNum(RxBusEvent.SyncCommentNum event) {
    if (event.getId() != articleId) {

      return;
    }
    commentCount = event.getNum();
    // The activity's tab at index 1 must carry a view with id tv_num.
    TextView tv_comment = ((GameWorthActivity) getActivity()).tabSmart.getTabAt(1).findViewById(R.id.tv_num);
    if (commentCount > 0) {
      tv_comment.setVisibility(View.VISIBLE);
      if (commentCount > 999) {
        commentCount = 999;
      }
    } else {
      tv_comment.setVisibility(View.INVISIBLE);
    }

    tv_comment.setText(commentCount + "");
  }

  /**
   * Replaces the vote data with the event's, redraws the bar and header, then marks every loaded
   * comment written by the current user with the new vote.
   */
  @Subscribe(tags = {
    @Tag("sync_worth"),
  }, thread = EventThread.MAIN_THREAD)
  public void syncWorth(RxBusEvent.SyncWorth event) {

    // Events for other articles are ignored.
    if (event.getId() != articleId) {
      return;
    }
    // When the event came from this fragment it carries the same SubData object it already held.
    subData = event.getSubData();
    updateWorthData(subData);
    if (commentAdapter!=null){
      if (event.getId() == articleId) {
        // The header selection is cleared before the new data is bound, so no old choice stays
        // highlighted.
        commentAdapter.getDisclosureHeaderViewHolder().clearSelection();
        commentAdapter.getDisclosureHeaderViewHolder().bindSubData(subData);
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
          int userId = commentAdapter.getData().get(i).getUser_id();
          if (UserManager.getUserId() == userId) {
            // Reset to 0 first so that with no vote the comment shows none; when both flags are 1,
            // -1 wins because it is checked last.
            commentAdapter.getData().get(i).setIs_sub(0);
            if (subData.getIs_sub() == 1) {

              commentAdapter.getData().get(i).setIs_sub(1);
            } if (subData.getIs_nsub() == 1) {

              commentAdapter.getData().get(i).setIs_sub(-1);
            }

            // Adapter positions count the header rows, so data index i is at
            // getHeaderLayoutCount() + i; the payload goes to the payload form of
            // onBindViewHolder.
            commentAdapter.notifyItemChanged(commentAdapter.getHeaderLayoutCount() + i, "");
          }
        }
      }
    }

  }

  /**
   * Attaches a newly posted reply to its parent comment, found by p_id. The reply is added to the
   * preview list only while the count is below 2, but the count always rises: count 1 adds the
   * reply and becomes 2, and the next reply is not added and the count becomes 3.
   */
  @Subscribe(tags = {
    @Tag("update_article_comment_reply")
  }, thread = EventThread.MAIN_THREAD)
  public void updateCommenReply(Object obj) {

    GameCommentBean gameCommentBean = (GameCommentBean) obj;
    if (commentAdapter != null) {
      for (GameCommentBean gameComment : (List<GameCommentBean>) commentAdapter.getData()) {
        if (gameComment.getComment_id() == gameCommentBean.getP_id()) {
          if (gameComment.getCount() < 2 && gameComment.getS_comment() != null) {

            gameComment.getS_comment().add(gameCommentBean);
          }
          gameComment.setCount(gameComment.getCount() + 1);
          commentAdapter.notifyDataSetChanged();
          break;
        }
      }
    }
  }

}
