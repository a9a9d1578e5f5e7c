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
import com.business.sjds.entity.order.ActivitiesOrder;
import com.business.sjds.entity.product.AvailableGift;
import com.business.sjds.entity.product.PropertySkus;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseDialog;
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galrirex.http.APIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The order's gift choices, one row per gift SKU of each activity, loaded for the map given with
 * setHashMap each time it shows. The choice goes to the Call as the order's activity entry
 * (activityId, itemId = skuId) with its SKU, or as nulls to remove the gift.
 */
public class GiftOrderDialog extends BaseDialog {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvNotUse)
    TextView tvNotUse;

    private final Activity mActivity;
    private HashMap<String, Object> hashMap = new HashMap<>();
    private Call call;
    private GiftAdapter mAdapter;

    public GiftOrderDialog(Activity context) {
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
        tvTitle.setText(R.string.product_order_gift_title);
        tvNotUse.setVisibility(View.VISIBLE);
        mAdapter = new GiftAdapter();
        RecyclerViewUtils.configRecycleView(getContext(), mRecyclerView, mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PropertySkus skus = mAdapter.getItem(position);
                ActivitiesOrder activitiesOrder = new ActivitiesOrder();
                activitiesOrder.activityId = skus.activityId;
                activitiesOrder.itemId = skus.skuId;
                onChoose(activitiesOrder, skus);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void show() {
        super.show();
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().setActivityAvailableGift(APIManager
                .buildJsonBody(hashMap)), new BaseRequestListener<List<AvailableGift>>(mActivity) {
            @Override
            protected void onS(List<AvailableGift> result) {
                super.onS(result);
                List<PropertySkus> list = new ArrayList<>();
                for (AvailableGift gift : result) {
                    if (gift.skus == null) continue;
                    for (PropertySkus skus : gift.skus) {
                        // The gift SKU's own activity id, else the activity it is listed in.
                        if (TextUtils.isEmpty(skus.activityId)) {
                            skus.activityId = gift.activityId;
                        }
                        list.add(skus);
                    }
                }
                mAdapter.setNewData(list);
            }
        });
    }

    private void onChoose(ActivitiesOrder activitiesOrder, PropertySkus skus) {
        if (call != null) {
            call.onCall(activitiesOrder, skus);
        }
        dismiss();
    }

    @OnClick(R.id.tvNotUse)
    protected void onNotUse() {
        onChoose(null, null);
    }

    @OnClick(R.id.tvClose)
    protected void onClose() {
        dismiss();
    }

    public interface Call {
        void onCall(ActivitiesOrder activitiesOrder, PropertySkus skus);
    }

    public class GiftAdapter extends BaseQuickAdapter<PropertySkus, BaseViewHolder> {
        public GiftAdapter() {
            super(R.layout.item_gift);
        }

        @Override
        protected void convert(BaseViewHolder helper, PropertySkus item) {
            FrescoUtil.setImage((SimpleDraweeView) helper.getView(R.id.ivThumb), item.thumb);
            helper.setText(R.id.tvName, item.skuName)
                    .setText(R.id.tvTip, item.propertyValues == null ? "" : item.propertyValues);
        }
    }
}
