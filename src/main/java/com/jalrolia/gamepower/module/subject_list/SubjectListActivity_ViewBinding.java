/*
 * Looks up the subject list's back button, title, refresh layout and RecyclerView in the given
 * source view and stores them in the activity's fields, after the base binding has run. unbind
 * nulls those four fields and then calls the base unbind.
 */
package com.jalrolia.gamepower.module.subject_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class SubjectListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SubjectListActivity target;

  @UiThread
  public SubjectListActivity_ViewBinding(SubjectListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the id to exist with the stated view type, so the layout must keep all
    // four ids.
    target.iv_return = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'iv_return'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.srl_subject_list_refresh = Utils.findRequiredViewAsType(source, R.id.srl_subject_list_refresh, "field 'srl_subject_list_refresh'", MyRefreshLayout.class);
    target.rv_subject_list = Utils.findRequiredViewAsType(source, R.id.rv_subject_list, "field 'rv_subject_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubjectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail at the check above instead of clearing
    // the fields again.
    this.target = null;

    target.iv_return = null;
    target.tv_title = null;
    target.srl_subject_list_refresh = null;
    target.rv_subject_list = null;

    super.unbind();
  }
}
