/*
 * Collects shared RecyclerView setup and paging helpers for BaseQuickAdapter lists. The config
 * methods pick a vertical, horizontal or grid layout manager, bind the adapter, and optionally
 * attach an empty-state view. The setLoadMore overloads finish a load-more round, decide whether
 * paging has ended, and return the next page number for the caller to keep. setLoadMoreEnd and
 * setLoadMoreComplete close a round without page bookkeeping.
 */
package com.business.sjds.uitl.rv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.business.R;
import com.business.sjds.http2.entity.UploadResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrirex.http.PaginationEntity;

public class RecyclerViewUtils {

    /**
     * 设置空布局
     *
     * @param adapter
     */
    public static void setNoData(BaseQuickAdapter adapter) {
        adapter.setEmptyView(R.layout.item_no_data);
    }
    /**
     * Inflates the empty layout with no parent, sets its icon and label, and returns it so the
     * caller can adjust it further.
     */
    public static View setNoMessageData(Context context, BaseQuickAdapter adapter,int img,String tit) {
        View emptyView = LayoutInflater.from(context).inflate(R.layout.item_no_data,null);
        ImageView icon = emptyView.findViewById(R.id.noDataIcon);
        TextView tip = emptyView.findViewById(R.id.noDataLabel);
        tip.setText(tit);
        icon.setImageResource(img);
        adapter.setEmptyView(emptyView);
        return emptyView;
    }

    private static void configRecycleView(Context context, RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Declares that the list's own size does not depend on the adapter's contents, which lets
        // item changes skip a full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 横向RecycleView
     *
     * @param context
     * @param recyclerView
     */
    private static void configRecycleViewHORIZONTAL(Context context, RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 配置RecycleView
     *
     * @param context      上下文
     * @param recyclerView 列表布局
     * @param adapter      列表适配器
     */
    public static void configRecycleView(Context context, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        configRecycleView(context, recyclerView);
        // The adapter is bound to the list before the empty view is set.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(new NoData(context));
        recyclerView.setAdapter(adapter);
    }
    /**
     * 配置RecycleView无空布局
     *
     * @param context      上下文
     * @param recyclerView 列表布局
     * @param adapter      列表适配器
     */
    public static void configRecycleViewNONoData(Context context, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        // Same setup as configRecycleView without an empty view, so an empty list shows nothing.
        configRecycleView(context, recyclerView);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 配置RecycleView 横向
     *
     * @param context      上下文
     * @param recyclerView 列表布局
     * @param adapter      列表适配器
     */
    public static void configRecycleView3(Context context, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        configRecycleViewHORIZONTAL(context, recyclerView);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(new NoData(context));
        recyclerView.setAdapter(adapter);
    }
    /**
     * 配置 GridLayoutManager（网格布局列表）
     * @param context 上下文
     * @param spanCount 一行显示几列
     * @param recyclerView 列表布局
     * @param adapter 列表适配器
     */
    public static void configRecycleViewGridLayoutManager(Context context, int spanCount, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        // spanCount is the number of columns. Unlike the linear setups, these grids do not set a
        // fixed size or an item animator.
        GridLayoutManager layout = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(layout);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(new NoData(context));
        recyclerView.setAdapter(adapter);
    }
    /**
     * 配置 GridLayoutManager（网格布局列表） 无空布局
     * @param context 上下文
     * @param spanCount 一行显示几列
     * @param recyclerView 列表布局
     * @param adapter 列表适配器
     */
    public static void configRecycleViewGridLayoutManagerNoData(Context context, int spanCount, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        GridLayoutManager layout = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(layout);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    public static void configRecycleViewLoadBaseAdapter(Context context, int spanCount, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        GridLayoutManager layout = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(layout);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Seeds the adapter with one UploadResponse item right after binding, so the grid starts
        // with an item even before any data is loaded.
        adapter.addData(new UploadResponse(""));
    }

    /**
     * Page-number variant. For example, page 2 with pageTotal 3 returns 3, and since 3 <= 3 the
     * adapter is told no more pages remain. Load more is re-enabled only when Refresh is 1.
     */
    public static int setLoadMore(int page, int pageTotal, int Refresh, BaseQuickAdapter adapter) {
        adapter.loadMoreComplete();
        page = page + 1;
        if (Refresh == 1) {
            adapter.setEnableLoadMore(true);
        }
        if (pageTotal <= page) {
            adapter.loadMoreEnd();
        }
        return page;
    }

    /**
     * 加载更多
     *
     * @param currentPage 当前页
     * @param adapter     适配器
     * @param response    分页实体
     * @param <T>         数据类型
     * @return 当前页+1
     */
    public static <T, R> int setLoadMore(int currentPage, BaseQuickAdapter adapter,
                                         PaginationEntity<T, R> response) {
        // The first page replaces the adapter's data and later pages append to it. A null list
        // leaves the existing data untouched, but the load-more state below is still updated.
        if (response.list != null) {
            if (response.page == 1) {
                adapter.setNewData(response.list);
            } else {
                adapter.addData(response.list);
            }
        }

        adapter.loadMoreComplete();
        if (response.page == 1) {
            adapter.setEnableLoadMore(true);
        }
        // Relies on the page numbers in the response, not on currentPage. For example, page 3 of 3
        // ends paging.
        if (response.page >= response.pageTotal) {
            adapter.loadMoreEnd();
        }
        // Always returns currentPage + 1, even when paging has just ended.
        return currentPage + 1;
    }

    /**
     * 加载结束，并加载结束
     */
    public static void setLoadMoreEnd(BaseQuickAdapter adapter) {
        // Completes the current round first, then marks the end, so the load-more footer does not
        // stay in its loading state.
        setLoadMoreComplete(adapter);
        adapter.loadMoreEnd();
    }
    /**
     * 加载结束，并未加载结束
     */
    public static void setLoadMoreComplete(BaseQuickAdapter adapter) {
        adapter.loadMoreComplete();
    }


}
