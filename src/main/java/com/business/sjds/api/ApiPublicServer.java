/*
 * Declares the HTTP endpoints the app client calls for accounts, addresses, login, orders, carts,
 * coupons, stores, profit reports, sign-in, lottery, auto-order tasks and material posts. Each
 * method is a Retrofit request: its annotation gives the verb and path, and its parameters become
 * query values, form fields or a prebuilt JSON body. Most paths start with the `base` constant
 * from ApiBaseServer. A few do not, such as login, logout, captcha, password and app-version, so
 * they resolve against the client's base URL alone. Most replies come back as RequestResult, and
 * list replies use PaginationEntity of an item type and an extra type. Each call returns an RxJava
 * Observable, so no request is sent until something subscribes to it.
 */
package com.business.sjds.api;

import com.business.sjds.entity.AppUpdates;
import com.business.sjds.entity.BaseEntity;
import com.business.sjds.entity.CoinLog;
import com.business.sjds.entity.Ex;
import com.business.sjds.entity.OfflineInfo;
import com.business.sjds.entity.ProfitTopPoolTotal;
import com.business.sjds.entity.ShopCurrentConfig;
import com.business.sjds.entity.ShopCurrentMyData;
import com.business.sjds.entity.User;
import com.business.sjds.entity.base.Cart;
import com.business.sjds.entity.base.CommentItem;
import com.business.sjds.entity.base.ConfigInfo;
import com.business.sjds.entity.base.CreteOrder;
import com.business.sjds.entity.base.MessageNews;
import com.business.sjds.entity.base.ProfitEx;
import com.business.sjds.entity.base.School;
import com.business.sjds.entity.base.SchoolListItem;
import com.business.sjds.entity.base.ScoreLog;
import com.business.sjds.entity.base.ScoreMonths;
import com.business.sjds.entity.base.SignIn;
import com.business.sjds.entity.base.SignInCalender;
import com.business.sjds.entity.home.CategoryItem;
import com.business.sjds.entity.login.Login;
import com.business.sjds.entity.login.MemberInvite;
import com.business.sjds.entity.order.Order;
import com.business.sjds.entity.order.OrderCreate;
import com.business.sjds.entity.order.OrderRefund;
import com.business.sjds.entity.order.OrderVirtualCode;
import com.business.sjds.entity.product.Activities;
import com.business.sjds.entity.product.ActivityJoinInfo;
import com.business.sjds.entity.product.AvailableDiscount;
import com.business.sjds.entity.product.AvailableGift;
import com.business.sjds.entity.product.GroupOrderDetail;
import com.business.sjds.entity.product.JoinMember;
import com.business.sjds.entity.product.Product;
import com.business.sjds.entity.product.ProductComment;
import com.business.sjds.entity.product.ProductGroupMember;
import com.business.sjds.entity.product.PropertySkus;
import com.business.sjds.entity.product.SecKillList;
import com.business.sjds.entity.product.ShowActivity;
import com.business.sjds.entity.product.joinActivityInfo;
import com.business.sjds.entity.user.AccountBank;
import com.business.sjds.entity.user.Address;
import com.business.sjds.entity.user.AddressChildren;
import com.business.sjds.entity.user.Balance;
import com.business.sjds.entity.user.BalanceDetail;
import com.business.sjds.entity.user.Bank;
import com.business.sjds.entity.user.CoinExchange;
import com.business.sjds.entity.user.CoinExchangeMoney;
import com.business.sjds.entity.user.CoinFreezeLog;
import com.business.sjds.entity.user.CoinFreezeLogEx;
import com.business.sjds.entity.user.CoinList;
import com.business.sjds.entity.user.CoinLogEx;
import com.business.sjds.entity.user.Contract;
import com.business.sjds.entity.user.ContractTemplateUrl;
import com.business.sjds.entity.user.CustomerAppOrderModule;
import com.business.sjds.entity.user.ExchangeRule;
import com.business.sjds.entity.user.MemberAchivement;
import com.business.sjds.entity.user.MemberLevel;
import com.business.sjds.entity.user.MemberLower;
import com.business.sjds.entity.user.MemberVerified;
import com.business.sjds.entity.user.MicroPartnerOrderProfit;
import com.business.sjds.entity.user.MicroPartnerOrderProfitDetail;
import com.business.sjds.entity.user.OrderCompute;
import com.business.sjds.entity.user.OrderStatusCount;
import com.business.sjds.entity.user.OtherAccount;
import com.business.sjds.entity.user.Payment;
import com.business.sjds.entity.user.PopupOrder;
import com.business.sjds.entity.user.Profit;
import com.business.sjds.entity.user.ProfitRule;
import com.business.sjds.entity.user.ProfitSalePool;
import com.business.sjds.entity.user.ProfitSalePoolDetail;
import com.business.sjds.entity.user.ProfitTeamSaleLower;
import com.business.sjds.entity.user.ProfitTopPoolDetail;
import com.business.sjds.entity.user.RegionProfitDetail;
import com.business.sjds.entity.user.ScoreEx;
import com.business.sjds.entity.user.ScoreTask;
import com.business.sjds.entity.user.ShareMember;
import com.business.sjds.entity.user.ShareRegion;
import com.business.sjds.entity.user.ShareRegionProfit;
import com.business.sjds.entity.user.ShopGold;
import com.business.sjds.entity.user.ShopGoldEx;
import com.business.sjds.entity.user.StatBasic;
import com.business.sjds.entity.user.StoreGroupMemberGroup;
import com.business.sjds.entity.user.StoreGroupMemberLower;
import com.business.sjds.entity.user.StoreGroupMemberLowerEx;
import com.business.sjds.entity.user.TeamAchievement;
import com.business.sjds.entity.user.TeamSale;
import com.business.sjds.entity.user.UserTitle;
import com.business.sjds.entity.user.WithdrawConfig;
import com.business.sjds.module.express.entity.Express;
import com.business.sjds.module.home.entity.NotesList;
import com.business.sjds.module.home.entity.PageMan;
import com.business.sjds.module.loveloot.bean.LevelPopupBean;
import com.business.sjds.module.loveloot.bean.LuckGroupTreasure;
import com.business.sjds.module.loveloot.bean.LuckGroupTreasureBean;
import com.business.sjds.module.loveloot.bean.LuckGroupWaitUserListBean;
import com.business.sjds.module.loveloot.bean.RegionDetailBean;
import com.business.sjds.module.loveloot.bean.RegionProfitLogBean;
import com.business.sjds.module.loveloot.bean.RegionProfitLogExBean;
import com.business.sjds.module.loveloot.bean.SignInCoinTypesBean;
import com.business.sjds.module.loveloot.bean.UpdataBean;
import com.business.sjds.module.material.entity.HistoryExtra;
import com.business.sjds.module.material.entity.MaterialLibrary;
import com.business.sjds.module.material.entity.MaterialLibraryCategory;
import com.business.sjds.module.material.entity.MaterialLibraryItem;
import com.business.sjds.module.pay.entity.TradeCreate;
import com.business.sjds.module.prize.entity.LotteryWinner;
import com.business.sjds.module.prize.entity.LuckDraw;
import com.business.sjds.module.prize.entity.LuckDrawAcceptPrize;
import com.business.sjds.module.prize.entity.Prize;
import com.business.sjds.module.security.entity.FakeCheck;
import com.business.sjds.module.security.entity.FakeCheckMethod;
import com.business.sjds.module.security.entity.FakeExpress;
import com.business.sjds.module.security.entity.FakeQuery;
import com.business.sjds.uitl.vp.Page;
import com.business.sjds.uitl.wx.WeChatLoginModel;
import com.galrirex.http.PaginationEntity;
import com.galrirex.http.RequestResult;
import com.galrirex.http.ServiceManager;
import com.galrirex.sjds.entity.AutoOrderTask;
import com.galrirex.sjds.entity.AutoOrderTaskDetail;
import com.galrirex.sjds.entity.AutoOrderTaskSku;
import com.galrirex.sjds.entity.CityList;
import com.galrirex.sjds.entity.MyPageConfig;
import com.galrirex.sjds.entity.Store;
import com.galrirex.sjds.entity.StoreCity;
import com.galrirex.sjds.entity.StoreStatisticsOrder;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * describe 访问公共的api
 */

