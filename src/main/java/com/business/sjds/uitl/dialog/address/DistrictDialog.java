/*
 * Shows the list passed in through DistrictAdapter and colours the row at position. A tap updates
 * position, redraws, reports the position and item to the caller's onItemClick, then dismisses.
 * initView creates the adapter and initData fills it, so initData relies on initView having run
 * first.
 */
package com.business.sjds.uitl.dialog.address;

import android.content.Context;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.business.R;
import com.business.sjds.module.base.BaseDialog;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrirex.sjds.entity.StoreCity;

import java.util.List;

/**
 * Bottom sheet of a city's districts; the picked one is marked and handed to onItemClick with
 * its position, then the sheet closes.
 */
public class DistrictDialog extends BaseDialog {
    @BindView(R.id.listRecyclerView)
    RecyclerView listRecyclerView;

    List<StoreCity> list;
    /**
     * Position of the marked district.
     */
    int position;
    onItemClick onItemClick;
    DistrictAdapter mAdapter;

    /**
     * position may be any int, and a value outside the list, such as -1, marks no row.
     */
    public DistrictDialog(Context context, List<StoreCity> list, int position, onItemClick onItemClick) {
        super(context);
        this.list = list;
        this.position = position;
        this.onItemClick = onItemClick;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_district;
    }

    @Override
    protected void initView() {
        mAdapter = new DistrictAdapter();
        RecyclerViewUtils.configRecycleView(getContext(), listRecyclerView, mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, pos) -> {
            // position is updated before the redraw, so the tapped row takes the highlight just
            // before the dialog closes.
            position = pos;
            mAdapter.notifyDataSetChanged();
            // The caller gets both the index and the district, so it can pass the index back as
            // position next time to mark the same row.
            onItemClick.onItemClick(pos, mAdapter.getItem(pos));
            dismiss();
        });
    }

    @Override
    protected void initData() {
        mAdapter.setNewData(list);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    class DistrictAdapter extends BaseQuickAdapter<StoreCity, BaseViewHolder> {
        DistrictAdapter() {
            super(R.layout.item_district);
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreCity item) {
            helper.setText(R.id.tv, item.name);
            helper.setTextColor(R.id.tv, ContextCompat.getColor(mContext,
                    getData().indexOf(item) == position ? R.color.colorPrimary : R.color.text_primary));
        }
    }

    /**
     * Implementers receive the tapped position and the district at that position.
     */
    public interface onItemClick {
        void onItemClick(int pos, StoreCity picked);
    }
}
