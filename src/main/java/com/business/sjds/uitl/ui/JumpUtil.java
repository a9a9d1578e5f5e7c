package com.business.sjds.uitl.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.User;
import com.business.sjds.entity.base.ConfigInfo;
import com.business.sjds.entity.order.ActivitiesOrder;
import com.business.sjds.module.AboutActivity;
import com.business.sjds.module.address.AddressListActivity;
import com.business.sjds.module.integral.IntegralActivity;
import com.business.sjds.module.login.LoginActivity;
import com.business.sjds.module.order.PlaceOrderActivity;
import com.business.sjds.module.pay.PaymentMethodActivity;
import com.business.sjds.module.personal.ChangeNicknameActivity;
import com.business.sjds.module.personal.ChangePasswordActivity;
import com.business.sjds.module.personal.ModifyPhoneActivity;
import com.business.sjds.module.personal.MyInviteesActivity;
import com.business.sjds.module.personal.PersonalDataActivity;
import com.business.sjds.module.personal.PutPasswordActivity;
import com.business.sjds.module.product.ProductDetailsActivity;
import com.business.sjds.module.security.SecurityCheckActivity;
import com.business.sjds.module.set.ContractActivity;
import com.business.sjds.module.set.SetActivity;
import com.business.sjds.module.store.ChooseCityActivity;
import com.business.sjds.module.store.StoreListActivity;
import com.business.sjds.module.store.StoreOrderActivity;
import com.business.sjds.module.store.StoreOrderDetailsActivity;
import com.business.sjds.module.web.WebViewContentActivity;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.uitl.constant.PreferenceUtil;
import com.galrirex.http.APIManager;
import com.galrirex.http.SessionUtil;
import com.galrirex.sjds.entity.StoreCity;
import com.galrirex.util.Utils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.Serializable;
import java.util.List;

/**
 * Starts the app's screens with the extras each one reads. A screen of the larger program that
 * this app does not hold starts nothing.
 */
public class JumpUtil {

