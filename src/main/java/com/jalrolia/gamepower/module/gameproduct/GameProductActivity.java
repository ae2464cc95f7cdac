/*
 * Shows one game product on tabbed pages and handles the wish-list, owned, review, share and
 * report actions on a bottom bar. The product id comes in through the intent, and the presenter
 * loads the product. The presenter's callback builds the pager and the bottom bar. The loaded
 * product is kept in one field that every tab, popup and click handler reads. RxBus events refresh
 * the product or its bar after a login, after a rating of this product, and after wish-list
 * changes. Each network request is auto-disposed when the activity is destroyed.
 */
package com.jalrolia.gamepower.module.gameproduct;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.GameApiClient;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.bean.GameProductBean;
import com.jalrolia.gamepower.constants.GamePlatform;
import com.jalrolia.gamepower.module.about.FeedbackActitivy;
import com.jalrolia.gamepower.module.game_article.AboutArticleListFragment;
import com.jalrolia.gamepower.module.game_article.PsnCupFragment;
import com.jalrolia.gamepower.module.game_detail.GameDetailCommentFragment;
import com.jalrolia.gamepower.module.gamecircle.CircleLocalFragment;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.MyFragmentStatePagerItemAdapter;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.pop.BottomPostPop;
import com.jalrolia.gamepower.widget.pop.MorePop;
import com.jalrolia.gamepower.widget.pop.SharePop;
import com.jalrolia.power.lib.widgets.ViewPagerFixed;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Activity that acts as the view for GameProductPresenter. It holds the current product and wires
 * the pager, the tab strip, the share popup and the post popup around it.
 */
public class GameProductActivity extends BaseActivity<GameProductPresenter> implements GameProductView {

    /**
     * Read from the "product_id" extra, and 0 when the extra is missing. It is used both for
     * loading the product and as the id sent to feedback and sharing.
     */
    private int productId;
    /**
     * Read from the "from" extra. A value of 1 makes setupPages open the circle tab first, and any
     * other value opens the first tab.
     */
    private int fromSource;
    @BindView(R.id.view_tip_share)
    View viewTipShare;
    @BindView(R.id.iv_publish_post)
    ImageView ivPublishPost;
    @BindView(R.id.vp_game)
    ViewPagerFixed vpGame;
    @BindView(R.id.tab_smart)
    SmartTabLayout tabSmart;
    /**
     * Null until the presenter delivers the product. It is replaced when a rating event triggers a
     * refetch, and handlers that run before the load must check it for null.
     */
    private GameProductBean product;
    /**
     * The bottom bar view, inflated once from viewGameBottom. While it is null, syncWish does
     * nothing.
     */
    private View bottomView;
    /**
     * Keeps the running share-tip timer so that a new timer can cancel it.
     */
    private Disposable tipDisposable;
    @BindView(R.id.pop_game_detail_share)
    SharePop pop_game_detail_share;

