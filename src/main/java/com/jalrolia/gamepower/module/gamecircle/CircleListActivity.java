/*
 * Lets the user search circles by keyword and returns the chosen circle to the screen that started
 * it. A PageLoader wraps the refresh layout and the adapter. Both its refresh and load-more
 * callbacks go through loadCircles. That method sends the keyword and page to CircleRepository and
 * passes the results back to the PageLoader, which decides whether to replace the list or append
 * to it. A search starts from the keyboard's search or Enter key, or from a tap on the empty view.
 * Tapping a row puts its CircleBean in the result Intent and closes the screen.
 */
package com.jalrolia.gamepower.module.gamecircle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.CircleRepository;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.module.gamecircle.adapters.CircleListAdapter;
import com.jalrolia.gamepower.utils.StringUtils;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleListActivity extends BaseActivity {
    /**
     * Created in initViews and used from the search listener and the network callbacks. It tracks
     * the current page and ends loading states, so it must exist before any search is triggered.
     */
    private PageLoader refreshHelper;

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlv_circle)
    RecyclerView rlvCircle;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rfl_layout)
    MyRefreshLayout rflLayout;
    private CircleListAdapter adapter;

    @Override
    protected Presenter createPresenter() {
        // No presenter is used; loading goes straight through CircleRepository in loadCircles.
        return null;
    }

    /**
     * Serves both refresh and load-more, with the page number taken from refreshHelper. If the
     * normalized keyword is empty, no request is sent and finishLoading() ends the pending load,
     * leaving the list as it is.
     */
    private void loadCircles() {
        String search = StringUtils.normalize(editSearch.getText().toString());
        if (TextUtils.isEmpty(search)) {
            refreshHelper.finishLoading();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", search);
        map.put("page", refreshHelper.getPage());
        // Each request asks for a fixed page of 20 circles at the page number PageLoader currently
        // holds.
        map.put("page_size", 20);
        CircleRepository.getInstance().getCircles(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<CircleBean>>() {
                    @Override
                    public void onSuccess(List<CircleBean> data) {
                        // PageLoader calls back onReplace or onAppend for this page; both use the
                        // same data list received here.
                        refreshHelper.setData(data, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                adapter.setList(data);
                            }

                            @Override
                            public void onAppend() {
                                adapter.addData(data);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        // finishLoading() runs after the base error handling, so a failed request
                        // still ends the refresh or load-more state.
                        super.onError(t);
                        refreshHelper.finishLoading();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        // Returning true consumes the key or editor action; returning false leaves it to the
        // EditText's default handling.
        editSearch.setOnEditorActionListener((view, actionId, event) -> {
            //搜索功能
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                // The search goes through PageLoader's refresh, which reaches loadCircles via
                // onRefresh; loadCircles reads the current text at that moment.
                refreshHelper.refresh();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvTitle.setText("选择圈子");
        // Fake bold draws the title text bold without changing its typeface.
        tvTitle.getPaint().setFakeBoldText(true);
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter must exist before the PageLoader, which takes it as an argument.
        adapter = new CircleListAdapter();
        refreshHelper = new PageLoader(rflLayout, adapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                loadCircles();
            }

            @Override
            public void onRefresh() {
                loadCircles();
            }
        });
        rlvCircle.setLayoutManager(new LinearLayoutManager(this));
        rlvCircle.setAdapter(adapter);
        // getEmptyLayout is used right after setEmptyView, so the empty layout exists when the
        // click listener is attached.
        adapter.setEmptyView(R.layout.view_search_empty);
        adapter.getEmptyLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the empty view retries the search with the current keyword. If the box
                // is empty, loadCircles ends the load without a request.
                refreshHelper.refresh();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast relies on every item in this adapter being a CircleBean.
                CircleBean bean = (CircleBean) adapter.getItem(position);
                Intent intent = new Intent();
                // The caller reads the chosen circle back from the "data" extra.
                intent.putExtra("data", bean);
                // Result code 0 equals Activity.RESULT_CANCELED, so a caller checking for
                // RESULT_OK will not see this selection; it has to look for the extra instead.
                setResult(0, intent);
                finish();
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text does not reload, so the list keeps its last results until the
                // next search.
                editSearch.setText("");
            }
        });
    }
}
