/*
 * Binds product cards laid out number to a row. Each card gets a square thumbnail sized from the
 * screen width by the same rule as the home product list, edge padding chosen by its column, a
 * one-line title, prices, a profit price view and a tap that opens product details.
 */
package com.business.sjds.module.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.R;
import com.business.sjds.entity.product.Product;
import com.business.sjds.uitl.fresco.ScreenUtils;
import com.business.sjds.uitl.ui.ConvertUtil;
import com.business.sjds.uitl.ui.GlideUtil;
import com.business.sjds.uitl.ui.JumpUtil;
import com.business.sjds.uitl.ui.UiView;
import com.business.sjds.view.TagTextView;
import com.business.sjds.view.product.ProfitPriceView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeSwiperAdpter extends BaseQuickAdapter<Product, BaseViewHolder> {
    //偏差的距离
    int deviationValue = 10;
    int number = 4;
    //当前标识类型
    int mTyp = 1;


    public HomeSwiperAdpter() {
        super(R.layout.item_home_swiper_product);
    }

    public void setNumber(int number) {
        this.number = number;
    }


    @Override
    protected void convert(BaseViewHolder helper, final Product item) {
        ImageView ivThumb = helper.getView(R.id.ivThumb);
        //得到ImageView的width
        int Width = ScreenUtils.getScreenWidth() - ConvertUtil.dip2px((deviationValue * number));
        if (Width != 0 && number != 0) {
            ViewGroup.LayoutParams lp = ivThumb.getLayoutParams();
            lp.height = Width / number;
            lp.width = Width / number;
            ivThumb.setLayoutParams(lp);
        }
        LinearLayout llView = helper.getView(R.id.ll);
        //设置内距
        //当前下标
        int mPosition = helper.getLayoutPosition() + 1;
        // mPosition is 0 only when the layout position is -1, meaning the holder has no position
        // yet, and that case gets first-column padding.
        if (mPosition % number == 1 || mPosition == 0) {
            // The first column gets left padding only, the last column right only, and middle
            // columns both, all with bottom 10, in raw pixels rather than dp. With number 1 every
            // card takes the last-column padding.
            llView.setPadding(10, 0, 0, 10);
        } else if (mPosition % number == 0) {
            llView.setPadding(0, 0, 10, 10);
        } else {
            llView.setPadding(10, 0, 10, 10);
        }
        // Loads the thumbnail with Glide and no status or stock mask, unlike the Fresco-based home
        // product list.
        GlideUtil.setImage(mContext, item.thumb, ivThumb);
        TagTextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setTextSize(12);
        tvTitle.setLineMax(1);
        tvTitle.setText(item.skuName);
        helper.setText(R.id.tvRetailPrice, UiView.getStringRetailPrice(mContext, item, 0, true));
        TextView tvMarketPrice = helper.getView(R.id.tvMarketPrice);
        UiView.setMarketPrice(tvMarketPrice, item.marketPrice, UiView.getActivityScore(item.extInfo, item.exchangeInfo, true), item.activityType);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.setProductDetails(mContext, item.productId, item.skuId);
            }
        });
        // Runs after setMarketPrice and also receives tvMarketPrice, so it works with the market
        // price view as already set.
        UiView.setProFitPrice((ProfitPriceView) helper.getView(R.id.tvProfitPrice), item.showProfit, item.profitName, item.profitPrice, tvMarketPrice);
    }

}
