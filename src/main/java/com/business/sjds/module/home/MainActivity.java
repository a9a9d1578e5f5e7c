/*
 * Runs the app's main screen. A bottom navigation bar drives a pager of four fragments, and
 * event-bus messages can also switch tabs by selecting a menu item. While a session is logged in,
 * each resume refreshes member, coin and config data into preferences. Each resume also starts a
 * loop on a main-looper handler: fetch a batch of recent orders, show them one by one as custom
 * toasts spaced by the configured interval, then fetch again, until onPause removes both messages.
 * An updateGrade event can show an image or video popup in an overlay. A back press must be
 * repeated within two seconds to leave.
 */
package com.business.sjds.module.home;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.AppUpdates;
import com.business.sjds.entity.User;
import com.business.sjds.entity.base.ConfigInfo;
import com.business.sjds.entity.user.CoinList;
import com.business.sjds.entity.user.HideStatus;
import com.business.sjds.entity.user.PopupOrder;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseActivity;
import com.business.sjds.module.home.fragment.CartHomeFragment;
import com.business.sjds.module.home.fragment.ClassifyFragment;
import com.business.sjds.module.home.fragment.HomePageFragment;
import com.business.sjds.module.home.fragment.MyFragment;
import com.business.sjds.module.loveloot.bean.LevelPopupBean;
import com.business.sjds.uitl.UpdateAppHttpUtil;
import com.business.sjds.uitl.constant.PreferenceUtil;
import com.business.sjds.uitl.dialog.PrivacyDialog;
import com.business.sjds.uitl.event.Event;
import com.business.sjds.uitl.event.EventBusUtils;
import com.business.sjds.uitl.event.EventMessage;
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.business.sjds.uitl.fresco.SizeUtils;
import com.business.sjds.uitl.gson.GsonJsonUtil;
import com.business.sjds.uitl.permission.PermissionUtils;
import com.business.sjds.uitl.ui.DateUtils;
import com.business.sjds.uitl.ui.JumpUtil;
import com.business.sjds.uitl.video.VideoListener;
import com.business.sjds.uitl.vp.VPUtils;
import com.business.sjds.view.CustomViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galrirex.http.APIManager;
import com.galrirex.http.PaginationEntity;
import com.galrirex.http.SessionUtil;
import com.galrirex.util.ToastUtil;
import com.galrirex.util.Utils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.sobot.chat.utils.LogUtils;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The BindView fields are filled by ButterKnife binding against the layout from getLayoutResID,
 * and onClickView is wired the same way through OnClick, so these views are null until that
 * binding has run.
 */
public class MainActivity extends BaseActivity {


    @BindView(R.id.mNavigation)
    BottomNavigationView mNavigation;
    @BindView(R.id.mViewPager2)
    CustomViewPager mViewPager2;
    @BindView(R.id.checkBox)
    CheckBox mCheckBox;
    @BindView(R.id.iv)
    SimpleDraweeView iv;
    @BindView(R.id.videoView)
    StandardGSYVideoPlayer videoView;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    /**
     * Static, so every instance of this activity shares it. The first back press sets it, and
     * mHandler clears it two seconds later.
     */
    private static boolean isExit = false;