public interface ApiPublicServer extends ApiBaseServer {

    /**
     * Builds an implementation of this interface by passing the class literal to the shared
     * ServiceManager singleton's createService. Callers get every endpoint below from the returned
     * object, and each endpoint method returns an Observable that does nothing until subscribed.
     * This method adds no caching of its own, so whether repeated calls share one instance depends
     * on ServiceManager. Requests sent through these endpoints go to the base URL and carry
     * whatever headers or interceptors that manager's client has set up.
     */
    static ApiPublicServer newInstance() {
        return ServiceManager.getInstance().createService(ApiPublicServer.class);
    }

    /**
     * 获取 注册用户信息
     */
    @POST(base + "member/register")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Login>> memberRegister(@Body RequestBody requestBody);


    /**
     * 获取当前用户信息
     */
    @GET(base + "member/info")
    Observable<RequestResult<User>> getMemberInfo();


    /**
     * 获取账户信息
     */
    @GET(base + "account")
    Observable<RequestResult<AccountBank>> getAccount(@Query("id") String id);

    /**
     * 获取账户列表
     */
    @GET(base + "accounts")
    Observable<RequestResult<PaginationEntity<AccountBank, Object>>> getAccounts(@Query("type") int type, @Query("page") int page, @Query("pageSize") String pageSize);

    @PUT(base + "account")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setAccountPUT(@Body RequestBody requestBody);

    /**
     * 删除银行账号 DELETE
     */

    @HTTP(method = "DELETE", path = base + "account", hasBody = true)
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setAccountDELETE(@Body RequestBody requestBody);

    /**
     * 保存账户 POST
     */

    @POST(base + "accounts")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setAccounts(@Body RequestBody requestBody);


    /**
     * 保存账户 PUT
     */

    @PUT(base + "account")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setAccount(@Body RequestBody requestBody);

    /**
     * 获取用户 地址信息
     */
    @GET(base + "address/user-detail")
    Observable<RequestResult<Address>> getAddressUserDetail(@Query("addressId") String addressId);

