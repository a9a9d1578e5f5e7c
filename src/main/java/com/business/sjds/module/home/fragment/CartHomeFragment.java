/*
 * Shows the signed-in user's "sale" cart as groups of SKUs with per-group and select-all
 * checkboxes, a running count and price, and a switch between checkout mode and delete mode.
 * initData loads the list, and every selection change (group tap, adapter event, select-all box,
 * mode switch, cartAdd event) ends in setRefreshSelected, which rebuilds group flags from SKU
 * flags, redraws the list and recomputes the totals. The text of the edit view is the mode state:
 * while it reads "完成" the fragment is in delete mode and submit removes the selected SKUs,
 * otherwise submit builds an order list and opens the place-order screen.
 */
package com.business.sjds.module.home.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.base.Cart;
import com.business.sjds.entity.order.ActivitiesOrder;
import com.business.sjds.entity.product.PropertySkus;
import com.business.sjds.entity.user.ExpressFeeSkus;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseFragment;
import com.business.sjds.module.home.adapter.CartAdapter;
import com.business.sjds.uitl.event.Event;
import com.business.sjds.uitl.event.EventBusUtils;
import com.business.sjds.uitl.event.EventMessage;
import com.business.sjds.uitl.gson.GsonJsonUtil;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.business.sjds.uitl.ui.ConvertUtil;
import com.business.sjds.uitl.ui.JumpUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrirex.http.APIManager;
import com.galrirex.http.SessionUtil;
import com.galrirex.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class CartHomeFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cb_Select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.llDisplay)
    LinearLayout llDisplay;
    @BindView(R.id.llCartNo)
    ConstraintLayout llCartNo;

    /**
     * Holds the Cart groups whose isSelect flags are the only selection state that onClick and
     * setRefreshSelected read. It is created in initView, so initView must run before initData or
     * any click.
     */
    CartAdapter mAdapter;

    @Override
    @OnClick({R.id.cb_Select_all, R.id.tvSubmit, R.id.edit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cb_Select_all) {
            // The checkbox has already toggled when this runs, so applying select-all pushes its
            // new state down to every group and SKU.
            setRefreshSelected(true);
        } else if (id == R.id.edit) {
            // Unchecking and then applying select-all deselects every group and SKU, so a
            // selection made in one mode is not carried into the other.
            cbSelectAll.setChecked(false);
            setRefreshSelected(true);
            // UpEdit runs last, so its plain submit text replaces the counted text that
            // setRefreshSelected just wrote.
            UpEdit();
        } else if (id == R.id.tvSubmit) {

            // SKU flags are read rather than group flags, so a partly selected group contributes
            // only its ticked SKUs.
            List<Object> skuIds = new ArrayList<>();
            for (Cart cart : mAdapter.getData()) {
                for (PropertySkus p : cart.list) {
                    if (p.isSelect) {
                        skuIds.add(p.skuId);
                    }
                }
            }
            // With nothing selected the toast is shown and no request or navigation happens.
            if (skuIds.size() == 0) {
                ToastUtil.error("请选择商品");
                return;
            }
            if (edit.getText().equals("完成")) {
                Map<String, Object> map = new HashMap<>();
                // The ids go as an array together with type "sale", the same cart type that
                // initData requests.
                map.put("skuIds", skuIds.toArray());
                map.put("type", "sale");
                APIManager.startRequest(ApiPublicServer.newInstance().setCartRemoveSku(APIManager.buildJsonBody(map)), new BaseRequestListener<Object>(getActivity()) {
                    @Override
                    protected void onS(Object o) {
                        super.onS(o);
                        ToastUtil.success("移除购物车成功");
                        // Reloading the cart drops the removed SKUs from the list and recomputes
                        // the totals through initData's own setRefreshSelected call.
                        initData();
                    }
                });
            } else {
                // In checkout mode each selected SKU becomes one ExpressFeeSkus carrying its cart
                // quantity, and qualifying SKUs also add ActivitiesOrder entries.
                List<ActivitiesOrder> activities = new ArrayList<>();
                List<ExpressFeeSkus> orderSkus = new ArrayList<>();
                for (Cart c : mAdapter.getData()) {
                    for (PropertySkus p : c.list) {
                        if (p.isSelect) {
                            ExpressFeeSkus item = new ExpressFeeSkus();
                            item.skuId = p.skuId;
                            item.quantity = p.cartQuantity;
                            orderSkus.add(item);
                            // When isActivitiesOrder(2) holds, an entry pairs extInfo's activityId
                            // with the SKU id.
                            if (p.isActivitiesOrder(2)) {
                                ActivitiesOrder order = new ActivitiesOrder();
                                order.activityId = p.extInfo.activityId;
                                order.itemId = p.skuId;
                                activities.add(order);
                            }
                            // An activityType 10 SKU with a non-empty coupon activity id adds an
                            // entry only when extInfo's activity id equals it. A SKU that meets
                            // both this test and the one above adds two entries.
                            if ( p.activityType==10&&!TextUtils.isEmpty(p.cashCouponInfo.activityId)) {
                                ActivitiesOrder order = new ActivitiesOrder();
                                if(p.extInfo!=null&&TextUtils.equals(p.extInfo.activityId, p.cashCouponInfo.activityId)){
                                    order.activityId = p.cashCouponInfo.activityId;
                                    order.itemId = p.skuId;
                                    activities.add(order);
                                }
                            }
                        }
                    }
                }
                // The SKU list is passed as JSON built by GsonJsonUtil.getT, and the activity list
                // is passed as objects.
                JumpUtil.setPlaceOrder(getContext(), GsonJsonUtil.getT(orderSkus), "", 0, activities, 0, 0, "");
            }
        }
    }

    /**
     * Switches mode by reading the current label. Entering delete mode makes llDisplay INVISIBLE
     * rather than GONE, so the bar keeps its layout space.
     */
    private void UpEdit() {
        if (edit.getText().equals("完成")) {
            edit.setText("编辑");
            tvSubmit.setText("结算");
            llDisplay.setVisibility(View.VISIBLE);

        } else {
            edit.setText("完成");
            tvSubmit.setText("删除");
            llDisplay.setVisibility(View.INVISIBLE);

        }


    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_main_cart;
    }


    @Override
    protected void initView() {
        // onEventMessage below is this fragment's bus subscriber for cartAdd.
        setStartBus();
        setHiddenChangedBo(true);
        mAdapter = new CartAdapter();
        RecyclerViewUtils.configRecycleView(getContext(), mRecyclerView, mAdapter);
        //勾选选中
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A group tap flips the group flag and copies it to every SKU in that group. The
                // reconcile pass that follows then leaves that group's flag unchanged, clears
                // select-all and updates the totals.
                mAdapter.getItem(position).isSelect = !mAdapter.getItem(position).isSelect;
                boolean selected = mAdapter.getItem(position).isSelect;
                List<PropertySkus> list = mAdapter.getData().get(position).list;
                for (PropertySkus p : list
                ) {
                    p.isSelect = selected;
                }
                setRefreshSelected(false);


            }
        });
        // Whatever CartAdapter reports through onEvent is followed by the same reconcile-and-total
        // pass.
        mAdapter.setonEvent(new CartAdapter.onEvent() {
            @Override
            public void onEvent() {

                setRefreshSelected(false);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                initData();

            }
        });
    }

    @Override
    protected void initData() {
        // When not logged in nothing is requested, so the list and the empty-cart view keep their
        // previous state.
        if (SessionUtil.getInstance().isLogin()) {
            APIManager.startRequest(ApiPublicServer.newInstance().getCartList("sale"), new BaseRequestListener<List<Cart>>(mSwipeRefreshLayout) {
                @Override
                protected void onS(List<Cart> carts) {
                    super.onS(carts);
                    // The empty-cart view is shown only when the response holds no groups.
                    llCartNo.setVisibility(carts.size() > 0 ? View.GONE : View.VISIBLE);
                    mAdapter.setNewData(carts);
                    // New data is reconciled at once, which also unchecks select-all and refreshes
                    // the count and price.
                    setRefreshSelected(false);
                }
            });
        }
    }

    /**
     * With applySelectAll true, the select-all box state is pushed down to every group and SKU;
     * with false, each group is selected only if all its SKUs are, and select-all is cleared.
     */
    public void setRefreshSelected(boolean applySelectAll) {
        if (applySelectAll) {
            boolean selectAll = cbSelectAll.isChecked();
            for (Cart c : mAdapter.getData()
            ) {
                c.isSelect = selectAll;
                for (PropertySkus ps : c.list) {
                    ps.isSelect = selectAll;
                }
            }
        } else {
            for (Cart c : mAdapter.getData()
            ) {
                // A group with no SKUs keeps allSelected true and so counts as selected.
                boolean allSelected = true;
                for (PropertySkus ps : c.list) {
                    if (!ps.isSelect) {
                        allSelected = false;
                    }
                }
                c.isSelect = allSelected;
            }
            // In reconcile mode select-all is always unchecked, even when every group ends up
            // selected.
            cbSelectAll.setChecked(false);
        }


        // The list is redrawn before the totals, using the flags just written.
        mAdapter.notifyDataSetChanged();

        //总价
        long price = 0;
        int size = 0;


        for (Cart c : mAdapter.getData()) {
            for (PropertySkus p : c.list
            ) {
                if (p.isSelect) {
                    price += p.cartQuantity * p.retailPrice;
                    // Size counts units, not distinct SKUs, so one SKU with quantity 4 adds 4.
                    size += p.cartQuantity;
                }
            }
        }



        // Submit is disabled whenever no selected unit is counted, in both modes.
        tvSubmit.setEnabled(size != 0);
        // Only checkout mode shows the price. In delete mode tvPrice keeps its last value and only
        // the count changes.
        if (edit.getText().equals("编辑")) {
            tvSubmit.setText(String.format("结算（%s）", size));
            tvPrice.setText(ConvertUtil.centToCurrency(getContext(), price));
        } else {

            tvSubmit.setText(String.format("删除（%s）", size));
        }
    }

    @OnClick(R.id.tvGoWalk)
    protected void setTvGoWalk() {
        // Posts Event.Home on the bus; this fragment does not handle that event itself.
        EventBusUtils.Post(new EventMessage(Event.Home));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        // Only cartAdd is acted on. It reconciles the data already held and makes no new request.
        switch (message.getEvent()) {
            case cartAdd:
                setRefreshSelected(false);
                break;
        }
    }
}
