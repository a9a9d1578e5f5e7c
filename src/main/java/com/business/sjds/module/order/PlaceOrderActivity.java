/*
 * Runs the checkout screen. It reads the order parameters from the launching Intent, loads a
 * delivery address and asks the server to compute the order, then shows the freight, total, item
 * count, points and cart groups. Every compute sends the chosen coupon, discount and gift together
 * with any activities the caller passed in. When activityType is 0, each compute also looks up the
 * available coupons, discounts and gifts until a dialog exists for each; picking in a dialog
 * triggers another compute. An address change, from the default-address call or from the address
 * list, also starts a compute, and an older reply is dropped. Submitting recomputes the order,
 * creates it once (the code is cached in orderCode) and opens payment.
 */
package com.business.sjds.module.order;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.base.Cart;
import com.business.sjds.entity.base.ConfigInfo;
import com.business.sjds.entity.order.ActivitiesOrder;
import com.business.sjds.entity.order.OrderCreate;
import com.business.sjds.entity.product.Activities;
import com.business.sjds.entity.product.AvailableDiscount;
import com.business.sjds.entity.product.AvailableGift;
import com.business.sjds.entity.product.DiscountContents;
import com.business.sjds.entity.product.PropertySkus;
import com.business.sjds.entity.user.Address;
import com.business.sjds.entity.user.CoinList;
import com.business.sjds.entity.user.Configs;
import com.business.sjds.entity.user.ExpressFeeSkus;
import com.business.sjds.entity.user.OrderCompute;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.address.AddressListActivity;
import com.business.sjds.module.base.BaseActivity;
import com.business.sjds.module.order.adapter.PlaceOrderAdapter;
import com.business.sjds.module.product.dailog.CouponOrderDialog;
import com.business.sjds.module.product.dailog.DiscountOrderDialog;
import com.business.sjds.module.product.dailog.GiftOrderDialog;
import com.business.sjds.uitl.constant.PreferenceUtil;
import com.business.sjds.uitl.dialog.base.WJDialog;
import com.business.sjds.uitl.gson.GsonJsonUtil;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.business.sjds.uitl.ui.ConvertUtil;
import com.business.sjds.uitl.ui.JumpUtil;
import com.galrirex.http.APIManager;
import com.galrirex.http.RequestResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 结算下单
 */
