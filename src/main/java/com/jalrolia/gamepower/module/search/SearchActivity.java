/*
 * Search screen with a text field and clear button, a two-column grid of popular search words from
 * the server, and a flow layout of past searches shown newest first. Typing shows or hides the
 * clear icon. Submitting from the keyboard, tapping a popular word and tapping a history chip all
 * go through performSearch, which opens SearchResultActivity and asks the presenter to record the
 * term. The presenter sends data back through showHistory and showHotSearch. History is reloaded
 * in onResume, so a term saved before leaving the screen appears on return.
 */
package com.jalrolia.gamepower.module.search;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.adapter.SearchHotAdapter;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.SearchHotBean;
import com.jalrolia.gamepower.module.search_result.SearchResultActivity;
import com.jalrolia.gamepower.utils.FadeAnimations;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.KeyboardUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;

import java.util.List;
import java.util.Objects;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchView {
    @BindView(R.id.at_search_term)
    AutoCompleteTextView at_search_term;

    @BindView(R.id.iv_search_delete)
    ImageView iv_search_delete;
    @BindView(R.id.tv_search_cancel)
    TextView tv_search_cancel;

    @BindView(R.id.rv_search_hot)
    RecyclerView rv_search_hot;
    @BindView(R.id.iv_search_clear_history)
    ImageView iv_search_clear_history;
    @BindView(R.id.fl_search_history)
    ZFlowLayout fl_search_history;

    private SearchHotAdapter hotAdapter;

    @Override
    protected void initViews() {
        super.initViews();
        // The adapter is created and wired only once, so a repeated initViews call does not reset
        // the list or add more listeners.
        if (hotAdapter == null) {
            hotAdapter = new SearchHotAdapter();
            // Tapping a popular item searches its name as is; unlike a term typed into the field,
            // it is not trimmed.
            hotAdapter.setOnItemClickListener((adapter, view, position) -> {
                performSearch(hotAdapter.getData().get(position).getSearch_name());
            });
            // Lays items out in two columns; change animations are turned off below so updated
            // items are redrawn without the default cross-fade.
            rv_search_hot.setLayoutManager(new GridLayoutManager(this, 2));
            rv_search_hot.setAdapter(hotAdapter);
            ((SimpleItemAnimator) Objects.requireNonNull(rv_search_hot.getItemAnimator()))
                    .setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected void initData() {

        at_search_term.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The visibility checks make the fade play only when the icon actually changes
                // state, not on every keystroke.
                if (editable.toString().length() > 0) {
                    if (iv_search_delete.getVisibility() != View.VISIBLE) {
                        iv_search_delete.setVisibility(View.VISIBLE);
                        iv_search_delete.startAnimation(FadeAnimations.getFadeIn());
                    }
                } else {
                    if (iv_search_delete.getVisibility() == View.VISIBLE) {
                        iv_search_delete.setVisibility(View.GONE);
                        iv_search_delete.startAnimation(FadeAnimations.getFadeOut());
                    }
                }
            }
        });

        at_search_term.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts either the keyboard's search action or a hardware Enter key-down. Returning
            // true consumes the event, while false leaves any other action to the field's default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null
                    && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                performSearch(FormatUtils.trimWhitespace(at_search_term.getText().toString()));
                return true;
            }

            return false;
        });
        iv_search_delete.setOnClickListener(v -> {
            // Clearing the text fires afterTextChanged with an empty value, which hides this icon
            // again.
            at_search_term.setText("");
        });

        tv_search_cancel.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
            finish();
        });

        iv_search_clear_history.setOnClickListener(v -> {
            presenter.clearHistory();
        });

    }

    /**
     * A blank term only shows a toast. Otherwise the field is set to the term with the cursor at
     * its end, so a term from a chip or a popular word looks as if it were typed. The result
     * screen then gets the term under the "search_term" extra, and the presenter stores it as the
     * newest history entry.
     */
    private void performSearch(String term) {
        if (!FormatUtils.isBlank(term)) {
            KeyboardUtils.hideKeyboard(this);
            at_search_term.setText(term);
            at_search_term.setSelection(term.length());
            Intent intent = new Intent(this, SearchResultActivity.class);
            intent.putExtra("search_term", term);
            startActivity(intent);
            presenter.saveHistory(term);
        } else {
            ToastUtil.showShort(MyApplication.stringFromRes(R.string.tip_search_term_is_empty));
        }

    }

    @Override
    protected void initEvents() {
        at_search_term.postDelayed(() -> KeyboardUtils.showKeyboard(this, at_search_term), 100);
        // History is loaded here and again in every onResume, while popular words are fetched only
        // here.
        presenter.loadHistory();
        presenter.loadHotSearch();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here shows a term that performSearch saved after starting the result screen,
        // once the user comes back.
        presenter.loadHistory();
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenterImpl();
    }

    @Override
    public void showHistory(String[] history) {
        // Existing chips are removed first so each call rebuilds the list instead of appending
        // duplicates.
        fl_search_history.removeAllViews();
        // A null array means no stored history, and that case also hides the clear-history icon.
        if (history != null) {
            iv_search_clear_history.setVisibility(View.VISIBLE);
            // One layout params object is shared by every chip: 32 dp high, with 4 dp side margins
            // and 6 dp top and bottom margins.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(32));
            params.setMargins(Dimens.dp4, Dimens.dp6, Dimens.dp4, Dimens.dp6);
            // Walks the array backward because the presenter appends new terms at the end; stored
            // terms a, b, c show as chips c, b, a.
            for (int i = history.length - 1; i >= 0; i--) {
                View v = getLayoutInflater().inflate(R.layout.adapter_search_history, null);
                TextView tv_search_history_term = v.findViewById(R.id.tv_search_history_term);
                tv_search_history_term.setMaxLines(1);
                tv_search_history_term.setEllipsize(TextUtils.TruncateAt.END);
                tv_search_history_term.setText(history[i]);
                fl_search_history.addView(v, params);
                // Copies the loop index because the click lambda can only capture an effectively
                // final variable.
                int finalI = i;
                v.setOnClickListener(v1 -> {
                    performSearch(history[finalI]);
                });
            }
        } else {
            iv_search_clear_history.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHotSearch(List<SearchHotBean> hotList) {
        // Replaces the adapter's whole list with the fetched items.
        hotAdapter.setNewInstance(hotList);
    }
}
