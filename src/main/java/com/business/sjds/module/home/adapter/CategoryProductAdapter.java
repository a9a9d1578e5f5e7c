/*
 * Binds each subcategory row of item_category_product: categoryIcon goes through FrescoUtil into
 * the ivIcon drawee, and categoryName into tvName.
 */
package com.business.sjds.module.home.adapter;

import com.business.R;
import com.business.sjds.entity.home.CategoryItem;
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The chosen category's subcategories: icon and name.
 */
public class CategoryProductAdapter extends BaseQuickAdapter<CategoryItem, BaseViewHolder> {

    public CategoryProductAdapter() {
        super(R.layout.item_category_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryItem item) {
        // ivIcon must be a SimpleDraweeView in the layout, or this cast fails.
        FrescoUtil.setImage((SimpleDraweeView) helper.getView(R.id.ivIcon), item.categoryIcon);
        helper.setText(R.id.tvName, item.categoryName);
    }
}
