/*
 * Lets the user search for games and pick up to ten of them as related games, then hands the
 * picked list back to the calling screen. The starting selection arrives in the "search_game"
 * intent extra and is shown in a horizontal strip, while paged search results fill a vertical list
 * driven by PageLoader through searchGame. The result adapter is built around the selection
 * adapter, and a tap on either list updates the strip, the cancel/done label and the result rows.
 * Whatever is selected when the screen closes is returned from finish with result code 101.
 */
package com.jalrolia.gamepower.module.search_game;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;


import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.RelatedGameLabelAdapter;
import com.jalrolia.gamepower.adapter.SearchGameAdapter;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.RelatedGameBean;
import com.jalrolia.gamepower.constant.Constants;
import com.jalrolia.gamepower.network.NetworkManager;
import com.jalrolia.gamepower.utils.FadeAnimations;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.KeyboardUtils;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.decoration.SpaceItemDecoration;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * ================================================
 * 搜索游戏
 * <p>
 * ================================================
 */
public class SearchGameActivity extends BaseActivity {

    @BindView(R.id.at_search_term)
    AutoCompleteTextView at_search_term;

    @BindView(R.id.iv_search_delete)
    ImageView iv_search_delete;   // 点击可删除搜索的内容，只在AutoCompleteTextView有内容输入的时候显示
    @BindView(R.id.tv_search_cancel)
    TextView tv_search_cancel;   //  显示 取消/完成，由选中游戏的个数决定

    @BindView(R.id.hrv_search_game_select)
    RecyclerView hrv_search_game_select;  // 显示已被选中的相关游戏的横版列表

    @BindView(R.id.srl_search_game_refresh)
    MyRefreshLayout srl_search_game_refresh;

    @BindView(R.id.rv_search_game_result)
    RecyclerView rv_search_game_result;

    /**
     * Created in initEvents; searchGame reads the page number from it and loadFailed ends its
     * loading state through it.
     */
    private PageLoader refreshHelper;
    /**
     * Only read once, in initData; after that the selection adapter's own data is the live
     * selection.
     */
    private List<RelatedGameBean> selectedGames;

    private RelatedGameLabelAdapter selectedGameAdapter;   //  已被选中的相关游戏的横版列表
    private SearchGameAdapter searchGameAdapter;   //  搜索游戏结果列表适配器

    @Override
    protected void readIntentData() {
        // If the extra is missing this stays null and is passed as-is to the adapter in initData.
        selectedGames = getIntent().getParcelableArrayListExtra("search_game");
    }

    @Override
    protected void initData() {
        // Relies on initViews having already created selectedGameAdapter.
        selectedGameAdapter.setList(selectedGames);
    }

