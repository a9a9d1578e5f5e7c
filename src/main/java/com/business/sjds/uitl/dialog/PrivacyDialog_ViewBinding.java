/*
 * Wires the four buttons of PrivacyDialog's layout to its handlers: the privacy and agreement
 * links go to onButPrivacy and butUserAgreement, cancel to onClose and confirm to onConfirm. No
 * view fields are set on the dialog. The binding keeps only the views it attached listeners to, so
 * that unbind can detach them.
 */
package com.business.sjds.uitl.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
  private PrivacyDialog target;

  private View butPrivacyView;

  private View butUserAgreementView;

  private View cancelBtnView;

  private View confirmBtnView;

  public PrivacyDialog_ViewBinding(PrivacyDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the quoted method name appears in that error.
    view = Utils.findRequiredView(source, R.id.butPrivacy, "method 'onButPrivacy'");
    butPrivacyView = view;
    // Debounced, so a quick second tap does not start a second config request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The dialog's handler takes no View, so the clicked view is not passed on.
        target.onButPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.butUserAgreement, "method 'butUserAgreement'");
    butUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.butUserAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onClose'");
    cancelBtnView = view;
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
    // Guards against a second unbind; the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners stops later clicks from reaching a dialog that is no longer bound.
    butPrivacyView.setOnClickListener(null);
    butPrivacyView = null;
    butUserAgreementView.setOnClickListener(null);
    butUserAgreementView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
