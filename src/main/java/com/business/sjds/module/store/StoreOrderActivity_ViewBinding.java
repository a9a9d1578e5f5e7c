/*
 * Fills StoreOrderActivity's sliding tab strip and view pager from a view tree, and empties both
 * again on unbind. findRequiredViewAsType throws when an id is missing or the view has another
 * type, so the layout must hold both views.
 */
package com.business.sjds.module.store;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.R;
import com.flyco.tablayout.SlidingTabLayout;

public class StoreOrderActivity_ViewBinding implements Unbinder {
  private StoreOrderActivity target;

  public StoreOrderActivity_ViewBinding(StoreOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreOrderActivity_ViewBinding(StoreOrderActivity target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StoreOrderActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.viewPager = null;
  }
}
