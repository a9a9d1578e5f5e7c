/*
 * Wires ChangeNicknameActivity to its layout: it assigns the nickname field and makes taps on the
 * confirm button call Confirm() through a debouncing listener. unbind() drops those references so
 * the view tree no longer points back to the activity.
 */
package com.business.sjds.module.personal;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.R;

public class ChangeNicknameActivity_ViewBinding implements Unbinder {
  private ChangeNicknameActivity target;

  private View viewConfirm;

  /**
   * Uses the window's decor view as the root in which both ids are looked up.
   */
  public ChangeNicknameActivity_ViewBinding(ChangeNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNicknameActivity_ViewBinding(final ChangeNicknameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain both views.
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'Confirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Confirm();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeNicknameActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickName = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
