/*
 * Static helpers that turn product, SKU, coupon and order data into display strings and set up
 * widgets, dialog windows, pickers and pagers. The price path runs from getStringRetailPrice and
 * getCartRetailPrice through getActivityScore and getStringActivityScore for the points part, and
 * through getSkuRetailPrice into getRetailPrice for the cash part. The two parts are joined with
 * "+", with a zero-currency fallback when both are empty. Activity-type integers decide whether a
 * SKU's extInfo, its exchangeInfo or its own fields supply price, stock and score. The class keeps
 * no state of its own; coin aliases and display switches are read from PreferenceUtil whenever a
 * method needs them.
 */
package com.business.sjds.uitl.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.business.R;
import com.business.sjds.entity.base.ConfigInfo;
import com.business.sjds.entity.order.ActivitiesOrder;
import com.business.sjds.entity.order.OrderMain;
import com.business.sjds.entity.product.Activities;
import com.business.sjds.entity.product.ExtInfo;
import com.business.sjds.entity.product.Product;
import com.business.sjds.entity.product.PropertySkus;
import com.business.sjds.entity.user.CoinList;
import com.business.sjds.module.product.dailog.SkuSelectorDialog;
import com.business.sjds.uitl.constant.PreferenceUtil;
import com.business.sjds.uitl.fragment.AlphaPageTransformer;
import com.business.sjds.uitl.fragment.ScaleInTransformer;
import com.business.sjds.uitl.fresco.ScreenUtils;
import com.business.sjds.uitl.vp.VPUtils;
import com.business.sjds.view.TagTextView;
import com.business.sjds.view.product.ProfitPriceView;
import com.galrirex.util.LogUtil;
import com.galrirex.util.ToastUtil;
import com.galrirex.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so callers use these methods on the class itself and never need an
 * instance.
 */
public class UiView {
    /**
     * 设置秒杀进度
     *
     * @param mPbSeckill
     * @param mTvSeckillPercent
     * @param useNum
     * @param total
     */
    public static void setSeckillBar(final ProgressBar mPbSeckill, TextView mTvSeckillPercent, int useNum, int total) {
        //使用商品数量的百分比
        int h = (int) ((float) useNum / total * 100);
        // The ratio is taken in float and then truncated, not rounded: 3 of 8 gives 37.5 and then
        // 37. With total 0, the division gives NaN, which casts to 0, or infinity for a positive
        // useNum, which casts to Integer.MAX_VALUE.
        mPbSeckill.setProgress(h);
        mTvSeckillPercent.setText(String.format("%s", h + "%"));
    }