    @BindView(R.id.view_game_bottom)
    ViewStub viewGameBottom;
    /**
     * Pager index of the circle tab. It is set only when the product has a group, and it is read
     * by the page listener, setPublishVisibility and the "from" check.
     */
    private int circleTabIndex;
    private String shareTitle;
    /**
     * Remembered wish for the publish button. It only takes effect while the circle tab is
     * selected.
     */
    private int publishVisibility = View.VISIBLE;
    @BindView(R.id.pop_post)
    BottomPostPop bottomPostPop;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_return)
    ImageView ivReturn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_product;
    }

    @Override
    protected void readIntentData() {
        super.readIntentData();
        productId = getIntent().getIntExtra("product_id", 0);
        fromSource = getIntent().getIntExtra("from", 0);
    }

    @Override
    protected void initEvents() {
        // Starts the only initial load. The result comes back through showGameProduct.
        presenter.loadGameProduct(productId);
    }

    @Override
    protected GameProductPresenter createPresenter() {
        return new GameProductPresenter(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registration is needed for the @Subscribe methods below, and onDestroy undoes it.
        RxBus.get().register(this);
        vpGame.setInnerScroll(false);
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap until the product has loaded, because the feedback intent needs
                // its platforms, names and cover.
                if (product == null) return;
                XPopup.Builder builder = new XPopup.Builder(activityInstance);
                BasePopupView popView = new MorePop(activityInstance, "报告资料问题", new MorePop.ClickListener() {
                    @Override
                    public void onItemClick() {
                        // Joins the platform names, with a space after each one. For example, two
                        // platforms give "NameA NameB " with a trailing space.
                        List<Integer> list = product.getPlatform();
                        StringBuffer buffer = new StringBuffer();
                        Iterator<Integer> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            int i = iterator.next();
                            buffer.append(GamePlatform.getName(i) + " ");
                        }

                        // Prefers the Chinese name, falls back to the plain game name, and stays
                        // empty if both are empty.
                        String name = "";
                        if (!TextUtils.isEmpty(product.getGame_china_name())) {
                            name = product.getGame_china_name();
                        } else if (!TextUtils.isEmpty(product.getGame_name())) {
                            name = product.getGame_name();
                        }
                        startActivity(new Intent(activityInstance, FeedbackActitivy.class)
                                .putExtra("shop", buffer.toString())
                                .putExtra("name", name)
                                .putExtra("id", productId + "")
                                .putExtra("cover", product.getSpu_show_cover()));
                    }
                });
                builder.asCustom(popView);
                popView.show();
            }
        });
    }

    public int getProductId() {
        return productId;
    }

    public GameProductBean getProduct() {
        return product;
    }

    /**
     * Stores the value for later page changes. It updates the button right away only when the
     * circle tab is the current page.
     */
    public void setPublishVisibility(int visibility) {
        this.publishVisibility = visibility;
        if (vpGame.getCurrentItem() == circleTabIndex)
            ivPublishPost.setVisibility(publishVisibility);
    }

    public void toggleBottomPost() {
        // Marks the popup before toggling it between shown and dismissed.
        bottomPostPop.markFirstPublish();
        if (bottomPostPop.isShown())
            bottomPostPop.dismiss();
        else
            bottomPostPop.show();
    }

    @Override
    public void onBackPressed() {
        // Back closes the post popup first, and the activity closes only on a later press.
        if (bottomPostPop.isShown()) {
            bottomPostPop.dismiss();
        } else super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Drop saved fragment state so the pager builds its fragments anew
        if (null != savedInstanceState) {
            savedInstanceState.remove("android:fragments");
            savedInstanceState.remove("android:support:fragments");
        }
        // The keys must be removed before super.onCreate, because that call restores fragments
        // from this bundle.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Unregisters before destruction so RxBus no longer calls into a finished activity.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(
            tags = {
                    @Tag("reloading_login_status")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void reloadingLoginStatus(Object content) {
        // Reloads only when the user is now logged in, so the user-specific flags such as wish,
        // owned and review are refreshed.
        if (UserManager.isLoggedIn())
            presenter.loadGameProduct(productId);
    }

    @Subscribe(
            tags = {
                    @Tag("update_is_rating")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void setIsRating(Object content) {
        // The payload must be a ReivewResultEvent, because any other type fails this cast.
        RxBusEvent.ReivewResultEvent event = (RxBusEvent.ReivewResultEvent) content;
        // Refetches only for a rating of the product shown here. Events for other products, or
        // events sent before the load, are ignored.
        if (event.isRating() && product != null && event.getSpuId() == product.getSpu_id()) {
            GameApiClient
                    .getInstance()
                    .getGameProduct(productId)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new BaseObserver<GameProductBean>() {
                        @Override
                        public void onSuccess(GameProductBean bean) {
                            if (bean == null) return;
                            product = bean;
                            // Redraws the bar, so the review button switches to its "already
                            // reviewed" look from the new getMyReview.
                            bindBottomBar();
                            // Index 1 is always the review tab, because setupPages adds it second.
                            // Its count label gets the capped count.
                            TextView tv_num = tabSmart.getTabAt(1).findViewById(R.id.tv_num);
                            tv_num.setText("" + getReviewCount());

                            // Relies on the fragment manager listing the detail page first and the
                            // comment page second. The instanceof checks skip the update if
                            // another fragment sits there.
                            Fragment fragment = getSupportFragmentManager().getFragments().get(0);
                            if (fragment != null && fragment instanceof GameDetailFragment) {
                                GameDetailFragment detailFragment = (GameDetailFragment) fragment;
                                detailFragment.initHotComments();
                                detailFragment.initPlayedView();
                            }

                            Fragment fragment2 = getSupportFragmentManager().getFragments().get(1);
                            if (fragment2 != null && fragment2 instanceof GameDetailCommentFragment) {
                                GameDetailCommentFragment commentFragment = (GameDetailCommentFragment) fragment2;
                                commentFragment.bindProduct(product);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showGameProduct(GameProductBean bean) {
        // The field must be set before setupPages, because setupPages reads the field rather than
        // its parameter.
        product = bean;
        setupPages(bean);
    }

    /**
     * Caps the count at 999 and also writes it into reviewCount for the tab view factory. For
     * example, 1500 reviews give 999, and a product with no count list gives 0.
     */
    private int getReviewCount() {
        if (product == null) return 0;
        if (product.getCount_list() == null) return 0;
        reviewCount = product.getCount_list().getNum();
        if (reviewCount > 999)
            reviewCount = 999;
        return reviewCount;
    }

    private int reviewCount;

    private void setupPages(GameProductBean bean) {
        // Called for its side effect of filling reviewCount before the tab views are created
        // below.
        getReviewCount();

        List<String> tabs = new ArrayList<>();
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);

        // The detail page and the review page are always pages 0 and 1. The optional pages are
        // appended after them in a fixed order: circle, articles, trophies.
        creator.add("", GameDetailFragment.class).add("", GameDetailCommentFragment.class);
        tabs.add("游戏");
        tabs.add("评价");

        // Adds the circle page only when the product has a group. For example, with both a group
        // and a trophy id there are four pages, and the circle tab is at index 2.
        if (product.getGroup() != null) {
            CircleBean circleBean = new CircleBean();
            circleBean.setName(product.getGroup().getName());
            circleBean.setLog(product.getGroup().getLog());
            circleBean.setId(product.getGroup().getGroup_id());
            Bundler bundler = new Bundler();
            bundler.putParcelable("data", circleBean);
            creator.add("", CircleLocalFragment.class, bundler.get());
            tabs.add("圈子");
            circleTabIndex = tabs.size() - 1;
            // Gives the post popup the same circle, so posts made from it target this group.
            bottomPostPop.setCircleBean(circleBean);
        }
        // The article page is added only when getAbout_article equals 1.
        if (product.getAbout_article() == 1) {
            Bundler bundler = new Bundler();
            bundler.putInt("game_article_id", getProductId());
            creator.add("", AboutArticleListFragment.class, bundler.get());
            tabs.add("文章");
        }
        if (!TextUtils.isEmpty(product.getNp_communication_id())) {
            Bundler bundler = new Bundler();
            bundler.putString("np_communication_id", product.getNp_communication_id());
            creator.add("", PsnCupFragment.class, bundler.get());
            tabs.add("奖杯");
        }

        MyFragmentStatePagerItemAdapter adapter = new MyFragmentStatePagerItemAdapter(getSupportFragmentManager(), creator.create());
        vpGame.setAdapter(adapter);
        // Allowing as many off-screen pages as there are tabs keeps every page alive once it is
        // created.
        vpGame.setOffscreenPageLimit(tabs.size());
        // Page 1 shows the review count next to its label, and the count is hidden when it is 0.
        // All other pages take their label from tabs and hide the count.
        tabSmart.setCustomTabView((viewGroup, i, pagerAdapter) -> {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.custom_tab_gamedetail, viewGroup, false);
            TextView tv_indicator = view.findViewById(R.id.tv_tab);
            TextView tv_num = view.findViewById(R.id.tv_num);
            if (i == 1) {
                tv_indicator.setText("评价");
                tv_num.setVisibility(View.VISIBLE);
                if (reviewCount > 999)
                    reviewCount = 999;
                tv_num.setText(reviewCount + "");
                if (reviewCount == 0) tv_num.setVisibility(View.INVISIBLE);

            } else {
                tv_indicator.setText(tabs.get(i));
                tv_num.setVisibility(View.INVISIBLE);
            }
            return view;
        });

        vpGame.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int index) {
                // The publish button appears only on the circle tab, and only while
                // publishVisibility is VISIBLE. Its click listener is set again on each such
                // selection.
                if (index == circleTabIndex && publishVisibility == View.VISIBLE) {
                    ivPublishPost.setVisibility(View.VISIBLE);
                    ivPublishPost.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bottomPostPop.isShown()) {
                                bottomPostPop.dismiss();
                            } else bottomPostPop.show();
                        }
                    });
                } else {
                    ivPublishPost.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Attached after setCustomTabView, so SmartTabLayout builds every tab with the custom view
        // factory above.
        tabSmart.setViewPager(vpGame);
        // Source 1 opens directly on the circle tab.
        if (getFromSource() == 1) {
            vpGame.setCurrentItem(circleTabIndex);
        } else {
            vpGame.setCurrentItem(0);
        }

        pop_game_detail_share.setListener(new SharePop.ShareActionListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onShareAction() {
                // The share popup's extra action sends a report for this product.
                reportProduct();
            }

            @Override
            public void onDismiss() {
            }
        });

        bottomPostPop.setListener(new BasePop.PopListener() {
            @Override
            public void onShow() {
                // The publish icon shows a close image while the post popup is open and switches
                // back when it is dismissed.
                ivPublishPost.setImageResource(R.drawable.home_publish_close);
            }

            @Override
            public void onDismiss() {
                ivPublishPost.setImageResource(R.drawable.home_publish_post);
            }
        });

        // Uses the game name when FormatUtils.isBlank judges the Chinese name blank, and the
        // Chinese name otherwise.
        shareTitle = FormatUtils.isBlank(product.getGame_china_name()) ? product.getGame_name() : product.getGame_china_name();
        bindBottomBar();
        // Fills the share popup with the title, introduction, cover and share URL, plus a
        // mini-program page path that carries the product id.
        pop_game_detail_share.setShareContentForMiniProgram(shareTitle, product.getAttribute().getIntroduction(), product.getSpu_show_cover(), product.getShare_url(), "/package/pages/GameDetail/GameDetail?spu_id=" + getProductId(), true);
    }

    private void bindBottomBar() {
        // A ViewStub can be inflated only once, so later calls, such as the one after a rating
        // refresh, reuse the kept view.
        if (bottomView == null) {
            bottomView = viewGameBottom.inflate();
        }
        viewGameBottom.setVisibility(View.VISIBLE);
        LinearLayout ll_wish = bottomView.findViewById(R.id.ll_wish);
        ImageView iv_wish = bottomView.findViewById(R.id.iv_wish);
        TextView tv_wish = bottomView.findViewById(R.id.tv_wish);
        LinearLayout ll_own = bottomView.findViewById(R.id.ll_own);
        ImageView iv_own = bottomView.findViewById(R.id.iv_own);
        TextView tv_own = bottomView.findViewById(R.id.tv_own);

        LinearLayout ll_share = bottomView.findViewById(R.id.ll_share);

        TextView tv_channel = bottomView.findViewById(R.id.tv_channel);
        LinearLayout ll_channel = bottomView.findViewById(R.id.ll_channel);
        ImageView iv_star = bottomView.findViewById(R.id.iv_star);

        // Both the icon and the label follow getIs_wish, and only the value 1 counts as selected.
        // The owned block below works the same way with getIs_have.
        if (product.getIs_wish() == 1) {
            iv_wish.setSelected(true);
            tv_wish.setSelected(true);
            tv_wish.setText("已加入");
        } else {
            iv_wish.setSelected(false);
            tv_wish.setSelected(false);
            tv_wish.setText("心愿单");
        }

        if (product.getIs_have() == 1) {
            iv_own.setSelected(true);
            tv_own.setSelected(true);
            tv_own.setText("已拥有");
        } else {
            iv_own.setSelected(false);
            tv_own.setSelected(false);
            tv_own.setText("拥有");
        }

        // With no review of the user's own, the button invites a review. Otherwise it shows the
        // reviewed style and the star.
        if (product.getMyReview() == null) {
            ll_channel.setBackgroundResource(R.drawable.bg_discount_and_time);
            tv_channel.setText("去评价");
            tv_channel.setTextColor(Color.WHITE);
            iv_star.setVisibility(View.GONE);
        } else {
            ll_channel.setBackgroundResource(R.drawable.bg_gray_r);
            tv_channel.setText("已评价");
            tv_channel.setTextColor(Color.BLACK);
            iv_star.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every bind and replace the earlier ones. They read the
        // product field when clicked, so they always act on the latest product.
        ll_channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.openGameRating(v.getContext(), product, 2);
            }
        });

        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_game_detail_share.show();
            }
        });

        ll_wish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops here when UserManager.requireLogin returns true.
                if (UserManager.requireLogin(activityInstance)) return;
                // The loading dialog opened here is closed by the success or error callback of the
                // request that follows.
                showLoadingDialogOptions(true, false);
                if (product.getIs_wish() == 1) {
                    removeFromWishlist(product.getSpu_id());
                } else {
                    // The share tip appears only when adding to the wish list, not when removing.
                    showTipShare();
                    addToWishlist(product.getSpu_id());
                }
            }
        });

        ll_own.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.requireLogin(activityInstance)) return;
                showLoadingDialogOptions(true, false);
                if (product.getIs_have() == 1) {
                    removeOwnedProduct(product.getSpu_id());
                } else {
                    addOwnedProduct(product.getSpu_id());
                }
            }
        });

        // The share button inside the tip opens the same share popup as the bottom bar.
        viewTipShare.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_game_detail_share.show();
            }
        });
    }

    private void showTipShare() {
        viewTipShare.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(500);
        viewTipShare.startAnimation(alphaAnimation);
        startTipTimer();
    }

    // Fades the share tip out once the fourth second is reached
    private void startTipTimer() {
        // Cancels any earlier timer, so repeated taps restart the countdown instead of running
        // several fades.
        if (tipDisposable != null) {
            tipDisposable.dispose();
        }
        // Emits the values 0 to 4, the first at once and then one per second, on the main thread,
        // and stops when the activity is destroyed. Value 4 arrives about four seconds after the
        // tip appears.
        tipDisposable = Observable
                .intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) throws Exception {
                        if (time == 4) {
                            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                            alphaAnimation.setDuration(500);
                            viewTipShare.startAnimation(alphaAnimation);
                            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    viewTipShare.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Sends the product id through updateSettings. On any success it sets is_wish to 1, whatever
     * boolean comes back, and then closes the loading dialog.
     */
    private void addToWishlist(int productId) {
        Map<String, Integer> map = new HashMap<>();
        map.put("product_id", productId);
        GameApi
                .getInstance()
                .updateSettings(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isAdd) {
                        product.setIs_wish(1);
                        // This activity is itself subscribed to "sync_wish", so this post is what
                        // redraws the wish icon and label through syncWish.
                        RxBus.get().post("sync_wish", productId);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoading();
                    }
                });
    }

    /**
     * Sends the product id through markAsRead. The owned flag and the owned views change only when
     * the result is true, and the loading dialog closes in every case.
     */
    private void addOwnedProduct(int productId) {
        Map<String, Integer> map = new HashMap<>();
        map.put("product_id", productId);
        GameApi
                .getInstance()
                .markAsRead(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isAdd) {
                        if (isAdd) {
                            product.setIs_have(1);
                            ImageView iv_own = bottomView.findViewById(R.id.iv_own);
                            TextView tv_own = bottomView.findViewById(R.id.tv_own);
                            iv_own.setSelected(true);
                            tv_own.setSelected(true);
                            tv_own.setText("已拥有");
                            // The payload here is the observer object itself, not the product id.
                            RxBus.get().post("sync_own", this);
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoading();
                    }
                });
    }

    /**
     * Submits a report with type "4" and the product's spu id. The request runs on the io
     * scheduler and its result is delivered on the main thread. A toast confirms it only when the
     * result is true.
     */
    private void reportProduct() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "4");
        map.put("type_id", String.valueOf(product.getSpu_id()));
        ApiClient2
                .getInstance()
                .submitReport(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isSuccess) {
                        if (isSuccess) {
                            ToastUtil.showShort("举报成功，我们将尽快处理");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends the product id through confirmReceipt. On any success it clears is_wish and posts
     * "sync_wish" so that syncWish redraws the bar.
     */
    private void removeFromWishlist(int productId) {
        Map<String, Integer> map = new HashMap<>();
        map.put("product_id", productId);
        GameApi
                .getInstance()
                .confirmReceipt(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isAdd) {
                        product.setIs_wish(0);
                        RxBus.get().post("sync_wish", productId);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoading();
                    }
                });
    }

    /**
     * Sends the product id through deleteProduct. It clears the owned flag and updates the views
     * only when the result is true.
     */
    private void removeOwnedProduct(int productId) {
        Map<String, Integer> map = new HashMap<>();
        map.put("product_id", productId);
        GameApi
                .getInstance()
                .deleteProduct(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isAdd) {
                        if (isAdd) {
                            product.setIs_have(0);
                            ImageView iv_own = bottomView.findViewById(R.id.iv_own);
                            TextView tv_own = bottomView.findViewById(R.id.tv_own);
                            iv_own.setSelected(false);
                            tv_own.setSelected(false);
                            tv_own.setText("拥有");
                            RxBus.get().post("sync_own", this);
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoading();
                    }
                });
    }

    public int getFromSource() {
        return fromSource;
    }

    @Subscribe(
            tags = {
                    @Tag("sync_wish")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void syncWish(Object object) {
        // Ignores the payload and redraws the wish state from the product field. It does nothing
        // before the product loads or before the bar is inflated.
        if (bottomView == null || product == null) return;
        ImageView iv_wish = bottomView.findViewById(R.id.iv_wish);
        TextView tv_wish = bottomView.findViewById(R.id.tv_wish);
        ImageView iv_own = bottomView.findViewById(R.id.iv_own);
        TextView tv_own = bottomView.findViewById(R.id.tv_own);
        TextView tv_channel = bottomView.findViewById(R.id.tv_channel);

        if (product.getIs_wish() == 1) {
            iv_wish.setSelected(true);
            tv_wish.setSelected(true);
            tv_wish.setText("已加入");
        } else {
            iv_wish.setSelected(false);
            tv_wish.setSelected(false);
            tv_wish.setText("心愿单");
        }
    }
}
