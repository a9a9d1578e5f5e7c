/*
 * Connects an OrderChoiceDialog to its layout. The title, list and not-use views are looked up
 * into the dialog's fields, and the not-use and close views get debouncing click listeners that
 * call onNotUse and onClose. unbind nulls the fields, removes both listeners and may run once;
 * after that target is null and any further call throws IllegalStateException.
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
 * Binds the title and list of an OrderChoiceDialog and its "not use" and close buttons.
 */
public class OrderChoiceDialog_ViewBinding implements Unbinder {
  private OrderChoiceDialog target;

  private View tvNotUseView;

  private View tvCloseView;

  public OrderChoiceDialog_ViewBinding(OrderChoiceDialog target) {
    // Searches from the window's decor view, so this must run after the dialog has its content.
    this(target, target.getWindow().getDecorView());
  }

  public OrderChoiceDialog_ViewBinding(final OrderChoiceDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // tvNotUse is both a field and a click target, so one lookup serves both uses, and castView
    // then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tvNotUse, "field 'tvNotUse' and method 'onNotUse'");
    target.tvNotUse = Utils.castView(view, R.id.tvNotUse, "field 'tvNotUse'", TextView.class);
    tvNotUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotUse();
      }
    });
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
    OrderChoiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.tvNotUse = null;

    // Both listeners are removed so the views no longer hold the dialog through their click
    // handlers.
    tvNotUseView.setOnClickListener(null);
    tvNotUseView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
