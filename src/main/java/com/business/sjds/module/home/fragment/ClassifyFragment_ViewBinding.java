/*
 * Binds ClassifyFragment's two lists and its swipe layout by id, and forwards clicks on tvSearch
 * through a debouncing listener to onClick. unbind clears those fields and detaches the listener,
 * and it throws IllegalStateException if called a second time.
 */
package com.business.sjds.module.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  /**
   * tvSearch has no fragment field, so this reference exists only for unbind to detach the
   * listener.
   */
  private View viewSearch;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemRecyclerView, "field 'itemRecyclerView'", RecyclerView.class);
    target.categorySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.categorySwipeRefreshLayout, "field 'categorySwipeRefreshLayout'", SwipeRefreshLayout.class);
    // A missing tvSearch id throws here, naming onClick in the message.
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryRecyclerView = null;
    target.itemRecyclerView = null;
    target.categorySwipeRefreshLayout = null;

    // Removing the listener stops the view from holding a reference to the fragment after
    // unbinding.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
