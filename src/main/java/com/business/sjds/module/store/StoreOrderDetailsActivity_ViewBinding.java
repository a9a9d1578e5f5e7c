/*
 * Connects the twelve view fields of StoreOrderDetailsActivity to views found by id under a source
 * view, and disconnects them on unbind. The constructor looks every view up at once and each one
 * is required, so it must run after the content view is set. unbind may run only once, and
 * afterwards all twelve fields are null and must not be used.
 */
package com.business.sjds.module.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.R;
import com.business.sjds.view.OrderFunView;

public class StoreOrderDetailsActivity_ViewBinding implements Unbinder {
  private StoreOrderDetailsActivity target;

  public StoreOrderDetailsActivity_ViewBinding(StoreOrderDetailsActivity target) {
    // With no source given, the search covers the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StoreOrderDetailsActivity_ViewBinding(StoreOrderDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different class, and the error
    // message names the field.
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.ivOrder, "field 'ivOrder'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tvOrderCode, "field 'tvOrderCode'", TextView.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'listRecyclerView'", RecyclerView.class);
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderRecyclerView, "field 'orderRecyclerView'", RecyclerView.class);
    // The layout must declare the app's own OrderFunView class for this id, not a plain view, or
    // the typed lookup fails.
    target.orderFunView = Utils.findRequiredViewAsType(source, R.id.orderFunView, "field 'orderFunView'", OrderFunView.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.llExpress, "field 'llExpress'", LinearLayout.class);
    target.tvOrderTip = Utils.findRequiredViewAsType(source, R.id.tvOrderTip, "field 'tvOrderTip'", TextView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tvStatusDesc, "field 'tvStatusDesc'", TextView.class);
    target.llRemittance = Utils.findRequiredViewAsType(source, R.id.llRemittance, "field 'llRemittance'", LinearLayout.class);
    target.rvRemittance = Utils.findRequiredViewAsType(source, R.id.rvRemittance, "field 'rvRemittance'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreOrderDetailsActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated call fails here rather
    // than clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrder = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvOrderCode = null;
    target.listRecyclerView = null;
    target.orderRecyclerView = null;
    target.orderFunView = null;
    target.llExpress = null;
    target.tvOrderTip = null;
    target.tvStatusDesc = null;
    target.llRemittance = null;
    target.rvRemittance = null;
  }
}
