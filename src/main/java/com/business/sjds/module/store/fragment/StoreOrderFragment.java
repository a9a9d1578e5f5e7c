/*
 * Each instance holds one order status from its arguments and pages that status's store orders
 * into StoreOrderAdapter. initData restarts from page 0, both on first load and on
 * pull-to-refresh. Load-more calls getOrderList directly instead, so it continues from the current
 * page. After each response, RecyclerViewUtils.setLoadMore returns the page value to keep for the
 * next request.
 */
package com.business.sjds.module.store.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.order.Order;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseFragment;
import com.business.sjds.module.store.adapter.StoreOrderAdapter;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.business.sjds.uitl.ui.JumpUtil;
import com.galrirex.http.APIManager;
import com.galrirex.http.PaginationEntity;

/**
 * The store's orders of one status (0 all, 2 to verify, 4 done), 15 a page.
 */
public class StoreOrderFragment extends BaseFragment {
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    StoreOrderAdapter mAdapter;
    int orderStatus;

    /**
     * The status is stored in the arguments bundle, which the fragment keeps. initView reads it
     * back with requireArguments, which throws if the fragment was made without arguments.
     */
    public static StoreOrderFragment newInstance(int orderStatus) {
        StoreOrderFragment fragment = new StoreOrderFragment();
        Bundle args = new Bundle();
        args.putInt("orderStatus", orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_store_order;
    }

    @Override
    protected void initView() {
        orderStatus = requireArguments().getInt("orderStatus");
        mAdapter = new StoreOrderAdapter();
        RecyclerViewUtils.configRecycleView(getActivity(), mRecyclerView, mAdapter);
        // Load-more asks for the page after the last one loaded.
        mAdapter.setOnLoadMoreListener(this::getOrderList, mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                JumpUtil.setOrderDetails(getActivity(), mAdapter.getItem(position).orderMain.orderCode));
        // Refresh goes through initData, so it reloads from the first page instead of appending.
        mSwipeRefreshLayout.setOnRefreshListener(this::initData);
    }

    @Override
    protected void initData() {
        // Resetting to 0 makes the next request ask for page 1.
        page = 0;
        getOrderList();
    }

    private void getOrderList() {
        // The request sends page + 1, so from the reset value 0 the first call asks for page 1.
        // The status is sent as a string, and the page size is fixed at "15".
        APIManager.startRequest(ApiPublicServer.newInstance().getStoreOrderList(String.valueOf(orderStatus), page + 1, "15", ""),
                new BaseRequestListener<PaginationEntity<Order, Object>>(mSwipeRefreshLayout) {
                    @Override
                    protected void onS(PaginationEntity<Order, Object> result) {
                        super.onS(result);
                        // The returned value replaces page, so setLoadMore's result decides the
                        // next request's page number.
                        page = RecyclerViewUtils.setLoadMore(page, mAdapter, result);
                    }
                });
    }
}
