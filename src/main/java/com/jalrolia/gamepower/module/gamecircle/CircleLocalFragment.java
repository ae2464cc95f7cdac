/*
 * Shows one game circle's page: its logo, name, description and counts, a list of top entries,
 * three tabbed article lists, and a follow toggle, with an empty-state panel when the circle has
 * no posts. The circle comes in through the arguments bundle, and every request is keyed by its
 * id. loadCircleStatus fetches follow state and post count from CircleRepository, and followCircle
 * writes a new follow state back, both feeding the shared fields attentState and postNum. The host
 * activity is updated by instanceof checks, so the fragment works inside CircleArticleActivity or
 * GameProductActivity. An RxBus "first_post" event for this circle hides the empty panel.
 */
package com.jalrolia.gamepower.module.gamecircle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.CircleRepository;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.bean.CircleStatusBean;
import com.jalrolia.gamepower.bean.CircleTopBean;
import com.jalrolia.gamepower.module.discount.DiscountBehavior;
import com.jalrolia.gamepower.module.gamecircle.adapters.CircleTopAdapter;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.KeyboardUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.widget.other.JudgeNestedScrollView;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;


import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleLocalFragment extends BaseFragment {

    @BindView(R.id.iv_circle)
    ImageView ivCircle;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    @BindView(R.id.rlv_top)
    RecyclerView rlvTop;
    @BindView(R.id.tab_smart)
    SmartTabLayout tabSmart;
    @BindView(R.id.vp_circle_pager)
    ViewPager vpCirclePager;
    @BindView(R.id.judge_nestedscrollview)
    JudgeNestedScrollView judgeNestedscrollview;
    @BindView(R.id.pop_write_comment)
    WriteCommentPop pop_write_comment;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.riv_empty_circle_log)
    RoundedImageView rivEmptyCircleLog;
    @BindView(R.id.tv_empty_follow)
    TextView tvEmptyFollow;
    @BindView(R.id.tv_empty_add_post)
    TextView tvEmptyAddPost;
    @BindView(R.id.rl_empty_circle)
    RelativeLayout rlEmptyCircle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_circle_info)
    TextView tvCircleInfo;

    /**
     * Read from the "data" argument in onArgumentsReceived; every method uses its id, so it must
     * be set before the view loads.
     */
    private CircleBean circle;
    private CircleTopAdapter topAdapter;
    private DiscountBehavior discountBehavior;
    /**
     * Follow state as last reported by the server or by a successful followCircle: 1 means
     * followed, and any other value (0, -1, …) is shown as not followed.
     */
    private int attentState;
    /**
     * Post count from the latest status response; 0 is what opens the empty-circle panel.
     */
    private int postNum;

    /**
     * Puts the circle under the "data" key, which onArgumentsReceived reads back with
     * getParcelable.
     */
    public static CircleLocalFragment newInstance(CircleBean circleBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", circleBean);
        CircleLocalFragment fragment = new CircleLocalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onArgumentsReceived() {
        super.onArgumentsReceived();
        circle = getArguments().getParcelable("data");
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_local;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so firstPost is delivered only while
        // the bound views it touches exist.
        RxBus.get().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so a follow change or a new post made on another screen shows
        // up on return.
        loadCircleStatus();
    }

    /**
     * Sends the status request for this circle; AutoDispose drops the result if the fragment
     * reaches ON_DESTROY first.
     */
    private void loadCircleStatus() {
        CircleRepository.getInstance()
                .getCircleStatus(circle.getId())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<CircleStatusBean>() {
                    @Override
                    public void onSuccess(CircleStatusBean bean) {
                        // Keeps the host activity's own follow indicator in step with the server
                        // value.
                        if (getActivity() instanceof CircleArticleActivity) {
                            ((CircleArticleActivity) getActivity()).setFollowState(bean.getAttent());
                        }
                        updateFollowButton(bean.getAttent());
                        // Both fields must be set before showEmptyCircle runs, because it reads
                        // attentState for the empty-panel button and postNum for the publish
                        // entry.
                        attentState = bean.getAttent();
                        postNum = bean.getPost_num();
                        // This path only shows the panel; nothing in loadCircleStatus hides it
                        // again when the count is above 0, and in this class only firstPost does.
                        if (postNum == 0) {
                            showEmptyCircle();
                        }
                        if (TextUtils.isEmpty(bean.getDescribe())) {
                            tvDesc.setVisibility(View.GONE);
                        } else {
                            tvDesc.setVisibility(View.VISIBLE);
                            tvDesc.setText(bean.getDescribe());
                        }
                        // For example 12 posts and 340 followers give "12个帖子 340人关注".
                        tvCircleInfo.setText(bean.getPost_num() + "个帖子 " + bean.getAttent_total() + "人关注");
                    }
                });
    }

    @Override
    protected void onVisible() {
        loadCircleStatus();
        GlideUtils.loadImage(getContext(), circle.getLog(), ivCircle);
        tvCircle.setText(circle.getName());

        Map<String, Object> params = new HashMap<>();
        params.put("group_id", circle.getId());
        CircleRepository.getInstance()
                .getTopCircles(params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<CircleTopBean>>() {
                    @Override
                    public void onSuccess(List<CircleTopBean> bean) {
                        // setNewInstance replaces the adapter's whole list rather than appending
                        // to it.
                        topAdapter.setNewInstance(bean);
                    }
                });
    }

    /**
     * Asks for the top list again only when the adapter is missing or holds no items, so a filled
     * list is left as it is.
     */
    public void refreshTopListIfEmpty() {
        if (topAdapter == null || topAdapter.getData().size() <= 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("group_id", circle.getId());
            CircleRepository.getInstance()
                    .getTopCircles(params)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new BaseObserver<List<CircleTopBean>>() {
                        @Override
                        public void onSuccess(List<CircleTopBean> bean) {
                            topAdapter.setNewInstance(bean);
                        }
                    });
        }
    }


    @Override
    protected void initView() {
        judgeNestedscrollview.setNeedScroll(false);
        topAdapter = new CircleTopAdapter();
        rlvTop.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvTop.setAdapter(topAdapter);

        // The three tabs share one article fragment class and the same groupId, and differ only in
        // the "sort" int passed to each (2, 3, 4).
        FragmentPagerItems.Creator pages = FragmentPagerItems.with(getContext());
        Bundler args = new Bundler();
        args.putInt("groupId", circle.getId());
        args.putInt("sort", 2);
        pages.add("最新", CircleArticleFragment.class, args.get());

        Bundler args1 = new Bundler();
        args1.putInt("groupId", circle.getId());
        args1.putInt("sort", 3);
        pages.add("热帖", CircleArticleFragment.class, args1.get());

        Bundler args2 = new Bundler();
        args2.putInt("groupId", circle.getId());
        args2.putInt("sort", 4);
        pages.add("精华", CircleArticleFragment.class, args2.get());

        // Uses the child fragment manager, so the tab fragments belong to this fragment rather
        // than to the activity.
        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(
                getChildFragmentManager(), pages.create());
        vpCirclePager.setAdapter(adapter);
        tabSmart.setViewPager(vpCirclePager);

        pop_write_comment.setListener(new BasePop.PopListener() {
            @Override
            public void onShow() {
                KeyboardUtils.showSoftInput(getActivity(), pop_write_comment.getAutoCompleteTextView());
            }

            @Override
            public void onDismiss() {
                KeyboardUtils.hideSoftInput(getActivity());
            }
        });

        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state mirrors "followed" (see updateFollowButton), so tapping a
                // selected button sends -1 and tapping an unselected one sends 1.
                if (tvFollow.isSelected()) {
                    followCircle(circle.getId(), -1);
                } else {
                    followCircle(circle.getId(), 1);
                }
            }
        });

        // Needs the scroll view's layout params to be CoordinatorLayout params whose behavior is a
        // DiscountBehavior; any other layout throws a ClassCastException here.
        discountBehavior = (DiscountBehavior) ((CoordinatorLayout.LayoutParams) judgeNestedscrollview.getLayoutParams()).getBehavior();
        discountBehavior.setOnProgressChangeListener(new DiscountBehavior.ProgressListener() {
            @Override
            public void onProgress(float progress) {
                // Fades the activity header inversely to the behavior's progress; for example,
                // progress 0.25 gives alpha 0.75.
                if (getActivity() instanceof CircleArticleActivity) {
                    ((CircleArticleActivity) getActivity()).setHeaderAlpha(1 - progress);
                }
            }
        });
    }

    /**
     * Only 1 counts as followed, so after an unfollow the -1 that followCircle passes in shows "+
     * 关注".
     */
    private void updateFollowButton(int attent) {
        if (attent == 1) {
            tvFollow.setSelected(true);
            tvFollow.setText("已关注");
        } else {
            tvFollow.setSelected(false);
            tvFollow.setText("+ 关注");
        }
    }

    /**
     * Same rule as updateFollowButton, but it reads the shared attentState field instead of a
     * parameter.
     */
    private void updateEmptyFollowButton() {
        if (attentState == 1) {
            tvEmptyFollow.setSelected(true);
            tvEmptyFollow.setText("已关注");
        } else {
            tvEmptyFollow.setSelected(false);
            tvEmptyFollow.setText("+ 关注");
        }
    }

    /**
     * Called only from loadCircleStatus when postNum is 0, so the publish-visibility ternary below
     * resolves to GONE on that path.
     */
    private void showEmptyCircle() {
        rlEmptyCircle.setVisibility(View.VISIBLE);

        GlideUtils.loadImage(getContext(), circle.getLog(), rivEmptyCircleLog);

        updateEmptyFollowButton();

        // The listener is replaced on each call, so repeated status loads leave one handler, not
        // several.
        tvEmptyFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvEmptyFollow.isSelected()) {
                    followCircle(circle.getId(), -1);
                } else {
                    followCircle(circle.getId(), 1);
                }
            }
        });

        // The host decides how to open post writing: CircleArticleActivity toggles its post pop,
        // GameProductActivity its bottom post panel.
        tvEmptyAddPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof CircleArticleActivity) {
                    ((CircleArticleActivity) getActivity()).togglePostPop();
                }
                if (getActivity() instanceof GameProductActivity) {
                    ((GameProductActivity) getActivity()).toggleBottomPost();
                }
            }
        });

        // Hides the host's regular publish entry while the empty panel offers its own add-post
        // button.
        if (getActivity() instanceof CircleArticleActivity) {
            ((CircleArticleActivity) getActivity()).setPublishVisibility(postNum > 0 ? View.VISIBLE : View.GONE);
        }
        if (getActivity() instanceof GameProductActivity) {
            ((GameProductActivity) getActivity()).setPublishVisibility(postNum > 0 ? View.VISIBLE : View.GONE);
        }
    }

    // attent: 1 follows the circle, -1 unfollows it
    public void followCircle(int groupId, final int attent) {
        Map<String, Object> params = new HashMap<>();
        params.put("attent", attent);
        CircleRepository.getInstance()
                .updateCircle(groupId, params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isSuccess) {
                        // The state is changed only after the server confirms, so a failed request
                        // leaves both buttons and attentState as they were.
                        if (attent == 1) {
                            ToastUtil.showShort("关注成功");
                        } else {
                            ToastUtil.showShort("取消关注");
                        }
                        // Stores the sent value itself (1 or -1), which the two button updaters
                        // then read.
                        attentState = attent;
                        updateFollowButton(attent);
                        updateEmptyFollowButton();

                        if (getActivity() instanceof CircleArticleActivity) {
                            ((CircleArticleActivity) getActivity()).setFollowState(attentState);
                        }
                        // Broadcasts on the "sync_circle_follow" tag so other subscribers can
                        // refresh their follow display.
                        RxBus.get().post("sync_circle_follow", this);
                    }
                });
    }

    /**
     * Runs on the main thread because it changes view visibility.
     */
    @Subscribe(tags = {
            @Tag("first_post")
    }, thread = EventThread.MAIN_THREAD)
    public void firstPost(Object object) {
        // The payload must be a CircleBean, or the cast throws.
        CircleBean circleBean = (CircleBean) object;
        // Events for other circles are ignored; only a match clears this fragment's empty state
        // and shows the host's publish entry.
        if (circleBean.getId() == circle.getId()) {
            rlEmptyCircle.setVisibility(View.GONE);
            if (getActivity() instanceof CircleArticleActivity) {
                ((CircleArticleActivity) getActivity()).setPublishVisibility(View.VISIBLE);
            }
            if (getActivity() instanceof GameProductActivity) {
                ((GameProductActivity) getActivity()).setPublishVisibility(View.VISIBLE);
            }
        }
    }
}
