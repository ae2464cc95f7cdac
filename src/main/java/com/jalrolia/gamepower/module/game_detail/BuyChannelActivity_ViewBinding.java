/*
 * Butter Knife binding that fills BuyChannelActivity's three @BindView fields from the inflated
 * view and clears them again. The constructor runs the base binding first, then looks up each id
 * with findRequiredViewAsType, which fails if a view is absent or has the wrong class. unbind can
 * run once per binding; a second call throws.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class BuyChannelActivity_ViewBinding extends BaseActivity_ViewBinding {
	private BuyChannelActivity target;

	@UiThread
	public BuyChannelActivity_ViewBinding(BuyChannelActivity target, View source) {
		super(target, source);
		this.target = target;
		target.flPopMenuDismiss = Utils.findRequiredViewAsType(source, R.id.fl_pop_menu_dismiss, "field 'flPopMenuDismiss'", FrameLayout.class);
		target.rvGamePriceList = Utils.findRequiredViewAsType(source, R.id.rv_game_price_list, "field 'rvGamePriceList'", RecyclerView.class);
		target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
	}

	@Override
	public void unbind() {
		BuyChannelActivity target = this.target;
		// A null target means unbind already ran, so repeating it is rejected.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.flPopMenuDismiss = null;
		target.rvGamePriceList = null;
		target.tvCancel = null;
		// The subclass fields are cleared before the base class releases its own bindings.
		super.unbind();
	}
}
