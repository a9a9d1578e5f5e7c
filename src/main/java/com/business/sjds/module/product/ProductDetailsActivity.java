/*
 * Shows one product and lets the user pick a spec, buy, add to cart, favourite, share or contact
 * support. initView reads the product id and optional SKU id from the launching intent, and
 * initData (also run on pull-to-refresh) fetches the product, chooses the SKU to show, then fills
 * the header, the SKU-dependent views, the image/video pager and the view history, in that order.
 * mSkuInfo is the state these share: the SKU selector callback replaces it and re-runs
 * setSkuViews, which rebuilds the activity area through setFun. The ButterKnife click handlers
 * read mProduct and mSkuInfo as set by the last load.
 */
package com.business.sjds.module.product;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.R2;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.User;
import com.business.sjds.entity.product.Product;
import com.business.sjds.entity.product.PropertySkus;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseActivity;
import com.business.sjds.module.loveloot.view.DensityUtil;
import com.business.sjds.module.product.adapter.ProdutVideoViewPagerAdapter;
import com.business.sjds.module.product.dailog.CouponDialog;
import com.business.sjds.module.product.dailog.ProductVerifyDialog;
import com.business.sjds.module.product.dailog.SkuSelectorDialog;
import com.business.sjds.module.product.view.CouponView;
import com.business.sjds.module.product.view.LuckyGroupBuyView;
import com.business.sjds.module.product.view.ProductCommentView;
import com.business.sjds.uitl.constant.PreferenceUtil;
import com.business.sjds.uitl.dialog.ContactDialog;
import com.business.sjds.uitl.event.Event;
import com.business.sjds.uitl.event.EventBusUtils;
import com.business.sjds.uitl.event.EventMessage;
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.business.sjds.uitl.share.ShareUtils;
import com.business.sjds.uitl.ui.GlideUtil;
import com.business.sjds.uitl.ui.JumpUtil;
import com.business.sjds.uitl.ui.UiView;
import com.business.sjds.uitl.web.WebViewUtil;
import com.business.sjds.view.TagTextView;
import com.business.sjds.view.product.GroupOrderView;
import com.business.sjds.view.product.ProfitPriceView;
import com.business.sjds.view.product.SectKillView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galrirex.http.APIManager;
import com.galrirex.http.SessionUtil;
import com.galrirex.util.ToastUtil;
import com.galrirex.util.Utils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 产品详情
 */
public class ProductDetailsActivity extends BaseActivity {
    @BindView(R2.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.statsLayout)
    LinearLayout statsLayout;
    @BindView(R2.id.mIvCountry)
    SimpleDraweeView mIvCountry;
    @BindView(R2.id.mTvCountry)
    TextView mTvCountry;
    @BindView(R2.id.mTvTagTitle)
    TagTextView mTvTagTitle;
    @BindView(R2.id.mTvSales)
    TextView mTvSales;
    @BindView(R2.id.mTvDesc)
    TextView mTvDesc;
    @BindView(R2.id.tvProfitPrice)
    ProfitPriceView tvProfitPrice;
    @BindView(R2.id.mTvMarketPrice)
    TextView mTvMarketPrice;
    @BindView(R2.id.mTvRetailPrice)
    TextView mTvRetailPrice;
    @BindView(R2.id.layoutPrice)
    LinearLayout layoutPrice;
    @BindView(R2.id.mTvSku)
    TextView mTvSku;
    @BindView(R2.id.tvStore)
    TextView tvStore;
    @BindView(R2.id.mWebView)
    WebView mWebView;
    @BindView(R2.id.llFun)
    LinearLayout llFun;
    @BindView(R2.id.llFunTop)
    LinearLayout llFunTop;
    @BindView(R2.id.buyLuckyGroup)
    TextView buyLuckyGroup;
    @BindView(R2.id.addCartBtn)
    TextView addCartBtn;
    @BindView(R2.id.cartBtn)
    TextView cartBtn;
    @BindView(R2.id.collectBtn)
    TextView collectBtn;
    @BindView(R2.id.customerBtn)
    TextView customerBtn;
    @BindView(R2.id.buyBtn)
    TextView buyBtn;

