/*
 * Two-pane category browser: a list of categories and a three-column grid of items for the
 * selected one, loaded in pages of 15 with load-more. initData fetches the category list,
 * re-requests it sized to the server's total until everything arrives in one page, then selects
 * the first category and calls getList(true). Selection lives in the CategoryItem.isBo flags, and
 * getList requests items for the first flagged category using pageProduct. Tapping a grid item or
 * the search button opens the search screen.
 */
package com.business.sjds.module.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.home.CategoryItem;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseFragment;
import com.business.sjds.module.home.adapter.CategoryAdapter;
import com.business.sjds.module.home.adapter.CategoryProductAdapter;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.business.sjds.uitl.ui.JumpUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrirex.http.APIManager;
import com.galrirex.http.PaginationEntity;

import java.util.Objects;

/**
 * 分类
 */
public class ClassifyFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.categoryRecyclerView)
    RecyclerView categoryRecyclerView;
    CategoryAdapter categoryAdapter;

    @BindView(R.id.categorySwipeRefreshLayout)
    SwipeRefreshLayout categorySwipeRefreshLayout;

    @BindView(R.id.itemRecyclerView)
    RecyclerView itemRecyclerView;
    CategoryProductAdapter categoryProductAdapter;
    /**
     * Page size for the category request. It starts at 5, becomes the server's total after an
     * oversized response, and is never reset, so later loads ask for all categories at once.
     */
    int totalSize = 5;
    /**
     * Number of the last loaded grid page, 0 before any load; requests ask for pageProduct + 1.
     */
    int pageProduct = 0;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_main_classify;
    }

    @Override
    protected void initView() {
        setHiddenChangedBo(true);
        categoryAdapter = new CategoryAdapter();
        RecyclerViewUtils.configRecycleView(getActivity(), categoryRecyclerView, categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // All flags are cleared before the tapped one is set, so exactly one category is
                // marked, and getList(true) restarts the grid at page 1.
                for (CategoryItem c : categoryAdapter.getData()) {
                    c.isBo = false;
                }
                categoryAdapter.getData().get(position).isBo = true;
                categoryAdapter.notifyDataSetChanged();
                getList(true);
            }
        });


        categoryProductAdapter = new CategoryProductAdapter();
        RecyclerViewUtils.configRecycleViewGridLayoutManager(getActivity(), 3, itemRecyclerView, categoryProductAdapter);
        categoryProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // requireNonNull throws NullPointerException if the position has no item.
                JumpUtil.setSearch(getContext(), Objects.requireNonNull(categoryProductAdapter.getItem(position)).categoryId,
                        Objects.requireNonNull(categoryProductAdapter.getItem(position)).categoryName,
                        1," ");
            }
        });
        categoryProductAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more keeps pageProduct and asks for the next page of the selected category.
                getList(false);
            }
        }, itemRecyclerView);

        categorySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared before the reload so the refreshed page does not append to
                // the old categories, and the list view is told at once.
                categoryAdapter.getData().clear();
                categoryAdapter.notifyDataSetChanged();
                initData();


            }
        });
    }

    @Override
    protected void initData() {
        // Resetting page makes the request ask for page 1.
        page = 0;
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getCategoryList(page + 1, totalSize, ""), new BaseRequestListener<PaginationEntity<CategoryItem, Object>>(categorySwipeRefreshLayout) {
            @Override
            protected void onS(PaginationEntity<CategoryItem, Object> entity) {
                super.onS(entity);
                // With more pages than one, the response is discarded and the request repeats with
                // totalSize set to the total. Example: size 5, total 23, pageTotal 5 and page 1
                // means a new request for 23 items, which comes back as a single page.
                if (entity.page < entity.pageTotal) {
                    totalSize = entity.total;
                    initData();
                } else {
                    // setLoadMore receives the page counter and the response and returns the new
                    // counter, which is stored back into page.
                    page = RecyclerViewUtils.setLoadMore(page, categoryAdapter, entity);
                    if (categoryAdapter.getData().size() > 0) {
                        // After a load the first category is marked, since a refresh clears the
                        // old list and its flags.
                        categoryAdapter.getItem(0).isBo = true;
                        getList(true);
                    }


                }
            }
        });
    }


    public void getList(boolean isRefresh) {
        if (isRefresh) {
            // A refresh resets the counter so the request asks for page 1.
            pageProduct = 0;
        }
        CategoryItem categoryItem = null;
        for (CategoryItem c : categoryAdapter.getData()) {

            if (c.isBo) {
                categoryItem = c;
                break;
            }
        }
        // With no flagged category nothing is requested and the grid keeps its contents.
        if (categoryItem == null) {
            return;
        }
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getCategoryList(pageProduct + 1, 15, categoryItem.categoryId), new BaseRequestListener<PaginationEntity<CategoryItem, Object>>() {
            @Override
            protected void onS(PaginationEntity<CategoryItem, Object> data) {
                super.onS(data);
                // Page 1 replaces the grid; later pages are appended.
                if (data.page == 1)
                    categoryProductAdapter.setNewData(data.list);
                else
                    categoryProductAdapter.addData(data.list);
                // setLoadMore returns the new pageProduct, derived from the current counter, the
                // page total and the page just loaded.
                pageProduct = RecyclerViewUtils.setLoadMore(pageProduct, data.pageTotal, data.page, categoryProductAdapter);
            }

        });
    }

    @Override
    @OnClick({R.id.tvSearch})
    public void onClick(View view) {
        if (view.getId() == R.id.tvSearch) {
            // The search screen opens with an empty category id and name.
            JumpUtil.setSearch(getContext(),"","",1," ");
        }

    }


}
