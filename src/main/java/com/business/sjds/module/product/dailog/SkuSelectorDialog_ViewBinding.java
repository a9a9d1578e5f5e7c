/*
 * Fills a SkuSelectorDialog's view fields by finding each required id under a source view and
 * casting it to the field's type. It then hooks tvConfirm and tvClose to the dialog's onConfirm
 * and onClose through debouncing click listeners. unbind undoes all of this exactly once: it nulls
 * the fields, detaches both listeners and drops the target, so a second call throws.
 */
package com.business.sjds.module.product.dailog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.R;
import com.business.sjds.module.product.view.NumberField;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds the SKU sheet's views and its close and confirm buttons.
 */
public class SkuSelectorDialog_ViewBinding implements Unbinder {
  private SkuSelectorDialog target;

  /**
   * Kept only so unbind can detach the confirm listener, which captures the dialog.
   */
  private View tvConfirmView;

  private View tvCloseView;

  public SkuSelectorDialog_ViewBinding(SkuSelectorDialog target) {
    // The dialog's window must already exist, since its decor view is the root the ids are looked
    // up under.
    this(target, target.getWindow().getDecorView());
  }

  public SkuSelectorDialog_ViewBinding(final SkuSelectorDialog target, View source) {
    this.target = target;

    View view;
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", SimpleDraweeView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tvSelected, "field 'tvSelected'", TextView.class);
    target.llProperty = Utils.findRequiredViewAsType(source, R.id.llProperty, "field 'llProperty'", LinearLayout.class);
    target.numberField = Utils.findRequiredViewAsType(source, R.id.numberField, "field 'numberField'", NumberField.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm();
      }
    });
    // tvClose has no field on the dialog and only its click handler is bound, so this class keeps
    // the view itself.
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClose'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    SkuSelectorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvPrice = null;
    target.tvStock = null;
    target.tvSelected = null;
    target.llProperty = null;
    target.numberField = null;
    target.tvConfirm = null;

    // Listeners are cleared before the views are dropped so the views stop holding the dialog
    // through the anonymous classes.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
