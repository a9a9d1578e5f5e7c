/*
 * Renders one row per store in an order's details, each row holding a nested SKU list built with
 * OrderListItemAdapter. mType chooses the variant: 5 and 6 recolour the title, pass the item
 * listener to the nested adapter and show typeDesc; 6 also shows a group-number title; 8 shows the
 * buyer's avatar, nickname and phone. Any other value shows only the store name. The setters are
 * read at bind time, so they need to be called before rows bind, and types 6 and 8 dereference
 * order, which makes setOrder a precondition for them.
 */
package com.business.sjds.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.R;
import com.business.sjds.entity.order.Order;
import com.business.sjds.entity.order.StoreDetailList;
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderDetailsAdapter extends BaseQuickAdapter<StoreDetailList, BaseViewHolder> {
    /**
     * Defaults to 1, which takes none of the special branches in convert.
     */
    int mType = 1;
    private OnItemClickListener OrderDetailsListener;
    Order order;
    String typeDesc = "";
    int joinMemberNum = 0;

    public OrderDetailsAdapter() {
        super(R.layout.item_order_sku_deatails);
    }

    public void setOrderDetailsListener(OnItemClickListener orderDetailsListener) {
        OrderDetailsListener = orderDetailsListener;
    }


    public void setOrder(Order order) {
        this.order = order;
    }

    public void setJoinMemberNum(int joinMemberNum) {
        this.joinMemberNum = joinMemberNum;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final StoreDetailList item) {
        helper.setText(R.id.tvTitle, item.storeName);
        RecyclerView recyclerView = helper.getView(R.id.skuRecyclerView);
        // A new child adapter is made on every bind, including for recycled views, so the nested
        // list always reflects this item and the current mType.
        OrderListItemAdapter adapter = new OrderListItemAdapter(mType);
        if (mType == 5) {
            adapter.setJoinMemberNum(joinMemberNum);
            helper.setTextColor(R.id.tvTitle, mContext.getResources().getColor(R.color.color66));
            // Registers the nested RecyclerView as a child-click target on this outer adapter,
            // which happens only for type 5.
            helper.addOnClickListener(R.id.skuRecyclerView);
            if (OrderDetailsListener != null)
                adapter.setOnItemClickListener(OrderDetailsListener);
        } else if (mType == 6) {
            if (OrderDetailsListener != null)
                adapter.setOnItemClickListener(OrderDetailsListener);
            adapter.setOrder(order);
            helper.setTextColor(R.id.tvTitle, mContext.getResources().getColor(R.color.color66));
            // 团号：未成团时显示等待拼团
            if (order.orderMain.orderTypeStatus == 5) {
                helper.setText(R.id.tvTitle, String.format("团号：%s", "等待拼团"));
            } else {
                helper.setText(R.id.tvTitle, String.format("团号：%s", order.orderMain.groupCode));
            }

        }else if (mType==8){
            helper.setVisible(R.id.ivAvatar,true);
            FrescoUtil.setImage((SimpleDraweeView) helper.getView(R.id.ivAvatar),order.avatar);
            // Replaces the store name with nickname and phone, formatted as "nickName（phone）".
            helper.setText(R.id.tvTitle,String.format("%s（%s）",order.nickName,order.phone));
        }
        RecyclerViewUtils.configRecycleView(mContext, recyclerView, adapter);
        adapter.setNewData(item.detailList);
        TextView tvTypeDesc = helper.getView(R.id.tvTypeDesc);
        // Hidden first so a recycled row from a type 5 or 6 list does not keep showing an old
        // description.
        tvTypeDesc.setVisibility(View.GONE);
        if (mType == 5 || mType == 6) {
            tvTypeDesc.setVisibility(View.VISIBLE);
            tvTypeDesc.setText(typeDesc);
        }
    }
}