    @BindView(R2.id.llProductButton)
    LinearLayout llProductButton;

    @BindView(R2.id.mIvBannerImage)
    ImageView mIvBannerImage;
    @BindView(R2.id.mIvBannerVideo)
    ImageView mIvBannerVideo;
    @BindView(R2.id.mIntroduceViewPager)
    ViewPager mIntroduceViewPager;
    @BindView(R2.id.mTvBannerImageText)
    TextView mTvBannerImageText;

    @BindView(R2.id.llTotalJoinMember)
    LinearLayout llTotalJoinMember;
    @BindView(R2.id.llContainer)
    LinearLayout llContainer;
    @BindView(R2.id.tvTotalJoinMember)
    TextView tvTotalJoinMember;

    /**
     * Both ids are replaced in initView with the intent's string extras. An empty or missing skuId
     * makes the load choose a default SKU instead of matching one.
     */
    String productId = "", skuId = "";
    /**
     * The last product response. It is set in the load callback and read by the view builders and
     * click handlers.
     */
    Product mProduct;

    ProductCommentView productCommentView;
    /**
     * Recreated by each setProductView call. Its quantity limits go into the SKU selector, and
     * setFun keeps its SKU ids in step with the current SKU.
     */
    CouponView couponView;
    LuckyGroupBuyView luckyGroupBuyView;
    /**
     * Activity views for the current SKU. setFun nulls them on each call and then creates at most
     * one, depending on activityType.
     */
    GroupOrderView groupOrderView;
    SectKillView sectKillView;
    /**
     * The SKU on display. It is chosen when the product loads and replaced whenever the user
     * confirms another spec in the selector.
     */
    PropertySkus mSkuInfo;
    /**
     * Member cached from preferences, or fetched in the background when a session exists but
     * nothing is stored. Its nickname prefixes one lucky group invite title.
     */
    User mUser;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initView() {
        showHeader("产品详情", true);
        productId = getIntent().getStringExtra("productId");
        skuId = getIntent().getStringExtra("skuId");
        // Pull-to-refresh reruns the full load. initData stops the spinner before the request
        // starts, not when it finishes.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        mUser = PreferenceUtil.getUser();
        // Member info is fetched only for a logged-in session with no stored user. The result is
        // stored so the share paths can read the phone number from preferences later.
        if (mUser == null && SessionUtil.getInstance().isLogin()) {
            APIManager.startRequest(ApiPublicServer.newInstance().getMemberInfo(), new BaseRequestListener<User>() {
                @Override
                protected void onS(User user) {
                    super.onS(user);
                    PreferenceUtil.setUser(user);
                    mUser = user;
                }
            });
        }

        // The customer service button depends only on Utils.isKFBO().
        customerBtn.setVisibility(Utils.isKFBO() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        mSwipeRefreshLayout.setRefreshing(false);
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getProductSpuDetail(productId), new BaseRequestListener<Product>(baseActivity) {
            @Override
            protected void onS(Product resultData) {
                super.onS(resultData);
                mProduct = resultData;
                // SKU choice. With no skuId, take the first SKU that is flagged default and has a
                // nonzero activityType. With a skuId, take the SKU whose skuId equals it. mSkuInfo
                // is not cleared before this search, so on a refresh the previous choice survives
                // when nothing matches.
                for (PropertySkus skus : resultData.skus) {
                    if (TextUtils.isEmpty(skuId)) {
                        if (skus.isDefault == 1 && skus.activityType != 0) {
                            mSkuInfo = skus;
                            break;
                        }
                    } else {
                        if (skuId.equals(skus.skuId)) {
                            mSkuInfo = skus;
                            break;
                        }
                    }
                }
                // Fallback when nothing matched above: the first SKU with a nonzero activityType,
                // and for a product with no activity at all, its first SKU.
                if (mSkuInfo == null) {
                    // Example: for SKUs A (isDefault 1, activityType 0) and B (isDefault 0,
                    // activityType 8) and no skuId, the first loop matches nothing because A has
                    // no activity, so this loop picks B.
                    for (PropertySkus skus : resultData.skus) {
                        if (skus.activityType != 0) {
                            mSkuInfo = skus;
                            break;
                        }
                    }
                }
                if (mSkuInfo == null) mSkuInfo = resultData.skus.get(0);
                // A limited SKU shows an error toast and closes the screen before any view is
                // filled.
                if (mSkuInfo.isLimit == 1) {
                    ToastUtil.error("提示权限不足，无法查看");
                    finish();
                    return;
                }
                // The order matters. setProductView creates couponView, which setSkuViews then
                // updates through setFun with the chosen SKU's id.
                setProductView();
                setSkuViews();
                setVideoViewPager();
                setShopViewHistory();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    private void setShopViewHistory() {
        // Records a view of the current SKU only for logged-in users, and the response is ignored.
        if (mSkuInfo != null && SessionUtil.getInstance().isLogin()) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", mSkuInfo.skuId);
            APIManager.startRequestOrLoading(ApiPublicServer.newInstance().setShopViewHistory(APIManager.buildJsonBody(map)), new BaseRequestListener<Object>() {
            });
        }
    }

    /*商品认证*/
    @OnClick(R2.id.mTvRefundPolicy)
    protected void showProductAuth() {
        // The service-info dialog opens only after the product and its ext block have loaded.
        if (mProduct != null && mProduct.ext != null) {
            ProductVerifyDialog productVerifyDialog = new ProductVerifyDialog(this, mProduct.ext.serviceInfo);
            productVerifyDialog.show();
        }
    }

    /*显示sku规格*/
    @OnClick({R2.id.mTvSku, R2.id.addCartBtn, R2.id.buyBtn, R2.id.buyLuckyGroup})
    protected void showSku(View v) {
        int id = v.getId();
        SkuSelectorDialog showSku;
        // Add-to-cart opens the selector with mode 0, while buy-now and allowed lucky group
        // purchases pass 1. For group-order SKUs the selector's default-value flag is then turned
        // off.
        if (id == R.id.addCartBtn) {
            //加入购物车
            showSku = UiView.setShowSku(baseActivity, mProduct, mSkuInfo.skuId, 0);
            if (mSkuInfo.getGroupOrder()) {
                showSku.setBoValueDefault(false);
            }
        } else if (id == R.id.buyLuckyGroup) {
            //幸运拼团
            if (mSkuInfo != null && mSkuInfo.extInfo.notAllowBuy == 0) {
                showSku = UiView.setShowSku(baseActivity, mProduct, mSkuInfo.skuId, 1);
            } else if (mSkuInfo != null && mSkuInfo.extInfo.waitPayOrderCode != null && !TextUtils.isEmpty(mSkuInfo.extInfo.waitPayOrderCode)) {
                /*跳转订单详情*/
                JumpUtil.setOrderDetails(this, mSkuInfo.extInfo.waitPayOrderCode);
                return;
            } else {
                // Any exception thrown while building the invite share is caught and only logged.
                try {
                    if (mProduct != null) {
                        if (PreferenceUtil.getUser() != null) {
                            // For activity type 15 the invite title is the member's nickname
                            // joined with a fixed slogan. For other types the title is the product
                            // name.
                            if (mSkuInfo != null && mSkuInfo.activityType == 15) {
                                // The invite link carries the SKU's activity, and the stored
                                // user's phone, or an empty string when there is none.
                                ShareUtils.showShareDialog(this, (mUser != null && mUser.nickName != null ? mUser.nickName : "") + "@" + "我正在拼团，加入我一起拿大牌好物和红包！", mProduct.intro, mProduct.thumb, String.format("/packages/luck-group/list?activityId=%s&invitePhone=%s", mSkuInfo.activityId, PreferenceUtil.getUser() != null ? PreferenceUtil.getUser().phone : ""));
                            } else {
                                ShareUtils.showShareDialog(this, mProduct.productName, mProduct.intro, mProduct.thumb, String.format("/packages/luck-group/list?activityId=%s&invitePhone=%s", mSkuInfo.activityId, PreferenceUtil.getUser() != null ? PreferenceUtil.getUser().phone : ""));
                            }
                        } else {
                            // With no stored user, the member is fetched and stored first. The
                            // share then uses the product name as its title, and the invite phone
                            // is read back from the user just stored.
                            APIManager.startRequest(ApiPublicServer.newInstance().getMemberInfo(), new BaseRequestListener<User>(mSwipeRefreshLayout) {
                                @Override
                                protected void onS(User resultData) {
                                    super.onS(resultData);
                                    PreferenceUtil.setUser(resultData);
                                    ShareUtils.showShareDialog(ProductDetailsActivity.this, mProduct.productName, mProduct.intro, mProduct.thumb, String.format("/packages/luck-group/list?activityId=%s&invitePhone=%s", mSkuInfo.activityId, PreferenceUtil.getUser() != null ? PreferenceUtil.getUser().phone : ""));
                                }
                            });

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        } else {
            //立刻购买
            showSku = UiView.setShowSku(baseActivity, mProduct, mSkuInfo.skuId, 1);
        }
        // When the coupon view exists, its maximum and minimum quantities limit the selector.
        if (couponView != null) {
            showSku.setXGQuantity(couponView.getMaxQuantity(), couponView.getMinQuantity());
        }
        // Confirming a spec replaces the current SKU and refreshes every SKU-dependent view,
        // including the activity area rebuilt by setFun.
        showSku.setSetSpecificationiInformation(new SkuSelectorDialog.setSpecificationiInformation() {
            @Override
            public void setInormation(String skuCode, PropertySkus skus) {
                mSkuInfo = skus;
                setSkuViews();
            }
        });
        showSku.show();
    }

    @OnClick(R2.id.qrCodeBtn)
    protected void qrCodeBtn() {
        // A loaded SKU is required, and the QR page opens only after the login check passes.
        if (mSkuInfo == null) return;
        if (JumpUtil.isLogin(baseActivity)) {
            /*商品二维码*/
            JumpUtil.setProductQR(baseActivity, mSkuInfo.skuId, 1);
        }
    }

    private void setProductView() {
        if (mProduct == null) {
            return;
        }

        // Both function containers are emptied so a refresh does not stack duplicate coupon,
        // comment or activity views.
        llFun.removeAllViews();
        llFunTop.removeAllViews();
        if (mProduct.country != null) {
            FrescoUtil.setImage(mIvCountry, mProduct.country.countryIcon);
            mTvCountry.setText(mProduct.country.countryName);
        }

        // Service badges are hidden when the list is empty. Otherwise at most three are shown,
        // because the loop stops once i passes 2. For example, five entries give badges for
        // indexes 0, 1 and 2 only.
        statsLayout.setVisibility(View.GONE);
        if (mProduct.ext.serviceInfo.size() > 0) {
            statsLayout.setVisibility(View.VISIBLE);
            statsLayout.removeAllViews();
            for (int i = 0; i < mProduct.ext.serviceInfo.size(); i++) {
                if (i > 2) break;
                View view = View.inflate(this, R.layout.item_ll_stats, null);
                ImageView ivIcon = view.findViewById(R.id.ivIcon);
                TextView tvName = view.findViewById(R.id.tvName);
                GlideUtil.setImage(baseActivity, mProduct.ext.serviceInfo.get(i).serviceIcon, ivIcon);
                tvName.setText(mProduct.ext.serviceInfo.get(i).title);
                statsLayout.addView(view);
            }
        }

        mTvSales.setText(String.format("销量：%d件", mProduct.sales));
        // Whether the sales line shows is decided by UiView.getShowSales(), not by the count.
        mTvSales.setVisibility(UiView.getShowSales());
        // The title and tags are set from the product here, then overwritten by setSkuViews with
        // the SKU's name and tags.
        mTvTagTitle.setTags(mProduct.tags);
        mTvTagTitle.setText(mProduct.skuName);

        // The extra purchase button starts hidden, and setFun shows it for the lucky group and
        // shop virtual cases.
        buyLuckyGroup.setVisibility(View.GONE);
        // Built with the SKU chosen at load time. Tapping it opens a coupon dialog for whatever
        // SKU ids it holds at that moment.
        couponView = new CouponView(this, mSkuInfo.skuId);
        llFun.addView(couponView);
        couponView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CouponDialog(baseActivity, couponView.getSkuIds()).show();
            }
        });
        productCommentView = new ProductCommentView(this, productId);
        llFun.addView(productCommentView);

        // The store link appears, and can be tapped, only when the product has a shopId.
        tvStore.setVisibility(TextUtils.isEmpty(mProduct.shopId) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(mProduct.shopId)) {
            tvStore.setText(mProduct.shopName);
            tvStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.setStoreDetails(baseActivity, 0, mProduct.shopId);
                }
            });
        }
        // The product's detail HTML is loaded into the WebView on every load.
        WebViewUtil.loadDataToWebView(mWebView, mProduct.ext.content);
    }

    private void setVideoViewPager() {
        // When coverVideoUrl is set, page 0 is the video and the image pages follow it.
        ProdutVideoViewPagerAdapter produtVideoViewPagerAdapter = new ProdutVideoViewPagerAdapter(this, mProduct);
        mIntroduceViewPager.setAdapter(produtVideoViewPagerAdapter);
        final boolean isShowVideo = !TextUtils.isEmpty(mProduct.ext.coverVideoUrl);
        // Without a video, both banner toggles are hidden and the counter starts at 1 of the image
        // count.
        if (!isShowVideo) {
            mIvBannerVideo.setVisibility(View.GONE);
            mIvBannerImage.setVisibility(View.GONE);
            mTvBannerImageText.setText(String.format("%d/%d", 1, mProduct.ext.images.size()));
            mTvBannerImageText.setVisibility(View.VISIBLE);
        } else {
            mTvBannerImageText.setVisibility(View.GONE);
        }

        // The video toggle starts selected, matching the initial page 0.
        mIvBannerVideo.setSelected(true);
        mIntroduceViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moving off the video page pauses playback.
                if (isShowVideo && position != 0) {
                    GSYVideoManager.onPause();
                }
                mIvBannerVideo.setSelected(position == 0);
                mIvBannerImage.setSelected(position != 0);
                if (position == 0 && isShowVideo) {
                    mTvBannerImageText.setVisibility(View.GONE);
                } else {
                    // The offset turns a pager position into a 1-based image number. With a video,
                    // position 3 shows 3/N, because position 0 is the video. Without one, position
                    // 3 shows 4/N.
                    int videoPosition = 0;
                    if (!isShowVideo) {
                        videoPosition = 1;
                    }
                    mTvBannerImageText.setVisibility(View.VISIBLE);
                    mTvBannerImageText.setText(String.format("%d/%d", position + videoPosition, mProduct.ext.images.size()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The banner toggles jump to page 1, the first image, or to page 0, the video.
        mIvBannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntroduceViewPager.setCurrentItem(1);
            }
        });
        mIvBannerVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntroduceViewPager.setCurrentItem(0);
            }
        });
    }

    private void setSkuViews() {
        if (mSkuInfo == null) return;
        // Redraws the title, tags, prices, cart button and favourite state for mSkuInfo, then
        // rebuilds the activity area and the join-member row, so it must run after mProduct is
        // set.
        mTvTagTitle.setText(mSkuInfo.skuName, 16);
        mTvTagTitle.setTags(mSkuInfo.tags);
        // The add-to-cart button is hidden when isAddCart returns true for the product's virtual
        // and other flags.
        addCartBtn.setVisibility(mSkuInfo.isAddCart(mProduct.isVirtual, mProduct.isOther) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(mProduct.intro)) {
            mTvDesc.setVisibility(View.GONE);
        } else {
            mTvDesc.setText(mProduct.intro);
        }

        UiView.setProFitPrice(tvProfitPrice, mSkuInfo.showProfit, mSkuInfo.profitName, mSkuInfo.profitPrice, mTvMarketPrice);
        mTvRetailPrice.setText(UiView.setNumSize(UiView.getStringRetailPrice(baseActivity, mSkuInfo, false), 1.3f));
        layoutPrice.setVisibility(mSkuInfo.isLayoutPrice());
        collectBtn.setSelected(mSkuInfo.isFav == 1);
        // The market price text also takes the activity score from extInfo and exchangeInfo, and
        // the SKU's activity type.
        UiView.setMarketPrice(mTvMarketPrice, mSkuInfo.marketPrice, UiView.getActivityScore(mSkuInfo.extInfo, mSkuInfo.exchangeInfo, true), mSkuInfo.activityType);
        mTvSku.setText(mSkuInfo.propertyValues);

        setFun();
        isShowTotalJoinMembers();
    }

    private void isShowTotalJoinMembers() {
        // The row is shown only when totalJoinCount is positive. Avatars are drawn only when
        // joinMembers is non-empty, capped at eight, so 12 members give 8 avatars. Each avatar
        // after the first gets a -5dp left margin so they overlap.
        if (mSkuInfo.extInfo.totalJoinCount > 0) {
            if (mSkuInfo.extInfo != null && mSkuInfo.extInfo.joinMembers != null && mSkuInfo.extInfo.joinMembers.size() > 0) {
                llTotalJoinMember.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = -DensityUtil.dp2px(this, 5);
                // Cleared first so reselecting a SKU replaces the avatars rather than appending to
                // them.
                llContainer.removeAllViews();
                for (int i = 0; i < (mSkuInfo.extInfo.joinMembers.size() > 8 ? 8 : mSkuInfo.extInfo.joinMembers.size()); i++) {
                    View view = LayoutInflater.from(this).inflate(R.layout.item_live_horizonta_user, null);
                    if (i != 0) {
                        view.setLayoutParams(params);
                    }
                    FrescoUtil.setImage((SimpleDraweeView) view.findViewById(R.id.ivAvatar), mSkuInfo.extInfo.joinMembers.get(i));
                    llContainer.addView(view);
                }
            }

            tvTotalJoinMember.setText("累计拼团:" + mSkuInfo.extInfo.totalJoinCount + "人");

        } else {
            llTotalJoinMember.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.collectBtn)
    protected void collectBtn() {
        // Login is required. The current isFav picks the remove or add request, and the button
        // state and isFav change only on success, so a failed call leaves both unchanged.
        if (!JumpUtil.isLogin(baseActivity)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("id", mSkuInfo.skuId);
        if (mSkuInfo.isFav == 1) {
            APIManager.startRequest(ApiPublicServer.newInstance().setDELETEMemberCollect(APIManager.buildJsonBody(map)), new BaseRequestListener<Object>(baseActivity) {
                @Override
                protected void onS(Object resultData) {
                    super.onS(resultData);
                    collectBtn.setSelected(false);
                    mSkuInfo.isFav = 0;
                }
            });

        } else {
            APIManager.startRequest(ApiPublicServer.newInstance().setMemberCollect(APIManager.buildJsonBody(map)), new BaseRequestListener<Object>(baseActivity) {
                @Override
                protected void onS(Object resultData) {
                    super.onS(resultData);
                    collectBtn.setSelected(true);
                    mSkuInfo.isFav = 1;
                }
            });
        }

    }

    @OnClick(R2.id.cartBtn)
    protected void cartBtn() {
        if (!JumpUtil.isLogin(baseActivity)) return;
        // Closes this screen, posts the cart event, then opens the main screen.
        finish();
        EventBusUtils.Post(new EventMessage(Event.cart));
        JumpUtil.setMain(baseActivity);
    }

    @OnClick(R2.id.customerBtn)
    protected void customerBtn() {
        new ContactDialog(baseActivity).show();
    }

    /**
     * Rebuilds the activity area for the current SKU. Activity views and buttons are cleared and
     * reset first, so only the view for this activityType receives data below; the product's
     * coupon and comment views stay.
     */
    private void setFun() {
        // Only the group order view is taken out of llFun, while llFunTop, which holds the
        // flash-sale view, is emptied entirely.
        llFun.removeView(groupOrderView);
        llFunTop.removeAllViews();
        luckyGroupBuyView = null;
        groupOrderView = null;
        sectKillView = null;
        // The buttons are reset to the default cart and buy layout so labels from a previous SKU's
        // activity type do not carry over.
        buyLuckyGroup.setVisibility(View.GONE);
        cartBtn.setVisibility(View.VISIBLE);
        addCartBtn.setText("加入购物车");
        buyBtn.setText("立即购买");
        if (mSkuInfo.activityType == 15) {
            //幸运拼团
            buyLuckyGroup.setVisibility(View.VISIBLE);

            // The lucky group label follows the same three cases as the click handler: purchase
            // allowed, unpaid order pending, or invite.
            if (mSkuInfo != null && mSkuInfo.extInfo.notAllowBuy == 0) {
                buyLuckyGroup.setText("我要拼团");
            } else if (mSkuInfo != null && mSkuInfo.extInfo.waitPayOrderCode != null && !TextUtils.isEmpty(mSkuInfo.extInfo.waitPayOrderCode)) {
                SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder("去支付\n(参团中,支付后开启幸运拼团)");
                // The string has 19 characters. The first span sets the three characters before
                // the newline to 14dp, and the second covers indexes 3 to 19, the newline and the
                // bracketed note, at 10dp.
                mSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(this, 14)), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(this, 10)), 3, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                buyLuckyGroup.setText(mSpannableStringBuilder);


            } else {
                buyLuckyGroup.setText("邀请好友拼团");
            }
        } else if (mSkuInfo.activityType == 10) {
            //拼团
            groupOrderView = new GroupOrderView(this, mSkuInfo.activityId, mSkuInfo.productId);
            llFun.addView(groupOrderView);
        } else if (mSkuInfo.activityType == 8) {
            //秒杀
            sectKillView = new SectKillView(baseActivity, mSkuInfo);
            llFunTop.addView(sectKillView);
        } else if (mSkuInfo.activityType == 20) {
            // Type 20 hides the cart button and puts the retail price above the button label on
            // two lines.
            cartBtn.setVisibility(View.GONE);
            buyBtn.setText(String.format("%s\n%s", UiView.getStringRetailPrice(baseActivity, mSkuInfo, true), "一键开团"));
        } else if (!TextUtils.isEmpty(mProduct.shopId) && mProduct.isVirtual > 0) {
            // A virtual product with a shop shows the extra order button. A virtual product
            // without a shop hides the cart button and puts the price and label on the buy button
            // instead.
            buyLuckyGroup.setVisibility(View.VISIBLE);
            buyLuckyGroup.setText("立即下单");
        } else if (mProduct.isVirtual > 0) {
            cartBtn.setVisibility(View.GONE);
            buyBtn.setText(String.format("%s\n%s", UiView.getStringRetailPrice(baseActivity, mSkuInfo, true), "立即下单"));
        }

        if (couponView != null) {
            // Coupon ids follow the current SKU.
            couponView.setSkuIds(mSkuInfo.skuId);
        }
        if (luckyGroupBuyView != null) {
            luckyGroupBuyView.setShopRuleId(mSkuInfo);
        }
        if (groupOrderView != null) {
            // For group orders, the view gets the product id and the extInfo activity id. The
            // add-cart and buy buttons become two-line labels, each with its own price variant
            // above the text.
            groupOrderView.setBaseData(mSkuInfo.productId, mSkuInfo.extInfo.activityId);
            addCartBtn.setText(String.format("%s\n%s", UiView.getStringRetailPrice(baseActivity, mSkuInfo, null, false, 0L, true), "单独购买"));
            buyBtn.setText(String.format("%s\n%s", UiView.getStringRetailPrice(baseActivity, mSkuInfo, true), "一键开团"));
        }
        if (sectKillView != null) {
            // The flash-sale view receives the whole current SKU.
            sectKillView.setSku(mSkuInfo);
        }
    }

}
