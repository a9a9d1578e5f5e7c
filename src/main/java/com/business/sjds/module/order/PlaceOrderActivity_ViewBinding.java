/*
 * Binds the place-order screen's layout to fields of PlaceOrderActivity and routes its clicks to
 * the activity's handlers. The constructor looks up each required view by id under a source view,
 * casts it and stores it on the activity. For each clickable view it also keeps the View here and
 * attaches a DebouncingOnClickListener that forwards to Address, onClick or setOrderSubmit. unbind
 * reverses this by nulling the activity's fields and detaching every listener. unbind may run only
 * once per binding.
 */
package com.business.sjds.module.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.R;

public class PlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private PlaceOrderActivity target;

  /**
   * Clickable views are kept here as well as on the activity so unbind can detach their listeners
   * without going through the activity.
   */
  private View llAddAddressView;

  private View layoutAddressView;

  private View tvCouPonView;

  private View tvAvailableDiscountView;

  private View tvAvailableGiftView;

  private View tvGroupTitleView;

  /**
   * Holds the btn_submit view, which has no field on the activity, so this reference is the only
   * way unbind can reach its listener.
   */
  private View tvOrderSubmitView;

  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    // Lookups start from the window's decor view, so the activity's content layout has to be set
    // before this runs or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method so that error says what the binding expected.
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'Address'");
    target.llAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    llAddAddressView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // open the address flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Address();
      }
    });
    // Both the empty "add address" row and the filled address block call the same Address method,
    // so either tap leads to one flow.
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'Address'");
    target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Address();
      }
    });
    target.tvAddressNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_addressNameAndPhone, "field 'tvAddressNameAndPhone'", TextView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvFeePrice = Utils.findRequiredViewAsType(source, R.id.tv_feePrice, "field 'tvFeePrice'", TextView.class);
    // The coupon, discount, gift and group-title views share onClick, and the tapped view is
    // passed so the single handler receives which one it was.
    view = Utils.findRequiredView(source, R.id.tvCouPon, "field 'tvCouPon' and method 'onClick'");
    target.tvCouPon = Utils.castView(view, R.id.tvCouPon, "field 'tvCouPon'", TextView.class);
    tvCouPonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAvailableDiscount, "field 'tvAvailableDiscount' and method 'onClick'");
    target.tvAvailableDiscount = Utils.castView(view, R.id.tvAvailableDiscount, "field 'tvAvailableDiscount'", TextView.class);
    tvAvailableDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAvailableGift, "field 'tvAvailableGift' and method 'onClick'");
    target.tvAvailableGift = Utils.castView(view, R.id.tvAvailableGift, "field 'tvAvailableGift'", TextView.class);
    tvAvailableGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAvailableGiftSku = Utils.findRequiredViewAsType(source, R.id.ll_availableGiftSku, "field 'llAvailableGiftSku'", LinearLayout.class);
    target.tvAvailableGiftSku = Utils.findRequiredViewAsType(source, R.id.tv_availableGiftSku, "field 'tvAvailableGiftSku'", TextView.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvGroupTitle, "field 'tvGroupTitle' and method 'onClick'");
    target.tvGroupTitle = Utils.castView(view, R.id.tvGroupTitle, "field 'tvGroupTitle'", TextView.class);
    tvGroupTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switchGroup = Utils.findRequiredViewAsType(source, R.id.switch_group, "field 'switchGroup'", Switch.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // The submit button is bound only to setOrderSubmit and is never assigned to an activity
    // field.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'setOrderSubmit'");
    tvOrderSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOrderSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    PlaceOrderActivity target = this.target;
    // A second call finds target already null and throws instead of silently detaching listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that a call arriving after this point fails the
    // check above.
    this.target = null;

    target.llAddAddress = null;
    target.layoutAddress = null;
    target.tvAddressNameAndPhone = null;
    target.ivDefault = null;
    target.tvAddress = null;
    target.mRecyclerView = null;
    target.tvFeePrice = null;
    target.tvCouPon = null;
    target.tvAvailableDiscount = null;
    target.tvAvailableGift = null;
    target.llAvailableGiftSku = null;
    target.tvAvailableGiftSku = null;
    target.llScore = null;
    target.tvScore = null;
    target.tvIntegral = null;
    target.llGroup = null;
    target.tvGroupTitle = null;
    target.switchGroup = null;
    target.tvQuantity = null;
    target.tvTotal = null;

    // Each anonymous listener captures the activity, so detaching them drops those references from
    // the views.
    llAddAddressView.setOnClickListener(null);
    llAddAddressView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    tvCouPonView.setOnClickListener(null);
    tvCouPonView = null;
    tvAvailableDiscountView.setOnClickListener(null);
    tvAvailableDiscountView = null;
    tvAvailableGiftView.setOnClickListener(null);
    tvAvailableGiftView = null;
    tvGroupTitleView.setOnClickListener(null);
    tvGroupTitleView = null;
    tvOrderSubmitView.setOnClickListener(null);
    tvOrderSubmitView = null;
  }
}
