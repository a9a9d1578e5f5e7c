/*
 * Connects InvitationCodeDialog to its layout: it looks up the SmsView into the dialog's smsView
 * field and routes clicks on the cancel and confirm buttons to onClose and onConfirm. unbind
 * reverses this once, clearing the field and both listeners; a second call throws.
 */
package com.business.sjds.uitl.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.R;
import com.business.sjds.view.sms.SmsView;

public class InvitationCodeDialog_ViewBinding implements Unbinder {
  private InvitationCodeDialog target;

  private View cancelBtnView;

  private View confirmBtnView;

  public InvitationCodeDialog_ViewBinding(InvitationCodeDialog target) {
    // Uses the dialog window's decor view as the search root, so the window must already hold the
    // dialog's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InvitationCodeDialog_ViewBinding(final InvitationCodeDialog target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout makes the lookup throw, with the quoted name in the message.
    target.smsView = Utils.findRequiredViewAsType(source, R.id.smsView, "field 'smsView'", SmsView.class);
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onClose'");
    cancelBtnView = view;
    // The debouncing listener drops repeat clicks that arrive before it resets, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onConfirm'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local because the field is nulled before the dialog's view field is cleared.
    InvitationCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smsView = null;

    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
