/*
 * Connects LoginActivity to its layout. The two text fields are looked up and cast by id, and the
 * login and WeChat buttons get debouncing click listeners that call onLogin and onWeChat. The
 * one-argument constructor binds against the window's decor view. unbind clears the fields and
 * detaches both listeners, and a second call throws.
 */
package com.business.sjds.module.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The buttons are kept only so that unbind can remove their listeners.
   */
  private View butLoginView;

  private View butWeChatView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.butLogin, "method 'onLogin'");
    butLoginView = view;
    // The debouncing listener drops a second tap that arrives in quick succession, so a double tap
    // sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.butWeChat, "method 'onWeChat'");
    butWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeChat();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;

    butLoginView.setOnClickListener(null);
    butLoginView = null;
    butWeChatView.setOnClickListener(null);
    butWeChatView = null;
  }
}
