/*
 * Connects CouponDialog to its layout. It looks up the title and list views into the dialog's
 * fields and routes clicks on the close view to onClose through a debouncing listener. unbind
 * clears those fields and the listener and may run once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.business.sjds.module.product.dailog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.R;

/**
 * Binds the title and list of CouponDialog and its close button.
 */
public class CouponDialog_ViewBinding implements Unbinder {
  private CouponDialog target;

  private View tvCloseView;

  public CouponDialog_ViewBinding(CouponDialog target) {
    // With no explicit root, views are searched from the dialog window's decor view, so the
    // dialog's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CouponDialog_ViewBinding(final CouponDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClose'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    CouponDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
