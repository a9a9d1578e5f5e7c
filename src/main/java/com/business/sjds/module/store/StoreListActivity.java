/*
 * Shows a paged, searchable list of stores, filtered by a city and an optional district within it.
 * initView wires up several triggers: the search key, pull-to-refresh, load-more and item taps. It
 * also requests location permission. If permission is granted, setLocation reverse-geocodes the
 * last known position on a background thread, then getStoreCity turns the city name into a
 * StoreCity filter. Otherwise the user picks a city, and that choice comes back through
 * onEventMessage. Each trigger ends in initData, which rebuilds the request from the shared page,
 * storeCity, district and search-text state.
 */
package com.business.sjds.module.store;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseActivity;
import com.business.sjds.module.store.adapter.StoreItemAdapter;
import com.business.sjds.uitl.dialog.address.DistrictDialog;
import com.business.sjds.uitl.event.EventMessage;
import com.business.sjds.uitl.permission.PermissionUtils;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.business.sjds.uitl.ui.JumpUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrirex.http.APIManager;
import com.galrirex.http.PaginationEntity;
import com.galrirex.sjds.entity.Store;
import com.galrirex.sjds.entity.StoreCity;
import com.galrirex.util.LogUtil;
import com.galrirex.util.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.notify.PermissionRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 门店列表
 */
