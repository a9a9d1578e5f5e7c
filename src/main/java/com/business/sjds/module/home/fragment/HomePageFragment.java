/*
 * Builds the home page from one request: initView lays out three lists (a four-column grid, a list
 * via configRecycleViewNONoData and a two-column product grid) and hooks pull-to-refresh to
 * initData. Each initData call fetches getPageHome and replaces all three lists with the result's
 * recommendList, hotSaleList and productList. BaseFragment runs initView then initData on view
 * creation, so the first load needs no user action.
 */
package com.business.sjds.module.home.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseFragment;
import com.business.sjds.module.home.adapter.HomeProductAdpter;
import com.business.sjds.module.home.adapter.HomeSwiperAdpter;
import com.business.sjds.module.home.adapter.HomeSwiperAdpter2;
import com.business.sjds.module.home.entity.PageMan;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.galrirex.http.APIManager;

/**
 * 首页: the recommended products, the best sellers and the product list of scshop/page/home.
 */
public class HomePageFragment extends BaseFragment {

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recommendRecyclerView)
    RecyclerView recommendRecyclerView;
    @BindView(R.id.hotSaleRecyclerView)
    RecyclerView hotSaleRecyclerView;
    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;

    HomeSwiperAdpter recommendAdapter;
    HomeSwiperAdpter2 hotSaleAdapter;
    HomeProductAdpter productAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_main_home;
    }

    @Override
    protected void initView() {
        recommendAdapter = new HomeSwiperAdpter();
        // Recommended products use a four-column grid set up directly here, not through
        // RecyclerViewUtils.
        recommendRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recommendRecyclerView.setAdapter(recommendAdapter);
        hotSaleAdapter = new HomeSwiperAdpter2();
        RecyclerViewUtils.configRecycleViewNONoData(getContext(), hotSaleRecyclerView, hotSaleAdapter);
        productAdapter = new HomeProductAdpter();
        // Set before the adapter is attached; the same 2 as the grid's column count on the next
        // line.
        productAdapter.setNumber(2);
        RecyclerViewUtils.configRecycleViewGridLayoutManager(getContext(), 2, productRecyclerView, productAdapter);
        // Pull-to-refresh calls initData again, so a refresh fetches anew and replaces all three
        // lists.
        mSwipeRefreshLayout.setOnRefreshListener(this::initData);
    }

    @Override
    protected void initData() {
        // No page number is sent: the whole home page comes back in one response, so the inherited
        // page field is not used.
        APIManager.startRequest(ApiPublicServer.newInstance().getPageHome(), new BaseRequestListener<PageMan>(mSwipeRefreshLayout) {
            @Override
            protected void onS(PageMan pageMan) {
                // setNewData replaces rather than appends, so repeated refreshes never duplicate
                // rows.
                recommendAdapter.setNewData(pageMan.recommendList);
                hotSaleAdapter.setNewData(pageMan.hotSaleList);
                productAdapter.setNewData(pageMan.productList);
            }
        });
    }
}