    /**
     * With no context, the application context starts the screen. Because it is not an activity,
     * the screen needs FLAG_ACTIVITY_NEW_TASK.
     */
    private static void start(Context context, Intent intent) {
        if (context == null) {
            context = Utils.getContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The context here only names the package, so the application context serves when none is
     * given.
     */
    private static Intent intent(Context context, Class<?> screen) {
        return new Intent(context == null ? Utils.getContext() : context, screen);
    }

    /**
     * The main screen (the app's launcher screen), on top of what was opened from it.
     */
    public static void setMain(Context context) {
        Context app = Utils.getContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // CLEAR_TOP finishes the screens above the launcher screen. SINGLE_TOP hands the intent to
        // its existing instance instead of creating a new one.
        start(context, intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    public static void setLogin(Context context) {
        start(context, intent(context, LoginActivity.class));
    }

    /**
     * Whether a member is signed in; a guest is sent to sign in.
     */
    public static boolean isLogin(Context context) {
        // False means sign-in has already been started, so the caller should drop what needed a
        // member.
        if (SessionUtil.getInstance().isLogin()) {
            return true;
        }
        setLogin(context);
        return false;
    }

    /**
     * HTML content (a config's text) in a page of its own.
     */
    public static void setWebViewContent(Context context, String content, String title) {
        start(context, intent(context, WebViewContentActivity.class).putExtra("content", content).putExtra("title", title));
    }

    public static void setProductDetails(Context context, String productId, String skuId) {
        // setLinkAnalysis passes an empty skuId when no sku is chosen.
        start(context, intent(context, ProductDetailsActivity.class).putExtra("productId", productId).putExtra("skuId", skuId));
    }

    /**
     * skuIds is the JSON list of {skuId, quantity} to order.
     */
    public static void setPlaceOrder(Context context, String skuIds, String groupCode, int orderType, List<ActivitiesOrder> activities,
                                     int isVirtual, int activityType, String activityId) {
        // The extra names must match what PlaceOrderActivity reads; the list goes under
        // activitiesOrderList. It is put as Serializable, so its class must be serializable;
        // ArrayList is, and null passes.
        start(context, intent(context, PlaceOrderActivity.class).putExtra("skuIds", skuIds).putExtra("groupCode", groupCode)
                .putExtra("orderType", orderType).putExtra("activitiesOrderList", (Serializable) activities)
                .putExtra("isVirtual", isVirtual).putExtra("activityType", activityType).putExtra("activityId", activityId));
    }

    /**
     * The member's addresses; with type 2 one is picked and its addressId returned (request and
     * result code 100).
     */
    public static void setAddressList(Activity activity, int type) {
        Intent intent = intent(activity, AddressListActivity.class).putExtra("type", type);
        if (type == 2) {
            // The picked address comes back to this activity's onActivityResult under
            // AddressListActivity.PICK.
            activity.startActivityForResult(intent, AddressListActivity.PICK);
        } else {
            // Other types only show the list, and no result comes back.
            activity.startActivity(intent);
        }
    }

    public static void setPaymentMethod(Context context, long payScore, int scoreCoinType, long totalMoney, int paymentType, String orderCode) {
        // payScore and totalMoney go as long extras and must be read back with getLongExtra.
        start(context, intent(context, PaymentMethodActivity.class).putExtra("payScore", payScore).putExtra("scoreCoinType", scoreCoinType)
                .putExtra("totalMoney", totalMoney).putExtra("paymentType", paymentType).putExtra("orderCode", orderCode));
    }

    public static void setOrderDetails(Context context, String orderCode) {
        start(context, intent(context, StoreOrderDetailsActivity.class).putExtra("orderCode", orderCode));
    }

    public static void setChooseCity(Activity activity, StoreCity storeCity) {
        start(activity, intent(activity, ChooseCityActivity.class).putExtra("storeCity", storeCity));
    }

    public static void setAbout(Context context) {
        start(context, intent(context, AboutActivity.class));
    }

    public static void setChangeNickname(Context context, String nickName) {
        start(context, intent(context, ChangeNicknameActivity.class).putExtra("nickName", nickName));
    }

    public static void setChangePassword(Context context) {
        start(context, intent(context, ChangePasswordActivity.class));
    }

    public static void setPutPassword(Context context) {
        start(context, intent(context, PutPasswordActivity.class));
    }

    public static void setModifyPhone(Context context, String phone) {
        start(context, intent(context, ModifyPhoneActivity.class).putExtra("phone", phone));
    }

    public static void setMyInvitees(Context context, String phone) {
        start(context, intent(context, MyInviteesActivity.class).putExtra("phone", phone));
    }

    public static void setContract(Context context) {
        start(context, intent(context, ContractActivity.class));
    }

    /**
     * Picks a picture with the image picker; it comes back to onActivityResult under requestCode.
     * Type 0 is the only kind this app asks for.
     */
    public static void selectImage(Activity activity, int requestCode, int type) {
        // type is not read: every call offers images only.
        Matisse.from(activity).choose(MimeType.ofImage()).forResult(requestCode);
    }

    /**
     * Asks to sign out; once confirmed the session ends (the server's logout, then the stored
     * session and member are cleared) and afterLogout runs.
     */
    public static void setEscLogin(Activity activity, View.OnClickListener afterLogout) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出登录？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The local session is cleared whether the server's logout succeeds or fails,
                    // so signing out never depends on the network.
                    APIManager.startRequest(ApiPublicServer.newInstance().setLogout(), new BaseRequestListener<ConfigInfo>() {
                        @Override
                        protected void onC() {
                            // This is cleared before afterLogout runs, so the callback already
                            // sees a guest.
                            SessionUtil.getInstance().logoutRemove();
                            // afterLogout must not be null. It is called with a null view.
                            afterLogout.onClick(null);
                        }

                        @Override
                        protected void onE(Throwable e) {
                            onC();
                        }
                    });
                })
                .show();
    }

    public static void setCancellation(Activity activity, View.OnClickListener afterCancellation) {
        // Cancelling the account belongs to the larger program; this app does not hold it.
    }

    /**
     * Opens what a configured link names: event "product" (target productId), "integral" (target
     * coinType) or "page" (target a screen: personalData, set, storeList, storeOrder,
     * securityCheck, myInvitees, contract, about).
     */
    public static void setLinkAnalysis(Context context, String event, String target) {
        // Nothing opens without an event or a target, and an unknown event opens nothing either.
        if (TextUtils.isEmpty(event) || target == null) {
            return;
        }
        switch (event) {
            case "product":
                setProductDetails(context, target, "");
                break;
            case "integral":
                // target must be a whole number. Anything else throws NumberFormatException.
                start(context, intent(context, IntegralActivity.class).putExtra("coinType", Integer.parseInt(target)));
                break;
            case "page":
                setPage(context, target);
                break;
        }
    }

    private static void setPage(Context context, String target) {
        // target is never null here, as setLinkAnalysis checks it first. An unknown page name
        // starts nothing.
        switch (target) {
            case "personalData":
                start(context, intent(context, PersonalDataActivity.class));
                break;
            case "set":
                start(context, intent(context, SetActivity.class));
                break;
            case "storeList":
                start(context, intent(context, StoreListActivity.class));
                break;
            case "storeOrder":
                start(context, intent(context, StoreOrderActivity.class));
                break;
            case "securityCheck":
                start(context, intent(context, SecurityCheckActivity.class));
                break;
            case "myInvitees":
                // With no stored member, the invitees screen opens with an empty phone.
                User user = PreferenceUtil.getUser();
                setMyInvitees(context, user == null ? "" : user.inviteMemberPhone);
                break;
            case "contract":
                setContract(context);
                break;
            case "about":
                setAbout(context);
                break;
        }
    }

    public static void setSearch(Context context, String categoryId, String categoryName, int type, String keyword) {
        // The product search belongs to the larger program; this app does not hold it.
    }

    public static void setCompleteInformation(Context context) {
        // Completing the member's information belongs to the larger program; this app does not hold it.
    }

    public static void setAuthentication(Context context) {
        // Real-name authentication belongs to the larger program; this app does not hold it.
    }

    public static void setBankCardManagement(Context context, int type) {
        // Bank cards belong to the larger program; this app does not hold them.
    }

    public static void setFrozenIncomeDetailed(Context context, int coinType) {
        // The frozen income list belongs to the larger program; this app does not hold it.
    }

    public static void setIntegralRegister(Context context, int coinType) {
        // The points sign-in belongs to the larger program; this app does not hold it.
    }

    public static void setIntegralSpecial(Context context, int type, int coinType) {
        // The points special area belongs to the larger program; this app does not hold it.
    }

    public static void setMoneyLog(Context context, int coinType) {
        // The money log belongs to the larger program; this app does not hold it.
    }

    public static void setProductQR(Context context, String skuId, int type) {
        // Product and invitation QR codes belong to the larger program; this app does not hold them.
    }

    public static void setStoreDetails(Context context, int type, String storeId) {
        // The store's own page belongs to the larger program; this app does not hold it.
    }
}
