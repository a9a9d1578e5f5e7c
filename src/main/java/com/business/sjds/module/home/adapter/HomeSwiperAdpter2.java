/*
 * Binds hot-sales ranking cards: thumbnail, retail price, a sales count line, title with tags,
 * market price and profit price, plus a tap that opens product details. Each card is filled from
 * its own Product, and the only value shared across cards is the sales-line visibility.
 */
package com.business.sjds.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.R;
import com.business.sjds.entity.product.Product;
import com.business.sjds.uitl.ui.GlideUtil;
import com.business.sjds.uitl.ui.JumpUtil;
import com.business.sjds.uitl.ui.UiView;
import com.business.sjds.view.TagTextView;
import com.business.sjds.view.product.ProfitPriceView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 热销排行
 */
public class HomeSwiperAdpter2 extends BaseQuickAdapter<Product, BaseViewHolder> {

    //当前标识类型
    private int mTyp = 2;

    public HomeSwiperAdpter2() {
        super(R.layout.item_home_swiper_product2);
    }

    public void setTyp(int typ) {
        this.mTyp = typ;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Product item) {
        ImageView iv = helper.getView(R.id.iv);
        GlideUtil.setImage(mContext, item.thumb, iv);
        helper.setText(R.id.tvRetailPrice, UiView.getStringRetailPrice(mContext, item, 0, true))
                .setText(R.id.tvHotSale, String.format("热销：%s件", item.sales));
        UiView.setSkuName((TagTextView) helper.getView(R.id.tvTitle), item.skuName, item.tags);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.setProductDetails(mContext, item.productId, item.skuId);
            }
        });
        //处理 活动正在进行 市场价格的展示
        TextView tvMarketPrice = helper.getView(R.id.tvMarketPrice);
        UiView.setMarketPrice(tvMarketPrice, item.marketPrice, UiView.getActivityScore(item.extInfo, item.exchangeInfo, true), item.activityType);
        TextView tvHotSale = helper.getView(R.id.tvHotSale);
        // getShowSales takes no item argument, so the sales line is shown or hidden the same way
        // for every card.
        tvHotSale.setVisibility(UiView.getShowSales());
        ProfitPriceView profitPriceView = helper.getView(R.id.tvProfitPrice);
        // Runs after setMarketPrice and also receives tvMarketPrice, matching the order used in
        // the other product adapters.
        UiView.setProFitPrice(profitPriceView, item.showProfit, item.profitName, item.profitPrice, tvMarketPrice);
    }

}
