/*
 * Shows a refreshable list of articles and discounted games for one subject page. Intent extras
 * choose the source: page type 0 loads by "banner_id" and type 1 by "entrance_id", both with the
 * passed page id, and only type 1 shows the passed title. initData builds the PageLoader whose
 * onRefresh starts the matching request, and initEvents triggers the first refresh through it.
 * Each response goes to PageLoader.setData, whose replace callback rebuilds the adapter from
 * scratch; load-more does nothing, so only full refreshes happen.
 */
package com.jalrolia.gamepower.module.subject_list;

import com.uber.autodispose.AutoDispose;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;


import com.chad.library.adapter.base.BaseBinderAdapter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.GameArticleAdapter;
import com.jalrolia.gamepower.adapter.GameLibraryPageAdapter;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.ArticleListBean;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.SubjectListBean;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 文件描述：专题列表页
 */
public class SubjectListActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView iv_return;
    @BindView(R.id.srl_subject_list_refresh)
    MyRefreshLayout srl_subject_list_refresh;
    @BindView(R.id.rv_subject_list)
    RecyclerView rv_subject_list;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Multi-type adapter that picks each row's binder by the item's class.
     */
    private BaseBinderAdapter adapter;
    private PageLoader refreshHelper;
    /**
     * 0 (also the default) loads the recommended list and 1 the entrance list; any other value
     * shows the default title and loads nothing on refresh.
     */
    private int pageType;
    /**
     * Defaults to -1 when the extra is missing and is sent to the server as is.
     */
    private int pageId;
    private String pageTitle;

    @Override
    protected void readIntentData() {
        pageType = getIntent().getIntExtra("list_page_type", 0);
        pageId = getIntent().getIntExtra("list_page_id", -1);
        pageTitle = getIntent().getStringExtra("list_page_title");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        tv_title.getPaint().setFakeBoldText(true);
        if (1 == pageType) {
            tv_title.setText(pageTitle);
        } else {
            tv_title.setText("推荐列表");
        }
        // Built only once, so a repeated initViews does not register the binders or set the
        // adapter again.
        if (null == adapter) {
            adapter = new BaseBinderAdapter();
            // Only ArticleListBean and DiscountGameBean have binders, so only those two classes
            // may be added to this adapter.
            adapter.addItemBinder(ArticleListBean.class, new GameArticleAdapter.ArticleItemBinder());
            adapter.addItemBinder(DiscountGameBean.class, new GameLibraryPageAdapter.DiscountGameAdapter2());
            rv_subject_list.setLayoutManager(new LinearLayoutManager(this));
            rv_subject_list.setAdapter(adapter);
        }
    }

    @Override
    protected void initEvents() {
        // Relies on initData having already run; otherwise refreshHelper is still null here.
        refreshHelper.autoRefresh();
    }

    @Override
    protected void initData() {
        // Both list loads report back to this helper through setData or loadFailed.
        refreshHelper = new PageLoader(srl_subject_list_refresh, new PageLoader.LoadListener() {
            @Override
            public void onRefresh() {
                switch (pageType) {
                    case 0:
                        loadRecommendedList();
                        break;
                    case 1:
                        loadEntranceList();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
        iv_return.setOnClickListener(view -> finish());
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    /**
     * 推荐列表
     */
    private void loadRecommendedList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("banner_id", pageId);
        // The request runs on the io scheduler, results arrive on the main thread, and the
        // subscription is disposed when the activity reaches ON_DESTROY.
        ApiClient2.getInstance().listSubjects(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<SubjectListBean>>() {
                    @Override
                    public void onSuccess(List<SubjectListBean> subjects) {
                        // A null list is ignored without touching the adapter.
                        if (isDestroyed() || null == subjects) return;
                        refreshHelper.setData(subjects, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                // Clearing first makes each refresh replace the list instead of
                                // adding to it.
                                adapter.setList(null);//更新页面前清空旧数据
                                for (SubjectListBean subject : subjects) {
                                    // Types 1-3 add the subject's article and 4 its game; other
                                    // types are dropped, so [type 2, type 4, type 7] gives two
                                    // rows, article then game.
                                    int subjectType = subject.getType();
                                    switch (subjectType) {
                                        case 1:
                                        case 2:
                                        case 3:
                                            adapter.addData(subject.getArticle());
                                            break;
                                        case 4:
                                            adapter.addData(subject.getGame());
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                // The empty view appears when nothing was added, for example when
                                // every subject has an unknown type.
                                adapter.setEmptyView(R.layout.view_data_empty);
                            }

                            @Override
                            public void onAppend() {

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Reports the failure to the helper so it can leave its refresh state.
                        refreshHelper.loadFailed();
                    }
                });
    }

    /**
     * 入口列表
     */
    private void loadEntranceList() {
        // Same flow as the recommended list except the "entrance_id" key and the listSubjectsByMap
        // endpoint; the type mapping is repeated, so a change to it must be made in both methods.
        HashMap<String, Object> params = new HashMap<>();
        params.put("entrance_id", pageId);
        ApiClient2.getInstance().listSubjectsByMap(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<SubjectListBean>>() {
                    @Override
                    public void onSuccess(List<SubjectListBean> subjects) {
                        if (isDestroyed() || null == subjects) return;
                        refreshHelper.setData(subjects, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                adapter.setList(null);//更新列表前清除旧数据
                                for (SubjectListBean subject : subjects) {
                                    int subjectType = subject.getType();
                                    switch (subjectType) {
                                        case 1:
                                        case 2:
                                        case 3:
                                            adapter.addData(subject.getArticle());
                                            break;
                                        case 4:
                                            adapter.addData(subject.getGame());
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                adapter.setEmptyView(R.layout.view_data_empty);
                            }

                            @Override
                            public void onAppend() {
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshHelper.loadFailed();
                    }
                });
    }

}
