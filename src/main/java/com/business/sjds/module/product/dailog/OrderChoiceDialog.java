package com.business.sjds.module.product.dailog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.module.base.BaseDialog;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

/**
 * One of the order's choices (coupon, discount, gift), loaded for the map given with setHashMap
 * each time it shows; the tapped row, or null for "不使用", goes to onChoose, and the dialog
 * closes.
 */
public abstract class OrderChoiceDialog<T> extends BaseDialog {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvNotUse)
    TextView tvNotUse;

    protected final Activity mActivity;
    /**
     * This starts as an empty map. load sends whatever map is set when the dialog shows, so a
     * caller that changes the map between shows gets a fresh query each time.
     */
    protected HashMap<String, Object> hashMap = new HashMap<>();
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    private final int titleRes;

    OrderChoiceDialog(Activity context, int titleRes) {
        super(context);
        mActivity = context;
        this.titleRes = titleRes;
    }

    public void setHashMap(HashMap<String, Object> hashMap) {
        this.hashMap = hashMap;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_choice_list;
    }

    @Override
    protected void initView() {
        tvTitle.setText(titleRes);
        // The shared dialog_choice_list layout shows "不使用" only for these order choices.
        tvNotUse.setVisibility(View.VISIBLE);
        mAdapter = createAdapter();
        RecyclerViewUtils.configRecycleView(getContext(), mRecyclerView, mAdapter);
        // A row tap goes through choose, so onChoose runs and then the dialog closes.
        mAdapter.setOnItemClickListener((adapter, view, position) -> choose(mAdapter.getItem(position)));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void show() {
        super.show();
        // Each show requests again and replaces the rows when the answer arrives.
        load();
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /**
     * Asks the server for the choices of hashMap and shows them in mAdapter.
     */
    protected abstract void load();

    /**
     * Hands the choice (null for none) to the caller.
     */
    protected abstract void onChoose(T item);

    private void choose(T item) {
        // The choice is handed over before the dialog closes.
        onChoose(item);
        dismiss();
    }

    @OnClick(R.id.tvNotUse)
    protected void onNotUse() {
        choose(null);
    }

    @OnClick(R.id.tvClose)
    protected void onClose() {
        dismiss();
    }
}