    /**
     * 获取用户 地址列表
     */
    @GET(base + "address/user-list")
    Observable<RequestResult<PaginationEntity<Address, Object>>> getAddressUserList(@Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 获取默认的地址
     */
    @GET(base + "address/user-default")
    Observable<RequestResult<Address>> getAddressUserDefault();

    /**
     * 解析地址内容
     */
    @GET(base + "address/rpc-address")
    Observable<RequestResult<Address>> getAddressRpcAddress(@Query("content") String content);

    /**
     * 保存用户地址
     */
    @POST(base + "address/user-add")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setAddressUserAdd(@Body RequestBody requestBody);

    /**
     * 更新用户地址
     */
    @POST(base + "address/user-edit")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setAddressUserEdit(@Body RequestBody requestBody);


    /**
     * 获取全部地区
     */
    @GET(base + "address/all")
    Observable<RequestResult<List<AddressChildren>>> getAddressAll();

    /**
     * 删除 用户地址
     */
    @POST(base + "address/user-delete")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setAddressUserDelete(@Body RequestBody requestBody);

    /**
     * validate  验证用户
     */
    @Headers(TYPE_JSON)
    @POST("validate-password")
    Observable<RequestResult<BaseEntity>> setValidatePassword(@Body RequestBody requestBody);
    /**
     * 重置 登陆密码
     */
    @Headers(TYPE_JSON)
    @POST("reset-password")
    Observable<RequestResult<Object>> getResetPassword(@Body RequestBody requestBody);

    /**
     * 获取 配置表
     */
    @GET(base + "config")
    Observable<RequestResult<ConfigInfo>> getConfig(@Query("key") String key);


    /**
     * 获取验证码
     * /captcha/token
     */
    @GET("captcha/token")
    Observable<RequestResult<BaseEntity>> getCaptchaToken(@Query("phone") String phone,@Query("platformType") int platformType);

    /**
     * 检查手机验证码
     * /captcha/auth
     */
    @GET("captcha/auth")
    Observable<RequestResult<Object>> getCaptchaAuth(@Query("phone") String phone, @Query("token") String token, @Query("platformType") int platformType);

    /**
     * 验证码后缀
     * /captcha/sms-suffix
     */
    @GET("captcha/sms-suffix")
    Observable<RequestResult<ConfigInfo>> getSmsSuffix();

    /**
     * 获取类目信息
     * /scshop/category/list
     */
    @GET(base + "category/list")
    Observable<RequestResult<PaginationEntity<CategoryItem, Object>>> getCategoryList(@Query("page") int page,
                                                                                      @Query("pageSize") int pageSize, @Query("parentId") String parentId);


    /**
     * logout 登出
     */
    @GET("logout")
    Observable<RequestResult<ConfigInfo>> setLogout();

    /**
     * 更新密码
     */
    @Headers(TYPE_JSON)
    @POST("update-password")
    Observable<RequestResult<Object>> setUpdatePassword(@Body RequestBody requestBody);


    /**
     * 删除
     */

    @GET("delete")
    Observable<RequestResult<Object>> setDelete();


    /**
     *  更新手机号
     */
    @Headers(TYPE_JSON)
    @POST("update-phone")
    Observable<RequestResult<Object>> setUpdatePhone(@Body RequestBody requestBody);


    /**
     * 登录
     */

    @Headers(TYPE_JSON)
    @POST("login")
    Observable<RequestResult<Login>> login(@Body RequestBody requestBody);


    /**
     * 检查应用更新
     */
    @GET("app-version/update")
    @Headers(TYPE_JSON)
    Observable<RequestResult<AppUpdates>> getAppVersionUpdate(@Query("version") String version, @Query("platformType") int platformType,
                                                              @Query("deviceType") int deviceType);


    /**
     * 账户现金流水统计
     */
    @GET(base + "balance/detail")
    Observable<RequestResult<BalanceDetail>> getBalanceDetail(@Query("id") String id);

    /**
     * 现金流水
     */
    @GET(base + "balance/list")
    Observable<RequestResult<PaginationEntity<Balance, Object>>> getBalanceList(@Query("page") int page, @Query("pageSize") String pageSize);


    /**
     * get 支付类型
     */
    @GET(base + "payments")
    Observable<RequestResult<List<Payment>>> getPayment(@Query("type") int type, @Query("appType") int appType, @Query("orderCode") String orderCode);


    /**
     * 用户的发行币类
     */
    @GET(base + "coin/type")
    @Headers(TYPE_JSON)
    Observable<RequestResult<CoinList>> getCoinType(@Query("coinType") int coinType);

    /**
     * 用户的发行币类
     */
    @GET(base + "coin/list")
    @Headers(TYPE_JSON)
    Observable<RequestResult<List<CoinList>>> getCoinList();


    /**
     * 用户的币种流水
     */
    @GET(base + "coin/logs")
    @Headers(TYPE_JSON)
    Observable<RequestResult<PaginationEntity<CoinLog, CoinLogEx>>> getCoinLog(@Query("coinType") int coinType, @Query("month") String month, @Query("page") int page,
                                                                               @Query("pageSize") String pageSize);

    /**
     * 币的冻结记录
     */

    @GET(base + "coin/freeze-logs")
    @Headers(TYPE_JSON)
    Observable<RequestResult<PaginationEntity<CoinFreezeLog, CoinFreezeLogEx>>> getCoinFreezeLogs(@Query("coinType") int coinType, @Query("month") String month,
                                                                                                   @Query("page") int page, @Query("pageSize") String pageSize,
                                                                                                   @Query("profitType") int profitType, @Query("coinExtType") int coinExtType);

    /**
     * 获取激活码
     */

    @GET(base + "coin/exchange-list")
    @Headers(TYPE_JSON)
    Observable<RequestResult<List<CoinExchange>>> getCoinExchangeList(@Query("exchangeCode") String exchangeCode);


    /**
     * 币种兑换现金; the body carries coinType, money, captcha, password and remark, which are kept
     * out of the address.
     */

    @POST(base + "coin/exchange-money")
    @Headers(TYPE_JSON)
    Observable<RequestResult<CoinExchangeMoney>> setCoinExchangeMoney(@Body RequestBody requestBody);


    /**
     * 现金兑换购物金
     */
    @Headers(TYPE_JSON)
    @POST(base + "exchange-money-shop-gold")
    Observable<RequestResult<Object>> setExchangeMoneyShopGold(@Body RequestBody requestBody);


    /**
     * 获取渠道支付信息
     */

    @Headers(TYPE_JSON)
    @POST(base + "trade/create")
    Observable<RequestResult<TradeCreate>> setTradeCreate(@Body RequestBody requestBody);

    /**
     * 支付
     */

    @Headers(TYPE_JSON)
    @POST(base + "trade/pay")
    Observable<RequestResult<Object>> setTradePay(@Body RequestBody requestBody);

    /**
     * 创建订单
     */
    @Headers(TYPE_JSON)
    @POST(base + "order/create")
    Observable<RequestResult<OrderCreate>> getOrderCreate(@Body RequestBody requestBody);

    /**
     * 计算价格
     */
    @Headers(TYPE_JSON)
    @POST(base + "order/compute")
    Observable<RequestResult<OrderCompute>> setOrderCompute(@Body RequestBody requestBody);

    /**
     * 计算运费
     */
    @Headers(TYPE_JSON)
    @POST(base + "express-fee/calc")
    Observable<RequestResult<BaseEntity>> getExpressFeeCalc(@Body RequestBody requestBody);


    /**
     * 获取优惠券可用商品
     */

    @GET(base + "product/coupon-sku")
    @Headers(TYPE_JSON)
    Observable<RequestResult<PaginationEntity<PropertySkus, Object>>> getProductCouponSku(@Query("page") int page, @Query("pageSize") int pageSize,
                                                                                          @Query("activityId") String activityId, @Query("skuName") String skuName, @Query("saleCountSortType") int saleCountSortType,
                                                                                          @Query("priceSortType") int priceSortType);

    /**
     * 商品列表
     */
    @GET(base + "product/list")
    Observable<RequestResult<PaginationEntity<PropertySkus, Object>>> getProductList(@Query("page") int page, @Query("pageSize") int pageSize,
                                                                                     @Query("categoryId") String categoryId, @Query("skuName") String skuName, @Query("saleCountSortType") int saleCountSortType,
                                                                                     @Query("priceSortType") int priceSortType);

    /**
     * 商品列表
     */
    @GET(base + "product/list")
    Observable<RequestResult<PaginationEntity<PropertySkus, Object>>> getProductList2(@Query("page") int page, @Query("pageSize") int pageSize,
                                                                                      @Query("categoryId") String categoryId, @Query("skuName") String skuName, @Query("saleCountSortType") int saleCountSortType,
                                                                                      @Query("priceSortType") int priceSortType);

    /**
     * 获取 订单列表 传入状态 orderStatus
     */
    @GET(base + "order/list")
    @Headers(TYPE_JSON)
    Observable<RequestResult<PaginationEntity<Order, Object>>> getOrderList(@Query("orderStatus") String orderStatus, @Query("page") int page, @Query("pageSize") String pageSize);

    /**
     * 订单详情
     */
    @GET(base + "order/detail")
    Observable<RequestResult<Order>> getOrderDetail(@Query("orderCode") String orderCode);

    /**
     * 订单各状态数量
     */
    @GET(base + "order/order-status-count")
    Observable<RequestResult<OrderStatusCount>> getOrderStatusCount();

    /**
     * 订单虚拟码列表
     */
    @GET(base + "order/virtual-code-list")
    Observable<RequestResult<List<OrderVirtualCode>>> getOrderVirtualCodeList(@Query("orderCode") String orderCode);

    /**
     * 用户收藏
     */

    @GET(base + "member-collect")
    Observable<RequestResult<PaginationEntity<PropertySkus, Object>>> getMemberCollect(@Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 购物金明细
     */

    @GET(base + "shop-golds")
    Observable<RequestResult<PaginationEntity<ShopGold, ShopGoldEx>>> getShopGolds(@Query("type") int type, @Query("coinType") int coinType
            , @Query("profitType") int profitType
            , @Query("coinExtType") int coinExtType, @Query("page") int page,
            @Query("pageSize") String pageSize);


    /**
     * 添加收藏
     */

    @POST(base + "member-collect")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setMemberCollect(@Body RequestBody requestBody);


    /**
     * 取消收藏
     */

    @HTTP(method = "DELETE", path = base + "member-collect", hasBody = true)
    Observable<RequestResult<Object>> setDELETEMemberCollect(@Body RequestBody requestBody);

    /**
     * 修改评论
     */

    @PUT(base + "comments")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setCommentsPUT(@Body RequestBody requestBody);

    /**
     * 添加评论
     */

    @POST(base + "comments")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setComments(@Body RequestBody requestBody);


    /**
     * 删除评论
     */

    @HTTP(method = "DELETE", path = base + "comment", hasBody = true)
    Observable<RequestResult<Object>> setCommentsDELETE(@Body RequestBody requestBody);


    @GET(base + "comment")
    Observable<RequestResult<ProductComment>> getComment(@Query("id") String id);

    /**
     * 获取规格详情
     */
    @GET(base + "product/sku-detail")
    Observable<RequestResult<PropertySkus>> getProductSkuId(@Query("skuId") String skuId);

    /**
     * 获取 购物车
     */
    @GET(base + "cart/list")
    Observable<RequestResult<List<Cart>>> getCartList(@Query("type") String type);

    /**
     * 添加到 购物车
     */
    @POST(base + "cart/add-sku")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setCartAddSku(@Body RequestBody requestBody);

    /**
     * 重置 购物车商品
     */
    @POST(base + "cart/reset-sku")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setCartResetSku(@Body RequestBody requestBody);

    /**
     * 从 购物车 移除
     */
    @POST(base + "cart/remove-sku")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setCartRemoveSku(@Body RequestBody requestBody);

    /**
     * 更新用户信息
     */
    @POST(base + "member/update-avatar")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setMemberUpdateAvatar(@Body RequestBody requestBody);


    /**
     * 更新用户信息
     */
    @POST(base + "member/update-nickname")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setMemberUpdateNickname(@Body RequestBody requestBody);


    /**
     * 获取用户实名信息
     */
    @GET(base + "member-verified")
    Observable<RequestResult<MemberVerified>> getMemberVerified();


    /**
     * 添加用户实名信息
     */
    @POST(base + "member-verified")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setMemberVerified(@Body RequestBody requestBody);


    /**
     * 获取积分任务
     */
    @GET(base + "score/tasks")
    Observable<RequestResult<List<ScoreTask>>> getScoreTasks(@Query("coinType") int coinType);


    /**
     * 获取 用户转赠接口
     */
    @POST(base + "transfer")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setTransfer(@Body RequestBody requestBody);


    /**
     * 获取兑换规则
     */
    @GET(base + "coin/exchange-rule")
    @Headers(TYPE_JSON)
    Observable<RequestResult<List<ExchangeRule>>> getExchangeRule(@Query("coinType") int coinType);

    /**
     * 充值订单生成
     */
    @Headers(TYPE_JSON)
    @POST(base + "trade/recharge/crete")
    Observable<RequestResult<CreteOrder>> setTradeRechargeCrete(@Body RequestBody requestBody);


    /**
     * 获取快递信息
     */
    @GET(base + "express/query")
    Observable<RequestResult<Express>> getExpressQuery(@Query("expressCode") String expressCode, @Query("expressName") String expressName, @Query("orderCode") String orderCode);


    /**
     * 售后列表
     */

    @GET(base + "order/refund-list")
    Observable<RequestResult<PaginationEntity<OrderRefund, Object>>> getOrderRefundList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 售后记录列表
     */

    @GET(base + "order/refund-log-list")
    Observable<RequestResult<PaginationEntity<OrderRefund, Object>>> getOrderRefundLogList(@Query("orderCode") String orderCode, @Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 获取售后详情
     */

    @GET(base + "order/refund-detail")
    @Headers(TYPE_JSON)
    Observable<RequestResult<OrderRefund>> getOrderRefundDetail(@Query("orderCode") String orderCode, @Query("refundId") String refundId);

    /**
     * 申请售后
     */

    @POST(base + "order/add-refund")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setOrderAddRefund(@Body RequestBody requestBody);

    /**
     * 取消售后
     */

    @POST(base + "order/cancel-refund")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setOrderCancelRefund(@Body RequestBody requestBody);


    /**
     * 提交售后物流信息
     */
    @POST(base + "order/add-refund-express-info")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setOrderAddRefundExpressInfo(@Body RequestBody requestBody);

    /**
     * 其他账户
     */

    @GET(base + "other-accounts")
    Observable<RequestResult<List<OtherAccount>>> getOtherAccounts(@Query("page") int page, @Query("pageSize") String pageSize);


    /**
     * 获取邀请海报
     */

    @GET(base + "poster/invite")
    Observable<RequestResult<List<String>>> getPosterInvite();

    /**
     * 获取商品海报
     */
    @GET(base + "poster/sku")
    Observable<RequestResult<List<String>>> getPosterSku(@Query("skuId") String skuId);


    /**
     * 获取 分享页面信息 /scshop/page/list
     */

    @GET(base + "page/list")
    Observable<RequestResult<PaginationEntity<Page, Object>>> getPageList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 页面信息 /scshop/page/config
     */

    @GET(base + "page/config")
    Observable<RequestResult<PageMan>> getPageConfig(@Query("id") String id);


    /**
     * 取消订单 /scshop/order/cancel
     */

    @POST(base + "order/cancel")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setOrderCancel(@Body RequestBody requestBody);

    /**
     * 签收订单 /scshop/order/receive-goods
     */
    @POST(base + "order/receive-goods")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setOrderReceiveGoods(@Body RequestBody requestBody);

    /**
     * 获取 展示活动 数据
     */

    @GET(base + "activity/show-activity")
    Observable<RequestResult<ShowActivity>> getActivityShowActivity(@Query("activityType") int activityType, @Query("coinType") String coinType);

    /**
     * 活动 类型列表 获取 /scshop/activity/activity-list
     */
    @GET(base + "activity/activity-list")
    @Headers(TYPE_JSON)
    Observable<RequestResult<PaginationEntity<ShowActivity, Object>>> getActivityActivityList(@Query("activityType") int activityType, @Query("page") int page, @Query("pageSize") int pageSize, @Query("coinType") String coinType);

    /**
     * 活动 参与信息 获取 /scshop/activity/join-info
     */
    @GET(base + "activity/join-info")
    Observable<ActivityJoinInfo> getActivityJoinInfo(@Query("skuIds") String skuIds);


    /**
     * 活动 获取 /scshop/activity/available-coupon
     */

    @POST(base + "activity/available-coupon")
    @Headers(TYPE_JSON)
    Observable<RequestResult<List<Activities>>> setActivityAvailableCoupon(@Body RequestBody requestBody);

    /**
     * 可用折扣活动 /scshop/activity/available-discount
     */

    @POST(base + "activity/available-discount")
    @Headers(TYPE_JSON)
    Observable<RequestResult<List<AvailableDiscount>>> setActivityAvailableDiscount(@Body RequestBody requestBody);

    /**
     * 可用赠品活动 /scshop/activity/available-gift
     */

    @POST(base + "activity/available-gift")
    @Headers(TYPE_JSON)
    Observable<RequestResult<List<AvailableGift>>> setActivityAvailableGift(@Body RequestBody requestBody);


    /**
     * 获取活动 /scshop/product/activity-sku
     */
    @GET(base + "product/activity-sku")
    Observable<RequestResult<PaginationEntity<PropertySkus, Object>>> getProductActivitySku(@Query("activityId") String activityId,
                                                                                            @Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 领取优惠券 /scshop/coupon/accept
     */
    @FormUrlEncoded
    @Headers(TYPE_FORM)
    @POST(base + "coupon/accept")
    Observable<RequestResult<Object>> setCouponAccept(@FieldMap HashMap<String, String> map);

    /**
     * 领券中心 /scshop/coupon/center
     */
    @GET(base + "coupon/center")
    @Headers(TYPE_JSON)
    Observable<RequestResult<PaginationEntity<Activities, Object>>> getCouponCenter(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 我的优惠券 /scshop/coupon/list
     */
    @GET(base + "coupon/list")
    @Headers(TYPE_JSON)
    Observable<RequestResult<PaginationEntity<Activities, Object>>> getCouponList(@Query("couponStatus") int couponStatus, @Query("page") int page,
                                                                                  @Query("pageSize") int pageSize);

    /**
     * 商品评论 /scshop/comments
     */
    @GET(base + "comments")
    Observable<RequestResult<PaginationEntity<ProductComment, Object>>> getShopComments(@Query("productId") String productId,
                                                                                        @Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 查询浏览历史 /scshop/view-history
     */
    @GET(base + "view-history")
    Observable<RequestResult<PaginationEntity<PropertySkus, Object>>> getShopViewHistory(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 添加浏览历史 /scshop/view-history
     */
    @POST(base + "view-history")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setShopViewHistory(@Body RequestBody requestBody);

    /**
     * 删除浏览历史 /scshop/view-history
     */
    @HTTP(method = "DELETE", path = base + "view-history", hasBody = true)
    Observable<RequestResult<Object>> setDELETEShopViewHistory(@Body RequestBody requestBody);

    /**
     * 查询分享用户的标题列表 /scshop/member/title
     */
    @GET(base + "member/title")
    Observable<RequestResult<List<UserTitle>>> getMemberTitle();


    /**
     * 获取银行列表 /scshop/banks
     */
    @GET(base + "banks")
    Observable<RequestResult<List<Bank>>> getBanks();

    /**
     * 查询会员等级列表 /scshop/member/level-list
     */
    @GET(base + "member/level-list")
    Observable<RequestResult<List<MemberLevel>>> getMemberLevelList();

    /**
     * 查询下级列表 /scshop/member/lower-list
     */
    @GET(base + "member/lower-list")
    Observable<RequestResult<PaginationEntity<MemberLower, Ex>>> getMemberLowerList(@Query("inviteMemberId") String inviteMemberId,
                                                                                    @Query("keyword") String keyword, @Query("levelId") String levelId,
                                                                                    @Query("page") int page, @Query("pageSize") String pageSize);

    /**
     * 提现配置
     * /scshop/withdraw/config
     */

    @GET(base + "withdraw/config")
    Observable<RequestResult<WithdrawConfig>> getWithdrawConfig();


    /**
     * 提现申请
     * /scshop/withdraw/apply
     */
    @POST(base + "withdraw/apply")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setWithdrawApply(@Body RequestBody requestBody);


    /**
     * 合同列表 /scshop/contract/list
     */
    @GET(base + "contract/list")
    Observable<RequestResult<PaginationEntity<Contract, Object>>> getContractList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 合同模板地址 /scshop/contract/template-url
     */
    @GET(base + "contract/template-url")
    @Headers(TYPE_JSON)
    Observable<RequestResult<ContractTemplateUrl>> getContractTemplateUrl();


    // =================免费领模块================

    /**
     * 订单评论列表 /scshop/order-comments
     */
    @GET(base + "order-comments")
    Observable<RequestResult<PaginationEntity<Product, Object>>> getOrderComments(@Query("status") int status, @Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 获取拼团订单列表 /scshop/luck-group/order-list
     */

    @GET(base + "luck-group/order-list")
    @Headers(TYPE_JSON)
    Observable<RequestResult<PaginationEntity<Order, Object>>> getLuckGroupOrderList(@Query("OrderTypeStatus") int orderTypeStatus, @Query("page") int page,
                                                                                     @Query("pageSize") int pageSize);

    /**
     * 活动 类型列表 获取 /scshop/luck-group/activity-list
     */
    @GET(base + "luck-group/activity-list")
    @Headers(TYPE_JSON)
    Observable<RequestResult<PaginationEntity<ShowActivity, Object>>> getLuckGroupActivityList(@Query("activityType") int activityType,
                                                                                               @Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 查询拼团商品列表 /scshop/group/group-sku
     */
    @GET(base + "group/group-sku")
    @Headers(TYPE_JSON)
    Observable<RequestResult<PaginationEntity<PropertySkus, Object>>> getGroupGroupSku(@Query("topStatus") int topStatus, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 我的团购 /scshop/group/order-list
     */
    @GET(base + "group/order-list")
    @Headers(TYPE_JSON)
    Observable<RequestResult<PaginationEntity<Order, Object>>> getGroupOrderList(@Query("orderTypeStatus") int orderTypeStatus, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 团购详情 /scshop/group/group-order-detail
     */
    @GET(base + "group/group-order-detail")
    @Headers(TYPE_JSON)
    Observable<RequestResult<GroupOrderDetail>> getGroupOrderDetail(@Query("groupCode") String groupCode);


    /**
     * 获取等待加入团购列表 /scshop/group/wait-join-group
     */
    @GET(base + "group/wait-join-group")
    @Headers(TYPE_JSON)
    Observable<RequestResult<PaginationEntity<joinActivityInfo, Object>>> getGroupWaitJoinGroup(@Query("activityId") String activityId, @Query("productId") String productId,
                                                                                                @Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 用户免费领活动挂单 /scshop/luck-group-treasure/list
     */
    @GET(base + "luck-group-treasure/list")
    Observable<RequestResult<PaginationEntity<LuckGroupTreasure, Object>>> getLuckGroupTreasureList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 我的私推列表 /scshop/luck-group-treasure/pop
     */
    @GET(base + "luck-group-treasure/pop")
    Observable<RequestResult<LuckGroupTreasureBean>> getLuckGroupTreasure();

    /**
     * 指定用户 /scshop/luck-group-treasure/detail
     */
    @GET(base + "luck-group-treasure/detail")
    Observable<RequestResult<PaginationEntity<LuckGroupTreasure.DataBean, Object>>> getLuckGroupTreasureDetail(@Query("connectId") int connectId, @Query("page") int page, @Query("pageSize") String pageSize);


    /**
     * 私推列表 /scshop/luck-group-treasure/wait-user-list
     */
    @GET(base + "luck-group-treasure/wait-user-list")
    Observable<RequestResult<PaginationEntity<LuckGroupWaitUserListBean, Object>>> getLuckGroupWaitUserList(@Query("activityId") String activityId,
                                                                                                            @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 绑定上级 /scshop/member/invite-member-conditions
     */
    @GET(base + "member/invite-member-conditions")
    Observable<RequestResult<MemberInvite>> getInviteMember(@Query("params") String params);

    /**
     * 默认邀请人 /scshop/member/default-invite
     */
    @GET(base + "member/default-invite")
    Observable<RequestResult<MemberInvite>> getMemberDefaultInvite();

    /**
     * 提交正式用户 /scshop/member/complete-member-info
     */
    @Headers(TYPE_JSON)
    @POST(base + "member/complete-member-info")
    Observable<RequestResult<Object>> setCompleteMemberInfo(@Body RequestBody requestBody);

    /**
     * 请求微信登录token
     */
    @GET(base + "wechat/open-token")
    Observable<RequestResult<WeChatLoginModel>> getWeChatOpenToken(@Query("code") String code, @Query("deviceType") int deviceType);


    /**
     * 等级弹窗 /scshop/popup-windows/get-level-popup
     */
    @GET(base + "popup-windows/get-level-popup")
    @Headers(TYPE_JSON)
    Observable<RequestResult<LevelPopupBean>> getLevel(@Query("eventType") int eventType);

    /**
     * 拒绝等级弹窗 /scshop/popup-windows/refuse-level-popup
     */
    @Headers(TYPE_JSON)
    @POST(base + "popup-windows/refuse-level-popup")
    Observable<RequestResult<LevelPopupBean>> refuseLevelPopup();

    /**
     * 弹窗订单 /scshop/popup-order
     */
    @GET(base + "popup-order")
    @Headers(TYPE_JSON)
    Observable<RequestResult<PaginationEntity<PopupOrder, Object>>> getPopupOrder(@Query("page") int page, @Query("pageSize") String pageSize);

    /**
     * 查询公告内容 /scshop/notes/detail
     */
    @GET(base + "notes/detail")
    Observable<RequestResult<NotesList>> getNotesDetail(@Query("noticeId") String noticeId);

    /**
     * 查询公告列表 /scshop/notes/list
     */
    @GET(base + "notes/list")
    Observable<RequestResult<PaginationEntity<NotesList, Object>>> getNotesList(@Query("page") int page, @Query("pageSize") String pageSize);

    /**
     * 查询线下门店列表 /scshop/store/list
     */
    @GET(base + "store/list")
    Observable<RequestResult<PaginationEntity<Store, Object>>> getStoreList(@Query("page") int page, @Query("pageSize") String pageSize,
                                                                            @Query("storeName") String storeName, @Query("provinceId") String provinceId,
                                                                            @Query("cityId") String cityId, @Query("districtId") String districtId);

    /**
     * 查询门店信息 /scshop/store/store-detail
     */
    @GET(base + "store/store-detail")
    Observable<RequestResult<Store>> getStoreStoreDetail(@Query("storeId") String storeId);

    /**
     * 查询城市列表 /scshop/store/city-list
     */
    @GET(base + "store/city-list")
    Observable<RequestResult<List<CityList>>> getStoreCityList();

    /**
     * 查询区县列表 /scshop/store/district-list
     */
    @GET(base + "store/district-list")
    Observable<RequestResult<List<StoreCity>>> getStoreDistrictList(@Query("cityId") String cityId);

    /**
     * 添加最近访问历史 /scshop/store/add-history-city
     */
    @POST(base + "store/add-history-city")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> getStoreAddHistoryCity(@Body RequestBody requestBody);

    /**
     * 获取历史城市
     */
    @GET(base + "store/history-city")
    Observable<RequestResult<List<StoreCity>>> getStoreHistoryCity();

    /**
     * 根据名称获取城市
     */
    @GET(base + "store/get-city")
    Observable<RequestResult<StoreCity>> getStoreCity(@Query("cityName") String cityName);


    /**
     * 获取线下门店下单宝贝 /scshop/store/goods-list
     */
    @GET(base + "store/goods-list")
    Observable<RequestResult<PaginationEntity<PropertySkus, Object>>> getStoreGoodsList(@Query("page") int page, @Query("pageSize") int pageSize,
                                                                                        @Query("storeId") String storeId, @Query("skuName") String skuName,
                                                                                        @Query("saleCountSortType") int saleCountSortType, @Query("priceSortType") int priceSortType);


    /**
     * 线下门店验票 /scshop/store/verification
     */
    @Headers(TYPE_JSON)
    @POST(base + "store/verification")
    Observable<RequestResult<Object>> setStoreVerification(@Body RequestBody requestBody);

    /**
     * 线下门店代客下单 /scshop/store/add-audit-order
     */
    @Headers(TYPE_JSON)
    @POST(base + "store/add-audit-order")
    Observable<RequestResult<Object>> setStoreAddAuditOrder(@Body RequestBody requestBody);

    /**
     * 是否门店店主 /scshop/store/is-owner
     */
    @GET(base + "store/is-owner")
    Observable<RequestResult<Store>> setStoreIsOwner();

    /**
     * 线下门店 售后订单 /scshop/store/refund-list
     */
    @GET(base + "store/refund-list")
    Observable<RequestResult<PaginationEntity<OrderRefund, Object>>> getStoreRefundList(@Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 线下门店 查询推广数据 /scshop/store/statistics-order
     */
    @GET(base + "store/statistics-order")
    Observable<RequestResult<StoreStatisticsOrder>> getStoreStatisticsOrder();


    /**
     * 线下门店线下订单信息 /scshop/store/store-order-list
     */
    @GET(base + "store/store-order-list")
    @Headers(TYPE_JSON)
    Observable<RequestResult<PaginationEntity<Order, Object>>> getStoreOrderList(@Query("orderStatus") String orderStatus,
                                                                                 @Query("page") int page, @Query("pageSize") String pageSize, @Query("search") String search);

    /**
     * 线下门店线下订单信息详情 /scshop/store/store-order-detail
     */
    @GET(base + "store/store-order-detail")
    Observable<RequestResult<Order>> getStoreOrderDetail(@Query("orderCode") String orderCode);

    /**
     * 线下 门店获取物流信息
     */
    @GET(base + "store/offline-info")
    Observable<RequestResult<List<OfflineInfo>>> getStoreOfflineInfo(@Query("orderCode") String orderCode);


    /**
     * 获取下级信息 /scshop/store-group-member/lower-list
     */
    @GET(base + "store-group-member/lower-list")
    @Headers(TYPE_JSON)
    Observable<RequestResult<PaginationEntity<StoreGroupMemberLower, StoreGroupMemberLowerEx>>> getStoreGroupMemberLowerList(@Query("page") int page, @Query("pageSize") String pageSize);

    /**
     * 查询私推团组 /scshop/store-group-member/group-list
     */
    @GET(base + "store-group-member/group-list")
    @Headers(TYPE_JSON)
    Observable<RequestResult<PaginationEntity<StoreGroupMemberGroup, Object>>> getStoreGroupMemberGroupList(@Query("page") int page, @Query("pageSize") String pageSize);

    /**
     * 预排位 /scshop/store-group-member/pre-place
     */
    @POST(base + "store-group-member/pre-place")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setStoreGroupMemberPrePlace(@Body RequestBody requestBody);

    /**
     * 学习园地 获取列表数据 /scshop/school/index
     */
    @GET(base + "school/index")
    Observable<RequestResult<List<School>>> getSchoolIndex();

    /**
     * 学习园地获取下的子列表 /scshop/school/list
     */
    @GET(base + "school/list")
    Observable<RequestResult<PaginationEntity<SchoolListItem, Object>>> getSchoolList(@Query("categoryId") String categoryId, @Query("keyword") String keyword,
                                                                                      @Query("page") int page, @Query("pageSize") String pageSize);


    /*
     * 学习园地详情 /scshop/school/detail
     */
    @GET(base + "school/detail")
    Observable<RequestResult<SchoolListItem>> getSchoolDetail(@Query("courseId") String courseId);

    /*
     * 点赞 /scshop/school/add-like
     */
    @POST(base + "school/add-like")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setSchoolAddLike(@Body RequestBody requestBody);

    /*
     * 取消点赞 /scshop/school/cancel-like
     */
    @POST(base + "school/cancel-like")
    @Headers(TYPE_JSON)
    Observable<RequestResult<Object>> setSchoolCancelLike(@Body RequestBody requestBody);


    /*
     * 添加评论 /scshop/school/add-comment
     */
    @POST(base + "school/add-comment")
    @Headers(TYPE_JSON)
    Observable<RequestResult<CommentItem>> setSchoolAddComment(@Body RequestBody requestBody);


    /*
     * 店铺升级配置 获取条件配置 /scshop/shop-current/config
     */
    @GET(base + "shop-current/config")
    @Headers(TYPE_JSON)
    Observable<RequestResult<ShopCurrentConfig>> getShopCurrentConfig();

    /*
     * 后台获取下级信息 /scshop/shop-current/my-data
     */
    @GET(base + "shop-current/my-data")
    @Headers(TYPE_JSON)
    Observable<RequestResult<ShopCurrentMyData>> getShopCurrentMyData();

    /**
     * Requests `base + "member/team-achievement"` with no query values and parses the reply as a
     * TeamAchievement. The `TYPE_JSON` header only labels the request, since a GET here carries no
     * body. Nothing here picks which member's team is meant, so that choice rests on whatever the
     * shared client sends with every request.
     */
    @GET(base + "member/team-achievement")
    @Headers(TYPE_JSON)
    Observable<RequestResult<TeamAchievement>> getMemberTeamAchievement();


    /*
     * 获取下级 信息 /scshop/shop-current/member-achivement
     */
    @GET(base + "shop-current/member-achivement")
    @Headers(TYPE_JSON)
    Observable<RequestResult<MemberAchivement>> getMemberAchivement(@Query("memberId") String memberId);


    /**
     * 扫码获取 skuInfo
     */
    @GET(base + "fake/query")
    Observable<RequestResult<FakeQuery>> getFakeQuery(@Query("antiFakeCode") String antiFakeCode, @Query("verifyCode") String verifyCode);


    /**
     * 获取快递信息
     */
    @GET(base + "fake/express-list")
    Observable<RequestResult<List<FakeExpress>>> getFakeExpressList(@Query("antiFakeCode") String antiFakeCode, @Query("verifyCode") String verifyCode);



    /**
     * 获取查询方式信息
     */
    @GET(base + "fake/check-method")
    Observable<RequestResult<FakeCheckMethod>> getFakeCheckMethod();


    /**
     * 防伪
     */
    @GET(base + "fake/check")
    Observable<RequestResult<FakeCheck>> getFakeCheck(@Query("antiFakeCode") String antiFakeCode);


    /**
     * 获取分享池的数据信息
     */

    @GET(base + "profit/sale-pool-list")
    @Headers(TYPE_JSON)
    Observable<RequestResult<ProfitSalePool>> getProfitSalePoolList(@Query("shopRuleId") String shopRuleId, @Query("coinType") String coinType);

    /**
     * 获取分享池详情
     */

    @GET(base + "profit/sale-pool-detail")
    @Headers(TYPE_JSON)
    Observable<RequestResult<ProfitSalePoolDetail>> getProfitSalePoolDetail(@Query("shopRuleId") String shopRuleId, @Query("coinType") int coinType, @Query("cycleDate") int cycleDate);


    /**
     * 查询获取团队业绩
     */

    @GET(base + "profit/team-sale")
    @Headers(TYPE_JSON)
    Observable<RequestResult<TeamSale>> getTeamSale(@Query("shopRuleId") String shopRuleId, @Query("cycleDate") String cycleDate);


    /**
     * 排名列表
     */

    @GET(base + "profit/team-sale-lower")
    @Headers(TYPE_JSON)
    Observable<RequestResult<List<ProfitTeamSaleLower>>> getProfitTeamSaleLower(@Query("shopRuleId") String shopRuleId,
                                                                                 @Query("cycleDate") String cycleDate);


    /**
     * 头部分红
     */

    @GET(base + "profit/top-pool-total")
    @Headers(TYPE_JSON)
    Observable<RequestResult<ProfitTopPoolTotal>> getProfitTopPoolTotal(@Query("shopRuleId") String shopRuleId,
                                                                        @Query("cycleDate") String cycleDate, @Query("coinType") String coinType);

    /**
     * 头部明细分红
     */

    @GET(base + "profit/top-pool-detail")
    @Headers(TYPE_JSON)
    Observable<RequestResult<ProfitTopPoolDetail>> getProfitTopPoolDetail(@Query("shopRuleId") String shopRuleId,
                                                                           @Query("cycleDate") String cycleDate, @Query("coinType") String coinType);

    /**
     * 利润的规则列表信息
     */

    @GET(base + "profit/profit-rule-list")
    Observable<RequestResult<List<ProfitRule>>> getProfitRuleList();


    /**
     * 收益列表 /scshop/profit/list
     */
    @GET(base + "profit/list")
    Observable<RequestResult<PaginationEntity<Profit, ProfitEx>>> getProfitList(@Query("coinType") int coinType, @Query("profitType") int profitType
            , @Query("coinExtType") int coinExtType, @Query("page") int page,
            @Query("pageSize") String pageSize);


    /**
     * 专区分红的说明信息
     */

    @GET(base + "profit/region-detail")
    Observable<RequestResult<List<RegionDetailBean>>> getRegionDetail(@Query("shopRuleId") String shopRuleId);


    /**
     * 专区分红的专区列表
     */

    @Headers(TYPE_JSON)
    @GET(base + "region-share/region")
    Observable<RequestResult<List<ShareRegion>>> getRegionShareRegion();


    /**
     * 专区分红的详情信息
     */

    @GET(base + "profit/region-profit-logs")
    Observable<RequestResult<PaginationEntity<RegionProfitLogBean, RegionProfitLogExBean>>> getRegionProfitLogs(

            @Query("shopRuleId") String shopRuleId,
            @Query("regionId") String regionId,
            @Query("coinType") int coinType,
            @Query("status") String status,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * 专区分红的 其他分红成员
     */

    @Headers(TYPE_JSON)
    @GET(base + "region-share/other-share-member")
    Observable<RequestResult<PaginationEntity<ShareMember, Object>>> getRegionOtherShareMember(@Query("id") String id,
                                                                                                @Query("page") int page,
                                                                                                @Query("pageSize") String pageSize);


    /**
     * 专区分红的 专区收益合计
     */

    @Headers(TYPE_JSON)
    @GET(base + "region-share/region-profit-total")
    Observable<RequestResult<List<ShareRegionProfit>>> getRegionShareRegionProfitTotal(@Query("id") String id);


    /**
     * 专区分红的 可提现金额，明细，历史等接口
     */

    @Headers(TYPE_JSON)
    @GET(base + "region-share/region-profit-detail")
    Observable<RequestResult<PaginationEntity<RegionProfitDetail, Object>>> getRegionProfitDetail(@Query("id") String id,
                                                                                                  @Query("coinType") int coinType,
                                                                                                  @Query("page") int page,
                                                                                                  @Query("pageSize") String pageSize);

    /**
     * 获取基础统计信息
     */

    @GET(base + "stat/basic")
    Observable<RequestResult<StatBasic>> getStatBasic();

    /**
     * 微店收益明细
     */

    @Headers(TYPE_JSON)
    @GET(base + "micro-partner/order-profit-list")
    Observable<RequestResult<PaginationEntity<MicroPartnerOrderProfit, Object>>> getMicroPartnerOrderProfitList(@Query("status") int status,
                                                                                                                 @Query("page") int page,
                                                                                                                 @Query("pageSize") String pageSize);

    /**
     * 微店收益明细
     */

    @Headers(TYPE_JSON)
    @GET(base + "micro-partner/profit-detail-list")
    Observable<RequestResult<PaginationEntity<MicroPartnerOrderProfitDetail, MicroPartnerOrderProfit>>> getMicroPartnerOrderProfitDetailList(
            @Query("ruleId") String ruleId,
            @Query("sequence") int sequence,
            @Query("page") int page,
            @Query("pageSize") String pageSize);


    /**
     * 微店商品列表
     */

    @GET(base + "micro-partner/sku-list")
    Observable<RequestResult<PaginationEntity<PropertySkus, Object>>> getMicroPartnerSkuList(@Query("shopRuleId") String shopRuleId,
                                                                                             @Query("page") int page,
                                                                                             @Query("pageSize") int pageSize);


    /**
     * 微店收益规则列表
     */

    @Headers(TYPE_JSON)
    @GET(base + "micro-partner/profit-rule-list")
    Observable<RequestResult<List<ShowActivity>>> getMicroPartnerProfitRuleList();

    /**
     * 拼团成功后的 用户拼团列表
     */

    @GET(base + "luck-group/product-group-member-list")
    Observable<RequestResult<List<ProductGroupMember>>> getProductGroupMemberList(@Query("shopRuleId") String shopRuleId);


    /**
     * 拼团成功后的 用户拼团列表
     */

    @Headers(TYPE_JSON)
    @GET(base + "luck-group/order-group-member-list")
    Observable<RequestResult<List<JoinMember>>> getLuckGroupOrderGroupMemberList(@Query("orderCode") String orderCode);


    /**
     * 获取升级礼包信息
     */

    @Headers(TYPE_JSON)
    @GET(base + "customer-app/order-module")
    Observable<RequestResult<CustomerAppOrderModule>> getCustomerAppOrderModule();


    /**
     *签到信息 获取信息 /scshop/sign-in
     */

    @GET(base + "sign-in")
    Observable<RequestResult<SignIn>> getSignIn(@Query("coinType") int coinType);

    /**
     * 签到信息 获取信息 /scshop/sign-in/calender
     */

    @GET(base + "sign-in/calender")
    Observable<RequestResult<SignInCalender>> getSignInCalender(@Query("coinType") int coinType);

    /**
     *签到信息 获取信息 /scshop/sign-in/coin-types
     */

    @GET(base + "sign-in/coin-types")
    Observable<RequestResult<List<SignInCoinTypesBean>>> getSignInCoinTypes();


    /*
      获取积分 /scshop/score/months
    */

    @GET(base + "score/months")
    Observable<RequestResult<List<ScoreMonths>>> getScoreMonths();

    /*
     积分列表 /scshop/score/list
   */
    @GET(base + "score/list")
    Observable<RequestResult<PaginationEntity<ScoreLog, ScoreEx>>> getScoreList(@Query("month") String month,
                                                                                @Query("page") int page,
                                                                                @Query("pageSize") int pageSize);


    /*
     消息列表 /scshop/message/list
   */
    @GET(base + "message/list")
    Observable<RequestResult<PaginationEntity<MessageNews, Object>>> getMessageList(@Query("page") int page,
                                                                                    @Query("pageSize") int pageSize);


    //=======秒杀 介绍==========//

    /**
     * 秒杀列表 /scshop/seckill/list
     */
    @GET(base + "seckill/list")
    @Headers(TYPE_JSON)
    Observable<RequestResult<PaginationEntity<SecKillList, Object>>> getSecKillList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取最新版本信息
     */
    @GET("app-version/update")
    Observable<RequestResult<UpdataBean>> lastestApp(@Query("version") String version, @Query("platformType") int platformType,
                                                     @Query("deviceType") int deviceType);


    // =================助力模块================

    /**
     * 助力活动列表 /scshop/luck-draw/get-activity
     */
    @GET(base + "luck-draw/get-activity")
    Observable<RequestResult<LuckDraw>> getLuckDrawGetActivity();


    /**
     * 助力中奖记录 /scshop/luck-draw/winning-records
     */
    @GET(base + "luck-draw/winning-records")
    Observable<RequestResult<PaginationEntity<LotteryWinner, Object>>> getLuckDrawWinningRecords(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 助力抽奖 /scshop/luck-draw/turn
     */
    @Headers(TYPE_JSON)
    @POST(base + "luck-draw/turn")
    Observable<RequestResult<Prize>> getLuckDraw(@Body RequestBody requestBody);

    /**
     * 根据ID获取中奖信息
     */
    @GET(base + "luck-draw/record-detail")
    Observable<RequestResult<LotteryWinner>> getLuckDrawRecordDetail(@Query("id") String id);

    /**
     * 领取奖品 /scshop/luck-draw/accept-prize
     */
    @Headers(TYPE_JSON)
    @POST(base + "luck-draw/accept-prize")
    Observable<RequestResult<LuckDrawAcceptPrize>> getLuckDrawAcceptPrize(@Body RequestBody requestBody);

    /**
     * 头条信息 /scshop/page/home
     */
    @GET(base + "page/home")
    Observable<RequestResult<PageMan>> getPageHome();


    /**
     * 商品详情
     */

    @GET(base + "product/spu-detail")
    Observable<RequestResult<Product>> getProductSpuDetail(@Query("productId") String productId);

    /**
     * 秒杀商品
     */

    @GET(base + "product/seckill-sku")
    Observable<RequestResult<PaginationEntity<Product, Object>>> getProductSeckillSku(@Query("page") int page, @Query("pageSize") int pageSize
            , @Query("activityId") String activityId);


    /**
     * 费用计算 /scshop/auto-order-task/compute
     */

    @Headers(TYPE_JSON)
    @POST(base + "auto-order-task/compute")
    Observable<RequestResult<OrderCompute>> setAutoOrderTaskCompute(@Body RequestBody requestBody);

    /**
     * 创建自动下单任务 /scshop/auto-order-task/create
     */

    @Headers(TYPE_JSON)
    @POST(base + "auto-order-task/create")
    Observable<RequestResult<OrderCreate>> setAutoOrderTaskCreate(@Body RequestBody requestBody);

    /**
     * 删除自动下单任务 /scshop/auto-order-task/delete
     */

    @Headers(TYPE_JSON)
    @POST(base + "auto-order-task/delete")
    Observable<RequestResult<Object>> setAutoOrderTaskDelete(@Body RequestBody requestBody);

    /**
     * 下线自动下单任务 /scshop/auto-order-task/offline
     */

    @Headers(TYPE_JSON)
    @POST(base + "auto-order-task/offline")
    Observable<RequestResult<Object>> setAutoOrderTaskOffline(@Body RequestBody requestBody);

    /**
     * 获取自动任务列表 /scshop/auto-order-task/list
     */

    @GET(base + "auto-order-task/list")
    Observable<RequestResult<PaginationEntity<AutoOrderTask, String>>> getAutoOrderTaskList(@Query("activityId") String activityId,
                                                                                            @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取自动任务详情 /scshop/auto-order-task/detail
     */

    @GET(base + "auto-order-task/detail")
    Observable<RequestResult<AutoOrderTaskDetail>> setAutoOrderTaskDetail(@Query("orderCode") String orderCode);

    /**
     * 获取自动任务参与列表 /scshop/auto-order-task/join-list
     */

    @GET(base + "auto-order-task/join-list")
    Observable<RequestResult<PaginationEntity<AutoOrderTaskSku, Object>>> getAutoOrderTaskJoinList(@Query("orderCode") String orderCode,
                                                                                                    @Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 添加素材 /scshop/material-library/add-material-library
     */
    @Headers(TYPE_JSON)
    @POST(base + "material-library/add-material-library")
    Observable<RequestResult<Object>> setAddMaterialLibrary(@Body RequestBody requestBody);

    /**
     * 评论 素材 /scshop/material-library/add-comment
     */
    @Headers(TYPE_JSON)
    @POST(base + "material-library/add-comment")
    Observable<RequestResult<Object>> setAddMaterialLibraryAddComment(@Body RequestBody requestBody);

    /**
     * 添加回复 素材 /scshop/material-library/add-reply-comment
     */
    @Headers(TYPE_JSON)
    @POST(base + "material-library/add-reply-comment")
    Observable<RequestResult<Object>> setAddMaterialLibraryAddReplayComment(@Body RequestBody requestBody);

    /**
     * 获取素材评论列表 /scshop/material-library/comment-list
     */

    @GET(base + "material-library/comment-list")
    Observable<RequestResult<PaginationEntity<CommentItem, Object>>> getMaterialLibraryCommentList(@Query("relationId") String relationId,
                                                                                                   @Query("page") int page, @Query("pageSize") String pageSize);

    /**
     * 点赞 素材 /scshop/material-library/add-like
     */
    @Headers(TYPE_JSON)
    @POST(base + "material-library/add-like")
    Observable<RequestResult<Object>> setAddMaterialLibraryAddLike(@Body RequestBody requestBody);

    /**
     * 取消点赞 素材 /scshop/material-library/cancel-like
     */
    @Headers(TYPE_JSON)
    @POST(base + "material-library/cancel-like")
    Observable<RequestResult<Object>> setAddMaterialLibraryCancelLike(@Body RequestBody requestBody);

    /**
     * 素材库列表 /scshop/material-library/list
     */
    @GET(base + "material-library/list")
    Observable<RequestResult<PaginationEntity<MaterialLibraryItem, HistoryExtra>>> getMaterialLibraryList(@Query("categoryId") String categoryId,
                                                                                                           @Query("page") int page, @Query("pageSize") String pageSize);


    /**
     * 我的素材 /scshop/material-library/my-list
     */
    @GET(base + "material-library/my-list")
    Observable<RequestResult<MaterialLibrary>> getMaterialLibraryMyList(@Query("page") int page, @Query("pageSize") String pageSize);


    /**
     * 素材分类 /scshop/material-library/category
     */
    @GET(base + "material-library/category")
    Observable<RequestResult<List<MaterialLibraryCategory>>> getMaterialLibraryCategory();


    /**
     * 素材详情 /scshop/material-library/detail
     */
    @GET(base + "material-library/detail")
    Observable<RequestResult<MaterialLibraryItem>> getMaterialLibraryDetail(@Query("libraryId") String libraryId);


    /**
     * 页面配置 /scshop/page/my-page-config
     */
    @GET(base + "page/my-page-config")
    Observable<RequestResult<List<MyPageConfig>>> getPageMyPageConfig(@Query("deviceType") int deviceType);


}
