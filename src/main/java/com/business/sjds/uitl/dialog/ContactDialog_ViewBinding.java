/*
 * Binds ContactDialog's phone field and routes clicks on the call and cancel views to onCall and
 * onCancel. Both views are kept in fields so unbind can remove their listeners as well as clear
 * the phone field. Clicks go through ButterKnife's DebouncingOnClickListener, which ignores a
 * click that follows another before the first is handled, so a quick double tap does not open the
 * dialer twice.
 */
package com.business.sjds.uitl.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.R;

/**
 * Binds ContactDialog's phone text and its call and cancel buttons.
 */
public class ContactDialog_ViewBinding implements Unbinder {
  private ContactDialog target;

  private View tvCallView;

  private View tvCancelView;

  public ContactDialog_ViewBinding(ContactDialog target) {
    // The one-argument form searches the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ContactDialog_ViewBinding(final ContactDialog target, View source) {
    this.target = target;

    // The local view is reused for both buttons, and each one is also saved in its own field for
    // unbind.
    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCall, "method 'onCall'");
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onCancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ContactDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the dialog.
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
