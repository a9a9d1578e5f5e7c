/*
 * Connects ShareDialog's four click handlers to buttons in its layout and detaches them in unbind.
 * Each button gets a debouncing listener that calls the matching dialog method. The dialog has no
 * bound fields, so only the button views are kept for cleanup.
 */
package com.business.sjds.uitl.share;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View shareCircleBtn;
  private View shareFriendBtn;
  private View cancelBtn;
  private View shareApplets;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog dialog) {
    // Searches from the window's decor view, so the dialog's content must already be set.
    // ShareDialog sets it in onCreate before binding.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // Throws with the method name in its message if the button is missing from the layout.
    view = Utils.findRequiredView(source, R.id.shareCircleBtn, "method 'shareToCircle'");
    shareCircleBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareFriendBtn, "method 'shareToFriend'");
    shareFriendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onClose'");
    cancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareApplets, "method 'onApplets'");
    shareApplets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplets();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws. After the first call, every button's listener is removed so no
    // click reaches the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    shareCircleBtn.setOnClickListener(null);
    shareCircleBtn = null;
    shareFriendBtn.setOnClickListener(null);
    shareFriendBtn = null;
    cancelBtn.setOnClickListener(null);
    cancelBtn = null;
    shareApplets.setOnClickListener(null);
    shareApplets = null;
  }
}
