/*
 * Builds a padded horizontal row and, in the constructor, requests the product's comments by id.
 * When the reply arrives, the count text is set from the reply's total. If the reply is null or
 * the total is zero, the text is set to a no-comments string instead.
 */
package com.business.sjds.module.product.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.product.ProductComment;
import com.business.sjds.http2.BaseRequestListener;
import com.galrirex.http.APIManager;
import com.galrirex.http.PaginationEntity;

/**
 * The product page's comment row: "商品评价" and the product's comment count.
 */
public class ProductCommentView extends LinearLayout {
    private final TextView tvCommentCount;

    public ProductCommentView(Context context, String productId) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.view_row_height));
        int padding = getResources().getDimensionPixelSize(R.dimen.view_row_padding);
        setPadding(padding, 0, padding, 0);
        setBackgroundResource(R.color.view_box_background);
        LayoutInflater.from(context).inflate(R.layout.view_product_comment, this, true);
        tvCommentCount = findViewById(R.id.tvCommentCount);
        // Only the total is shown, so one item is enough.
        APIManager.startRequest(ApiPublicServer.newInstance().getShopComments(productId, 1, 1), new BaseRequestListener<PaginationEntity<ProductComment, Object>>() {
            // Runs only when a reply arrives; until then the row keeps what the inflated layout
            // shows.
            @Override
            protected void onS(PaginationEntity<ProductComment, Object> result) {
                super.onS(result);
                // For example, a total of 12 fills view_comment_count with 12, while a total of 0
                // takes view_comment_none.
                if (result != null && result.total > 0) {
                    tvCommentCount.setText(getContext().getString(R.string.view_comment_count, result.total));
                } else {
                    tvCommentCount.setText(R.string.view_comment_none);
                }
            }
        });
    }
}
