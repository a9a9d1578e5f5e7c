/*
 * Binds home-page product cards: a square thumbnail sized from the screen width, title, tags,
 * retail and market price, and a tap that opens product details. The thumbnail size depends on
 * number, the count of cards per row, which callers can change with setNumber before items are
 * bound.
 */
package com.business.sjds.module.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.R;
import com.business.sjds.entity.product.Product;
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.business.sjds.uitl.fresco.ScreenUtils;
import com.business.sjds.uitl.ui.ConvertUtil;
import com.business.sjds.uitl.ui.JumpUtil;
import com.business.sjds.uitl.ui.UiView;
import com.business.sjds.view.TagTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 首页商品列表数据
 */
public class HomeProductAdpter extends BaseQuickAdapter<Product, BaseViewHolder> {
    //偏差的距离
    int deviationValue = 10;
    /**
     * Cards per row; it also scales the margin allowance, because the width calculation subtracts
     * deviationValue times number in dp.
     */
    int number = 4;


    public HomeProductAdpter() {
        super(R.layout.item_home_list_product);
    }

    /**
     * Affects only rows bound afterwards, and rows already on screen keep their old size until
     * they are rebound.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Product item) {
        ImageView iv = helper.getView(R.id.iv);
        //得到ImageView的width
        int Width = ScreenUtils.getScreenWidth() - ConvertUtil.dip2px((deviationValue * number));
        // The number check prevents a division by zero, and a zero width leaves the layout's own
        // size in place.
        if (Width != 0 && number != 0) {
            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            lp.height = Width / number;
            lp.width = Width / number;
            iv.setLayoutParams(lp);
        }
        FrescoUtil.setImgMask((SimpleDraweeView) helper.getView(R.id.iv), item.thumb, item.status, item.stock);
        TagTextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(item.skuName);
        helper.setText(R.id.tvPrice, UiView.getStringRetailPrice(mContext, item, 0, true));
        TextView tvMarketPrice = helper.getView(R.id.tvMarketPrice);
        UiView.setMarketPrice(tvMarketPrice, item.marketPrice, UiView.getActivityScore(item.extInfo, item.exchangeInfo, true), item.activityType);
        tvTitle.setLineMix(2);
        TagTextView mTvTag = helper.getView(R.id.tvTag);
        mTvTag.setTags(item.tags);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.setProductDetails(mContext, item.productId, item.skuId);
            }
        });
    }

}
