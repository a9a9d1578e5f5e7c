/*
 * Shows one coin or points account chosen by the coinType extra: its balance and titles, an
 * optional task list, and a paged two-column grid of activity products. initData runs on every
 * onResume and on pull-to-refresh. It fires independent requests for the account, for tasks when
 * coinType is 3 or 35, and for the activity settings. Only once the settings response stores
 * showActivity and resets page can getCommodityList, which also serves load-more, fetch products.
 * Taps on the bound views arrive at onClick.
 */
package com.business.sjds.module.integral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.product.PropertySkus;
import com.business.sjds.entity.product.ShowActivity;
import com.business.sjds.entity.user.CoinList;
import com.business.sjds.entity.user.ScoreTask;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseActivity;
import com.business.sjds.module.integral.adapter.IntegralCommodityAdapter;
import com.business.sjds.module.integral.adapter.IntegralTaskAdapter;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.business.sjds.uitl.ui.ConvertUtil;
import com.business.sjds.uitl.ui.JumpUtil;
import com.business.sjds.uitl.ui.UiView;
import com.business.sjds.view.MoneyItemView;
import com.galrirex.http.APIManager;
import com.galrirex.http.PaginationEntity;
import com.galrirex.util.ToastUtil;

import java.util.Collections;
import java.util.List;

