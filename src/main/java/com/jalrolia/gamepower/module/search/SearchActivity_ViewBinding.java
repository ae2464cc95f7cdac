/*
 * Binds the six views that SearchActivity marks with @BindView, after the base class binds its
 * own. Each view is looked up by id in the given root view and cast to its field's type.
 * findRequiredViewAsType fails when an id is missing or has the wrong type, and its message names
 * the field. unbind nulls the same fields and then calls the base unbind.
 */
package com.jalrolia.gamepower.module.search;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        super(target, source);
        this.target = target;

        target.at_search_term = Utils.findRequiredViewAsType(source, R.id.at_search_term, "field 'at_search_term'", AutoCompleteTextView.class);
        target.iv_search_delete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'iv_search_delete'", ImageView.class);
        target.tv_search_cancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tv_search_cancel'", TextView.class);
        target.rv_search_hot = Utils.findRequiredViewAsType(source, R.id.rv_search_hot, "field 'rv_search_hot'", RecyclerView.class);
        target.iv_search_clear_history = Utils.findRequiredViewAsType(source, R.id.iv_search_clear_history, "field 'iv_search_clear_history'", ImageView.class);
        target.fl_search_history = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'fl_search_history'", ZFlowLayout.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.at_search_term = null;
        target.iv_search_delete = null;
        target.tv_search_cancel = null;
        target.rv_search_hot = null;
        target.iv_search_clear_history = null;
        target.fl_search_history = null;

        super.unbind();
    }
}
