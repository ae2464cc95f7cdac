/*
 * ButterKnife binding for SearchResultActivity. Once the base binding has run, each of the five
 * annotated views is found in source and stored in its field. unbind reverses this by nulling
 * those fields before the base unbind, and a second call throws.
 */
package com.jalrolia.gamepower.module.search_result;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class SearchResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, and the message names
    // the field.
    target.at_search_term = Utils.findRequiredViewAsType(source, R.id.at_search_term, "field 'at_search_term'", AutoCompleteTextView.class);
    target.iv_search_delete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'iv_search_delete'", ImageView.class);
    target.tv_search_result_cancel = Utils.findRequiredViewAsType(source, R.id.tv_search_result_cancel, "field 'tv_search_result_cancel'", TextView.class);
    target.stl_search_result_tab = Utils.findRequiredViewAsType(source, R.id.stl_search_result_tab, "field 'stl_search_result_tab'", SlidingTabLayout.class);
    target.vp_search_result_pager = Utils.findRequiredViewAsType(source, R.id.vp_search_result_pager, "field 'vp_search_result_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // target is cleared before the fields, so any later unbind call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_search_term = null;
    target.iv_search_delete = null;
    target.tv_search_result_cancel = null;
    target.stl_search_result_tab = null;
    target.vp_search_result_pager = null;

    // The base binding's fields are released last.
    super.unbind();
  }
}
