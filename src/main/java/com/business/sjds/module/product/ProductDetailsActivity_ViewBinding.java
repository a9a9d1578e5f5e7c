/*
 * Binds ProductDetailsActivity's layout: twenty-three plain view fields are looked up and cast by
 * id, and nine views get debouncing click listeners. Four of them, the sku row, lucky-group buy,
 * add-to-cart and buy, all call showSku with the tapped view, which is what lets it tell them
 * apart. Cart, collect, customer, refund policy and QR code each call their own no-argument
 * method. Seven click targets are also activity fields, so they are stored both on the activity
 * and here. unbind sets all thirty activity fields to null and detaches all nine listeners; a
 * second call throws.
 */
package com.business.sjds.module.product;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.R;
import com.business.sjds.view.TagTextView;
import com.business.sjds.view.product.ProfitPriceView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  /**
   * Click targets kept only so unbind can detach their listeners; seven of them are also activity
   * fields, while refund policy and QR code are not.
   */
  private View mTvRefundPolicyView;

  private View mTvSkuView;

  private View addCartBtnView;

  private View buyBtnView;

  private View buyLuckyGroupView;

  private View qrCodeBtnView;

  private View collectBtnView;

  private View cartBtnView;

  private View customerBtnView;

  /**
   * Binds against the window's decor view, so every required id must already be in the activity's
   * content view, or the lookup throws.
   */
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    // Reused for each click target: the view is found once, stored, then given its listener.
    View view;
    // Layout and price views follow as plain fields; each lookup throws if the id is missing or
    // the view has another type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.statsLayout = Utils.findRequiredViewAsType(source, R.id.statsLayout, "field 'statsLayout'", LinearLayout.class);
    target.mIvCountry = Utils.findRequiredViewAsType(source, R.id.mIvCountry, "field 'mIvCountry'", SimpleDraweeView.class);
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.mTvCountry, "field 'mTvCountry'", TextView.class);
    target.mTvTagTitle = Utils.findRequiredViewAsType(source, R.id.mTvTagTitle, "field 'mTvTagTitle'", TagTextView.class);
    target.mTvSales = Utils.findRequiredViewAsType(source, R.id.mTvSales, "field 'mTvSales'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.mTvDesc, "field 'mTvDesc'", TextView.class);
    target.tvProfitPrice = Utils.findRequiredViewAsType(source, R.id.tvProfitPrice, "field 'tvProfitPrice'", ProfitPriceView.class);
    target.mTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.mTvMarketPrice, "field 'mTvMarketPrice'", TextView.class);
    target.mTvRetailPrice = Utils.findRequiredViewAsType(source, R.id.mTvRetailPrice, "field 'mTvRetailPrice'", TextView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layoutPrice, "field 'layoutPrice'", LinearLayout.class);
    // The sku row is both a field and a click target: findRequiredView fetches it, castView checks
    // its type, and the same view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.mTvSku, "field 'mTvSku' and method 'showSku'");
    target.mTvSku = Utils.castView(view, R.id.mTvSku, "field 'mTvSku'", TextView.class);
    mTvSkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // showSku receives the tapped view; this row, lucky-group buy, add-to-cart and buy all
        // land here.
        target.showSku(p0);
      }
    });
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tvStore, "field 'tvStore'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.llFun = Utils.findRequiredViewAsType(source, R.id.llFun, "field 'llFun'", LinearLayout.class);
    target.llFunTop = Utils.findRequiredViewAsType(source, R.id.llFunTop, "field 'llFunTop'", LinearLayout.class);
    // Lucky-group buy goes through the same showSku as buy and add-to-cart; the tapped view is the
    // only thing that separates them.
    view = Utils.findRequiredView(source, R.id.buyLuckyGroup, "field 'buyLuckyGroup' and method 'showSku'");
    target.buyLuckyGroup = Utils.castView(view, R.id.buyLuckyGroup, "field 'buyLuckyGroup'", TextView.class);
    buyLuckyGroupView = view;
    // The debouncing listener ignores a second tap that follows too closely, so a rapid double tap
    // opens showSku once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSku(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCartBtn, "field 'addCartBtn' and method 'showSku'");
    target.addCartBtn = Utils.castView(view, R.id.addCartBtn, "field 'addCartBtn'", TextView.class);
    addCartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSku(p0);
      }
    });
    // The field cartBtn and the method cartBtn share a name; the tap calls the method without
    // passing the view.
    view = Utils.findRequiredView(source, R.id.cartBtn, "field 'cartBtn' and method 'cartBtn'");
    target.cartBtn = Utils.castView(view, R.id.cartBtn, "field 'cartBtn'", TextView.class);
    cartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cartBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.collectBtn, "field 'collectBtn' and method 'collectBtn'");
    target.collectBtn = Utils.castView(view, R.id.collectBtn, "field 'collectBtn'", TextView.class);
    collectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Collect and customer follow the same pattern: a field plus a listener that calls their own
      // method.
      @Override
      public void doClick(View p0) {
        target.collectBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.customerBtn, "field 'customerBtn' and method 'customerBtn'");
    target.customerBtn = Utils.castView(view, R.id.customerBtn, "field 'customerBtn'", TextView.class);
    customerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customerBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.buyBtn, "field 'buyBtn' and method 'showSku'");
    target.buyBtn = Utils.castView(view, R.id.buyBtn, "field 'buyBtn'", TextView.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSku(p0);
      }
    });
    target.llProductButton = Utils.findRequiredViewAsType(source, R.id.llProductButton, "field 'llProductButton'", LinearLayout.class);
    // Banner image and video are separate fields, and both must exist in the layout.
    target.mIvBannerImage = Utils.findRequiredViewAsType(source, R.id.mIvBannerImage, "field 'mIvBannerImage'", ImageView.class);
    target.mIvBannerVideo = Utils.findRequiredViewAsType(source, R.id.mIvBannerVideo, "field 'mIvBannerVideo'", ImageView.class);
    target.mIntroduceViewPager = Utils.findRequiredViewAsType(source, R.id.mIntroduceViewPager, "field 'mIntroduceViewPager'", ViewPager.class);
    target.mTvBannerImageText = Utils.findRequiredViewAsType(source, R.id.mTvBannerImageText, "field 'mTvBannerImageText'", TextView.class);
    target.llTotalJoinMember = Utils.findRequiredViewAsType(source, R.id.llTotalJoinMember, "field 'llTotalJoinMember'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.tvTotalJoinMember = Utils.findRequiredViewAsType(source, R.id.tvTotalJoinMember, "field 'tvTotalJoinMember'", TextView.class);
    // The refund-policy text has no field on the activity; it is looked up only to attach the
    // showProductAuth listener.
    view = Utils.findRequiredView(source, R.id.mTvRefundPolicy, "method 'showProductAuth'");
    mTvRefundPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showProductAuth();
      }
    });
    // The QR-code button is likewise listener-only and calls qrCodeBtn.
    view = Utils.findRequiredView(source, R.id.qrCodeBtn, "method 'qrCodeBtn'");
    qrCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qrCodeBtn();
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the target to null first makes any later unbind throw.
    this.target = null;

    // Each view field on the activity is released so the views are no longer held after unbind.
    target.mSwipeRefreshLayout = null;
    target.statsLayout = null;
    target.mIvCountry = null;
    target.mTvCountry = null;
    target.mTvTagTitle = null;
    target.mTvSales = null;
    target.mTvDesc = null;
    target.tvProfitPrice = null;
    target.mTvMarketPrice = null;
    target.mTvRetailPrice = null;
    target.layoutPrice = null;
    target.mTvSku = null;
    target.tvStore = null;
    target.mWebView = null;
    target.llFun = null;
    target.llFunTop = null;
    target.buyLuckyGroup = null;
    target.addCartBtn = null;
    target.cartBtn = null;
    target.collectBtn = null;
    target.customerBtn = null;
    target.buyBtn = null;
    target.llProductButton = null;
    target.mIvBannerImage = null;
    target.mIvBannerVideo = null;
    target.mIntroduceViewPager = null;
    target.mTvBannerImageText = null;
    target.llTotalJoinMember = null;
    target.llContainer = null;
    target.tvTotalJoinMember = null;

    // Listeners are detached before the references are dropped, so a tap after unbind cannot call
    // into the activity.
    mTvRefundPolicyView.setOnClickListener(null);
    mTvRefundPolicyView = null;
    mTvSkuView.setOnClickListener(null);
    mTvSkuView = null;
    addCartBtnView.setOnClickListener(null);
    addCartBtnView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    buyLuckyGroupView.setOnClickListener(null);
    buyLuckyGroupView = null;
    qrCodeBtnView.setOnClickListener(null);
    qrCodeBtnView = null;
    collectBtnView.setOnClickListener(null);
    collectBtnView = null;
    cartBtnView.setOnClickListener(null);
    cartBtnView = null;
    customerBtnView.setOnClickListener(null);
    customerBtnView = null;
  }
}
