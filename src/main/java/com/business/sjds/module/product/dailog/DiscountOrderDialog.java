/*
 * Offers the discounts an order may use. load posts the caller's map to the available-discount
 * endpoint, flattens each activity's discountContents into one list and records each activity's
 * title by id. The adapter then shows each discount's title with its activity's title below it.
 * The choice, or null from the base dialog's not-use button, reaches the Call through onChoose.
 */
package com.business.sjds.module.product.dailog;

import android.app.Activity;
import android.text.TextUtils;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.product.AvailableDiscount;
import com.business.sjds.entity.product.DiscountContents;
import com.business.sjds.http2.BaseRequestListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrirex.http.APIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The order's usable discounts, one row per discount of each activity; the chosen discount, or
 * null for none, goes to the Call.
 */
public class DiscountOrderDialog extends OrderChoiceDialog<DiscountContents> {
    private Call call;
    /**
     * Activity titles by activity id, for the rows' second line.
     */
    private final HashMap<String, String> activityTitles = new HashMap<>();

    public DiscountOrderDialog(Activity context) {
        super(context, R.string.product_order_discount_title);
    }

    public void setCall(Call call) {
        this.call = call;
    }

    @Override
    protected BaseQuickAdapter<DiscountContents, BaseViewHolder> createAdapter() {
        return new DiscountAdapter();
    }

    @Override
    protected void load() {
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().setActivityAvailableDiscount(APIManager
                .buildJsonBody(hashMap)), new BaseRequestListener<List<AvailableDiscount>>(mActivity) {
            @Override
            protected void onS(List<AvailableDiscount> result) {
                super.onS(result);
                List<DiscountContents> list = new ArrayList<>();
                // Cleared before each load so titles of activities that are no longer returned
                // don't linger in the rows.
                activityTitles.clear();
                for (AvailableDiscount discount : result) {
                    activityTitles.put(discount.activityId, discount.title);
                    // An activity without discounts still records its title but adds no rows.
                    if (discount.discountContents == null) continue;
                    for (DiscountContents contents : discount.discountContents) {
                        // A discount names its activity for the order; it may leave that to the
                        // activity it is listed in.
                        if (TextUtils.isEmpty(contents.activityId)) {
                            // Filling the id here lets convert find the title, and the caller
                            // receives it with the choice. Example: a discount with an empty
                            // activityId listed under activity "7" is stored with activityId "7".
                            contents.activityId = discount.activityId;
                        }
                        list.add(contents);
                    }
                }
                mAdapter.setNewData(list);
            }
        });
    }

    @Override
    protected void onChoose(DiscountContents discountContents) {
        if (call != null) {
            call.onCall(discountContents);
        }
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
            // A null title, or an activity id missing from the map, shows as an empty line instead
            // of the text "null".
            String activityTitle = activityTitles.get(item.activityId);
            helper.setText(R.id.tvTitle, item.title)
                    .setText(R.id.tvActivity, activityTitle == null ? "" : activityTitle);
        }
    }
}
