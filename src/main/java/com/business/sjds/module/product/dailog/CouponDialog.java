/*
 * Shows the coupons available for the product's SKUs and lets the member accept any coupon that is
 * not yet theirs. initData turns the comma-separated skuIds into a request body of SKU entries,
 * each with quantity 1, and fills the adapter with the server's answer. Tapping an accept button
 * calls accept, which checks login, sends the activityId and, on success, reloads through initData
 * so the row shows as accepted. The adapter treats a row as accepted when its couponId is
 * non-empty and then disables its button.
 */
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
import com.business.sjds.entity.product.Activities;
import com.business.sjds.entity.user.ExpressFeeSkus;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseDialog;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.business.sjds.uitl.ui.JumpUtil;
import com.business.sjds.uitl.ui.UiView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrirex.http.APIManager;
import com.galrirex.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The coupons of the product's SKUs (skuIds, comma separated), each with a button to accept it;
 * a coupon that already has a couponId is the member's and shows as accepted.
 */
public class CouponDialog extends BaseDialog {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private final Activity mActivity;
    private final String skuIds;
    private CouponAdapter mAdapter;

    public CouponDialog(Activity context, String skuIds) {
        super(context);
        mActivity = context;
        this.skuIds = skuIds;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_choice_list;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.product_coupon_title);
        mAdapter = new CouponAdapter();
        RecyclerViewUtils.configRecycleView(getContext(), mRecyclerView, mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Activities activities = mAdapter.getItem(position);
                // Rows that already carry a couponId are skipped, so tapping an accepted coupon
                // sends nothing.
                if (TextUtils.isEmpty(activities.couponId)) {
                    accept(activities);
                }
            }
        });
    }

    @Override
    protected void initData() {
        List<ExpressFeeSkus> skus = new ArrayList<>();
        // An empty skuIds still sends the request, with an empty skus list.
        if (!TextUtils.isEmpty(skuIds)) {
            for (String skuId : skuIds.split(",")) {
                ExpressFeeSkus item = new ExpressFeeSkus();
                // Example: "11, 12" becomes two entries, skuId "11" and skuId "12", each with
                // quantity 1.
                item.skuId = skuId.trim();
                item.quantity = 1;
                skus.add(item);
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("skus", skus);
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().setActivityAvailableCoupon(APIManager
                .buildJsonBody(map)), new BaseRequestListener<List<Activities>>(mActivity) {
            @Override
            protected void onS(List<Activities> result) {
                super.onS(result);
                mAdapter.setNewData(result);
            }
        });
    }

    private void accept(Activities activities) {
        // Returns without any request when isLogin reports false.
        if (!JumpUtil.isLogin(mActivity)) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("activityId", activities.activityId);
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().setCouponAccept(map), new BaseRequestListener<Object>(mActivity) {
            @Override
            protected void onS(Object result) {
                super.onS(result);
                ToastUtil.success("领取成功");
                // Reloading the whole list is how the accepted row gets its couponId and switches
                // to the accepted text and a disabled button.
                initData();
            }
        });
    }

    @OnClick(R.id.tvClose)
    protected void onClose() {
        dismiss();
    }

    public class CouponAdapter extends BaseQuickAdapter<Activities, BaseViewHolder> {
        public CouponAdapter() {
            super(R.layout.item_coupon);
        }

        @Override
        protected void convert(BaseViewHolder helper, Activities item) {
            // accepted decides both the button text and whether the button can be tapped.
            boolean accepted = !TextUtils.isEmpty(item.couponId);
            helper.setText(R.id.tvCouponVal, UiView.getCouponVal(item))
                    .setText(R.id.tvCondition, UiView.getCondition(item))
                    .setText(R.id.tvTime, UiView.getCouponTime(item))
                    .setText(R.id.tvAccept, mContext.getString(accepted ? R.string.product_coupon_accepted : R.string.product_coupon_accept));
            helper.getView(R.id.tvAccept).setEnabled(!accepted);
            // Registers the button with the item-child click listener set in initView; without
            // this, taps on it never reach accept.
            helper.addOnClickListener(R.id.tvAccept);
        }
    }
}
