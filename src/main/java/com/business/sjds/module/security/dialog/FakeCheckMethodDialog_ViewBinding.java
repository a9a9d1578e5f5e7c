/*
 * Sets the dialog's iv field to the SimpleDraweeView with id iv under a source view, by default
 * the dialog window's decor view. unbind nulls it once; a second unbind throws
 * IllegalStateException.
 */
package com.business.sjds.module.security.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FakeCheckMethodDialog_ViewBinding implements Unbinder {
  private FakeCheckMethodDialog target;

  public FakeCheckMethodDialog_ViewBinding(FakeCheckMethodDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FakeCheckMethodDialog_ViewBinding(FakeCheckMethodDialog target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    FakeCheckMethodDialog target = this.target;
    // Clearing target first makes every later call reach this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
