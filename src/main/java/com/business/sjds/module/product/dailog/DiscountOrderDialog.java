package com.business.sjds.module.product.dailog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.product.AvailableDiscount;
import com.business.sjds.entity.product.DiscountContents;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseDialog;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrirex.http.APIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The order's usable discounts, one row per discount of each activity, loaded for the map given
 * with setHashMap each time it shows; the chosen discount, or null for none, goes to the Call.
 */
public class DiscountOrderDialog extends BaseDialog {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvNotUse)
    TextView tvNotUse;

    private final Activity mActivity;
    private HashMap<String, Object> hashMap = new HashMap<>();
    private Call call;
    private DiscountAdapter mAdapter;
    /**
     * Activity titles by activity id, for the rows' second line.
     */
    private final HashMap<String, String> activityTitles = new HashMap<>();

    public DiscountOrderDialog(Activity context) {
        super(context);
        mActivity = context;
    }

    public void setCall(Call call) {
        this.call = call;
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
        tvTitle.setText(R.string.product_order_discount_title);
        tvNotUse.setVisibility(View.VISIBLE);
        mAdapter = new DiscountAdapter();
        RecyclerViewUtils.configRecycleView(getContext(), mRecyclerView, mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onChoose(mAdapter.getItem(position));
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void show() {
        super.show();
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().setActivityAvailableDiscount(APIManager
                .buildJsonBody(hashMap)), new BaseRequestListener<List<AvailableDiscount>>(mActivity) {
            @Override
            protected void onS(List<AvailableDiscount> result) {
                super.onS(result);
                List<DiscountContents> list = new ArrayList<>();
                activityTitles.clear();
                for (AvailableDiscount discount : result) {
                    activityTitles.put(discount.activityId, discount.title);
                    if (discount.discountContents == null) continue;
                    for (DiscountContents contents : discount.discountContents) {
                        // A discount names its activity for the order; it may leave that to the
                        // activity it is listed in.
                        if (TextUtils.isEmpty(contents.activityId)) {
                            contents.activityId = discount.activityId;
                        }
                        list.add(contents);
                    }
                }
                mAdapter.setNewData(list);
            }
        });
    }

    private void onChoose(DiscountContents discountContents) {
        if (call != null) {
            call.onCall(discountContents);
        }
        dismiss();
    }

    @OnClick(R.id.tvNotUse)
    protected void onNotUse() {
        onChoose(null);
    }

    @OnClick(R.id.tvClose)
    protected void onClose() {
        dismiss();
    }

    public interface Call {
        void onCall(DiscountContents discountContents);
    }

    public class DiscountAdapter extends BaseQuickAdapter<DiscountContents, BaseViewHolder> {
        public DiscountAdapter() {
            super(R.layout.item_discount);
        }

        @Override
        protected void convert(BaseViewHolder helper, DiscountContents item) {
            String activityTitle = activityTitles.get(item.activityId);
            helper.setText(R.id.tvTitle, item.title)
                    .setText(R.id.tvActivity, activityTitle == null ? "" : activityTitle);
        }
    }
}