public class PlaceOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Lists the cart groups through mAdapter. It is refilled with result.cartList after each
     * successful compute.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Points row. getStatBasic shows it for any nonzero payScore.
     */
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    // 默认收货地址
    @BindView(R.id.iv_default)
    TextView ivDefault;
    // 添加收货地址
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    // 地址
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    // 邮费
    @BindView(R.id.tv_feePrice)
    TextView tvFeePrice;
    // 合计
    @BindView(R.id.tv_total)
    TextView tvTotal;
    // 地址
    @BindView(R.id.tv_address)
    TextView tvAddress;
    // 优惠券
    @BindView(R.id.tvCouPon)
    TextView tvCouPon;
    // 收货人名字和电话
    @BindView(R.id.tv_addressNameAndPhone)
    TextView tvAddressNameAndPhone;
    // 使用积分
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    // 商品数量
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    // 使用多少积分区域
    @BindView(R.id.tv_score)
    TextView tvScore;
    // 优惠金额
    @BindView(R.id.tvAvailableDiscount)
    TextView tvAvailableDiscount;
    // 超值赠
    @BindView(R.id.tvAvailableGift)
    TextView tvAvailableGift;
    // 超值赠
    @BindView(R.id.tv_availableGiftSku)
    TextView tvAvailableGiftSku;
    // 超值赠区域
    @BindView(R.id.ll_availableGiftSku)
    LinearLayout llAvailableGiftSku;
    /**
     * Row holding the keep-joining switch. initView hides it, and a compute shows it when any SKU
     * has activityType 15 and luckGroup.autoNewOrder 1. Later computes never hide it again.
     */
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    /**
     * Its checked state is sent as autoNewOrder, 1 or 0, in every request body built by
     * getHashMap.
     */
    @BindView(R.id.switch_group)
    Switch switchGroup;
    /**
     * Tapping this title opens the explanation dialog in onClick.
     */
    @BindView(R.id.tvGroupTitle)
    TextView tvGroupTitle;

    /**
     * Created in initView. Its order type is set once there, and its coin type is set by any
     * compute that returns a positive payScore.
     */
    PlaceOrderAdapter mAdapter;

    /**
     * Read from the Intent. A value of 1 sends both compute and create to the auto-order-task
     * endpoints. Only 0 lets a compute trigger the coupon, discount and gift lookups. Any other
     * value uses the normal endpoints and skips those lookups.
     */
    int activityType = 0;

    // 地址信息
    Address address = null;
    // 邮费默认免费
    long totalFee = 0;
    /**
     * Read from the Intent with a default of 0. It is passed to the adapter and sent as orderType
     * in every body.
     */
    int orderType = 0;
    // 拼团码
    String groupCode = "";
    // 活动id
    String activityId = "";
    // 总金额
    long totalMoney = 0;
    // 是否是虚拟商品 1是
    int isVirtual = 0;
    /**
     * JSON text from the "skuIds" extra. getHashMap parses it into ExpressFeeSkus entries on every
     * call and sends them as "skus".
     */
    String skuId = "";
    /**
     * Activities supplied by the caller. getHashMap appends them after the screen's own selections
     * for both body types.
     */
    List<ActivitiesOrder> activitiesOrderList = new ArrayList<>();

    /**
     * Each dialog stays null until its availability request returns a non-empty list. Once one
     * exists, its lookup returns early, and the compute shows either the "去选择" prompt or a minus
     * amount in place of a blank.
     */
    private CouponOrderDialog couponOrderDialog;
    DiscountOrderDialog discountOrderDialog;
    GiftOrderDialog giftOrderDialog;
    // 优惠券使用信息
    Activities couponActivities;
    // 优惠信息
    DiscountContents discountContents;
    // 活动赠品对象
    ActivitiesOrder giftActivitiesOrder;
    /**
     * Empty until the first create succeeds. Later submits pay for this code and do not create
     * another order.
     */
    String orderCode = "";

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_place_order;
    }

    @Override
    protected void initView() {
        showHeader("结算下单", true);
        // Missing string extras come back null. activityId is only tested with TextUtils.isEmpty,
        // so null and empty both mean no activity and payment type 1.
        orderType = getIntent().getIntExtra("orderType", 0);
        groupCode = getIntent().getStringExtra("groupCode");
        skuId = getIntent().getStringExtra("skuIds");
        isVirtual = getIntent().getIntExtra("isVirtual", 0);
        activityType = getIntent().getIntExtra("activityType", 0);
        activityId = getIntent().getStringExtra("activityId");
        // The cast is unchecked; the field becomes null when the caller passes no list, and
        // getHashMap checks for that.
        activitiesOrderList = (List<ActivitiesOrder>) getIntent().getSerializableExtra("activitiesOrderList");
        // The adapter must exist before initData, because each compute reply calls setNewData and
        // may call setCoinType on it.
        mAdapter = new PlaceOrderAdapter();
        RecyclerViewUtils.configRecycleView(baseActivity, mRecyclerView, mAdapter);
        mAdapter.setOrderType(orderType);
        // Starts with the row hidden and the switch off, so the first bodies send autoNewOrder 0.
        llGroup.setVisibility(View.GONE);
        switchGroup.setChecked(false);
    }

    @Override
    protected void initData() {
        // For virtual goods, the "virtual.order.received.address" config decides the address
        // handling. If its status is 1, the default address loads as usual. Otherwise the
        // add-address row is hidden and address stays null, so no addressId is sent.
        if (isVirtual > 0) {
            APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getConfig("virtual.order.received.address"), new BaseRequestListener<ConfigInfo>() {
                @Override
                protected void onS(ConfigInfo result) {
                    super.onS(result);
                    Configs configs = GsonJsonUtil.getEntity(result.config, Configs.class);
                    if (configs.status == 1) {
                        getAddress();
                    } else {
                        llAddAddress.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            getAddress();
        }
        // Runs at once, alongside the address lookup, so it can go out without addressId. When an
        // address arrives, setAddress starts another compute, and the computedFor check discards
        // this earlier reply if it lands later.
        getOrderCompute(0);
    }

    /**
     * Both the empty add-address row and the shown address open the address list with argument 2.
     * A pick comes back through onActivityResult.
     */
    @OnClick({R.id.ll_add_address, R.id.layout_address})
    public void Address() {
        JumpUtil.setAddressList(baseActivity, 2);
    }

    /**
     * An address counts only if it is non-null and has a non-empty addressId, and exactly one of
     * the two address rows is visible. The compute always reruns because addressId goes into the
     * body and the freight shown depends on it.
     */
    private void setAddress() {
        boolean hasAddress = address != null && !TextUtils.isEmpty(address.addressId);
        llAddAddress.setVisibility(hasAddress ? View.GONE : View.VISIBLE);
        layoutAddress.setVisibility(hasAddress ? View.VISIBLE : View.GONE);
        if (hasAddress) {
            tvAddressNameAndPhone.setText(String.format("%s %s", address.contact, address.phone));
            ivDefault.setVisibility(address.deleteFlag == 1 ? View.VISIBLE : View.GONE);
            // Joins province, city, district and detail with no separators between them.
            tvAddress.setText(String.format("%s%s%s%s", address.provinceName, address.cityName, address.districtName, address.detail));
        }
        getOrderCompute(0);
    }

    /**
     * 获取默认地址
     */
    private void getAddress() {
        // Only a reply with a non-empty addressId replaces the address. Otherwise the current
        // address stays and no compute starts here.
        APIManager.startRequest(ApiPublicServer.newInstance().getAddressUserDefault(), new BaseRequestListener<Address>() {
            @Override
            protected void onS(Address result) {
                super.onS(result);
                if (!TextUtils.isEmpty(result.addressId)) {
                    address = result;
                    setAddress();
                }
            }
        });
    }

    /**
     * 计算订单；出错时按 type 重置对应选择：1：优惠券，2：优惠，3：赠品
     */
    public void getOrderCompute(int type) {
        // Captures the address this request was built for. The reply is compared by reference with
        // the address at arrival time.
        final Address computedFor = address;
        // activityType 1 calls the auto-order-task compute. Every other value calls the normal
        // compute. Both send getHashMap(1), which includes the current selections.
        APIManager.startRequestOrLoading(activityType == 1 ? ApiPublicServer.newInstance().setAutoOrderTaskCompute(APIManager
                .buildJsonBody(getHashMap(1))) : ApiPublicServer.newInstance().setOrderCompute(APIManager
                .buildJsonBody(getHashMap(1))), new BaseRequestListener<OrderCompute>(baseActivity, true) {
            @Override
            protected void onS(OrderCompute result) {
                super.onS(result);
                // A compute started before the address changed is left to the one the change
                // started.
                if (computedFor != address) return;
                // Freight is applied only once an address exists. Without one, totalFee and
                // tvFeePrice keep their earlier values.
                if (address != null) {
                    totalFee = result.freight;
                    tvFeePrice.setText(result.freight <= 0 ? "包邮" : ConvertUtil.centToCurrency(baseActivity, result.freight));
                }
                totalMoney = result.total;
                tvQuantity.setText(String.format("共计%s件商品", result.quantity));
                // Builds the total label. A reply with payScore 0 and total 1990 gives "合计：" plus
                // centToCurrency(1990). If both are positive, the points amount with the coin
                // alias comes first, then "+", then the currency. If both are 0, only "合计："
                // remains.
                StringBuffer buffer = new StringBuffer();
                buffer.append("合计：");
                if (result.payScore > 0) {
                    // The points unit and its decimals come from the CoinList cached in
                    // preferences for scoreCoinType. If none is cached, the points part is left
                    // out.
                    CoinList coinList = PreferenceUtil.getCoinList(result.scoreCoinType);
                    if (coinList != null) {
                        buffer.append(String.format("%s%s", ConvertUtil.cent2yuanNoZero(result.payScore, coinList.decimal), coinList.aliasName));
                    }
                    mAdapter.setCoinType(result.scoreCoinType);
                    mAdapter.notifyDataSetChanged();
                }
                if (result.payScore > 0 && result.total > 0) {
                    buffer.append("+");
                }
                if (result.total > 0) {
                    buffer.append(ConvertUtil.centToCurrency(baseActivity, result.total));
                }
                tvTotal.setText(buffer.toString());
                // The coupon label is blank while no coupon dialog exists. It shows "去选择" when
                // couponMoney is 0, and otherwise shows the minus amount. The discount label below
                // follows the same pattern.
                if (couponOrderDialog != null) {
                    tvCouPon.setText(result.couponMoney == 0 ? "去选择" : "-" + ConvertUtil.centToCurrency(baseActivity, result.couponMoney));
                } else {
                    tvCouPon.setText("");
                }
                if (discountOrderDialog != null) {
                    tvAvailableDiscount.setText(result.discount == 0 ? "去选择" : "-" + ConvertUtil.centToCurrency(baseActivity, result.discount));
                } else {
                    tvAvailableDiscount.setText("");
                }
                mAdapter.setNewData(result.cartList);
                //积分
                getStatBasic(result.payScore, result.scoreCoinType);
                // Each lookup returns early once its dialog exists. An empty answer leaves the
                // dialog null, so that lookup repeats on the next compute.
                if (activityType == 0) {
                    // 优惠券
                    getAvailableCoupon();
                    // 优惠信息
                    getAvailableDiscount();
                    // 获取赠品信息
                    getAvailableGift();
                }
                // SKUs with activityType 15 have extInfo.luckGroup read without a null check, so
                // the reply must carry it for them.
                for (Cart cart : result.cartList) {
                    for (PropertySkus skus : cart.list) {
                        if (skus.activityType == 15 && skus.extInfo.luckGroup.autoNewOrder == 1) {
                            llGroup.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // Failure path. If a result object is present, the screen closes after 1000 ms.
            @Override
            protected void onSE(RequestResult<OrderCompute> result) {
                super.onSE(result);
                if (result != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
                // Clears only the selection named by type, so the next body leaves it out. Type 0,
                // used by initData and setAddress, clears nothing.
                switch (type) {
                    case 1:
                        couponActivities = null;
                        tvCouPon.setText("去选择");
                        break;
                    case 2:
                        discountContents = null;
                        tvAvailableDiscount.setText("去选择");
                        break;
                    case 3:
                        giftActivitiesOrder = null;
                        llAvailableGiftSku.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PICK is used both as the request code and as the result code the address list returns on
        // selection.
        if (requestCode == AddressListActivity.PICK && resultCode == AddressListActivity.PICK) {
            String addressId = data.getStringExtra("addressId");
            // Loads the full record of the picked address. Unlike getAddress, this sets the
            // address without checking addressId first, and setAddress then decides which rows
            // show.
            APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getAddressUserDetail(addressId), new BaseRequestListener<Address>() {
                @Override
                protected void onS(Address result) {
                    address = result;
                    setAddress();
                }
            });
        }
    }

    /**
     * 1：带上已选的优惠券、优惠、赠品 2：查询可用活动
     */
    public HashMap<String, Object> getHashMap(int type) {
        // Activities are added in a fixed order: coupon, discount, gift, then the caller's list.
        List<ActivitiesOrder> list = new ArrayList<>();
        // Type 2 leaves out the screen's own selections, so availability queries and the dialogs
        // see only the caller's activities.
        if (type == 1) {
            //优惠券
            if (couponActivities != null) {
                ActivitiesOrder activitiesOrder = new ActivitiesOrder();
                // A coupon is sent as an ActivitiesOrder whose itemId is the couponId. A discount
                // below uses its discountId the same way.
                activitiesOrder.itemId = couponActivities.couponId;
                activitiesOrder.activityId = couponActivities.activityId;
                list.add(activitiesOrder);
            }
            //优惠
            if (discountContents != null) {
                ActivitiesOrder activitiesOrder = new ActivitiesOrder();
                activitiesOrder.itemId = discountContents.discountId;
                activitiesOrder.activityId = discountContents.activityId;
                list.add(activitiesOrder);
            }
            //赠品
            if (giftActivitiesOrder != null) {
                // The gift object from GiftOrderDialog is added as it is, with no fields copied.
                list.add(giftActivitiesOrder);
            }
        }
        if (activitiesOrderList != null) {
            list.addAll(activitiesOrderList);
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        //地址id
        if (address != null) {
            // Without an address, the addressId key is left out entirely, not sent as null.
            hashMap.put("addressId", address.addressId);
        }
        if (!TextUtils.isEmpty(activityId)) {
            hashMap.put("activityId", activityId);
        }
        // 商品列表
        hashMap.put("skus", GsonJsonUtil.getListEntity(skuId, ExpressFeeSkus.class));
        // 活动列表
        hashMap.put("activities", list);
        hashMap.put("orderType", orderType);
        hashMap.put("groupCode", groupCode);
        // The switch is read at build time, so toggling it takes effect on the next compute or
        // submit.
        hashMap.put("autoNewOrder", switchGroup.isChecked() ? 1 : 0);
        return hashMap;
    }

    /**
     * 优惠券
     */
    public void getAvailableCoupon() {
        // Once a coupon dialog exists, no more coupon lookups are made.
        if (couponOrderDialog != null) return;
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().setActivityAvailableCoupon(APIManager
                .buildJsonBody(getHashMap(2))), new BaseRequestListener<List<Activities>>(baseActivity) {
            @Override
            protected void onS(List<Activities> result) {
                super.onS(result);
                // The label is cleared and its arrow removed first. Only a non-empty list
                // re-enables it with the "去选择" prompt and the arrow.
                tvCouPon.setEnabled(result.size() > 0);
                tvCouPon.setText("");
                tvCouPon.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                if (result.size() > 0) {
                    tvCouPon.setText("去选择");
                    tvCouPon.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable
                            .ic_arrow_gray_right), null);
                    // Created once. Its callback stores the chosen coupon and recomputes with type
                    // 1, so a failed compute drops that coupon again.
                    couponOrderDialog = new CouponOrderDialog(baseActivity);
                    couponOrderDialog.setCall(new CouponOrderDialog.Call() {
                        @Override
                        public void onCall(Activities activities) {
                            couponActivities = activities;
                            getOrderCompute(1);
                        }
                    });
                }
            }
        });
    }

    /**
     * 活动优惠
     */
    public void getAvailableDiscount() {
        // Same single-lookup rule as coupons, for activity discounts.
        if (discountOrderDialog != null) return;
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().setActivityAvailableDiscount(APIManager
                .buildJsonBody(getHashMap(2))), new BaseRequestListener<List<AvailableDiscount>>(baseActivity) {
            @Override
            protected void onS(List<AvailableDiscount> result) {
                super.onS(result);
                tvAvailableDiscount.setEnabled(result.size() > 0);
                tvAvailableDiscount.setText("");
                tvAvailableDiscount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                if (result.size() > 0) {
                    tvAvailableDiscount.setText("去选择");
                    tvAvailableDiscount.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable
                            .ic_arrow_gray_right), null);
                    discountOrderDialog = new DiscountOrderDialog(baseActivity);
                    discountOrderDialog.setCall(new DiscountOrderDialog.Call() {
                        @Override
                        public void onCall(DiscountContents discountContents) {
                            // The parameter shadows the field, so the field is written through the
                            // outer instance. Recomputing with type 2 lets a failure clear it.
                            PlaceOrderActivity.this.discountContents = discountContents;
                            getOrderCompute(2);
                        }
                    });
                }
            }
        });
    }


    /**
     * 赠品
     */
    public void getAvailableGift() {
        // Same single-lookup rule, for gifts.
        if (giftOrderDialog != null) return;
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().setActivityAvailableGift(APIManager
                .buildJsonBody(getHashMap(2))), new BaseRequestListener<List<AvailableGift>>(baseActivity) {
            @Override
            protected void onS(List<AvailableGift> result) {
                super.onS(result);
                tvAvailableGift.setEnabled(result.size() > 0);
                tvAvailableGift.setText("");
                tvAvailableGift.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                if (result.size() > 0) {
                    tvAvailableGift.setText("去选择");
                    tvAvailableGift.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable
                            .ic_arrow_gray_right), null);
                    giftOrderDialog = new GiftOrderDialog(baseActivity);
                    giftOrderDialog.setCall(new GiftOrderDialog.Call() {
                        @Override
                        public void onCall(ActivitiesOrder activitiesOrder, PropertySkus skus) {
                            giftActivitiesOrder = activitiesOrder;
                            // The callback may pass null to clear the gift. The row is then hidden
                            // and skus is not read.
                            llAvailableGiftSku.setVisibility(giftActivitiesOrder == null ? View.GONE : View.VISIBLE);
                            if (giftActivitiesOrder != null) {
                                tvAvailableGiftSku.setText(skus.skuName);
                            }
                            // Type 3 makes a failed compute clear the gift and hide its row.
                            getOrderCompute(3);
                        }
                    });
                }
            }
        });
    }

    //获取积分信息
    public void getStatBasic(long payScore, int coinType) {
        // Shown for any nonzero payScore, even if the coin is unknown.
        llScore.setVisibility(payScore != 0 ? View.VISIBLE : View.GONE);
        // 使用积分
        CoinList coinList = PreferenceUtil.getCoinList(coinType);
        if (coinList != null) {
            // Uses the coin alias both as the label and as the balance unit, with coinList.money
            // as the available balance. If no CoinList is cached for coinType, both texts keep
            // their earlier values.
            tvScore.setText(String.format("使用%s（可用%s%s）", coinList.aliasName, coinList.aliasName, ConvertUtil
                    .cent2yuanNoZero(coinList.money, coinList.decimal)));
            tvIntegral.setText(ConvertUtil.cent2yuanNoZero(payScore, coinList.decimal));
        }
    }


    @OnClick({R.id.tvCouPon, R.id.tvAvailableDiscount, R.id.tvAvailableGift, R.id.tvGroupTitle})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvGroupTitle) {
            // The dialog is shown first, then given its title and text. It is not cancelable.
            WJDialog wjDialog = new WJDialog(this);
            wjDialog.show();
            wjDialog.setTitle("持续参团");
            wjDialog.setContentText("开团持续参团后,将会在该拼团结束并未中奖时,自动下单重新参团");
            wjDialog.setCancelable(false);
        } else if (v.getId() == R.id.tvCouPon) {
            // Each dialog gets a fresh getHashMap(2) before showing, so it reflects the current
            // address, SKUs and switch. A tap does nothing while the dialog is null.
            if (couponOrderDialog != null) {
                couponOrderDialog.setHashMap(getHashMap(2));
                couponOrderDialog.show();
            }
        } else if (v.getId() == R.id.tvAvailableDiscount) {
            if (discountOrderDialog != null) {
                discountOrderDialog.setHashMap(getHashMap(2));
                discountOrderDialog.show();
            }
        } else if (v.getId() == R.id.tvAvailableGift) {
            if (giftOrderDialog != null) {
                giftOrderDialog.setHashMap(getHashMap(2));
                giftOrderDialog.show();
            }
        }
    }

    @OnClick(R.id.btn_submit)
    protected void setOrderSubmit() {
        // Recomputes first, so totalMoney and the points passed to payment come from a fresh
        // reply, using the same endpoint choice as getOrderCompute.
        APIManager.startRequestOrLoading(activityType == 1 ? ApiPublicServer.newInstance().setAutoOrderTaskCompute(APIManager
                .buildJsonBody(getHashMap(1))) : ApiPublicServer.newInstance().setOrderCompute(APIManager.buildJsonBody
                (getHashMap(1))), new BaseRequestListener<OrderCompute>(baseActivity, true) {
            @Override
            protected void onS(OrderCompute result) {
                super.onS(result);
                totalMoney = result.total;
                // The first submit creates the order, stores its code, opens payment and closes
                // this screen. If a code is already stored, payment opens with it and the screen
                // stays open.
                if (TextUtils.isEmpty(orderCode)) {
                    APIManager.startRequestOrLoading(activityType == 1 ? ApiPublicServer.newInstance()
                            .setAutoOrderTaskCreate(APIManager.buildJsonBody(getHashMap(1))) : ApiPublicServer
                            .newInstance().getOrderCreate(APIManager.buildJsonBody(getHashMap(1))), new
                            BaseRequestListener<OrderCreate>(baseActivity) {
                                @Override
                                protected void onS(OrderCreate orderCreate) {
                                    super.onS(orderCreate);
                                    orderCode = orderCreate.orderCode;
                                    // Payment receives the points and coin type from the compute
                                    // reply, not from the create reply.
                                    JumpUtil.setPaymentMethod(baseActivity, result.payScore, result.scoreCoinType,
                                            totalMoney, getPaymentType(), orderCreate.orderCode);
                                    baseActivity.finish();
                                }
                            });
                } else {
                    JumpUtil.setPaymentMethod(baseActivity, result.payScore, result.scoreCoinType, totalMoney,
                            getPaymentType(), orderCode);
                }
            }
        });
    }

    /**
     * 普通订单1 活动订单3
     */
    public int getPaymentType() {
        // Example: activityId null or "" gives 1, and any non-empty id gives 3.
        return !TextUtils.isEmpty(activityId) ? 3 : 1;
    }

}
