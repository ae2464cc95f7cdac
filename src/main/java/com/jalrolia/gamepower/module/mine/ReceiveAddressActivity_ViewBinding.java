/*
 * Binds the views of ReceiveAddressActivity and routes clicks on its three clickable views, the
 * country field and the cancel and affirm texts, to the activity's onClick. Name, phone and
 * detailed address are bound as fields only. Each clickable view is also stored here, so unbind
 * can remove its listener after the activity's fields are nulled. Calling unbind a second time
 * throws.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class ReceiveAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReceiveAddressActivity target;

  /**
   * Kept apart from target.edtCountry because unbind nulls that field before removing the
   * listener.
   */
  private View edtCountryView;

  private View tvCancelView;

  private View tvAffirmView;

  @UiThread
  public ReceiveAddressActivity_ViewBinding(ReceiveAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    View view;
    // The country field is an EditText that opens the picker on click, so it takes a listener like
    // the two texts below it.
    view = Utils.findRequiredView(source, R.id.edt_country, "field 'edtCountry' and method 'onClick'");
    target.edtCountry = Utils.castView(view, R.id.edt_country, "field 'edtCountry'", EditText.class);
    edtCountryView = view;
    // The debouncing listener drops a click that comes before the previous one is released, so a
    // quick double tap cannot open two pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick, which branches on the view id.
        target.onClick(v);
      }
    });
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tvAffirm' and method 'onClick'");
    target.tvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
    tvAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared first, so a repeated unbind fails on the null
    // check.
    ReceiveAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtPhone = null;
    target.edtCountry = null;
    target.edtAddress = null;
    target.tvCancel = null;
    target.tvAffirm = null;

    // Each stored view loses its listener, which captures the activity, before its own reference
    // is dropped.
    edtCountryView.setOnClickListener(null);
    edtCountryView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;

    // The parent unbind runs last, after this class has cleared everything it set.
    super.unbind();
  }
}
