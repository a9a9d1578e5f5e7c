package com.business.sjds.module.set;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.user.Contract;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseActivity;
import com.business.sjds.module.set.adapter.ContractAdapter;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrirex.http.APIManager;
import com.galrirex.http.PaginationEntity;

/**
 * Shows the user's contracts in a paged list with pull-to-refresh and load-more. Both gestures
 * reuse initData, which requests page page + 1 with 15 items. Refresh first resets page to 0. Each
 * response either replaces the list (page 1) or appends to it, and the value from setLoadMore is
 * then stored back into page for the next request.
 */
public class ContractActivity extends BaseActivity {
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    ContractAdapter mAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_contract;
    }

    @Override
    protected void initView() {
        showHeader("我的签约", true);
        mAdapter = new ContractAdapter();
        RecyclerViewUtils.configRecycleView(baseActivity, mRecyclerView, mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData();
            }
        }, mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the next request ask for page 1: page 0 leads to
                // getContractList(1, 15), and that response replaces the adapter data instead of
                // appending to it.
                page = 0;
                initData();
            }
        });

    }

    @Override
    protected void initData() {
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getContractList(page + 1, 15),
                new BaseRequestListener<PaginationEntity<Contract, Object>>(mSwipeRefreshLayout) {
                    @Override
                    protected void onS(PaginationEntity<Contract, Object> entity) {
                        super.onS(entity);
                        // The branch uses the page number the server returns, not the local page,
                        // so a first-page response always replaces the older rows through
                        // setNewData.
                        if (entity.page == 1) mAdapter.setNewData(entity.list);
                        else mAdapter.addData(entity.list);
                        page = RecyclerViewUtils.setLoadMore(page, entity.pageTotal, entity.page, mAdapter);
                    }
                });
    }


}