    public static void copyContent(Context context, String text, String describe) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is fixed and only the text matters to paste targets; the toast shows the
        // caller's describe text after the clipboard is set.
        ClipData mClipData = ClipData.newPlainText("Label", text);
        //将ClipData内容放到系统剪贴板里。
        cmb.setPrimaryClip(mClipData);
        ToastUtil.success(context, describe);
    }

    /**
     * 弹出窗口位置、动效及宽高设置
     *
     * @param window
     */
    public static void initDialogWindow(Window window, int gravity) {
        // A null window, for example from a dialog that has no window yet, is skipped without
        // changes.
        if (window != null) {
            window.setGravity(gravity);
            // 设置动效
            window.setWindowAnimations(R.style.BottomDialogStyle);
            // The decor view's default padding would inset the content, so clearing it lets the
            // MATCH_PARENT width below reach the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public static void setHomeViewLayoutParams(int height, View view, Context context) {
        // The view's height comes from ConvertUtil.convertHeight using the design value height and
        // 750, and the width is forced to fill the parent.
        int fHeight = ConvertUtil.convertHeight(context, 750, height);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = fHeight;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 显示下划线
     */
    public static void setFlagsToUNDERLINE_TEXT_FLAG(TextView mTvCommodityPrice) {
        // setFlags replaces every existing paint flag with the underline alone, so anti-aliasing
        // is switched back on in the next line.
        mTvCommodityPrice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvCommodityPrice.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * 纯数字 字体放大
     */
    public static SpannableStringBuilder setNumSize(String str,float scale) {
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        // Only ASCII '0' to '9' get a span, each on its own single character: "共12件" gets two
        // spans, on "1" and on "2", and the other characters keep their size.
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
               style.setSpan(new RelativeSizeSpan(scale), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return style;
    }


    /**
     * 选择器
     *
     * @param activity
     * @param optionsSelectListener
     */
    public static OptionsPickerView getOptionsPickerView(final Activity activity, List<String> options, OnOptionsSelectListener optionsSelectListener) {
        // The picker is built once with fixed styling, starts on the first item and restores its
        // last position, and it is returned without being shown, so the caller must call show().
        OptionsPickerView picker = new OptionsPickerBuilder(activity, optionsSelectListener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("")
                //确定取消按钮文字大小
                .setSubCalSize(18)
                //标题文字大小
                .setTitleSize(20)
                //标题文字颜色
                .setTitleColor(Color.BLACK)
                //取消按钮文字颜色
                .setCancelColor(activity.getResources().getColor(R.color.color99))
                //确定按钮文字颜色
                .setSubmitColor(activity.getResources().getColor(R.color.color_black_blue))
                //选择器背景颜色
                .setBgColor(Color.WHITE)
                //标题栏背景颜色
                .setTitleBgColor(0xFFF5F5F5)
                //滚轮文字大小
                .setContentTextSize(18)
                //设置是否循环滚动
                .setCyclic(false, false, false)
                //设置默认选中项
                .setSelectOptions(0, 0, 0)
                //点击外部dismiss
                .setOutSideCancelable(true)
                //设置显示item个数
                .setItemVisibleCount(5)
                //是否只显示中间选中项的label
                .isCenterLabel(false)
                //是否恢复上次位置
                .isRestoreItem(true)
                .build();

        // options fill a single-level wheel; the empty title and the cancel and submit texts are
        // set in the builder above.
        picker.setPicker(options);
        // The keyboard is hidden before the picker is returned so that it does not cover the wheel
        // when the caller shows it.
        hideSoftKeyboard(activity);

        return picker;
    }

    public static void hideSoftKeyboard(final Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor yet, and in that case there is
        // no token and nothing is hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setFlagsToSTRIKE_THRU_TEXT_FLAG(TextView mTvCommodityPrice) {
        // Both calls replace all paint flags. The second one leaves only anti-aliasing plus
        // strike-through, so any underline set earlier is removed.
        mTvCommodityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        mTvCommodityPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);//抗锯齿+中划线
    }

    /**
     * 获取商品标题
     */
    public static String getCommodityTitle(PropertySkus propertySkus) {
        // The title prefers a non-empty extInfo.title and otherwise falls back to skuName, which
        // may itself be null or empty.
        if (propertySkus == null) return "";
        String commodityTitle;
        if (propertySkus.extInfo != null && !TextUtils.isEmpty(propertySkus.extInfo.title)) {
            commodityTitle = propertySkus.extInfo.title;
        } else {
            commodityTitle = propertySkus.skuName;
        }
        return commodityTitle;
    }

    /**
     * 银行卡隐藏账号
     *
     * @param cardNo 银行卡账号
     */
    public static String hideCardNo(String cardNo) {
        //字符串为空时返回空串
        if (TextUtils.isEmpty(cardNo)) {
            return "";
        }
        // Each full block of four characters before the tail becomes "****" plus two spaces. Only
        // the last group is shown: 16 characters give "****  ****  ****  1234", and 18 give four
        // masked blocks followed by the final 2 characters.
        int length = cardNo.length();
        StringBuffer stringBuffer = new StringBuffer();
        while (length > 0) {
            if (length <= 4) {
                stringBuffer.append(String.format("%s", cardNo.substring(cardNo.length() - length, cardNo.length())));
                length = length - 4;
            } else {
                stringBuffer.append(String.format("%s%s", "****", "  "));
                length = length - 4;
            }
        }
        return stringBuffer.toString();
    }

    public static String getBank(String cardNo) {
        // The regex puts a space after every run of four digits that is not at the end of the
        // string, so "6222021234567890" becomes "6222 0212 3456 7890". A null cardNo throws.
        return cardNo.replaceAll("\\d{4}(?!$)", "$0 ");
    }

    /**
     * 根据正负设置颜色
     *
     * @param amount
     */
    public static void setSymbol(long amount, TextView tv, Context context) {
        // Zero counts as non-negative and gets the same color as positive amounts.
        if (amount >= 0) {
            tv.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.color12D56E));
        }
    }

    public static void setViewLayoutParams(int number, View view, int marginRightLeft) {
        // A square edge is the screen width minus the margin converted to pixels, divided evenly
        // by number, with integer truncation. For a 1080 px screen, a 60 px margin and number 3,
        // this gives 340. A number of 0 throws ArithmeticException.
        int width = (ScreenUtils.getScreenWidth() - ConvertUtil.dip2px(marginRightLeft)) / number;

        ViewGroup.LayoutParams flLayoutParams = view.getLayoutParams();
        flLayoutParams.width = width;
        flLayoutParams.height = width;
        view.setLayoutParams(flLayoutParams);
    }

    /**
     * 活动类型 积分
     */
    public static long getSkuIntegral(PropertySkus mSkuActivity) {
        long retailPriceIntegral = 0;
        // Only type 19 carries a score on the SKU, and it reads extInfo, which must be non-null
        // for that type. Every other type yields 0.
        if (mSkuActivity.activityType == 19) {
            retailPriceIntegral = mSkuActivity.extInfo.activityScore;
        }
        return retailPriceIntegral;
    }

    public static long getSkuIntegral(Product mActivity) {
        return mActivity.score;
    }

    /**
     * 售后状态
     */
    public static void setTvRefundStatus(TextView tvRefundStatus, int refundStatus) {
        // Codes outside 1 to 7 have no default, so the view keeps whatever text it had before.
        switch (refundStatus) {
            case 1:
                tvRefundStatus.setText("申请中");
                break;
            case 2:
                tvRefundStatus.setText("撤销申请");
                break;
            case 3:
                tvRefundStatus.setText("卖家拒绝");
                break;
            case 4:
                tvRefundStatus.setText("卖家确认");
                break;
            case 5:
                tvRefundStatus.setText("上传物流信息");
                break;
            case 6:
                tvRefundStatus.setText("确认收货");
                break;
            case 7:
                tvRefundStatus.setText("退款成功");
                break;
        }
    }

    public static void setOrderStatus(ImageView iv, OrderMain mOrderMain) {
        // Only statuses 1, 4 and 9 have their own icon; every other status, including unknown
        // codes, shows the send-goods icon.
        switch (mOrderMain.orderStatus) {
            case 1://待付款
                iv.setImageResource(R.drawable.ic_order_pay);
                break;
            case 4:
                iv.setImageResource(R.drawable.ic_order_complete);
                break;
            case 9://已关闭
                iv.setImageResource(R.drawable.ic_order_close);
                break;
            default:
                iv.setImageResource(R.drawable.ic_order_send_goods);
                break;
        }
    }

    public static void setViewPager(FragmentManager mFm, ViewPager viewPager, ArrayList<Fragment> fragmentList) {
        // An empty list leaves the pager untouched and does not bind an adapter.
        if (fragmentList.size() > 0) {

            // A 30 px gap separates pages, three pages on each side are kept alive, and the false
            // argument keeps the normal drawing order for the alpha and scale transform.
            viewPager.setPageMargin(30);
            //设置缓存页面数
            viewPager.setOffscreenPageLimit(3);
            //设置透明、缩放切换效果
            viewPager.setPageTransformer(false, new AlphaPageTransformer(new ScaleInTransformer()));
            // Binding through VPUtils comes after the pager is configured.
            VPUtils.bind(mFm, viewPager, fragmentList);

        }
    }

    public static void setRatingStarTip(TextView mTvRatingStarTip, int number) {
        switch (number) {
            case 1:
                mTvRatingStarTip.setText("非常差");
                break;
            case 2:
                mTvRatingStarTip.setText("差");
                break;
            case 3:
                mTvRatingStarTip.setText("一般");
                break;
            case 4:
                mTvRatingStarTip.setText("好");
                break;
            case 5:
                mTvRatingStarTip.setText("非常好");
                break;
            default:
                // Scores outside 1 to 5 clear the text, unlike setTvRefundStatus, which leaves
                // stale text in place.
                mTvRatingStarTip.setText("");
                break;
        }
    }

    public static String getCouponVal(Activities activities) {
        String couponVal = "";
        // contentType 1 renders the value with a "折" suffix and contentType 0 renders it with a
        // "￥" prefix; any other content type gives an empty string.
        if (activities.contentType == 1) {
            couponVal = String.format("%s折", ConvertUtil.cent2yuanNoZero(activities.couponVal));
        } else if (activities.contentType == 0) {
            couponVal = String.format("￥%s", ConvertUtil.cent2yuanNoZero(activities.couponVal));
        }
        return couponVal;
    }

    /**
     * 满减
     */
    public static String getCondition(Activities activities) {
        String condition = "";
        // Both content-type branches produce the same text, so the result depends only on
        // conditionType being 1 when contentType is 0 or 1. Otherwise the result is empty.
        if (activities.contentType == 1) {
            if (activities.conditionType == 1) {
                condition = String.format("满%s元可用", ConvertUtil.cent2yuanNoZero(activities.condition));
            }
        } else if (activities.contentType == 0) {
            if (activities.conditionType == 1) {
                condition = String.format("满%s元可用", ConvertUtil.cent2yuanNoZero(activities.condition));
            }
        }
        return condition;
    }

    public static String getCouponTime(Activities activities) {
        // Start and end epoch millis are each formatted as a calendar date and joined with "~".
        return DateUtils.millis2String(activities.startDate, "yyyy-MM-dd") + "~" + DateUtils.millis2String(activities.endDate, "yyyy-MM-dd");
    }

    /**
     * 获取商品库存
     *
     * @param mSkuActivity
     * @param isTemp       true 取活动库存
     */
    public static long getSkuStock(PropertySkus mSkuActivity, boolean isTemp) {
        long stock = 0;
        int activityType = mSkuActivity.activityType;
        // Types 8 and 18 read extInfo stock, which must be there, and type 15 reads exchange stock
        // only when it has an exchange with an activityId. Everything else falls back to the
        // SKU's own stock.
        if (isTemp && (activityType == 8 || activityType == 18)) {
            // When isTemp is false this branch is never taken, and the SKU's own stock is returned
            // whatever the type. For type 15 with an exchangeInfo but an empty activityId, the
            // result also falls back to own stock.
            stock = mSkuActivity.extInfo.activityStock;
        } else if (isTemp && (activityType == 15 && mSkuActivity.exchangeInfo != null && !TextUtils.isEmpty(mSkuActivity.exchangeInfo.activityId))) {
            stock = mSkuActivity.exchangeInfo.activityStock;
        } else {
            stock = mSkuActivity.stock;
        }
        return stock;
    }

    /**
     * @param mSkuActivity
     * @param isTemp       true 取活动价格
     */
    public static long getSkuRetailPrice(PropertySkus mSkuActivity, boolean isTemp) {
        // Passing null for the product makes getRetailPrice take its SKU branch.
        return getRetailPrice(mSkuActivity, null, isTemp);
    }

    public static long getSkuRetailPrice(Product mActivity, boolean isTemp) {
        // A null SKU sends getRetailPrice into its product branch, which then requires mActivity
        // to be non-null.
        return getRetailPrice(null, mActivity, isTemp);
    }

    /**
     * @param mSkuActivity
     * @param mActivity
     * @param isTemp       true 取活动价格
     */
    private static long getRetailPrice(PropertySkus mSkuActivity, Product mActivity, boolean isTemp) {
        long retailPrice = 0;
        // The SKU branch is chosen whenever a SKU is given, and the product is then ignored. Both
        // branches apply the same rules.
        if (mSkuActivity != null) {
            retailPrice = mSkuActivity.retailPrice;
            // Type 15 with exchangeInfo is checked before isTemp, so the exchange price applies
            // even when isTemp is false. An exchange price of 0 keeps the retail price: retail
            // 1000 with exchange price 0 gives 1000.
            if (mSkuActivity.exchangeInfo != null && mSkuActivity.activityType == 15) {
                if (mSkuActivity.exchangeInfo.activityPrice != 0) {
                    retailPrice = mSkuActivity.exchangeInfo.activityPrice;
                }
            } else if (isTemp && getRetailPriceActivityType(mSkuActivity.activityType) && mSkuActivity.extInfo != null) {
                retailPrice = mSkuActivity.extInfo.activityPrice;
                // Before its start or after its end, a type-8 flash sale keeps the retail price.
                if (mSkuActivity.activityType == 8) {
                    if (DateUtils.getTimeCompareStart(mSkuActivity.extInfo.startDate) || !DateUtils.getTimeCompareSize(mSkuActivity.extInfo.endDate)) {
                        retailPrice = mSkuActivity.retailPrice;
                    }
                }
            }
        } else {
            retailPrice = mActivity.retailPrice;
            // This is the same rule set as the SKU branch, read from the product's fields.
            if (mActivity.exchangeInfo != null && mActivity.activityType == 15) {
                if (mActivity.exchangeInfo.activityPrice != 0) {
                    retailPrice = mActivity.exchangeInfo.activityPrice;
                }
            } else if (isTemp && getRetailPriceActivityType(mActivity.activityType) && mActivity.extInfo != null) {
                retailPrice = mActivity.extInfo.activityPrice;
                if (mActivity.activityType == 8) {
                    if (DateUtils.getTimeCompareStart(mActivity.extInfo.startDate) || !DateUtils.getTimeCompareSize(mActivity.extInfo.endDate)) {
                        retailPrice = mActivity.retailPrice;
                    }
                }
            }
        }
        return retailPrice;
    }

    /**
     * 兑换 积分
     *
     * @param extInfo
     * @param exchangeInfo
     * @param isWhat       false 时活动类型 23 不计积分
     * @return 购买积分
     */
    public static long getActivityScore(ExtInfo extInfo, ExtInfo exchangeInfo, Boolean isWhat) {
        long buyScore = 0;
        // isWhat is a Boolean and is unboxed here, so null throws. When isWhat is false, only an
        // extInfo of type 23 counts no score. exchangeInfo takes priority over extInfo.
        if (isWhat || extInfo == null || extInfo.activityType != 23) {
            if (exchangeInfo != null) {
                // With both present, the exchange score wins: an extInfo score of 20 and an
                // exchange score of 50 give 50. With neither present, the result is 0.
                buyScore = exchangeInfo.activityScore;
            } else if (extInfo != null) {
                buyScore = extInfo.activityScore;
            }
        }
        return buyScore;
    }

    private static String getStringActivityScore(ExtInfo extInfo, long score, ExtInfo exchangeExtInfo) {
        String strActivityScore;

        // In the exchange case, amount and unit come from the exchange's coinDecimal and
        // coinAliasName.
        if (exchangeExtInfo != null) {//加上积分和金额 ( 兑换 )
            long buyScore = 0;
            if (extInfo != null) {
                // With exchangeExtInfo non-null, getActivityScore always returns the exchange's
                // activityScore here, and the caller's score is ignored.
                buyScore = getActivityScore(extInfo, exchangeExtInfo, true);
            } else {
                // Without an extInfo, the caller's score is what gets formatted.
                buyScore = score;
            }
            // A score of zero or less yields an empty string, so callers can append it
            // unconditionally.
            if (buyScore > 0)
                strActivityScore = String.format("%s%s"
                        , ConvertUtil.cent2yuanNoZero(buyScore, exchangeExtInfo.coinDecimal), exchangeExtInfo.coinAliasName);
            else strActivityScore = "";
        } else {
            if (extInfo != null) {
                // Outside an exchange, the unit name comes from the shop's scoreAlias, and the
                // amount is formatted with 8 decimals.
                ConfigInfo config = PreferenceUtil.getShopMoneyControl();
                long buyScore = 0;
                // exchangeExtInfo is null on this path, so the extInfo activityScore is used.
                buyScore = getActivityScore(extInfo, exchangeExtInfo, true);
                if (buyScore > 0)
                    strActivityScore = String.format("%s%s"
                            , ConvertUtil.cent2yuanNoZero(buyScore, 8), config.scoreAlias);
                else strActivityScore = "";
            } else {
                // With neither an exchange nor an extInfo, the score part is empty, even when the
                // caller passed a positive score.
                strActivityScore = "";
            }
        }
        return strActivityScore;
    }

    /**
     * false 不加粗 ， true 加粗
     *
     * @param mTvPrice
     * @param style
     */
    public static void setTvTypeface(TextView mTvPrice, boolean style) {
        int tempStyle = style ? Typeface.BOLD : Typeface.NORMAL;
        // defaultFromStyle returns the default font family in the requested style, so any custom
        // typeface on the view is replaced.
        Typeface typeface = Typeface.defaultFromStyle(tempStyle);
        mTvPrice.setTypeface(typeface);
    }

    /**
     * 带积分活动
     *
     * @param context
     */
    public static String getStringRetailPrice(Context context, PropertySkus skus, boolean isTemp) {
        // The caller's isTemp is passed on as isWhat, which controls type-23 scoring. The price
        // lookup itself always runs with isTemp true.
        return getStringRetailPrice(context, skus, null, true, 0, isTemp);
    }

    public static String getStringRetailPrice(Context context, PropertySkus mSkuActivity, Product mActivity, boolean isTemp, long score, boolean isWhat) {
        StringBuffer buffer = new StringBuffer();
        if (mSkuActivity != null) {
            //商品积分金额
            long buyScore = getActivityScore(mSkuActivity.extInfo, mSkuActivity.exchangeInfo, isWhat);
            // A positive caller score triggers the lookup even when buyScore is 0, but
            // getStringActivityScore can still return an empty string.
            if (buyScore > 0 || score > 0) {
                String strActivityScore = getStringActivityScore(mSkuActivity.extInfo, score, mSkuActivity.exchangeInfo);
                buffer.append(strActivityScore);
            }

            //商品_金额
            LogUtil.longlog("mSku：" + mSkuActivity.skuName + " -- " + getSkuRetailPrice(mSkuActivity, isTemp));
            // The price is recomputed for the log, the check and the append; all three calls give
            // the same value for the same SKU.
            if (getSkuRetailPrice(mSkuActivity, isTemp) > 0) {
                // "+" is added only when a score part came first, giving results like
                // "<score><alias>+<price>", or the price alone.
                if (!TextUtils.isEmpty(buffer.toString())) {
                    buffer.append("+");
                }
                buffer.append(ConvertUtil.centToCurrency(context, getSkuRetailPrice(mSkuActivity, isTemp)));
            }
        } else if (mActivity != null) {
            //商品积分金额
            long buyScore = getActivityScore(mActivity.extInfo, mActivity.exchangeInfo, isWhat);
            if (buyScore > 0 || score > 0) {
                String strActivityScore = getStringActivityScore(mActivity.extInfo, score, mActivity.exchangeInfo);
                buffer.append(strActivityScore);
            }

            //商品_金额
            if (getSkuRetailPrice(mActivity, isTemp) > 0) {
                if (!TextUtils.isEmpty(buffer.toString())) {
                    buffer.append("+");
                }
                buffer.append(ConvertUtil.centToCurrency(context, getSkuRetailPrice(mActivity, isTemp)));
            }
        } else {
            // When both inputs are null, an empty string is returned and the zero-currency
            // fallback below is skipped.
            return buffer.toString();
        }

        // When there is neither a score nor a positive price, the result is a zero amount from
        // centToCurrencyNoZero rather than an empty string.
        if (TextUtils.isEmpty(buffer.toString())) {
            buffer.append(ConvertUtil.centToCurrencyNoZero(context, 0));
        }
        return buffer.toString();
    }

    public static String getCartRetailPrice(Context context, PropertySkus data) {
        StringBuffer buffer = new StringBuffer();
        //商品积分金额
        long myScore = getActivityScore(data.extInfo, data.exchangeInfo, true);
        if (myScore > 0) {
            String strActivityScore = getStringActivityScore(data.extInfo, 0, data.exchangeInfo);
            buffer.append(strActivityScore);
        }
        //商品_金额
        boolean isTemp = data.activityType != 10;
        if (getSkuRetailPrice(data, isTemp) > 0) {
            if (!TextUtils.isEmpty(buffer.toString())) {
                buffer.append("+");
            }
            buffer.append(ConvertUtil.centToCurrency(context, getSkuRetailPrice(data, isTemp)));
        }

        if (TextUtils.isEmpty(buffer.toString())) {
            buffer.append(ConvertUtil.centToCurrencyNoZero(context, 0));
        }
        return buffer.toString();
    }

    /**
     * 积分活动(购买积分数，使用金额)
     *
     * @param context
     * @param mActivity
     * @param isTemp    false 时活动类型 23 不计积分
     */
    public static String getStringRetailPrice(Context context, Product mActivity, long score, boolean isTemp) {
        // As in the SKU overload, the price lookup uses isTemp true, and the caller's isTemp
        // controls type-23 scoring as isWhat.
        return getStringRetailPrice(context, null, mActivity, true, score, isTemp);
    }

    public static String getOrderListPrice(Product mActivity) {
        StringBuffer buffer = new StringBuffer();
        // The score part uses the product's own coinDecimal and coinAliasName instead of the shop
        // config.
        if (mActivity.score > 0) {
            String currency = ConvertUtil.cent2yuanNoZero(mActivity.score, mActivity.coinDecimal) + mActivity.coinAliasName;
            buffer.append(currency);

            buffer.append("");
        }
        // When both score and price are zero, an empty string is returned; there is no zero
        // fallback, unlike getStringRetailPrice.
        if (mActivity.retailPrice > 0) {
            if (!TextUtils.isEmpty(buffer)) {
                buffer.append("+");
            }
            buffer.append(ConvertUtil.cent2yuanNoZero(mActivity.retailPrice, 2, 1));
        }
        return buffer.toString();
    }

    /**
     * 是否显示销量 0显示 8 不显示
     */
    public static int getShowSales() {
        int showSalesType = PreferenceUtil.getProductSaleControl();
        // Only a stored setting of 0 shows sales; any other value hides the view and frees its
        // layout space.
        return showSalesType == 0 ? View.VISIBLE : View.GONE;

    }


    /**
     * 设置沉浸式状态栏 颜色
     */
    public static void setStatusBarColor(Activity activity, int statusBarColor) {
        // A finishing activity is skipped so that its window is not restyled while it is being
        // torn down.
        if (activity.isFinishing()) {
            return;
        }
        // A translucent status bar ignores setStatusBarColor, and the color is drawn only while
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so the flag changes below must come before the
        // color. This call requires API 21 or later.
        Window window = activity.getWindow();
        //取消设置Window半透明的Flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(statusBarColor);
    }

    /**
     * 有利润金额时显示利润价，否则显示类型文字
     */
    public static void setProFitPrice(ProfitPriceView proFitPrice, int type, String profitName, long proFitMoney, TextView TvType) {
        // The profit view and the type label are shown in turn: a profit above 0 shows the price,
        // and a profit of 0 or less shows the label. The data is set even while the profit view is
        // hidden.
        proFitPrice.setVisibility(proFitMoney>0?View.VISIBLE:View.GONE);
        proFitPrice.setData(type, profitName, proFitMoney);
        // The type label is optional; a null view just skips the toggle.
        if(TvType!=null){
            TvType.setVisibility(proFitMoney>0?View.GONE:View.VISIBLE);
        }
    }

    /******
     * 设置商品名
     * @param tvProductName
     * @param proDesc
     * @param showSpecialOfferTags
     */
    public static void setSkuName(TagTextView tvProductName, String proDesc, List<String> showSpecialOfferTags) {
        // The text is set before the tags are applied to the tag view.
        tvProductName.setText(proDesc);
        tvProductName.setTags(showSpecialOfferTags);
    }

    /**
     * 初始化商品标签
     * @param showSpecialOfferTags
     */
    public static List<String> getTag(List<String> showSpecialOfferTags, int tagType) {
        // The given list is changed in place and returned; only a null input produces a new list.
        // Calling it twice on the same list adds the tag twice.
        if(showSpecialOfferTags==null) showSpecialOfferTags = new ArrayList<>();

        if(tagType== 3){//赠品
            showSpecialOfferTags.add("赠品");
        }else if(tagType== 4){
            showSpecialOfferTags.add("满赠");
        }

        return showSpecialOfferTags;
    }

    public static SkuSelectorDialog setShowSku(Activity context, Product product, String skuId,int reType) {
        // This overload passes an empty activity id. The dialog is only constructed here, not
        // shown.
        return new SkuSelectorDialog(context, product, skuId,reType,"");
    }

    public static SkuSelectorDialog setShowSku(Activity context, Product product, String skuId,int reType,String mActivityId) {
        return new SkuSelectorDialog(context, product, skuId,reType,mActivityId);
    }

    public static String getAlias(int mCoinType){
        // Coin types 1, 2, 3, 25, 26, 28 and 30 map to alias fields of the stored shop config; any
        // other type gives an empty string.
        ConfigInfo config = PreferenceUtil.getShopMoneyControl();
        String symbol = "";
        switch (mCoinType){
            case 1:
                symbol = config.moneyAlias;
                break;
            case 2:
                symbol = config.shopGoldAlias;
                break;
            case 3:
                symbol = config.scoreAlias;
                break;
            case 25:
                symbol = config.virtualCoin2Alias;
                break;
            case 26:
                symbol = config.virtualCoin3Alias;
                break;
            case 28:
                symbol = config.virtualCoin6Alias;
                break;
            case 30:
                symbol =  config.virtualCoin8Alias;
                break;
        }


        return symbol;
    }


    /**
     * 拼接单位值
     * @param virtualAmount
     * @param mCoinType
     * @param cash
     * @param mCoinDecimal
     */
    public static String getTotalMoney(int virtualAmount, int mCoinType, int cash, int mCoinDecimal) {
        StringBuffer buffer = new StringBuffer();
        // The coin part needs both a positive amount and a stored coin list for mCoinType. Without
        // the list it is dropped silently, and only the cash part remains.
        if (virtualAmount > 0){
            CoinList coinList = PreferenceUtil.getCoinList(mCoinType);
            if (coinList != null) {
                String currency = String.format("%s%s"
                        , ConvertUtil.cent2yuanNoZero(virtualAmount, coinList.decimal)
                        , coinList.aliasName);
                buffer.append(currency);
            }
        }

        // Cash is joined with "+" only after a coin part: virtual 0 and cash 1500 give just the
        // formatted cash, and both 0 give an empty string.
        if (cash > 0 ){
            if (!TextUtils.isEmpty(buffer.toString())) {
                buffer.append("+");
            }
            buffer.append(ConvertUtil.cent2yuanNoZero(cash, 2, 1));
        }

        return buffer.toString();
    }


    public static List<Activities> getListCoupon(List<Activities> couponData) {
        List<Activities> listData = new ArrayList<>();
        //循环4次
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < couponData.size(); j++) {
                Activities activities = couponData.get(j);
                if(i==0){//立减
                    if(activities.activityType== 13) listData.add(activities);
                }else if (i==1){//返券
                    if(activities.activityType== 12) listData.add(activities);
                }else if (i==2){//折扣
                    if(activities.activityType==9 ) listData.add(activities);
                }else if (i==3){
                    if(activities.activityType==11)listData.add(activities);
                }
            }
        }
        return listData;
    }

    public static void onMIvShowPasswordClicked(EditText mEditText) {
        // The selected state serves as the visibility toggle: each call flips it, then picks the
        // input type to match.
        mEditText.setSelected(!mEditText.isSelected());
        if (mEditText.isSelected()) {
            //不是密码模式
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            //是密码模式
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        //光标移动到最后
        mEditText.setSelection(mEditText.length());
    }

    public static void setMarketPrice(TextView textView, long retailPrices, long coinNum, int ActivityType) {
        // Type 23 shows the usable coin amount with two decimals and the virtualCoin6 alias. It
        // clears only the strike-through bit, so a view struck through by the other branch loses
        // it while its other paint flags stay.
        if (ActivityType == 23) {
            String mMarketPrice = String.format("可用%s%s", ConvertUtil.cent2yuanNoZero(coinNum, 2), PreferenceUtil.getShopMoneyControl().virtualCoin6Alias);
            textView.setText(mMarketPrice);
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textView.setText(ConvertUtil.centToCurrency(Utils.getContext(), retailPrices));
            // The other branch shows the retail price struck through, which replaces the view's
            // paint flags with anti-alias plus strike.
            UiView.setFlagsToSTRIKE_THRU_TEXT_FLAG(textView);
        }
    }

    public static String getMoneySymbolShow(int mCoinType, int pairsType) {
        String s = "";
        // A symbol is produced only for coin types 1 and 2: pairsType 1 gives the yuan sign, 2
        // gives "(元)", and anything else gives an empty string.
        if (UiView.showMoneySymbol(mCoinType)) {
            if (pairsType == 1) {
                s = "￥";
            } else if (pairsType == 2) {
                s = "(元)";
            }
        }
        return s;
    }

    public static void getActivitiesOrderList(PropertySkus mSkus, int limitNum, List<ActivitiesOrder> activityItem) {
        // Candidates are collected first, up to three of them, each pairing an activity id with
        // this SKU's id: the extInfo activity when isActivitiesOrder(1) holds, the exchange
        // activity and the cash-coupon activity.
        List<ActivitiesOrder> mActivityItem = new ArrayList<>();

        if (mSkus.isActivitiesOrder(1)) {
            ActivitiesOrder json = new ActivitiesOrder();
            json.activityId = mSkus.extInfo.activityId;
            json.itemId = mSkus.skuId;
            mActivityItem.add(json);
        }
        if (mSkus.exchangeInfo != null && !TextUtils.isEmpty(mSkus.exchangeInfo.activityId)) {
            ActivitiesOrder json = new ActivitiesOrder();
            json.activityId = mSkus.exchangeInfo.activityId;
            json.itemId = mSkus.skuId;
            mActivityItem.add(json);
        }

        if (mSkus.cashCouponInfo != null && !TextUtils.isEmpty(mSkus.cashCouponInfo.activityId)) {
            //代金券活动
            ActivitiesOrder json = new ActivitiesOrder();
            if (!TextUtils.isEmpty(mSkus.cashCouponInfo.activityId)) {
                json.activityId = mSkus.cashCouponInfo.activityId;
                json.itemId = mSkus.skuId;
                mActivityItem.add(json);
            }
        }
        // activityItem must not be null: a null list falls through to addAll and throws. An empty
        // list takes every candidate as is.
        if (activityItem != null && activityItem.size() > 0) {
            for (int i = 0; i < mActivityItem.size(); i++) {
                ActivitiesOrder candidate = mActivityItem.get(i);
                boolean isNew = true;
                // The inner loop reads the current size on each pass, so a candidate added earlier
                // in this merge also counts. A pair with the same activityId and itemId is never
                // added twice along this path.
                for (int j = 0; j < activityItem.size(); j++) {
                    ActivitiesOrder existing = activityItem.get(j);
                    if (candidate.activityId.equals(existing.activityId)
                            && candidate.itemId.equals(existing.itemId)) {
                        isNew = false;
                    }

                }

                if (isNew) activityItem.add(candidate);

            }
        } else {
            activityItem.addAll(mActivityItem);
        }
    }

    public static int getActivityType(int activityType) {
        int type = -1;
        // Activity types 3 and 35 map to 19 and 28 maps to 23; all others give -1.
        switch (activityType) {
            case 3:
                type = 19;
                break;
            case 28:
                type = 23;
                break;
            case 35:
                type = 19;
                break;
            default:
                break;
        }
        return type;
    }

    public static boolean getIsActivity(int activityType) {
        // This is the same pair of types, 8 and 18, for which getSkuStock reads the extInfo stock.
        return activityType == 8 ||
                activityType == 18;
    }

    /**
     * 含有特价可显示价格
     * @param activityType
     */
    private static boolean getRetailPriceActivityType(int activityType) {
        // These six types let getRetailPrice use the extInfo activity price when isTemp is set;
        // type 8 is further limited to its start and end window.
        return activityType == 8
                || activityType == 18
                || activityType == 10
                || activityType == 19
                || activityType == 20
                || activityType == 17;
    }
    public static boolean showMoneySymbol(int mCoinType){
        // This check gates getMoneySymbolShow, and only coin types 1 and 2 pass.
        return mCoinType == 1 || mCoinType == 2;
    }




}