public class IntegralActivity extends BaseActivity implements View.OnClickListener {
    /**
     * -1 means no type was passed, and initView closes the screen in that case.
     */
    int coinType = -1;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.integralTaskRecyclerView)
    RecyclerView integralTaskRecyclerView;
    @BindView(R.id.integralCommodityRecyclerView)
    RecyclerView integralCommodityRecyclerView;
    @BindView(R.id.tvUserScore)
    TextView tvUserScore;
    @BindView(R.id.tvIntegralTitle)
    TextView tvIntegralTitle;
    @BindView(R.id.tvGoodTitle)
    TextView tvGoodTitle;
    @BindView(R.id.tvIntegralTitle2)
    TextView tvIntegralTitle2;
    @BindView(R.id.tvDetails)
    TextView tvDetails;
    @BindView(R.id.cardViewIntegralTask)
    CardView cardViewIntegralTask;
    @BindView(R.id.moneyItemView)
    MoneyItemView moneyItemView;

    @BindView(R.id.tvIntegralExchange)
    LinearLayout tvIntegralExchange;
    /**
     * 积分任务数据源
     */
    IntegralTaskAdapter mAdapter;
    /**
     * 积分商品数据源
     */
    IntegralCommodityAdapter commodityAdapter;
    /**
     * 活动设置对象
     */
    ShowActivity showActivity;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initView() {
        // Without a coinType no request can be built, so the screen shows an error toast and
        // finishes. The return stops the adapters and listeners from being set up.
        coinType = getIntent().getIntExtra("coinType", -1);
        if (coinType == -1) {
            ToastUtil.error("打开异常");
            finish();
            return;
        }

        // The title starts empty and is replaced by the account's aliasName once the account
        // request succeeds.
        showHeader("", true);


        mAdapter = new IntegralTaskAdapter();
        RecyclerViewUtils.configRecycleViewNONoData(baseActivity, integralTaskRecyclerView, mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Task types 4, 5 and 6 open registration, the special page with type 5, and the
            // product QR page. Tapping a task of any other type does nothing.
            int type = mAdapter.getItem(position).type;
            switch (type) {
                case 4:
                    JumpUtil.setIntegralRegister(baseActivity, coinType);
                    break;
                case 5:
                    JumpUtil.setIntegralSpecial(baseActivity, 5, coinType);
                    break;
                case 6:
                    JumpUtil.setProductQR(baseActivity, "", 2);
                    break;
            }
        });


        //销售产品列表
        commodityAdapter = new IntegralCommodityAdapter();
        // Two-column grid; scrolling to the end pulls the next page through getCommodityList.
        RecyclerViewUtils.configRecycleViewGridLayoutManagerNoData(baseActivity, 2, integralCommodityRecyclerView, commodityAdapter);
        commodityAdapter.setOnLoadMoreListener(() -> getCommodityList(), integralCommodityRecyclerView);
        commodityAdapter.setOnItemClickListener((adapter, view, position) -> {
            JumpUtil.setProductDetails(baseActivity, commodityAdapter.getItem(position).productId, commodityAdapter.getItem(position).skuId);
        });

        UiView.setFlagsToUNDERLINE_TEXT_FLAG(tvDetails);

        // The task card is only switched to visible here, for coinType 3 or 35, which are the same
        // types for which initData requests tasks.
        if (3 == coinType || 35 == coinType) {
            cardViewIntegralTask.setVisibility(View.VISIBLE);
        }
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the balance and lists current after returning from any
        // of the pages this screen jumps to.
        initData();
    }

    @Override
    protected void initData() {
        //刷新数据
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getCoinType(coinType), new BaseRequestListener<CoinList>(baseActivity) {
            @Override
            protected void onS(CoinList coinList) {
                super.onS(coinList);
                showHeader(coinList.aliasName, true);
                // The balance comes from coinList.money through ConvertUtil.cent2yuanNoZero, with
                // coinList.decimal passed along.
                tvUserScore.setText(ConvertUtil.cent2yuanNoZero(coinList.money, coinList.decimal));
                tvIntegralTitle.setText(String.format("当前%s", coinList.aliasName));
                tvIntegralTitle2.setText(String.format("%s任务", coinList.aliasName));
                tvGoodTitle.setText(String.format("%s兑好礼", coinList.aliasName));
                tvDetails.setText(String.format("查看冻结%s", coinList.aliasName));
                // moneyItemView is filled for every coinType except 3.
                if (3 != coinType) moneyItemView.setData(coinList, baseActivity);
            }
        });
        // Tasks are fetched only for coinType 3 or 35, the types whose task card is shown.
        if (3 == coinType || 35 == coinType) {
            //获取任务
            APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getScoreTasks(coinType), new BaseRequestListener<List<ScoreTask>>(baseActivity) {
                @Override
                protected void onS(List<ScoreTask> scoreTasks) {
                    super.onS(scoreTasks);
                    // Tasks are ordered by ascending type before display; for example, types 6, 4,
                    // 5 come out as 4, 5, 6.
                    Collections.sort(scoreTasks, (u1, u2) -> {
                        if (u1.type > u2.type) {
                            return 1;
                        } else {
                            return -1;
                        }
                    });
                    mAdapter.setNewData(scoreTasks);
                }
            });
        }
        //获取平台自定义活动设置 ,用于显示活动商品
        APIManager.startRequest(ApiPublicServer.newInstance().getActivityShowActivity(UiView.getActivityType(coinType), (coinType == 35 ? String.valueOf(coinType) : "")), new BaseRequestListener<ShowActivity>(baseActivity) {
            @Override
            protected void onS(ShowActivity activity) {
                super.onS(activity);
                // The settings hold the activityId used for product paging. Resetting page to 0
                // makes getCommodityList ask for page 1 and restart the grid.
                showActivity = activity;
                page = 0;
                getCommodityList();
            }
        });
        // The refresh spinner is stopped as soon as the requests are issued, not when their
        // responses arrive.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    @OnClick({R.id.tvIntegralExchange, R.id.ivIntegralDetailed, R.id.tvDetails})
    public void onClick(View v) {
        // All three ids share this method, and the binding debounces their clicks before they get
        // here.
        switch (v.getId()) {
            case R.id.tvIntegralExchange:
                // The exchange target depends on coinType. 3 and 35 open the special page with
                // type 19, and 35 also passes itself as coinType. 28 opens type 23. Any other
                // coinType ignores the tap.
                if (coinType == 3) {
                    JumpUtil.setIntegralSpecial(baseActivity, 19, 0);//活动兑换
                } else if (coinType == 28) {
                    JumpUtil.setIntegralSpecial(baseActivity, 23, 0);//活动兑换
                } else if (coinType == 35) {
                    JumpUtil.setIntegralSpecial(baseActivity, 19, coinType);//活动兑换
                }
                break;
            case R.id.tvDetails:
                JumpUtil.setFrozenIncomeDetailed(baseActivity, coinType);
                break;
            case R.id.ivIntegralDetailed:
                JumpUtil.setMoneyLog(baseActivity, coinType);
                break;
        }
    }

    /**
     * 获取商品列表
     */
    private void getCommodityList() {
        // Until the activity settings arrive there is no activityId, so a load-more before then
        // does nothing.
        if (showActivity == null) return;
        // page counts the pages already loaded, so the request asks for page + 1 with 15 items
        // each; from page 0 it asks for page 1.
        APIManager.startRequest(ApiPublicServer.newInstance().getProductActivitySku(showActivity.activityId, page + 1, 15),
                new BaseRequestListener<PaginationEntity<PropertySkus, Object>>() {
                    @Override
                    protected void onS(PaginationEntity<PropertySkus, Object> result) {
                        super.onS(result);
                        // page takes whatever setLoadMore returns; that call also receives the
                        // adapter and the result, and updates the grid from them.
                        page = RecyclerViewUtils.setLoadMore(page, commodityAdapter, result);
                    }
                });
    }
}
