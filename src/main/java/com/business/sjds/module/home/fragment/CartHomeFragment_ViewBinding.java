/*
 * Connects CartHomeFragment's view fields and click handlers to the inflated layout, and undoes
 * that in unbind. The constructor looks up each required view by id, casts it to the field's type,
 * and gives each clickable view a DebouncingOnClickListener that forwards to onClick or
 * setTvGoWalk. unbind clears target first, so a second call throws IllegalStateException before
 * anything else is touched.
 */
package com.business.sjds.module.home.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.R;

public class CartHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private CartHomeFragment target;

  /**
   * These view references are kept only so unbind can detach their listeners.
   */
  private View viewSelectAll;

  private View viewEdit;

  private View viewSubmit;

  private View viewGoWalk;

  @UiThread
  public CartHomeFragment_ViewBinding(final CartHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_Select_all, "field 'cbSelectAll' and method 'onClick'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_Select_all, "field 'cbSelectAll'", CheckBox.class);
    viewSelectAll = view;
    // Rapid repeat clicks are filtered before reaching the fragment's onClick, which tells the
    // three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClick'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llDisplay = Utils.findRequiredViewAsType(source, R.id.llDisplay, "field 'llDisplay'", LinearLayout.class);
    target.llCartNo = Utils.findRequiredViewAsType(source, R.id.llCartNo, "field 'llCartNo'", ConstraintLayout.class);
    // tvGoWalk has no fragment field, so it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.tvGoWalk, "method 'setTvGoWalk'");
    viewGoWalk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvGoWalk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the null check above
    // instead of nulling the fields again.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.cbSelectAll = null;
    target.edit = null;
    target.tvSubmit = null;
    target.tvPrice = null;
    target.llDisplay = null;
    target.llCartNo = null;

    // Listeners are removed so the views no longer hold references to the fragment after
    // unbinding.
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewGoWalk.setOnClickListener(null);
    viewGoWalk = null;
  }
}
