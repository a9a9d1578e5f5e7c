// Stand-in for BaseRecyclerViewAdapterHelper (not served by Maven Central): only what this app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a List of items: each row is inflated from the layout given to the
 * constructor and filled by the subclass's convert(). While the list is empty, an empty view set
 * with setEmptyView is shown as the only row. With a load-more listener, binding the last row asks
 * for the next page until loadMoreEnd() is called.
 *
 * Rows are created as plain BaseViewHolder instances, so K must be BaseViewHolder itself (it is in
 * every adapter of this app).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** View type of the empty-view row; data rows use type 0. */
    private static final int EMPTY_VIEW = 0x00000555;

    /** Set from the RecyclerView when it is bound or creates a row; convert() may use it. */
    protected Context mContext;

    private final int layoutResId;
    private List<T> data;
    private RecyclerView recyclerView;
    private View emptyView;

    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    /** A request for the next page is out and loadMoreComplete() has not been called yet. */
    private boolean loading;
    /** loadMoreEnd() was called: there is no further page until new data is set. */
    private boolean loadMoreEnded;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
        this.data = new ArrayList<>();
    }

    /** Called for every data row to fill its views. */
    protected abstract void convert(K helper, T item);

    // ---- data ----

    /** The list the adapter shows (not a copy). */
    public List<T> getData() {
        return data;
    }

    /** The item at position, or null when the position is outside the list. */
    public T getItem(int position) {
        if (position >= 0 && position < data.size()) {
            return data.get(position);
        }
        return null;
    }

    /** Replaces the list (null means empty) and resets the load-more state. */
    public void setNewData(List<T> newData) {
        this.data = newData == null ? new ArrayList<T>() : newData;
        if (loadMoreListener != null) {
            loadMoreEnabled = true;
            loading = false;
            loadMoreEnded = false;
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        data.add(item);
        notifyAdded(1);
    }

    public void addData(Collection<? extends T> newData) {
        data.addAll(newData);
        notifyAdded(newData.size());
    }

    private void notifyAdded(int count) {
        if (data.size() == count) {
            // The list was empty, so the empty-view row (if any) is replaced by data rows.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(data.size() - count, count);
        }
    }

    // ---- RecyclerView binding and the empty view ----

    /** Remembers the RecyclerView (used to inflate the empty view) and sets this adapter on it. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.mContext = recyclerView.getContext();
        recyclerView.setAdapter(this);
    }

    /** Inflates the layout as the empty view; bindToRecyclerView must have been called first. */
    public void setEmptyView(int layoutResId) {
        if (recyclerView == null) {
            throw new IllegalStateException("call bindToRecyclerView before setEmptyView(layoutResId)");
        }
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(layoutResId, recyclerView, false);
        setEmptyView(view);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        if (data.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    private boolean showsEmptyView() {
        return emptyView != null && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == EMPTY_VIEW) {
            // The empty view sits in its own container so it can move to a new row holder.
            FrameLayout container = new FrameLayout(mContext);
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view = container;
        } else {
            view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        }
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            FrameLayout container = (FrameLayout) holder.itemView;
            if (emptyView.getParent() != container) {
                if (emptyView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                }
                container.removeAllViews();
                container.addView(emptyView);
            }
            return;
        }
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int clicked = holder.getAdapterPosition();
                    if (onItemClickListener != null && clicked != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, clicked);
                    }
                }
            });
        }
        convert(holder, data.get(position));
        // This stub adds no load-more row and only calls the listener.
        // BaseRecyclerViewAdapterHelper shows a loading or end view as an extra last row.
        if (position == data.size() - 1) {
            requestLoadMoreIfAllowed();
        }
    }

    /** In a grid, the empty-view row spans the whole width. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager grid = (GridLayoutManager) manager;
        GridLayoutManager.SpanSizeLookup current = grid.getSpanSizeLookup();
        if (current instanceof EmptyRowSpanSizeLookup) {
            EmptyRowSpanSizeLookup ours = (EmptyRowSpanSizeLookup) current;
            if (ours.adapter == this) {
                return; // already installed (setAdapter was called again)
            }
            current = ours.previous; // left by another adapter of this kind
        }
        grid.setSpanSizeLookup(new EmptyRowSpanSizeLookup(this, grid, current));
    }

    private static class EmptyRowSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        final BaseQuickAdapter<?, ?> adapter;
        final GridLayoutManager grid;
        final GridLayoutManager.SpanSizeLookup previous;

        EmptyRowSpanSizeLookup(BaseQuickAdapter<?, ?> adapter, GridLayoutManager grid,
                               GridLayoutManager.SpanSizeLookup previous) {
            this.adapter = adapter;
            this.grid = grid;
            this.previous = previous;
        }

        @Override
        public int getSpanSize(int position) {
            if (adapter.getItemViewType(position) == EMPTY_VIEW) {
                return grid.getSpanCount();
            }
            return previous.getSpanSize(position);
        }
    }

    // ---- clicks ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    /** Called by BaseViewHolder when a child registered with addOnClickListener is clicked. */
    void dispatchItemChildClick(View view, int position) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    // ---- load more ----

    /** Turns load-more on: binding the last row will call the listener for the next page. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.loadMoreEnabled = true;
        this.loading = false;
        this.loadMoreEnded = false;
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
    }

    public void setEnableLoadMore(boolean enable) {
        this.loadMoreEnabled = enable;
        if (enable) {
            loadMoreEnded = false;
        }
    }

    /** The requested page arrived; the next one may be asked for. */
    public void loadMoreComplete() {
        loading = false;
        loadMoreEnded = false;
    }

    /** There are no more pages: no further requests until new data or setEnableLoadMore(true). */
    public void loadMoreEnd() {
        loading = false;
        loadMoreEnded = true;
    }

    private void requestLoadMoreIfAllowed() {
        if (loadMoreListener == null || !loadMoreEnabled || loading || loadMoreEnded) {
            return;
        }
        loading = true;
        Runnable request = new Runnable() {
            @Override
            public void run() {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMoreRequested();
                }
            }
        };
        // Posted, so the listener may change the data after the current layout pass.
        if (recyclerView != null) {
            recyclerView.post(request);
        } else {
            request.run();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
