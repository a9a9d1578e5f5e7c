/*
 * Connects ProductVerifyDialog to its layout. It finds the title and list views into the dialog's
 * fields and sends clicks on the close view to onClose through a debouncing listener. unbind
 * clears the fields and the listener once; a second call throws IllegalStateException because
 * target is then null.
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
 * Binds the title and list of ProductVerifyDialog and its close button.
 */
public class ProductVerifyDialog_ViewBinding implements Unbinder {
  private ProductVerifyDialog target;

  private View tvCloseView;

  public ProductVerifyDialog_ViewBinding(ProductVerifyDialog target) {
    // Views are looked up from the dialog window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductVerifyDialog_ViewBinding(final ProductVerifyDialog target, View source) {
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
    ProductVerifyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
