/*
 * ButterKnife binding for SearchGameActivity. After the base binding runs, the constructor looks
 * up each annotated view in source and assigns it to the matching field. unbind nulls the same
 * fields and then runs the base unbind, and it throws if called a second time.
 */
package com.jalrolia.gamepower.module.search_game;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class SearchGameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchGameActivity target;

  @UiThread
  public SearchGameActivity_ViewBinding(SearchGameActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and names the field in the message.
    target.at_search_term = Utils.findRequiredViewAsType(source, R.id.at_search_term, "field 'at_search_term'", AutoCompleteTextView.class);
    target.iv_search_delete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'iv_search_delete'", ImageView.class);
    target.tv_search_cancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tv_search_cancel'", TextView.class);
    target.hrv_search_game_select = Utils.findRequiredViewAsType(source, R.id.hrv_search_game_select, "field 'hrv_search_game_select'", RecyclerView.class);
    target.srl_search_game_refresh = Utils.findRequiredViewAsType(source, R.id.srl_search_game_refresh, "field 'srl_search_game_refresh'", MyRefreshLayout.class);
    target.rv_search_game_result = Utils.findRequiredViewAsType(source, R.id.rv_search_game_result, "field 'rv_search_game_result'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchGameActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_search_term = null;
    target.iv_search_delete = null;
    target.tv_search_cancel = null;
    target.hrv_search_game_select = null;
    target.srl_search_game_refresh = null;
    target.rv_search_game_result = null;

    // Base bindings are cleared after this class's own fields.
    super.unbind();
  }
}
