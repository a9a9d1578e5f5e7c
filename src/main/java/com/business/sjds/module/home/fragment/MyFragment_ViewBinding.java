/*
 * Binds MyFragment's views with ButterKnife. The constructor looks up each view by id under the
 * given root view and stores it in the fragment's field. Clickable views also get a debouncing
 * listener that forwards the click to the fragment's onClick. Every view that gets a listener is
 * also kept in a field here, so unbind can later null the fragment's fields and detach each
 * listener. The binding must be built after the root view is inflated, and unbind may run only
 * once.
 */
package com.business.sjds.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Each xxxView field keeps a view that received a click listener so unbind can remove it. Views
   * such as llProfit have no fragment field, so this is the only reference to them held here.
   */
  private View ivHeadView;

  private View tvNickNameView;

  private View tvLevelNameView;

  private View tvIntegralView;

  private View ivSetView;

  private View tvUserTitleView;

  private View llProfitView;

  private View llMyTopView;

  private View llWaitPayView;

  private View llWaitShipView;

  private View llHasShipView;

  private View llOrderAllView;

  private View llAppraiseView;

  private View butAftermarketView;

  /**
   * source must be the fragment's inflated root, since no constructor here finds a root by itself.
   * A required id that is absent, or a view of the wrong class, makes the ButterKnife lookup
   * throw, so the layout and the fields must stay in step.
   */
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // The layout id here is SwipeRefreshLayout while the field is mSwipeRefreshLayout; the two
    // names differ.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // A view that is both a field and a click target is fetched once and then cast, so the stored
    // field and the listened view are the same object.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", SimpleDraweeView.class);
    ivHeadView = view;
    // Every listener forwards to the same target.onClick, which must tell the views apart by id.
    // The debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNickName, "field 'tvNickName' and method 'onClick'");
    target.tvNickName = Utils.castView(view, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    tvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLevelName, "field 'tvLevelName' and method 'onClick'");
    target.tvLevelName = Utils.castView(view, R.id.tvLevelName, "field 'tvLevelName'", TextView.class);
    tvLevelNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIntegral, "field 'tvIntegral' and method 'onClick'");
    target.tvIntegral = Utils.castView(view, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    tvIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSet, "field 'ivSet' and method 'onClick'");
    target.ivSet = Utils.castView(view, R.id.ivSet, "field 'ivSet'", ImageView.class);
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserTitle, "field 'tvUserTitle' and method 'onClick'");
    target.tvUserTitle = Utils.castView(view, R.id.tvUserTitle, "field 'tvUserTitle'", TextView.class);
    tvUserTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are plain fields with no click handling, so they get no listener and no stored
    // reference here.
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tvProfit, "field 'tvProfit'", TextView.class);
    target.ivWaitPay = Utils.findRequiredViewAsType(source, R.id.ivWaitPay, "field 'ivWaitPay'", ImageView.class);
    target.ivWaitShip = Utils.findRequiredViewAsType(source, R.id.ivWaitShip, "field 'ivWaitShip'", ImageView.class);
    target.ivHasShip = Utils.findRequiredViewAsType(source, R.id.ivHasShip, "field 'ivHasShip'", ImageView.class);
    target.ivWaitComment = Utils.findRequiredViewAsType(source, R.id.ivWaitComment, "field 'ivWaitComment'", ImageView.class);
    target.ivRefund = Utils.findRequiredViewAsType(source, R.id.ivRefund, "field 'ivRefund'", ImageView.class);
    target.activityRecyclerView = Utils.findRequiredViewAsType(source, R.id.activityRecyclerView, "field 'activityRecyclerView'", RecyclerView.class);
    target.toolRecyclerView = Utils.findRequiredViewAsType(source, R.id.toolRecyclerView, "field 'toolRecyclerView'", RecyclerView.class);
    target.coinRecyclerView = Utils.findRequiredViewAsType(source, R.id.coinRecyclerView, "field 'coinRecyclerView'", RecyclerView.class);
    // From here on the views are click targets only. The fragment gets no field for them and sees
    // them only through the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.llProfit, "method 'onClick'");
    llProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyTop, "method 'onClick'");
    llMyTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWaitPay, "method 'onClick'");
    llWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWaitShip, "method 'onClick'");
    llWaitShipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHasShip, "method 'onClick'");
    llHasShipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOrderAll, "method 'onClick'");
    llOrderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAppraise, "method 'onClick'");
    llAppraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.butAftermarket, "method 'onClick'");
    butAftermarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and nulling the field first means a second unbind hits the check and throws
    // instead of clearing twice.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views of the discarded layout.
    target.mSwipeRefreshLayout = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.tvLevelName = null;
    target.tvIntegral = null;
    target.ivSet = null;
    target.tvUserTitle = null;
    target.tvProfit = null;
    target.ivWaitPay = null;
    target.ivWaitShip = null;
    target.ivHasShip = null;
    target.ivWaitComment = null;
    target.ivRefund = null;
    target.activityRecyclerView = null;
    target.toolRecyclerView = null;
    target.coinRecyclerView = null;

    // Each anonymous listener captured target, so detaching them stops a view that is still alive
    // from keeping the fragment reachable or calling onClick after unbind.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    tvLevelNameView.setOnClickListener(null);
    tvLevelNameView = null;
    tvIntegralView.setOnClickListener(null);
    tvIntegralView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    tvUserTitleView.setOnClickListener(null);
    tvUserTitleView = null;
    llProfitView.setOnClickListener(null);
    llProfitView = null;
    llMyTopView.setOnClickListener(null);
    llMyTopView = null;
    llWaitPayView.setOnClickListener(null);
    llWaitPayView = null;
    llWaitShipView.setOnClickListener(null);
    llWaitShipView = null;
    llHasShipView.setOnClickListener(null);
    llHasShipView = null;
    llOrderAllView.setOnClickListener(null);
    llOrderAllView = null;
    llAppraiseView.setOnClickListener(null);
    llAppraiseView = null;
    butAftermarketView.setOnClickListener(null);
    butAftermarketView = null;
  }
}