public class StoreListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Search box; its trimmed text is sent as the keyword on every list request, not only after
     * Enter.
     */
    @BindView(R.id.etBusinessInquiry)
    EditText etBusinessInquiry;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvArea)
    TextView tvArea;
    StoreItemAdapter mAdapter;//列表适配器
    /**
     * storeCity is the active city filter sent with each list request; locatedCity is only set
     * from the located city and is passed to the city picker.
     */
    StoreCity storeCity=null;
    StoreCity locatedCity=null;
    /**
     * Chosen district filter; null means all districts, which initData sends as an empty id.
     */
    StoreCity district;
    /**
     * Cached district picker for the current city; onEventMessage sets it to null on a city
     * change, so the next area tap fetches districts again.
     */
    DistrictDialog districtDialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_store_list;
    }

    @Override
    protected void initView() {
        setStartBus();
        showHeader("门店", true);
        etBusinessInquiry.setHint("搜索门店");
        etBusinessInquiry.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter restarts from the first page with the current search text; page is sent as
                // page + 1, so 0 here requests page 1. Only the key's press searches; its release
                // is taken too.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) return true;
                    //点击搜索要做的
                    //点击搜索的时候隐藏软键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    page = 0;
                    initData();
                    return true;
                }
                return false;
            }
        });
        // Starting labels, shown until a city is resolved or chosen.
        tvArea.setText("全部地区");
        tvCity.setText("请选择城市");

        mAdapter = new StoreItemAdapter();
        RecyclerViewUtils.configRecycleView(baseActivity, mRecyclerView, mAdapter);
        // Load-more does not reset page, so it asks for the page after the one that setLoadMore
        // last recorded.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData();
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JumpUtil.setStoreDetails(baseActivity,0,mAdapter.getItem(position).storeId);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                initData();
            }
        });
        // Location permission decides the start path: granted goes to setLocation, denied opens
        // the city chooser. start and rationale do nothing here.
        PermissionUtils.getBase(baseActivity, PermissionUtils.mPermissionsLOCATION,  new PermissionRequest() {
            @Override
            public void start() {

            }

            @Override
            public PermissionRequest onGranted(Action<Void> action) {
                setLocation();
                return null;
            }



            @Override
            public PermissionRequest onDenied(Action<Void> action) {
                // At this point locatedCity is usually still null, so the chooser opens with no
                // located city.
                JumpUtil.setChooseCity(baseActivity,locatedCity);
                return null;
            }

            @Override
            public PermissionRequest rationale(Rationale<Void> rationale) {
                return null;
            }
        });
    }
    /**
     * Both fields are set by setLocation; provider holds whichever enabled provider was picked.
     */
    LocationManager locationManager;
    String provider;
    /**
     * Takes only the cached last known fix and never asks for new updates, so a device with no
     * cached fix falls through to the city chooser.
     */
    private void setLocation() {
        // 获取定位服务
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 获取当前能够用的位置提供者对象
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // Passing true lists only enabled providers; network is preferred over GPS when both are
        // present.
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            LogUtil.longlog("No location provider to use");
            JumpUtil.setChooseCity(baseActivity,locatedCity);
            return;
        }

        LogUtil.longlog(" location "+provider);

        // Can be null when the provider has no cached fix; that case opens the chooser at the else
        // branch.
        Location location = locationManager.getLastKnownLocation(provider);

        if (location != null) {

            /**
             * 1. 什么是地理编码、反地理编码?
             * 地理编码:将真实的地址转化成经纬度。
             * 反地理编码:将经纬度转化成真实的地址。
             * 2. Geocoder 对象的使用
             */
            new Thread(new Runnable() {
                @Override
                public void run() {


                    // Geocoder lookups can block on network I/O, which is why this runs on a
                    // separate thread rather than the UI thread.
                    final Address address = getAddress(baseActivity, location.getLatitude(), location.getLongitude());
                    LogUtil.longlog("setLocation 获取地址" + location.getLongitude() + "-" + location.getLatitude());

                    // The views may only be touched on the main thread, so the result is posted
                    // back before tvCity is updated.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (address == null) {
                                // 无法解析地址时改为手动选择城市
                                JumpUtil.setChooseCity(baseActivity,locatedCity);
                                return;
                            }
                            // Only the locality name is kept; getStoreCity(1) sends it to the
                            // server to get the matching StoreCity and adds that city to history.
                            tvCity.setText(address.getLocality());
                            getStoreCity(1);
                        }
                    });

                }
            }).start();
        }else {
            JumpUtil.setChooseCity(baseActivity,locatedCity);
        }
    }
    @Override
    protected void initData() {
        // Sends page + 1 with size "15", the search text, an empty fourth value, then the city and
        // district ids, with "" for any id that is not set. For example, page 0 with no city
        // selected requests page 1 with city id "".
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getStoreList(page + 1,"15",etBusinessInquiry.getText().toString().trim(),"",storeCity!=null?storeCity.id:"",district==null?"":district.id), new BaseRequestListener<PaginationEntity<Store,Object>>(mSwipeRefreshLayout) {
            /**
             * 返回结果数据
             *
             * @param result 根据传入的泛型解析
             */
            @Override
            protected void onS(PaginationEntity<Store,Object> result) {
                super.onS(result);
                // page becomes whatever setLoadMore returns for this result, and the next initData
                // adds one to it.
                page = RecyclerViewUtils.setLoadMore(page, mAdapter, result);
            }
        });
    }

    /**
     * Area needs a city first and reuses the district dialog once it has loaded; City always opens
     * the chooser.
     */
    @OnClick({R.id.llArea,R.id.llCity})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llArea:
                // Districts are fetched per city id, so nothing can be loaded until a city is set.
                if(storeCity==null){
                    ToastUtil.error("请先选择城市");
                }else if (districtDialog != null) {
                    districtDialog.show();
                } else {
                    APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getStoreDistrictList(storeCity.id), new BaseRequestListener<List<StoreCity>>(baseActivity) {
                        /**
                         * 返回结果数据
                         *
                         * @param result 根据传入的泛型解析
                         */
                        @Override
                        protected void onS(List<StoreCity> result) {
                            super.onS(result);
                            // The placeholder "all districts" entry.
                            StoreCity allDistricts = new StoreCity();
                            // The entry has no id and sits at index 0, so picking position 0 maps
                            // to clearing the filter.
                            allDistricts.name = "全部地区";
                            result.add(0,allDistricts);
                            districtDialog = new DistrictDialog(baseActivity, result, 0, new DistrictDialog.onItemClick() {
                                @Override
                                public void onItemClick(int pos, StoreCity picked) {
                                    // The picked entry is stored first and then cleared at
                                    // position 0, so "all districts" sends an empty district id.
                                    // The label still shows the entry's name.
                                    district=picked;
                                    tvArea.setText(picked.name);
                                    if (pos==0) district=null;
                                    // A district change restarts from page 1 with the narrowed
                                    // filter.
                                    page = 0;
                                    initData();
                                }
                            });
                            districtDialog.show();
                        }
                    });
                }
                break;
            case R.id.llCity:
                // Any city chosen there returns through the city event handled in onEventMessage.
                JumpUtil.setChooseCity(baseActivity,locatedCity);
                break;
        }
    }
    /**
     * Resolves the city name in tvCity to a StoreCity and sets it as the active filter; with
     * addHistory 1 it is also added to history.
     */
    private void getStoreCity(int addHistory) {
        // The city name currently shown in tvCity is the lookup key; the server's name for the
        // result then replaces the label.
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getStoreCity(tvCity.getText().toString().trim()), new BaseRequestListener<StoreCity>() {
            /**
             * 返回结果数据
             *
             * @param result 根据传入的泛型解析
             */
            @Override
            protected void onS(StoreCity result) {
                super.onS(result);
                // The resolved city becomes both the active filter and the city handed to the
                // chooser later.
                locatedCity = result;
                storeCity = result;
                page = 0;
                initData();
                tvCity.setText(result.name);
                // Only the location path passes 1; other callers would resolve the city without
                // recording it in history.
                if (addHistory == 1) {
                    setStoreAddHistoryCity();
                }

            }
        });
    }

    /**
     * 添加历史城市
     */
    private void setStoreAddHistoryCity() {
        // Body is JSON {"id": storeCity.id}; every caller sets storeCity just before calling this.
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put("id", storeCity.id);
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getStoreAddHistoryCity(APIManager.buildJsonBody(hashMap)), new BaseRequestListener<Object>() {
            /**
             * 返回结果数据
             *
             * @param result 根据传入的泛型解析
             */
            @Override
            protected void onS(Object result) {
                super.onS(result);

            }
        });
    }
    /**
     * Returns the first reverse-geocoded address, or null when there are no results (or no
     * geocoder to give them) or an IOException occurs.
     */
    public static Address getAddress(Context context, double latitude, double longitude) {
        Address address = null;
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Asks for at most one result, so the first entry is the only candidate.
            List<Address> list = geocoder.getFromLocation(latitude, longitude, 1);
            if (list != null && list.size() > 0) {
                address = list.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.longlog("根据经纬度获取地理位置  错误");
        }
        return address;
    }
    /**
     * The chosen city replaces the filter, and the old district and cached dialog are dropped
     * because they belonged to the previous city. The list then reloads from page 1 and the city
     * is recorded in history.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        switch (message.getEvent()) {

            case city:
                districtDialog=null;
                storeCity = (StoreCity) message.getData();
                tvCity.setText(storeCity.name);
                district=null;
                tvArea.setText("全部地区");
                page = 0;
                initData();
                setStoreAddHistoryCity();
                break;
        }
    }

}