    /**
     * These are the two message kinds of mToastHandler: SHOW_TOAST shows the next order toast and
     * GET_TOAST_DATA fetches a new batch. The two values only need to differ from each other.
     */
    private final int SHOW_TOAST = 273;
    private final int GET_TOAST_DATA = 546;//一次刷新50条数据。


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }

    /**
     * An index into this list is also used as itemPosition and as a menu item index: 0 home, 1
     * classify, 2 cart, 3 my. The list is filled only while it is empty, so a repeated initView
     * adds no duplicate fragments or listeners.
     */
    List<Fragment> fragmentList = new ArrayList<>();


    /**
     * This is the page shown in mViewPager2. A tab refused for want of a login reads it to restore
     * the toast flag.
     */
    int itemPosition = 0;

    @Override
    protected void initView() {
        // On a first value of 0, the home permissions are asked only after the privacy dialog is
        // dismissed. Any other value asks for them at once.
        if (PreferenceUtil.getFirst() == 0) {//第一次进入显示用户权限

            PrivacyDialog privacyDialog = new PrivacyDialog(baseActivity);
            privacyDialog.show();
            privacyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    PermissionUtils.getHome(baseActivity, PermissionUtils.mHomePermissions);
                }
            });

        } else {
            PermissionUtils.getHome(this, PermissionUtils.mHomePermissions);
        }
        setStartBus();
        if (fragmentList.size() == 0) {
            fragmentList.add(new HomePageFragment());
            fragmentList.add(new ClassifyFragment());
            fragmentList.add(new CartHomeFragment());
            fragmentList.add(new MyFragment());
            // Returning true shows the tapped item as selected. Returning false leaves the bar as
            // it was, and the pager does not move because setCurrentItem is never reached.
            mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    // Order toasts are shown only while the home tab is selected. Every other tab
                    // clears this flag, and showOrderToast then returns early. Messages keep being
                    // scheduled and items are still used up. A tab refused for want of a login
                    // leaves the flag as the selected tab has it.
                    mToastShow = false;
                    int itemId = item.getItemId();
                    // The home tab posts Home_Page, and every other accepted tab posts
                    // HomeNavigationCarousel.
                    if (itemId == R.id.navigation_home) {
                        EventBusUtils.Post(new EventMessage(Event.Home_Page, null));
                        itemPosition = 0;
                        mToastShow = true;
                    } else if (itemId == R.id.navigation_classify) {
                        EventBusUtils.Post(new EventMessage(Event.HomeNavigationCarousel, null));
                        itemPosition = 1;
                    } else if (itemId == R.id.navigation_cart) {
                        if (!SessionUtil.getInstance().isLogin()) {
                            JumpUtil.setLogin(baseActivity);
                            mToastShow = itemPosition == 0;
                            return false;
                        }
                        itemPosition = 2;
                        EventBusUtils.Post(new EventMessage(Event.HomeNavigationCarousel, null));
                    } else if (itemId == R.id.navigation_my) {
                        if (!SessionUtil.getInstance().isLogin()) {
                            JumpUtil.setLogin(baseActivity);
                            mToastShow = itemPosition == 0;
                            return false;
                        }
                        itemPosition = 3;
                        EventBusUtils.Post(new EventMessage(Event.HomeNavigationCarousel, null));
                    }
                    // An item id matched by none of the branches keeps the previous itemPosition,
                    // so the pager stays on its page.
                    mViewPager2.setCurrentItem(itemPosition);
                    return true;
                }

            });

            //配置适配器
            VPUtils.bind(getSupportFragmentManager(), mViewPager2, fragmentList);
            mViewPager2.setSlidingEnable(false);
            mViewPager2.setCurrentItem(itemPosition);
            // setSelectedItemId runs the listener above. The first selection therefore also posts
            // Home_Page and sets mToastShow.
            mNavigation.setSelectedItemId(mNavigation.getMenu().getItem(itemPosition).getItemId());
        }

        // isCheckBox follows the box. If it is ticked when the popup is closed with tvEsc,
        // refuseLevelPopup is sent.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckBox = isChecked;
            }
        });
        // The update check runs on each call of initView, after the tabs are set up.
        update();
    }

    /**
     * Messages are handled on the main looper, so the toasts and the fetches they start run on the
     * UI thread. GET_TOAST_DATA fetches a batch, and a successful fetch schedules SHOW_TOAST. Each
     * SHOW_TOAST schedules the next one until the batch is used up, and then schedules
     * GET_TOAST_DATA again.
     */
    private Handler mToastHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SHOW_TOAST)
                showOrderToast();
            else if (msg.what == GET_TOAST_DATA) {
                getAdvertisement();
            }
        }
    };
    /**
     * This is the current batch of orders, read at mToastIndex. Each non-empty fetch replaces it
     * as a whole.
     */
    private List<PopupOrder> mToastDatas = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Every request in this branch needs a session. Only the SMS suffix request below also
        // runs when logged out.
        if (SessionUtil.getInstance().isLogin()) {
            // The first fetch waits one second after the resume. If the activity pauses before
            // then, onPause removes the message.
            mToastHandler.sendEmptyMessageDelayed(GET_TOAST_DATA, 1000);
            APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getCoinList(), new BaseRequestListener<List<CoinList>>() {
                @Override
                protected void onS(List<CoinList> entity) {
                    super.onS(entity);
                    PreferenceUtil.setCoinList(entity);
                }
            });

            //触发更新用户信息
            APIManager.startRequest(ApiPublicServer.newInstance().getMemberInfo(), new BaseRequestListener<User>() {
                @Override
                protected void onS(User entity) {
                    super.onS(entity);
                    PreferenceUtil.setUser(entity);
                }
            });

            //触发获取产品售完隐藏状态
            APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getConfig("product-sale.control"), new BaseRequestListener<ConfigInfo>() {
                @Override
                protected void onS(ConfigInfo entity) {
                    super.onS(entity);
                    // When getEntity yields null, 0 is stored as the sale-control value.
                    HideStatus hideStatus = GsonJsonUtil.getEntity(entity.config, HideStatus.class);
                    PreferenceUtil.setProductSaleControl(null == hideStatus ? 0 : hideStatus.hideStatus);
                }
            });
            //弹幕配置信息
            APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getConfig("poporder.config"), new BaseRequestListener<ConfigInfo>() {
                @Override
                protected void onS(ConfigInfo data) {
                    super.onS(data);
                    PreferenceUtil.setPopOrderConfig(data.config);
                }
            });
            //秒抢详情控制
            APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getConfig("luck-group.see_detail_flag.control"), new BaseRequestListener<ConfigInfo>() {
                @Override
                protected void onS(ConfigInfo data) {
                    super.onS(data);
                    PreferenceUtil.setLuckGroupDetailControlConfig(data.config);
                }
            });

            //每次重新进入app都要判断用户是否处于完善信息状态
            APIManager.startRequest(ApiPublicServer.newInstance().getMemberInfo(), new BaseRequestListener<User>() {
                @Override
                protected void onS(User entity) {
                    super.onS(entity);
                    PreferenceUtil.setUser(entity);
                    // A status of 2 opens the complete-information screen on every resume until
                    // the server reports another status.
                    if (entity.status == 2) {
                        JumpUtil.setCompleteInformation(baseActivity);
                    }
                }
            });
        }
        // This runs whether or not a session exists. The three values are stored through Utils
        // setters for later use.
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getSmsSuffix(), new BaseRequestListener<ConfigInfo>() {
            @Override
            protected void onS(ConfigInfo data) {
                super.onS(data);
                Utils.setSmsSuffixNum(data.smsSuffixNum);
                Utils.setSmsSuffixStatus(data.smsSuffixStatus);
                Utils.setSmsSuffixWord(data.smsSuffixWord);
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("onPause!!!!!");
        // Pausing pauses any popup video. Removing both message kinds stops the toast loop, and
        // the next onResume restarts it with a fresh fetch.
        GSYVideoManager.onPause();
        mToastHandler.removeMessages(SHOW_TOAST);
        mToastHandler.removeMessages(GET_TOAST_DATA);

    }

    /**
     * Events arrive on the main thread. Each tab event calls setSelectedItemId, which runs the
     * navigation listener, so login checks and event posts happen just as for a tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        switch (eventMessage.getEvent()) {
            case my:
                // The selection runs 50 ms later from the navigation view's message queue, not
                // inside this callback.
                mNavigation.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mNavigation.setSelectedItemId(mNavigation.getMenu().getItem(3).getItemId());
                    }
                }, 50);
                break;

            case calssify:
                mNavigation.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mNavigation.setSelectedItemId(mNavigation.getMenu().getItem(1).getItemId());
                    }
                }, 50);
                break;
            case Home:
                mNavigation.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mNavigation.setSelectedItemId(mNavigation.getMenu().getItem(0).getItemId());
                    }
                }, 50);
                break;

            case cart:
                // itemPosition is set before the delayed selection. If the listener then refuses
                // the cart for want of a login, mToastShow ends false, because itemPosition is no
                // longer 0.
                itemPosition = 2;
                mNavigation.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mNavigation.setSelectedItemId(mNavigation.getMenu().getItem(2).getItemId());
                    }
                }, 10);

                break;

            // The login screen opens at once. 50 ms later the home tab is selected and
            // itemPosition is reset to 0.
            case Home_Login:
                JumpUtil.setLogin(baseActivity);
                mNavigation.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        itemPosition = 0;
                        mNavigation.setSelectedItemId(mNavigation.getMenu().getItem(0).getItemId());
                    }
                }, 50);
                break;

            case updateGrade:
                // The event is ignored while the popup is already up or when no session exists.
                if (!isShowUpdateGrade && SessionUtil.getInstance().isLogin()) {
                    updateGrade();
                }
                break;


        }
    }

    private void getAdvertisement() {
        // Unless the pop-order config status is 1, nothing is fetched and nothing is scheduled, so
        // the loop stays stopped until the next resume.
        if (PreferenceUtil.getPopOrderConfig().status == 1) {
            APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getPopupOrder(1, "50"), new BaseRequestListener<PaginationEntity<PopupOrder, Object>>() {
                @Override
                protected void onS(PaginationEntity<PopupOrder, Object> entity) {
                    super.onS(entity);
                    // An empty list schedules no SHOW_TOAST, so the loop also stops here until the
                    // next onResume.
                    if (entity.list.size() > 0) {
                        mToastIndex = 0;
                        mToastDatas.clear();
                        mToastDatas.addAll(entity.list);
                        // The first toast waits popSpeed seconds, for example popSpeed 3 gives
                        // 3000 ms. Resetting mToastIndex and the list here starts each batch
                        // from its first entry.
                        mToastHandler.sendEmptyMessageDelayed(SHOW_TOAST, PreferenceUtil.getPopOrderConfig().popSpeed * 1000);
                    }

                }
            });
        }
    }


    /**
     * This is the index of the next entry of mToastDatas to show. It is reset to 0 with each new
     * batch.
     */
    private int mToastIndex = 0;
    /**
     * This flag only gates the display in showOrderToast(Context, PopupOrder). It does not stop
     * the message loop.
     */
    private boolean mToastShow = true;

    /**
     * A trace with 50 entries and popSpeed 3: the fetch response schedules the first toast 3 s
     * later, and each toast schedules the next one 3 s after it. The call after the 50th toast
     * finds mToastIndex equal to the size, so it schedules GET_TOAST_DATA a further 3 s on. A
     * config status other than 1 removes both messages and ends the loop.
     */
    private void showOrderToast() {//  循环调用50条数据
        if (PreferenceUtil.getPopOrderConfig().status != 1) {
            mToastHandler.removeMessages(SHOW_TOAST);
            mToastHandler.removeMessages(GET_TOAST_DATA);
        } else if (mToastDatas.size() > 0 && mToastIndex < mToastDatas.size()) {
            PopupOrder mPopupOrder = mToastDatas.get(mToastIndex);
            showOrderToast(baseActivity, mPopupOrder);
            mToastIndex++;
            // Removing before sending keeps at most one SHOW_TOAST pending, even if a fetch
            // response scheduled one too.
            mToastHandler.removeMessages(SHOW_TOAST);
            mToastHandler.sendEmptyMessageDelayed(SHOW_TOAST, PreferenceUtil.getPopOrderConfig().popSpeed * 1000);
        } else {
            mToastHandler.removeMessages(GET_TOAST_DATA);
            // The same removal keeps a single pending fetch, so the batch is not requested twice.
            mToastHandler.sendEmptyMessageDelayed(GET_TOAST_DATA, PreferenceUtil.getPopOrderConfig().popSpeed * 1000);
        }

    }

    /**
     * 弹出原来的订单。
     */
    public void showOrderToast(Context context, PopupOrder mPopupOrder) {
        if (null == mPopupOrder || !mToastShow) return;
        // A new view is inflated from toast_order for each toast, and the toast is placed from the
        // top-left corner, 22 dp across and 90 dp down.
        Toast toast = new Toast(context);//初始化Toast
        View view = View.inflate(context, R.layout.toast_order, null);
        SimpleDraweeView ivImg = view.findViewById(R.id.ivImg);

        FrescoUtil.setImageSmall(ivImg, mPopupOrder.avatar);

        TextView tvName = view.findViewById(R.id.tvName);
        // DateUtils formats the gap from the order's createDate to now. When it returns null, the
        // method returns before the toast is shown.
        String timeSpan = DateUtils.getFitTimeSpan(mPopupOrder.createDate, DateUtils.getNowTimeMills(), 4);
        if (null == timeSpan) return;
        // The span is kept through its minutes and the seconds are dropped: "371天5小时12分钟57秒"
        // becomes "371天5小时12分钟", and "12分钟" stays as it is.
        if (timeSpan.contains("分钟")) {
            timeSpan = timeSpan.substring(0, timeSpan.lastIndexOf("分钟") + 2);
        }
        LogUtils.e(mPopupOrder.createDate + "   " + mPopupOrder.nickname + "  差时间" + timeSpan);
        // The text reads roughly "latest order from <nickname>, <span> ago".
        tvName.setText("最新订单来自 " + mPopupOrder.nickname + " ，" + timeSpan + "之前");
        toast.setView(view);//设置Toast的显示样式
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.LEFT, SizeUtils.dp2px(22), SizeUtils.dp2px(90));
        toast.show();//显示Toast
    }


    /**
     * Any message to this handler clears isExit. Only onBackPressed sends to it, with a 2000 ms
     * delay.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public void onBackPressed() {
        // The first press sets isExit, shows the hint and schedules the reset. A second press
        // within 2000 ms goes to the default back handling; after the reset, the next press starts
        // over.
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * 更新弹框
     */
    private void update() {
        // The manager sends a GET request through UpdateAppHttpUtil. The reply is turned into an
        // UpdateAppBean by parseJson below, and onBefore and onAfter show and hide a loading
        // indicator around the check.
        new UpdateAppManager
                .Builder()
                .setActivity(baseActivity)
                .setHttpManager(new UpdateAppHttpUtil())
                .setUpdateUrl("11111")
                .setPost(false)
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        AppUpdates appUpdates = GsonJsonUtil.getEntity(json, AppUpdates.class);
                        // When getEntity yields null, a bean with no fields set is returned.
                        if (null == appUpdates) return updateAppBean;

                        // upgradeStatus 0 means no update, 2 means a forced update, and any other
                        // value is an optional update. For example, 1 gives "Yes" with the
                        // constraint false.
                        updateAppBean
                                //是否更新Yes,No
                                .setUpdate((appUpdates.getUpgradeStatus() != 0) ? "Yes" : "No")
                                //新版本号
                                .setNewVersion(appUpdates.getVersion())
                                //下载地址
                                .setApkFileUrl(appUpdates.getUpgradeUrl())
                                //更新日志
                                .setUpdateLog(appUpdates.getContent())
                                //是否强制更新
                                .setConstraint(appUpdates.getUpgradeStatus() == 2)
                                //是否关闭下载进度条
                                .dismissNotificationProgress(true);
                        return updateAppBean;
                    }

                    @Override
                    public void onBefore() {
                        ToastUtil.showLoading(baseActivity);
                    }

                    @Override
                    public void onAfter() {
                        ToastUtil.hideLoading();
                    }

                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    LevelPopupBean levelPopupBean;
    /**
     * This field is written by mCheckBox's listener and read only when the popup is closed through
     * tvEsc.
     */
    boolean isCheckBox;


    @OnClick({R.id.iv, R.id.tvConfirm, R.id.tvEsc, R.id.ll_video})
    public void onClickView(View view) {
        int id = view.getId();
        // iv opens the link stored from the popup response. tvEsc closes the overlay. ll_video
        // only writes a log line.
        if (id == R.id.iv) {
            JumpUtil.setLinkAnalysis(this, levelPopupBean.event, levelPopupBean.target);
        } else if (id == R.id.tvEsc) {
            llVideo.setVisibility(View.GONE);
            GSYVideoManager.onPause();//视频暂停
            // Clearing this flag lets the next updateGrade event request the popup again.
            isShowUpdateGrade = false;
            if (isCheckBox) {
                refuseLevelPopup();
            }
        } else if (id == R.id.ll_video) {
            Log.e("test", "...");
        }
    }

    /**
     * This flag is true from the time the overlay is shown until tvEsc closes it. While it is
     * true, updateGrade events make no request.
     */
    boolean isShowUpdateGrade;

    private void updateGrade() {
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getLevel(1), new BaseRequestListener<LevelPopupBean>() {
            @Override
            protected void onS(LevelPopupBean entity) {
                super.onS(entity);
                // Only a showStatus of 1 shows the overlay. Any other value leaves
                // isShowUpdateGrade false, so a later event asks again.
                if (entity.showStatus == 1) {
                    // kept for the image click, which opens the popup's link
                    levelPopupBean = entity;
                    updateGradeView(entity.mediaType, entity.mediaUrl);
                }
            }
        });
    }

    private void refuseLevelPopup() {
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().refuseLevelPopup(), new BaseRequestListener<LevelPopupBean>() {
            @Override
            protected void onS(LevelPopupBean entity) {
                // The response is passed only to the base listener, and nothing on screen changes.
                super.onS(entity);
            }
        });
    }

    /**
     * A mediaType of 1 shows the url as an image in iv. Any other value treats it as a video and
     * sets up the player.
     */
    private void updateGradeView(int mediaType, String url) {
        isShowUpdateGrade = true;
        llVideo.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.VISIBLE);
        if (mediaType == 1) {
            iv.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            FrescoUtil.setImage(iv, url);
        } else {
            iv.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            setVideo(this, videoView, url);
        }


    }

    private void setVideo(Context context, StandardGSYVideoPlayer videoPlayer, String fileUrl) {
        ImageView thumbImageView = new ImageView(context);//设置封面
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The cover frame is fetched from the remote video off the main thread, and set once it
        // arrives. If the source is rejected, the bitmap is null and the cover stays empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap frame = getNetVideoBitmap(fileUrl);//从URL中获取第一帧图像
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        thumbImageView.setImageBitmap(frame);
                    }
                });
            }
        }).start();


        // The cover ImageView handed to the builder is the one the background thread fills. It can
        // get its bitmap before or after build runs.
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(false) //设置滑动手势和双击
                .setThumbImageView(thumbImageView) //设置封面
                .setThumbPlay(true) //设置点击封面才播放
                .setUrl(fileUrl) //设置播放链接
                .setCacheWithPlay(true) //设置边播边缓存
                .setRotateViewAuto(true) //设置自动旋转
                .setLockLand(true) //是否启动横屏锁定
                .setShowFullAnimation(true) //设置全屏动画
                .setNeedLockFull(true) //设置支持全屏锁屏
                .setStandardVideoAllCallBack(new VideoListener() {
                    // All three callbacks turn mute off on the shared GSYVideoManager instance. On
                    // prepare this happens only when the player is not fullscreen.
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        if (!videoPlayer.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(false);
                        }
                    }


                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                    }
                }) //设置回调监听
                .build(videoPlayer);
        //隐藏视频标题栏
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //隐藏全屏按钮
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
    }


    /**
     * 获取网络视频第一帧做封面图
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        // The reads here block on network I/O, which is why setVideo calls this from a background
        // thread. An empty header map is passed with the url, and getFrameAtTime with no time asks
        // the retriever for a representative frame. Only IllegalArgumentException is caught, and
        // the method then returns null.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl, new HashMap());
            //获得第一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // The retriever is released in finally so its native resources are freed even when
            // setDataSource fails. Since Android 10 release() declares IOException.
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }


}
