/*
 * Shows search results for a term in two tabs, games then articles, each an OtherPageFragment that
 * gets the term in its arguments. The term comes from the "search_term" extra, is kept equal to
 * the trimmed field text as the user types, and is exposed through getSearchTerm. Submitting a
 * non-empty term records it in search history through the presenter and then posts it on RxBus
 * under "reload_search_result"; the activity does not reload the pages itself.
 */
package com.jalrolia.gamepower.module.search_result;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.MenuFragmentAdapter;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.module.other_page.OtherPageFragment;
import com.jalrolia.gamepower.utils.FadeAnimations;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

// 搜索结果页
public class SearchResultActivity extends BaseActivity<SearchResultPresenter> implements SearchResultView {

    @BindView(R.id.at_search_term)
    AutoCompleteTextView at_search_term;
    @BindView(R.id.iv_search_delete)
    ImageView iv_search_delete;   //  只在有文本输入的时候才可见，点击可删除当前输入框的内容
    @BindView(R.id.tv_search_result_cancel)
    TextView tv_search_result_cancel;
    @BindView(R.id.stl_search_result_tab)
    SlidingTabLayout stl_search_result_tab;
    @BindView(R.id.vp_search_result_pager)
    ViewPager vp_search_result_pager;

    /**
     * Titles are matched to fragments by index, so their order must follow the order in which
     * initViews adds the fragments.
     */
    private String[] tabTitles = new String[]{"游戏", "文章"};
    private List<Fragment> fragments = new ArrayList<>();
    private MenuFragmentAdapter pagerAdapter;

    private String searchTerm;

    @Override
    protected void readIntentData() {
        // Null if the extra is missing; it is written straight into the field in initViews.
        searchTerm = getIntent().getStringExtra("search_term");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected SearchResultPresenter createPresenter() {
        return new SearchResultPresenterImpl();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
        at_search_term.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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
                // Runs after every edit, so getSearchTerm reflects what is typed even before it is
                // submitted.
                searchTerm = FormatUtils.trimWhitespace(at_search_term.getText().toString());
            }
        });
        at_search_term.setOnEditorActionListener((v, actionId, event) -> {
            // Same trigger as the game search screen: the keyboard search action or a hardware
            // Enter key-down. A term that is empty after trimming is consumed without recording or
            // posting anything.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                // 处理搜索事件
                searchTerm = FormatUtils.trimWhitespace(at_search_term.getText().toString());
                if (!searchTerm.isEmpty()) {
                    // The term is saved to history before the reload is broadcast.
                    presenter.recordSearchTerm(searchTerm);
                    KeyboardUtils.hideKeyboard(SearchResultActivity.this);  //  手动关闭软键盘

                    // 通知游戏和文章搜索结果页按新搜索词重新加载
                    RxBus.get().post("reload_search_result", searchTerm);
                }
                return true;
            }
            return false;
        });

        // Clearing the text also sets searchTerm to empty through the TextWatcher.
        iv_search_delete.setOnClickListener(v -> at_search_term.setText(""));
        tv_search_result_cancel.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(SearchResultActivity.this);  //  手动关闭软键盘
            finish();
        });

    }

    @Override
    protected void initViews() {
        super.initViews();

        at_search_term.setText(searchTerm);
        // Puts the cursor after the preset term. The clear button is then shown without checking
        // whether the term is empty.
        at_search_term.setSelection(at_search_term.getText().length());
        iv_search_delete.setVisibility(View.VISIBLE);

        // Without this guard, a second initViews would add another pair of fragments to the shared
        // list.
        if (pagerAdapter == null) {
            Bundle bundle = new Bundle();
            // Game tab arguments; OtherPageFragment reads the "type" and "tab_id" values.
            bundle.putInt("type", 4);
            bundle.putInt("tab_id", 4);
            bundle.putString("search_term", searchTerm);
            Fragment gameFragment = new OtherPageFragment();
            gameFragment.setArguments(bundle);

            fragments.add(gameFragment);

            bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putInt("tab_id", 0);
            bundle.putString("search_term", searchTerm);
            Fragment articleFragment = new OtherPageFragment();
            articleFragment.setArguments(bundle);

            fragments.add(articleFragment);

            pagerAdapter = new MenuFragmentAdapter(getSupportFragmentManager(), fragments);
            vp_search_result_pager.setAdapter(pagerAdapter);
            // With two fragments the limit is 1, so the pager keeps both pages alive while either
            // one is shown.
            vp_search_result_pager.setOffscreenPageLimit(fragments.size() - 1);
            stl_search_result_tab.setViewPager(vp_search_result_pager, tabTitles);
            // Selects the article tab and then the game tab, so the game tab ends up current.
            stl_search_result_tab.setCurrentTab(1);
            stl_search_result_tab.setCurrentTab(0);
        }
    }

    /**
     * Returns the latest trimmed input, or the intent value if nothing has been typed.
     */
    public String getSearchTerm() {
        return searchTerm;
    }

    /**
     * Index 0 is the game tab and 1 is the article tab, following the order in initViews.
     */
    public void selectTab(int position) {
        stl_search_result_tab.setCurrentTab(position);
    }
}
