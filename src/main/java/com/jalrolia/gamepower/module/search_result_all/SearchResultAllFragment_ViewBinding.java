/*
 * Wires each view field of SearchResultAllFragment to its view in the inflated layout, and clears
 * those fields again. The constructor looks each view up by id. ButterKnife's findRequired*
 * helpers throw if an id is missing, and the typed form also throws if the view is of the wrong
 * class. unbind can run only once: it drops the target and sets every bound field to null.
 */
package com.jalrolia.gamepower.module.search_result_all;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class SearchResultAllFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value means the bindings have already been cleared.
   */
  private SearchResultAllFragment target;

  /**
   * The quoted description passed with each lookup names the field in the error thrown when the
   * view cannot be bound.
   */
  @UiThread
  public SearchResultAllFragment_ViewBinding(SearchResultAllFragment target, View source) {
    this.target = target;

    // v_empty is declared as a plain View, so it is looked up without a type check.
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    // The typed lookup both finds and casts the view, which is how the refresh layout gets its
    // custom MyRefreshLayout type.
    target.srl_search_result_all_refresh = Utils.findRequiredViewAsType(source, R.id.srl_search_result_all_refresh, "field 'srl_search_result_all_refresh'", MyRefreshLayout.class);
    target.ll_search_result_all_game = Utils.findRequiredViewAsType(source, R.id.ll_search_result_all_game, "field 'll_search_result_all_game'", LinearLayout.class);
    target.tv_search_result_all_game = Utils.findRequiredViewAsType(source, R.id.tv_search_result_all_game, "field 'tv_search_result_all_game'", TextView.class);
    target.tv_search_result_all_game_more = Utils.findRequiredViewAsType(source, R.id.tv_search_result_all_game_more, "field 'tv_search_result_all_game_more'", TextView.class);
    target.rv_search_result_all_game = Utils.findRequiredViewAsType(source, R.id.rv_search_result_all_game, "field 'rv_search_result_all_game'", RecyclerView.class);
    target.ll_search_result_all_info = Utils.findRequiredViewAsType(source, R.id.ll_search_result_all_info, "field 'll_search_result_all_info'", LinearLayout.class);
    target.tv_search_result_all_info = Utils.findRequiredViewAsType(source, R.id.tv_search_result_all_info, "field 'tv_search_result_all_info'", TextView.class);
    target.tv_search_result_all_info_more = Utils.findRequiredViewAsType(source, R.id.tv_search_result_all_info_more, "field 'tv_search_result_all_info_more'", TextView.class);
    target.rv_search_result_all_info = Utils.findRequiredViewAsType(source, R.id.rv_search_result_all_info, "field 'rv_search_result_all_info'", RecyclerView.class);
    target.ll_search_result_all_reviews = Utils.findRequiredViewAsType(source, R.id.ll_search_result_all_reviews, "field 'll_search_result_all_reviews'", LinearLayout.class);
    target.tv_search_result_all_reviews = Utils.findRequiredViewAsType(source, R.id.tv_search_result_all_reviews, "field 'tv_search_result_all_reviews'", TextView.class);
    target.tv_search_result_all_reviews_more = Utils.findRequiredViewAsType(source, R.id.tv_search_result_all_reviews_more, "field 'tv_search_result_all_reviews_more'", TextView.class);
    target.rv_search_result_all_reviews = Utils.findRequiredViewAsType(source, R.id.rv_search_result_all_reviews, "field 'rv_search_result_all_reviews'", RecyclerView.class);
    target.ll_search_result_all_strategy = Utils.findRequiredViewAsType(source, R.id.ll_search_result_all_strategy, "field 'll_search_result_all_strategy'", LinearLayout.class);
    target.tv_search_result_all_strategy = Utils.findRequiredViewAsType(source, R.id.tv_search_result_all_strategy, "field 'tv_search_result_all_strategy'", TextView.class);
    target.tv_search_result_all_strategy_more = Utils.findRequiredViewAsType(source, R.id.tv_search_result_all_strategy_more, "field 'tv_search_result_all_strategy_more'", TextView.class);
    target.rv_search_result_all_strategy = Utils.findRequiredViewAsType(source, R.id.rv_search_result_all_strategy, "field 'rv_search_result_all_strategy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAllFragment target = this.target;
    // A second call to unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so a later unbind call fails at the
    // check above.
    this.target = null;

    // Nulling each view field leaves the fragment with no references to the old view hierarchy
    // after unbind.
    target.v_empty = null;
    target.srl_search_result_all_refresh = null;
    target.ll_search_result_all_game = null;
    target.tv_search_result_all_game = null;
    target.tv_search_result_all_game_more = null;
    target.rv_search_result_all_game = null;
    target.ll_search_result_all_info = null;
    target.tv_search_result_all_info = null;
    target.tv_search_result_all_info_more = null;
    target.rv_search_result_all_info = null;
    target.ll_search_result_all_reviews = null;
    target.tv_search_result_all_reviews = null;
    target.tv_search_result_all_reviews_more = null;
    target.rv_search_result_all_reviews = null;
    target.ll_search_result_all_strategy = null;
    target.tv_search_result_all_strategy = null;
    target.tv_search_result_all_strategy_more = null;
    target.rv_search_result_all_strategy = null;
  }
}
