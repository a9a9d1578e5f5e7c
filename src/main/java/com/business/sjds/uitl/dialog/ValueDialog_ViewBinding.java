/*
 * Binds ValueDialog's RecyclerView into listRecyclerView and routes cancel clicks to setCancel
 * through a debounced listener. unbind undoes both once and throws on a second call.
 */
package com.business.sjds.uitl.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.R;

public class ValueDialog_ViewBinding implements Unbinder {
  private ValueDialog target;

  private View cancelView;

  public ValueDialog_ViewBinding(ValueDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ValueDialog_ViewBinding(final ValueDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView, so initView can rely on the
    // field being set.
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'listRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'setCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // setCancel takes no View, so the clicked view is dropped.
        target.setCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ValueDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecyclerView = null;

    // Detaches the listener so that a click after unbind cannot reach the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
