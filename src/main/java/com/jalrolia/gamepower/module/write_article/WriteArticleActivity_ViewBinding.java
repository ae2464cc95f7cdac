/*
 * Connects WriteArticleActivity's annotated view fields to the views of a layout and clears them
 * again. The constructor first lets the base binding do its part. It then looks up each id under
 * source and stores that view, checked against the field's class, in the matching activity field.
 * unbind nulls those same fields, drops its own reference to the activity and only then lets the
 * base class unbind. Each field written in the constructor is cleared in unbind, so a view added
 * to the activity needs a line in both places.
 */
package com.jalrolia.gamepower.module.write_article;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;
import com.jalrolia.gamepower.widget.pop.SelectDataPop;
import com.jalrolia.gamepower.widget.rich_edit.RichEditText;

public class WriteArticleActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind. Null marks the bindings as already cleared.
     */
    private WriteArticleActivity target;

    @UiThread
    public WriteArticleActivity_ViewBinding(WriteArticleActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup requires a view with this id and this type under source. The quoted field
        // name appears in the error raised when it is missing.
        target.tv_write_article_cancel = Utils.findRequiredViewAsType(source, R.id.tv_write_article_cancel, "field 'tv_write_article_cancel'", TextView.class);
        target.tv_write_article = Utils.findRequiredViewAsType(source, R.id.tv_write_article, "field 'tv_write_article'", TextView.class);
        target.tv_write_article_draft_box = Utils.findRequiredViewAsType(source, R.id.tv_write_article_draft_box, "field 'tv_write_article_draft_box'", TextView.class);
        target.tv_write_article_publish = Utils.findRequiredViewAsType(source, R.id.tv_write_article_publish, "field 'tv_write_article_publish'", TextView.class);
        target.rl_write_article_related_game = Utils.findRequiredViewAsType(source, R.id.rl_write_article_related_game, "field 'rl_write_article_related_game'", RelativeLayout.class);
        target.ll_write_article_related_game = Utils.findRequiredViewAsType(source, R.id.ll_write_article_related_game, "field 'll_write_article_related_game'", LinearLayout.class);
        target.hrv_write_article_related_game = Utils.findRequiredViewAsType(source, R.id.hrv_write_article_related_game, "field 'hrv_write_article_related_game'", HorizontalRecyclerView.class);
        target.rl_write_article_type = Utils.findRequiredViewAsType(source, R.id.rl_write_article_type, "field 'rl_write_article_type'", RelativeLayout.class);
        target.tv_write_article_type_tip = Utils.findRequiredViewAsType(source, R.id.tv_write_article_type_tip, "field 'tv_write_article_type_tip'", TextView.class);
        target.tv_write_article_type = Utils.findRequiredViewAsType(source, R.id.tv_write_article_type, "field 'tv_write_article_type'", TextView.class);
        target.iv_write_article_type_select = Utils.findRequiredViewAsType(source, R.id.iv_write_article_type_select, "field 'iv_write_article_type_select'", ImageView.class);
        target.rl_write_article_author = Utils.findRequiredViewAsType(source, R.id.rl_write_article_author, "field 'rl_write_article_author'", RelativeLayout.class);
        target.tv_write_article_author_tip = Utils.findRequiredViewAsType(source, R.id.tv_write_article_author_tip, "field 'tv_write_article_author_tip'", TextView.class);
        target.et_write_article_author = Utils.findRequiredViewAsType(source, R.id.et_write_article_author, "field 'et_write_article_author'", EditText.class);
        target.iv_write_article_author_clear = Utils.findRequiredViewAsType(source, R.id.iv_write_article_author_clear, "field 'iv_write_article_author_clear'", ImageView.class);
        target.et_write_article_title = Utils.findRequiredViewAsType(source, R.id.et_write_article_title, "field 'et_write_article_title'", EditText.class);
        target.et_write_article_content = Utils.findRequiredViewAsType(source, R.id.et_write_article_content, "field 'et_write_article_content'", RichEditText.class);
        target.iv_write_article_img_select = Utils.findRequiredViewAsType(source, R.id.iv_write_article_img_select, "field 'iv_write_article_img_select'", ImageView.class);
        target.pop_select_data = Utils.findRequiredViewAsType(source, R.id.pop_select_data, "field 'pop_select_data'", SelectDataPop.class);
    }

    @Override
    public void unbind() {
        WriteArticleActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_write_article_cancel = null;
        target.tv_write_article = null;
        target.tv_write_article_draft_box = null;
        target.tv_write_article_publish = null;
        target.rl_write_article_related_game = null;
        target.ll_write_article_related_game = null;
        target.hrv_write_article_related_game = null;
        target.rl_write_article_type = null;
        target.tv_write_article_type_tip = null;
        target.tv_write_article_type = null;
        target.iv_write_article_type_select = null;
        target.rl_write_article_author = null;
        target.tv_write_article_author_tip = null;
        target.et_write_article_author = null;
        target.iv_write_article_author_clear = null;
        target.et_write_article_title = null;
        target.et_write_article_content = null;
        target.iv_write_article_img_select = null;
        target.pop_select_data = null;
        // The base class clears its own bindings last, after this class's fields.
        super.unbind();
    }
}
