package com.business.sjds.module.product.dailog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.product.Activities;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseDialog;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.business.sjds.uitl.ui.UiView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrirex.http.APIManager;

import java.util.HashMap;
import java.util.List;

/**
 * The order's usable coupons, loaded for the map given with setHashMap each time it shows; the
 * chosen coupon, or null for none, goes to the Call.
 */
public class CouponOrderDialog extends BaseDialog {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvNotUse)
    TextView tvNotUse;

    private final Activity mActivity;
    private HashMap<String, Object> hashMap = new HashMap<>();
    private Call call;
    private CouponOrderAdapter mAdapter;

    public CouponOrderDialog(Activity context) {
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
        tvTitle.setText(R.string.product_order_coupon_title);
        tvNotUse.setVisibility(View.VISIBLE);
        mAdapter = new CouponOrderAdapter();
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
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().setActivityAvailableCoupon(APIManager
                .buildJsonBody(hashMap)), new BaseRequestListener<List<Activities>>(mActivity) {
            @Override
            protected void onS(List<Activities> result) {
                super.onS(result);
                mAdapter.setNewData(result);
            }
        });
    }

    private void onChoose(Activities activities) {
        if (call != null) {
            call.onCall(activities);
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
        void onCall(Activities activities);
    }

    public class CouponOrderAdapter extends BaseQuickAdapter<Activities, BaseViewHolder> {
        public CouponOrderAdapter() {
            super(R.layout.item_coupon);
        }

        @Override
        protected void convert(BaseViewHolder helper, Activities item) {
            helper.setText(R.id.tvCouponVal, UiView.getCouponVal(item))
                    .setText(R.id.tvCondition, UiView.getCondition(item))
                    .setText(R.id.tvTime, UiView.getCouponTime(item))
                    .setText(R.id.tvAccept, mContext.getString(R.string.product_coupon_use));
        }
    }
}