    @Override
    protected void initEvents() {
        // Needs searchGameAdapter from initViews. Refresh and load-more send the same request with
        // the current trimmed input, so the page asked for comes only from PageLoader's own page
        // count.
        refreshHelper = new PageLoader(srl_search_game_refresh, searchGameAdapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                searchGame(at_search_term.getText().toString().trim(), refreshHelper.getPage());
            }

            @Override
            public void onRefresh() {
                searchGame(at_search_term.getText().toString().trim(), refreshHelper.getPage());
            }
        });

        // AutoCompleteTextView输入框文本内容监听
        at_search_term.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The visibility checks make the fade run only when the button actually changes
                // state, not on every keystroke.
                if (s.toString().length() > 0) {
                    if (iv_search_delete.getVisibility() != View.VISIBLE) {
                        // 显示“删除搜索的内容”按钮
                        iv_search_delete.setVisibility(View.VISIBLE);
                        iv_search_delete.startAnimation(FadeAnimations.fadeIn());
                    }
                } else {
                    if (iv_search_delete.getVisibility() == View.VISIBLE) {
                        // 隐藏“删除搜索的内容”按钮
                        iv_search_delete.setVisibility(View.GONE);
                        iv_search_delete.startAnimation(FadeAnimations.fadeOut());
                    }
                }
            }
        });
        at_search_term.setOnEditorActionListener((v, actionId, event) -> {
            // Fires on the keyboard's search action or on a hardware Enter key-down only, so one
            // Enter press is not handled again on key-up.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                // 处理搜索事件
                if (!FormatUtils.trimWhitespace(at_search_term.getText().toString()).isEmpty()) {
                    // Input that is empty after trimming only shows a toast. A real term closes
                    // the keyboard and asks PageLoader to refresh the result list.
                    KeyboardUtils.hideKeyboard(this);  //  手动关闭软键盘
                    refreshHelper.autoRefresh();
                } else {
                    ToastUtil.showShort(MyApplication.getResString(R.string.tip_search_term_is_empty));
                }
                // Both branches consume the event, so the editor's default action never runs for
                // search or Enter.
                return true;
            }
            return false;
        });

        // Setting empty text goes through the TextWatcher, which then hides this button.
        iv_search_delete.setOnClickListener(v -> at_search_term.setText(""));

        // The selection is returned by the finish override, not here.
        tv_search_cancel.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);  //  手动关闭软键盘
            finish();
        });
    }

    @Override
    public void finish() {
        // Any finish, including from the cancel/done button, returns the current selection. It is
        // copied into a new ArrayList because the extra takes an ArrayList, and is sent under the
        // same "search_game" key it was read from.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("search_game", new ArrayList<>(selectedGameAdapter.getData()));
        setResult(101, intent);
        super.finish();
    }

    @Override
    protected Presenter createPresenter() {
        // This screen has no presenter; searchGame calls the network layer directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_game;
    }

    /**
     * Called after a failed request so that PageLoader stops its loading state.
     */
    public void loadFailed() {
        refreshHelper.finishLoading();
    }

    private void searchGame(String keyword, int page) {
        // Parameters are the "user_platforms" preference value (an empty string if none is saved),
        // the keyword, the page number and a fixed page size of 20.
        Map<String, Object> params = new HashMap<>();
        String platforms = SpUtils.getInstance().getString("user_platforms", "");
        params.put("platform", platforms);
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("page_size", 20);
        ((ObservableSubscribeProxy) NetworkManager.getInstance().searchRelatedGames(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<List<RelatedGameBean>>() {
                    // The request runs on the io scheduler and results are delivered on the main
                    // thread. AutoDispose ends the subscription at ON_DESTROY, so callbacks do not
                    // reach a destroyed screen.
                    @Override
                    public void onSuccess(List<RelatedGameBean> relatedGameBeans) {
                        // PageLoader decides whether this page replaces the list (onReplace) or is
                        // appended to it (onAppend). The empty layout is set only on replace, so
                        // an empty replacing page shows it.
                        refreshHelper.setData(relatedGameBeans, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                searchGameAdapter.setList(relatedGameBeans);
                                searchGameAdapter.setEmptyView(R.layout.view_data_empty);
                            }

                            @Override
                            public void onAppend() {
                                searchGameAdapter.addData(relatedGameBeans);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's shared error handling runs first, and then the loading
                        // state is ended.
                        super.onError(e);
                        loadFailed();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The null checks mean each adapter and its list setup are built only once, even if
        // initViews runs again.
        if (selectedGameAdapter == null) {
            selectedGameAdapter = new RelatedGameLabelAdapter();

            TextView tv = new TextView(this);
            tv.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextColor(MyApplication.getResColor(R.color.font_light_gray));
            tv.setText("至少添加一个相关游戏");
            tv.setTextSize(14);
            selectedGameAdapter.setEmptyView(tv);    // 设置列表空布局

            // Tapping a chip in the strip deselects it. The label then reads "取消" with the cancel
            // colour when nothing is left, or "完成" with the done colour otherwise. The whole
            // result list is redrawn because the removed game may be on any row.
            selectedGameAdapter.setOnItemClickListener((adapter, view, position) -> {
                selectedGameAdapter.removeAt(position);
                tv_search_cancel.setText(selectedGameAdapter.getData().size() == 0 ? "取消" : "完成");
                tv_search_cancel.setTextColor(selectedGameAdapter.getData().size() == 0 ? Constants.CANCEL_TEXT_COLOR : Constants.DONE_TEXT_COLOR);
                searchGameAdapter.notifyDataSetChanged();
            });

            hrv_search_game_select.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            hrv_search_game_select.addItemDecoration(new SpaceItemDecoration("left_decoration", Constants.ITEM_SPACE));

            hrv_search_game_select.setAdapter(selectedGameAdapter);
        }

        if (searchGameAdapter == null) {
            // 设置 adapter
            searchGameAdapter = new SearchGameAdapter(selectedGameAdapter, (position1, item) -> {
                // Tapping a result toggles it. A game already in the selection is removed.
                // Otherwise it is added, unless ten are already selected; then a toast shows and
                // the method returns before any label or row update. For example, with 10
                // selected, tapping an unselected game leaves the count at 10.
                if (selectedGameAdapter.getData().contains(searchGameAdapter.getData().get(position1))) {
                    selectedGameAdapter.remove(item);
                } else {
                    if (selectedGameAdapter.getData().size() >= 10) {
                        ToastUtil.showShort("最多添加10个游戏...");
                        return;
                    }
                    selectedGameAdapter.addData(item);
                }
                tv_search_cancel.setText(selectedGameAdapter.getData().size() == 0 ? "取消" : "完成");
                tv_search_cancel.setTextColor(selectedGameAdapter.getData().size() == 0 ? Constants.CANCEL_TEXT_COLOR : Constants.DONE_TEXT_COLOR);
                // Only the tapped row is redrawn, to show its new selected state.
                searchGameAdapter.notifyItemChanged(position1);
                // 滚动到已选游戏列表末尾，使新添加项可见
                hrv_search_game_select.scrollToPosition(Objects.requireNonNull(hrv_search_game_select.getAdapter()).getItemCount() - 1);
            });
            // Search results use a plain vertical list.
            rv_search_game_result.setLayoutManager(new LinearLayoutManager(this));
            rv_search_game_result.setAdapter(searchGameAdapter);
            ((SimpleItemAnimator) (Objects.requireNonNull(rv_search_game_result.getItemAnimator()))).setSupportsChangeAnimations(false);  // 关闭局部刷新动画，避免闪烁
        }

        // Opening the keyboard is posted to the field with a 100 ms delay instead of being called
        // directly during setup.
        at_search_term.postDelayed(() -> KeyboardUtils.showKeyboard(SearchGameActivity.this, at_search_term), 100);
    }
}
