/*
 * Wires TransferAuthenticationDialog's annotated fields and click handlers to views in its layout,
 * and clears them again in unbind. The views are looked up once in the constructor. Each button
 * gets a debouncing listener that forwards to the dialog's method. The button views are kept so
 * unbind can detach their listeners.
 */
package com.business.sjds.uitl.dialog.transfer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TransferAuthenticationDialog_ViewBinding implements Unbinder {
  private TransferAuthenticationDialog target;

  private View cancelBtn;
  private View confirmBtn;

  @UiThread
  public TransferAuthenticationDialog_ViewBinding(TransferAuthenticationDialog dialog) {
    // Uses the dialog window's decor view as the search root, so the dialog's content view must
    // already be set when this runs.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public TransferAuthenticationDialog_ViewBinding(final TransferAuthenticationDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the view is missing or has another
    // type, rather than leaving the field null.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.llTip, "field 'llTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onClose'");
    cancelBtn = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so one tap triggers at most one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onConfirm'");
    confirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferAuthenticationDialog target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.etName = null;
    target.llTip = null;

    cancelBtn.setOnClickListener(null);
    cancelBtn = null;
    confirmBtn.setOnClickListener(null);
    confirmBtn = null;
  }
}
