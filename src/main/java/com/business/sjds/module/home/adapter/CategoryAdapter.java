/*
 * Renders category names in a list and marks the item whose isBo flag is set with a visible
 * indicator image, bold text and the default text colour. Every other item hides the indicator and
 * uses normal weight with the color99 colour.
 */
package com.business.sjds.module.home.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.R;
import com.business.sjds.entity.home.CategoryItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CategoryAdapter extends BaseQuickAdapter<CategoryItem, BaseViewHolder> {

    public CategoryAdapter() {
        super(R.layout.item_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryItem item) {
        ImageView iv = helper.getView(R.id.ivShow);
        TextView textView = helper.getView(R.id.tvName);
        textView.setText(item.categoryName);
        // Both branches set visibility, colour and typeface, so a recycled holder never keeps the
        // highlight of an item it showed before.
        if (item.isBo) {
            iv.setVisibility(View.VISIBLE);
            textView.setTextColor(mContext.getResources().getColor(R.color.default_text_color));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        } else {
            iv.setVisibility(View.GONE);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextColor(mContext.getResources().getColor(R.color.color99));

        }

    }
}
