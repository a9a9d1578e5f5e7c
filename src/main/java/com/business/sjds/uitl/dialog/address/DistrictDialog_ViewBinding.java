/*
 * Sets DistrictDialog's list recycler view from the source view tree, and clears it on unbind. The
 * one-argument form searches the dialog window's decor view. The dialog's initView uses this
 * field, so binding must happen first, and a second unbind throws.
 */
package com.business.sjds.uitl.dialog.address;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.R;

public class DistrictDialog_ViewBinding implements Unbinder {
  private DistrictDialog target;

  public DistrictDialog_ViewBinding(DistrictDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistrictDialog_ViewBinding(DistrictDialog target, View source) {
    this.target = target;

    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'listRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DistrictDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecyclerView = null;
  }
}
