/*
 * Binds the views of CircleCommentAdapter.ArticleHeaderViewHolder from a row's root view and
 * undoes that binding later. The constructor looks up each required id under the source view and
 * assigns it to the holder's package-private fields. It also attaches a click listener to the
 * like, dislike and favourite layouts, and each listener forwards to target.initEvent. unbind()
 * must be called at most once: it clears every assigned field, detaches the three listeners and
 * drops the holder reference.
 */
package com.jalrolia.gamepower.module.gamecircle.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.HeadView;
import com.jalrolia.gamepower.widget.other.MedalView;
import com.jalrolia.gamepower.widget.other.MyWebView;

public class CircleCommentAdapter$ArticleHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. unbind() sets it to null, and a null value then marks the binding as
   * already cleared.
   */
  private CircleCommentAdapter.ArticleHeaderViewHolder target;

  /**
   * The like layout is kept here only so that unbind() can remove its click listener. The same
   * applies to the two fields below.
   */
  private View likeView;

  private View unlikeView;

  private View starView;

  @UiThread
  public CircleCommentAdapter$ArticleHeaderViewHolder_ViewBinding(
      final CircleCommentAdapter.ArticleHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent or
    // the view has another type. The row layout must therefore contain every id looked up in this
    // constructor.
    target.tv_info_text_title = Utils.findRequiredViewAsType(source, R.id.tv_info_text_title, "field 'tv_info_text_title'", TextView.class);
    target.tv_info_text_author = Utils.findRequiredViewAsType(source, R.id.tv_info_text_author, "field 'tv_info_text_author'", TextView.class);
    target.tv_info_text_release_time = Utils.findRequiredViewAsType(source, R.id.tv_info_text_release_time, "field 'tv_info_text_release_time'", TextView.class);
    target.tv_info_text = Utils.findRequiredViewAsType(source, R.id.tv_info_text, "field 'tv_info_text'", TextView.class);
    // Here the lookup and the cast are separate steps because the same view is both stored in a
    // field and given a listener. The description string names both uses.
    view = Utils.findRequiredView(source, R.id.ll_info_text_like, "field 'll_info_text_like' and method 'initEvent'");
    target.ll_info_text_like = Utils.castView(view, R.id.ll_info_text_like, "field 'll_info_text_like'", LinearLayout.class);
    likeView = view;
    // A debouncing listener filters out rapid repeat taps before passing the view on to initEvent.
    // initEvent switches on the view id, so all three layouts can share that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initEvent(v);
      }
    });
    target.iv_info_text_like = Utils.findRequiredViewAsType(source, R.id.iv_info_text_like, "field 'iv_info_text_like'", ImageView.class);
    target.tv_info_text_like = Utils.findRequiredViewAsType(source, R.id.tv_info_text_like, "field 'tv_info_text_like'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_info_text_unlike, "field 'll_info_text_unlike' and method 'initEvent'");
    target.ll_info_text_unlike = Utils.castView(view, R.id.ll_info_text_unlike, "field 'll_info_text_unlike'", LinearLayout.class);
    unlikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initEvent(v);
      }
    });
    target.iv_info_text_unlike = Utils.findRequiredViewAsType(source, R.id.iv_info_text_unlike, "field 'iv_info_text_unlike'", ImageView.class);
    target.tv_info_text_unlike = Utils.findRequiredViewAsType(source, R.id.tv_info_text_unlike, "field 'tv_info_text_unlike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_info_text_star, "field 'll_info_text_star' and method 'initEvent'");
    target.ll_info_text_star = Utils.castView(view, R.id.ll_info_text_star, "field 'll_info_text_star'", LinearLayout.class);
    starView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initEvent(v);
      }
    });
    target.iv_info_text_star = Utils.findRequiredViewAsType(source, R.id.iv_info_text_star, "field 'iv_info_text_star'", ImageView.class);
    target.tv_info_text_star = Utils.findRequiredViewAsType(source, R.id.tv_info_text_star, "field 'tv_info_text_star'", TextView.class);
    target.tv_info_text_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_info_text_title_1, "field 'tv_info_text_title_1'", TextView.class);
    target.rv_info_text_related_games = Utils.findRequiredViewAsType(source, R.id.rv_info_text_related_games, "field 'rv_info_text_related_games'", RecyclerView.class);
    target.tv_info_text_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_info_text_title_2, "field 'tv_info_text_title_2'", TextView.class);
    target.rv_info_text_recommend = Utils.findRequiredViewAsType(source, R.id.rv_info_text_recommend, "field 'rv_info_text_recommend'", RecyclerView.class);
    target.tv_info_text_title_3 = Utils.findRequiredViewAsType(source, R.id.tv_info_text_title_3, "field 'tv_info_text_title_3'", TextView.class);
    target.tv_info_text_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_info_text_comment_num, "field 'tv_info_text_comment_num'", TextView.class);
    // The layout id webview is bound to the field mWebView. The id and the field name differ here,
    // so searches by either one find only half the pair.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", MyWebView.class);
    // view_line_about is only shown or hidden, so it is bound as a plain View with no cast.
    target.view_line_about = Utils.findRequiredView(source, R.id.view_line_about, "field 'view_line_about'");
    target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'headView'", HeadView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'ivUserLevel'", ImageView.class);
    target.medalview = Utils.findRequiredViewAsType(source, R.id.medalview, "field 'medalview'", MedalView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleCommentAdapter.ArticleHeaderViewHolder target = this.target;
    // A second unbind() throws instead of silently doing nothing. The holder reference is cleared
    // before the fields, so the state is already marked as cleared once this check passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_info_text_title = null;
    target.tv_info_text_author = null;
    target.tv_info_text_release_time = null;
    target.tv_info_text = null;
    target.ll_info_text_like = null;
    target.iv_info_text_like = null;
    target.tv_info_text_like = null;
    target.ll_info_text_unlike = null;
    target.iv_info_text_unlike = null;
    target.tv_info_text_unlike = null;
    target.ll_info_text_star = null;
    target.iv_info_text_star = null;
    target.tv_info_text_star = null;
    target.tv_info_text_title_1 = null;
    target.rv_info_text_related_games = null;
    target.tv_info_text_title_2 = null;
    target.rv_info_text_recommend = null;
    target.tv_info_text_title_3 = null;
    target.tv_info_text_comment_num = null;
    target.mWebView = null;
    target.view_line_about = null;
    target.linTab = null;
    target.tvHot = null;
    target.tvNew = null;
    target.headView = null;
    target.tvUserLevel = null;
    target.ivUserLevel = null;
    target.medalview = null;

    // Removing the listeners stops these views from keeping the holder alive through the anonymous
    // click classes.
    likeView.setOnClickListener(null);
    likeView = null;
    unlikeView.setOnClickListener(null);
    unlikeView = null;
    starView.setOnClickListener(null);
    starView = null;
  }
}
