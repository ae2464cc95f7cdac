/*
 * Binds the back arrow, title and fragment container of ArticleListActivity on top of the base
 * activity's bindings, and clears them again on unbind.
 */
package com.jalrolia.gamepower.module.game_article;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class ArticleListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArticleListActivity target;

  @UiThread
  public ArticleListActivity_ViewBinding(ArticleListActivity target, View source) {
    // The base binding runs first, so the base class's fields are set before this class's own.
    super(target, source);

    this.target = target;

    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_article, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ArticleListActivity target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.mFrameLayout = null;

    // This class's own fields are cleared before the base class clears its bindings.
    super.unbind();
  }
}
