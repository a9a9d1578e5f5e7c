/*
 * Offers the gifts an order may add. load posts the caller's map to the available-gift endpoint
 * and flattens every activity's skus into one list, making sure each SKU has an activity id.
 * onChoose wraps the picked SKU into an order activity entry and hands both to the Call. The base
 * dialog's not-use button arrives as null, which gives a null entry and a null SKU.
 */
package com.business.sjds.module.product.dailog;

import android.app.Activity;
import android.text.TextUtils;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.order.ActivitiesOrder;
import com.business.sjds.entity.product.AvailableGift;
import com.business.sjds.entity.product.PropertySkus;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galrirex.http.APIManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The order's gift choices, one row per gift SKU of each activity. The choice goes to the Call as
 * the order's activity entry (activityId, itemId = skuId) with its SKU, or as nulls to remove the
 * gift.
 */
public class GiftOrderDialog extends OrderChoiceDialog<PropertySkus> {
    private Call call;

    public GiftOrderDialog(Activity context) {
        super(context, R.string.product_order_gift_title);
    }

    public void setCall(Call call) {
        this.call = call;
    }

    @Override
    protected BaseQuickAdapter<PropertySkus, BaseViewHolder> createAdapter() {
        return new GiftAdapter();
    }

    @Override
    protected void load() {
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().setActivityAvailableGift(APIManager
                .buildJsonBody(hashMap)), new BaseRequestListener<List<AvailableGift>>(mActivity) {
            @Override
            protected void onS(List<AvailableGift> result) {
                super.onS(result);
                List<PropertySkus> list = new ArrayList<>();
                for (AvailableGift gift : result) {
                    // An activity with no skus list is passed over and adds no rows.
                    if (gift.skus == null) continue;
                    for (PropertySkus skus : gift.skus) {
                        // The gift SKU's own activity id, else the activity it is listed in.
                        if (TextUtils.isEmpty(skus.activityId)) {
                            // Example: a SKU with an empty activityId listed under activity "5"
                            // gets "5", which onChoose later copies into the order entry.
                            skus.activityId = gift.activityId;
                        }
                        list.add(skus);
                    }
                }
                mAdapter.setNewData(list);
            }
        });
    }

    @Override
    protected void onChoose(PropertySkus skus) {
        // Nothing is built when no Call is set.
        if (call == null) {
            return;
        }
        ActivitiesOrder activitiesOrder = null;
        if (skus != null) {
            activitiesOrder = new ActivitiesOrder();
            activitiesOrder.activityId = skus.activityId;
            // In the order entry, the gift is identified by its SKU id, stored as itemId.
            activitiesOrder.itemId = skus.skuId;
        }
        call.onCall(activitiesOrder, skus);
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
            // The cast requires ivThumb in item_gift to be a SimpleDraweeView.
            FrescoUtil.setImage((SimpleDraweeView) helper.getView(R.id.ivThumb), item.thumb);
            helper.setText(R.id.tvName, item.skuName)
                    .setText(R.id.tvTip, item.propertyValues == null ? "" : item.propertyValues);
        }
    }
}
