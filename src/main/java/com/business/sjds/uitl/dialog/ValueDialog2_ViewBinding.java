/*
 * Binds ValueDialog2 to its layout. The wheel with id wvDateYear goes into the dialog's wv field,
 * and the submit and cancel texts call Submit and Cancel through debounced click listeners. unbind
 * clears the field and both listeners, and it throws if called again.
 */
package com.business.sjds.uitl.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.R;
import com.zyyoona7.wheel.WheelView;

public class ValueDialog2_ViewBinding implements Unbinder {
  private ValueDialog2 target;

  private View submitView;

  private View cancelView;

  public ValueDialog2_ViewBinding(ValueDialog2 target) {
    // Searches from the decor view of the dialog's window.
    this(target, target.getWindow().getDecorView());
  }

  public ValueDialog2_ViewBinding(final ValueDialog2 target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a WheelView.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wvDateYear, "field 'wv'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'Submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Submit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'Cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Cancel(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared before wv is reset.
    ValueDialog2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;

    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
