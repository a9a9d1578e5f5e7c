/*
 * Lets the buyer pick one of the product's SKUs and a quantity, then adds it to the cart or opens
 * the order page. initView builds one chip group per property position from the SKUs' split
 * propertyValues and sends quantity changes to checkQuantity; initData selects the starting SKU
 * and sets the minimum quantity. A value tap goes through onValueClick to setSku, which redraws
 * the selection, thumb, price and stock and may notify the setSpecificationiInformation listener.
 * boValueDefault and the purchase limits are read each time setSku, getMaxQuantity or
 * checkQuantity runs, so they shape the stock, price and quantity bounds.
 */
package com.business.sjds.module.product.dailog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.order.ActivitiesOrder;
import com.business.sjds.entity.product.Product;
import com.business.sjds.entity.product.PropertySkus;
import com.business.sjds.entity.user.ExpressFeeSkus;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseDialog;
import com.business.sjds.module.product.view.NumberField;
import com.business.sjds.uitl.event.Event;
import com.business.sjds.uitl.event.EventBusUtils;
import com.business.sjds.uitl.event.EventMessage;
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.business.sjds.uitl.gson.GsonJsonUtil;
import com.business.sjds.uitl.ui.JumpUtil;
import com.business.sjds.uitl.ui.UiView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galrirex.http.APIManager;
import com.galrirex.util.ToastUtil;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * The SKU choice sheet. Options are grouped by property: the product's properties ("颜色,尺码")
 * name the groups, and the i-th part of each SKU's propertyValues ("红色,XL") is its value in
 * group i. Confirming adds the SKU to the cart (reType 0) or goes to place the order (reType 1).
 */
