/*
 * Shows, on one row, how many groups are waiting for members for one activity and product. The
 * constructor lays out the row and passes its ids to setBaseData. setBaseData requests the first
 * page of waiting groups and writes the page's total into the text. When there are none, it shows
 * the no-group text instead.
 */
package com.business.sjds.view.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.product.joinActivityInfo;
import com.business.sjds.http2.BaseRequestListener;
import com.galrirex.http.APIManager;
import com.galrirex.http.PaginationEntity;

/**
 * The product page's group-buy row: how many groups of this activity and product wait for
 * members.
 */
public class GroupOrderView extends LinearLayout {
    private final TextView tvGroupCount;
    private String activityId;
    private String productId;

    public GroupOrderView(Context context, String activityId, String productId) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.view_row_height));
        int padding = getResources().getDimensionPixelSize(R.dimen.view_row_padding);
        setPadding(padding, 0, padding, 0);
        setBackgroundResource(R.color.view_box_background);
        LayoutInflater.from(context).inflate(R.layout.view_group_order, this, true);
        tvGroupCount = findViewById(R.id.tvGroupCount);
        // The argument order differs: the constructor takes activityId first, while setBaseData
        // takes productId first.
        setBaseData(productId, activityId);
    }

    /**
     * The product and activity the groups belong to; a change reloads the count.
     */
    public void setBaseData(String productId, String activityId) {
        // The same pair as before sends no new request. Both fields start null, so a first call
        // with a non-null id always loads, while a first call with both ids null requests nothing.
        if (TextUtils.equals(this.productId, productId) && TextUtils.equals(this.activityId, activityId)) {
            return;
        }
        this.productId = productId;
        this.activityId = activityId;
        // Only the total is shown, so one item is enough.
        APIManager.startRequest(ApiPublicServer.newInstance().getGroupWaitJoinGroup(activityId, productId, 1, 1), new BaseRequestListener<PaginationEntity<joinActivityInfo, Object>>() {
            @Override
            protected void onS(PaginationEntity<joinActivityInfo, Object> result) {
                super.onS(result);
                // A null page and a total of 0 both show the no-group text.
                if (result != null && result.total > 0) {
                    tvGroupCount.setText(getContext().getString(R.string.view_group_count, result.total));
                } else {
                    tvGroupCount.setText(R.string.view_group_none);
                }
            }
        });
    }
}