public class SkuSelectorDialog extends BaseDialog {
    @BindView(R.id.ivThumb)
    SimpleDraweeView ivThumb;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvStock)
    TextView tvStock;
    @BindView(R.id.tvSelected)
    TextView tvSelected;
    @BindView(R.id.llProperty)
    LinearLayout llProperty;
    @BindView(R.id.numberField)
    NumberField numberField;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    private final Activity mActivity;
    private final Product mProduct;
    private final int reType;
    private final String mActivityId;
    private PropertySkus mSku;
    /**
     * true: the SKU's activity price, stock and limits apply and its activities go with the
     * order; false: the plain retail purchase.
     */
    private boolean boValueDefault = true;
    /**
     * 0 means no limit; getMinQuantity and getMaxQuantity apply these values.
     */
    private int xgMaxQuantity = 0;
    private int xgMinQuantity = 0;
    /**
     * The current SKU's split values, indexed by group; empty until setSku first runs.
     */
    private String[] selected = new String[0];
    /**
     * valueViews.get(i) holds the chips of group i in the order they were added, so setSku can
     * mark the one whose text equals selected[i].
     */
    private final List<List<TextView>> valueViews = new ArrayList<>();
    private setSpecificationiInformation information;

    /**
     * @param skuId      the SKU shown first
     * @param reType     0 加入购物车，1 立即购买
     * @param activityId the order's activity id for buying, "" for none
     */
    public SkuSelectorDialog(Activity context, Product product, String skuId, int reType, String activityId) {
        super(context);
        mActivity = context;
        mProduct = product;
        this.reType = reType;
        mActivityId = activityId;
        // Falls back to the first SKU when skuId matches none. With no SKUs, mSku stays null and
        // onConfirm does nothing.
        for (PropertySkus skus : product.skus) {
            if (TextUtils.equals(skus.skuId, skuId)) {
                mSku = skus;
                break;
            }
        }
        if (mSku == null && product.skus.size() > 0) {
            mSku = product.skus.get(0);
        }
    }

    public void setBoValueDefault(boolean boValueDefault) {
        this.boValueDefault = boValueDefault;
    }

    /**
     * 限购数量；0 为不限
     */
    public void setXGQuantity(int maxQuantity, int minQuantity) {
        xgMaxQuantity = maxQuantity;
        xgMinQuantity = minQuantity;
    }

    public void setSetSpecificationiInformation(setSpecificationiInformation information) {
        this.information = information;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_sku_selector;
    }

    @Override
    protected void initView() {
        // reType 0 labels the button for the cart; any other value labels it for buying, matching
        // the split in onConfirm.
        tvConfirm.setText(reType == 0 ? R.string.product_sku_add_cart : R.string.product_sku_buy);
        String[] names = split(mProduct.properties);
        int count = 0;
        for (PropertySkus skus : mProduct.skus) {
            // The number of groups comes from the longest propertyValues, not from properties. A
            // SKU with more parts than named properties therefore gets an extra group titled 规格.
            count = Math.max(count, split(skus.propertyValues).length);
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) {
            // LinkedHashSet keeps values in first-seen order and drops repeats. Example: SKUs
            // "红,S" and "红,M" give group 0 the single value 红.
            LinkedHashSet<String> values = new LinkedHashSet<>();
            for (PropertySkus skus : mProduct.skus) {
                String[] parts = split(skus.propertyValues);
                if (i < parts.length) {
                    values.add(parts[i]);
                }
            }
            View group = inflater.inflate(R.layout.item_sku_property, llProperty, false);
            ((TextView) group.findViewById(R.id.tvName)).setText(i < names.length ? names[i] : "规格");
            ChipGroup cgValues = group.findViewById(R.id.cgValues);
            List<TextView> views = new ArrayList<>();
            final int index = i;
            for (final String value : values) {
                TextView tvValue = (TextView) inflater.inflate(R.layout.item_sku_value, cgValues, false);
                tvValue.setText(value);
                // A value whose SKUs are all out of stock can't be chosen.
                tvValue.setEnabled(hasStock(index, value));
                tvValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onValueClick(index, value);
                    }
                });
                cgValues.addView(tvValue);
                views.add(tvValue);
            }
            valueViews.add(views);
            llProperty.addView(group);
        }
        numberField.setOnChangeListener(new NumberField.OnValueChangeLister() {
            @Override
            public void changed(int value) {
                checkQuantity(value);
            }
        });
    }

    @Override
    protected void initData() {
        if (mSku != null) {
            // notify is false here, so the listener hears only about SKUs the buyer taps.
            setSku(mSku, false);
        }
        // Starts the quantity at the minimum, which is at least 1.
        numberField.setValue(getMinQuantity());
    }

    /**
     * Picks the SKU that has the value in group i, preferring one in stock, then one that keeps
     * the most of the other groups' choices.
     */
    private void onValueClick(int i, String value) {
        // Tapping the value that is already chosen does nothing.
        if (i < selected.length && value.equals(selected[i])) return;
        PropertySkus best = null;
        int bestScore = -1;
        for (PropertySkus skus : mProduct.skus) {
            String[] parts = split(skus.propertyValues);
            if (i >= parts.length || !parts[i].equals(value)) continue;
            // An in-stock SKU starts at its part count and a sold-out one at 0; each other group
            // whose value equals the current choice adds 1. When all SKUs have the same number of
            // parts, any in-stock SKU outranks every sold-out one. Example: with selected [红, M],
            // tapping L in group 1 scores an in-stock 红,L at 2+1=3 and an in-stock 蓝,L at 2.
            int score = getStock(skus) > 0 ? parts.length : 0;
            for (int j = 0; j < parts.length; j++) {
                if (j != i && j < selected.length && parts[j].equals(selected[j])) score++;
            }
            // Only a strictly higher score replaces best, so on a tie the earlier SKU in
            // product.skus wins.
            if (score > bestScore) {
                best = skus;
                bestScore = score;
            }
        }
        // Reached when no SKU has the value or the best match has no stock; the current selection
        // stays as it was.
        if (best == null || getStock(best) <= 0) {
            ToastUtil.error("该规格库存不足");
            return;
        }
        setSku(best, true);
    }

    private void setSku(PropertySkus skus, boolean notify) {
        mSku = skus;
        selected = split(skus.propertyValues);
        for (int i = 0; i < valueViews.size(); i++) {
            for (TextView tvValue : valueViews.get(i)) {
                tvValue.setSelected(i < selected.length && selected[i].equals(tvValue.getText().toString()));
            }
        }
        FrescoUtil.setImage(ivThumb, TextUtils.isEmpty(skus.thumb) ? mProduct.thumb : skus.thumb);
        tvPrice.setText(UiView.getStringRetailPrice(getContext(), skus, boValueDefault));
        tvStock.setText(String.format("库存：%d件", getStock(skus)));
        tvSelected.setText(String.format("已选：%s", skus.propertyValues == null ? "" : skus.propertyValues));
        // Keeps the quantity inside the new SKU's limits without a toast.
        int value = numberField.getValue();
        int max = getMaxQuantity();
        // Lowers a quantity above the limit only when that limit still allows the minimum. When
        // max is below the minimum, for example with stock 0, the value is left alone and
        // checkQuantity reports it at confirm.
        if (value > max && max >= getMinQuantity()) {
            numberField.setValue(max);
        } else if (value < getMinQuantity()) {
            numberField.setValue(getMinQuantity());
        }
        if (notify && information != null) {
            information.setInormation(skus.skuCode, skus);
        }
    }

    private boolean hasStock(int i, String value) {
        for (PropertySkus skus : mProduct.skus) {
            String[] parts = split(skus.propertyValues);
            // Example: value 红 in group 0 is enabled when any SKU whose first part is 红 has stock
            // above 0.
            if (i < parts.length && parts[i].equals(value) && getStock(skus) > 0) {
                return true;
            }
        }
        return false;
    }

    private long getStock(PropertySkus skus) {
        // Which stock counts follows boValueDefault, through UiView.getSkuStock.
        return UiView.getSkuStock(skus, boValueDefault);
    }

    private int getMinQuantity() {
        // A limit of 0, or a negative one, still gives a minimum of 1.
        return Math.max(1, xgMinQuantity);
    }

    /**
     * The stock, capped by the purchase limit and, for the activity purchase, the activity's
     * maxBuyNum.
     */
    private int getMaxQuantity() {
        // Example: stock 50, limit 10 and activity maxBuyNum 3 give 3. With boValueDefault false,
        // maxBuyNum is ignored and the result is 10.
        long max = getStock(mSku);
        if (xgMaxQuantity > 0) {
            max = Math.min(max, xgMaxQuantity);
        }
        if (boValueDefault && mSku.extInfo != null && mSku.extInfo.maxBuyNum > 0) {
            max = Math.min(max, mSku.extInfo.maxBuyNum);
        }
        return (int) max;
    }

    /**
     * Tells why a quantity can't be bought and puts the field back inside the limits.
     */
    private boolean checkQuantity(int value) {
        long stock = getStock(mSku);
        int min = getMinQuantity();
        int max = getMaxQuantity();
        // No stock is reported first, and the field is left untouched.
        if (stock <= 0) {
            ToastUtil.error("该规格库存不足");
            return false;
        }
        if (value < min) {
            ToastUtil.error(String.format("最少购买%d件", min));
            numberField.setValue(min);
            return false;
        }
        // Stock is checked before the purchase limit, so the stock message wins. Both cases reset
        // the field to max but never below min; for example, min 2 and max 1 reset it to 2.
        if (value > stock) {
            ToastUtil.error("库存不足");
            numberField.setValue(Math.max(min, max));
            return false;
        }
        if (value > max) {
            ToastUtil.error(String.format("最多购买%d件", max));
            numberField.setValue(Math.max(min, max));
            return false;
        }
        return true;
    }

    @OnClick(R.id.tvClose)
    protected void onClose() {
        dismiss();
    }

    @OnClick(R.id.tvConfirm)
    protected void onConfirm() {
        // Without a SKU there is nothing to add or buy.
        if (mSku == null) return;
        if (!JumpUtil.isLogin(mActivity)) return;
        int quantity = numberField.getValue();
        // Rechecks the quantity against the current SKU's limits, which may have changed since the
        // value was entered.
        if (!checkQuantity(quantity)) return;
        if (reType == 0) {
            addCart(quantity);
        } else {
            buy(quantity);
        }
    }

    private void addCart(int quantity) {
        // The request sends skuId, quantity and type. On success it posts Event.cartAdd, shows a
        // toast and closes the dialog.
        Map<String, Object> map = new HashMap<>();
        map.put("skuId", mSku.skuId);
        map.put("quantity", quantity);
        map.put("type", "sale");
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().setCartAddSku(APIManager.buildJsonBody(map)), new BaseRequestListener<Object>(mActivity) {
            @Override
            protected void onS(Object result) {
                super.onS(result);
                EventBusUtils.Post(new EventMessage(Event.cartAdd));
                ToastUtil.success("加入购物车成功");
                dismiss();
            }
        });
    }

    private void buy(int quantity) {
        List<ExpressFeeSkus> list = new ArrayList<>();
        ExpressFeeSkus item = new ExpressFeeSkus();
        item.skuId = mSku.skuId;
        item.quantity = quantity;
        list.add(item);
        List<ActivitiesOrder> activities = new ArrayList<>();
        // Activity entries go with the order only for the activity purchase; the plain purchase
        // sends an empty list.
        if (boValueDefault) {
            UiView.getActivitiesOrderList(mSku, quantity, activities);
        }
        // The single SKU entry is passed as JSON, and mActivityId is handed on to the order page
        // unchanged.
        JumpUtil.setPlaceOrder(mActivity, GsonJsonUtil.getT(list), "", 0, activities, mProduct.isVirtual, 0, mActivityId);
        dismiss();
    }

    /**
     * "红色,XL" → ["红色", "XL"]; commas may be ASCII or full width.
     */
    private static String[] split(String text) {
        // Null or empty text gives no parts, so a SKU without propertyValues belongs to no group.
        if (TextUtils.isEmpty(text)) return new String[0];
        // The pattern splits on either comma, and each part is then trimmed, so "红色 ，XL" also
        // gives ["红色", "XL"].
        String[] parts = text.split("[,，]");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        return parts;
    }

    public interface setSpecificationiInformation {
        /**
         * Called from setSku with the tapped SKU's skuCode and the SKU itself.
         */
        void setInormation(String skuCode, PropertySkus skus);
    }
}
