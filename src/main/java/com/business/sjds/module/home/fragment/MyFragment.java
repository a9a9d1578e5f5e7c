/*
 * Shows the signed-in member's 我的 page. initView builds two grids, tools in four columns and coins
 * in three, and hooks taps and pull-to-refresh to initData. When no one is logged in, initData
 * only stops the refresh spinner; otherwise it paints the cached member at once, then fires four
 * independent requests whose replies fill the header, the order badges, the coin grid and the tool
 * grid. The member and coin list are also written to preferences, and setUser reads the cached
 * coin list back to format the score, so the score's format depends on whichever coin list was
 * cached earlier.
 */
package com.business.sjds.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.User;
import com.business.sjds.entity.user.CoinList;
import com.business.sjds.entity.user.OrderStatusCount;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseFragment;
import com.business.sjds.uitl.constant.PreferenceUtil;
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.business.sjds.uitl.ui.ConvertUtil;
import com.business.sjds.uitl.ui.JumpUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galrirex.http.APIManager;
import com.galrirex.http.SessionUtil;
import com.galrirex.sjds.entity.MyPageConfig;

import java.util.List;

/**
 * 我的: the member, the order counts, the member's coins and the tools that lead to the app's
 * other screens.
 */
public class MyFragment extends BaseFragment {

    /**
     * Device type sent with the page-config request that fills the tool grid.
     */
    private static final int DEVICE_TYPE = 1;
    /**
     * Coin type used both to look up the score's decimal places and as the link target when the
     * score is tapped.
     */
    private static final int SCORE_COIN_TYPE = 3;

    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ivHead)
    SimpleDraweeView ivHead;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvLevelName)
    TextView tvLevelName;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    @BindView(R.id.ivSet)
    ImageView ivSet;
    @BindView(R.id.tvUserTitle)
    TextView tvUserTitle;
    @BindView(R.id.tvProfit)
    TextView tvProfit;
    @BindView(R.id.ivWaitPay)
    ImageView ivWaitPay;
    @BindView(R.id.ivWaitShip)
    ImageView ivWaitShip;
    @BindView(R.id.ivHasShip)
    ImageView ivHasShip;
    @BindView(R.id.ivWaitComment)
    ImageView ivWaitComment;
    @BindView(R.id.ivRefund)
    ImageView ivRefund;
    @BindView(R.id.activityRecyclerView)
    RecyclerView activityRecyclerView;
    @BindView(R.id.toolRecyclerView)
    RecyclerView toolRecyclerView;
    @BindView(R.id.coinRecyclerView)
    RecyclerView coinRecyclerView;

    /**
     * Both adapters are created in initView and refilled by the replies that initData receives.
     */
    ToolAdapter toolAdapter;
    CoinAdapter coinAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_main_my;
    }

    @Override
    protected void initView() {
        setHiddenChangedBo(true);
        toolAdapter = new ToolAdapter();
        RecyclerViewUtils.configRecycleViewGridLayoutManagerNoData(getContext(), 4, toolRecyclerView, toolAdapter);
        // Each tool opens whatever its own config item names, handing its event and target to the
        // app's link dispatcher.
        toolAdapter.setOnItemClickListener((adapter, view, position) ->
                JumpUtil.setLinkAnalysis(getContext(), toolAdapter.getItem(position).event, toolAdapter.getItem(position).target));
        coinAdapter = new CoinAdapter();
        RecyclerViewUtils.configRecycleViewGridLayoutManagerNoData(getContext(), 3, coinRecyclerView, coinAdapter);
        // A coin tap opens the integral link with the tapped coin's type as its target; for
        // example, coinType 3 gives the target "3".
        coinAdapter.setOnItemClickListener((adapter, view, position) ->
                JumpUtil.setLinkAnalysis(getContext(), "integral", String.valueOf(coinAdapter.getItem(position).coinType)));
        // Pulling down reruns initData, which sends all four requests again.
        mSwipeRefreshLayout.setOnRefreshListener(this::initData);
    }

    @Override
    protected void initData() {
        // Without a session no request is sent, so the spinner is stopped by hand here.
        if (!SessionUtil.getInstance().isLogin()) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Paints the cached member first, so the header is not blank while the fresh copy loads.
        setUser(PreferenceUtil.getUser());
        // Only this listener is given the refresh layout; the other three requests are started
        // without any view passed to them.
        APIManager.startRequest(ApiPublicServer.newInstance().getMemberInfo(), new BaseRequestListener<User>(mSwipeRefreshLayout) {
            @Override
            protected void onS(User user) {
                // The fresh member replaces the cached one, so the next visit starts from it.
                PreferenceUtil.setUser(user);
                setUser(user);
            }
        });
        APIManager.startRequest(ApiPublicServer.newInstance().getOrderStatusCount(), new BaseRequestListener<OrderStatusCount>() {
            @Override
            protected void onS(OrderStatusCount count) {
                // Each badge shows only for a positive count; a count of zero or less hides it
                // with GONE, which also frees its space.
                ivWaitPay.setVisibility(count.waitPay > 0 ? View.VISIBLE : View.GONE);
                ivWaitShip.setVisibility(count.waitShip > 0 ? View.VISIBLE : View.GONE);
                ivHasShip.setVisibility(count.hasShip > 0 ? View.VISIBLE : View.GONE);
                ivWaitComment.setVisibility(count.waitComment > 0 ? View.VISIBLE : View.GONE);
                ivRefund.setVisibility(count.refund > 0 ? View.VISIBLE : View.GONE);
            }
        });
        APIManager.startRequest(ApiPublicServer.newInstance().getCoinList(), new BaseRequestListener<List<CoinList>>() {
            @Override
            protected void onS(List<CoinList> coins) {
                // Cached before display so that setUser can later read the score coin's decimal
                // count from it.
                PreferenceUtil.setCoinList(coins);
                coinAdapter.setNewData(coins);
            }
        });
        APIManager.startRequest(ApiPublicServer.newInstance().getPageMyPageConfig(DEVICE_TYPE), new BaseRequestListener<List<MyPageConfig>>() {
            @Override
            protected void onS(List<MyPageConfig> tools) {
                toolAdapter.setNewData(tools);
            }
        });
    }

    private void setUser(User user) {
        // A null member, such as an empty cache, leaves the header as it was.
        if (user == null) {
            return;
        }
        FrescoUtil.setImage(ivHead, user.avatar);
        tvNickName.setText(user.nickName);
        tvLevelName.setText(user.levelName);
        tvUserTitle.setText(user.userTitle);
        // The score comes in the coin's smallest unit, like every amount: shown as the coin list shows it.
        CoinList scoreCoin = PreferenceUtil.getCoinList(SCORE_COIN_TYPE);
        // When no score coin has been cached yet, two decimal places are assumed.
        tvIntegral.setText(String.format("积分 %s", ConvertUtil.cent2yuanNoZero(user.score, scoreCoin == null ? 2 : scoreCoin.decimal)));
        tvProfit.setText(ConvertUtil.centToCurrency(getContext(), user.profit));
    }

    @OnClick({R.id.ivHead, R.id.tvNickName, R.id.tvLevelName, R.id.tvIntegral, R.id.ivSet, R.id.tvUserTitle, R.id.llProfit,
            R.id.llMyTop, R.id.llWaitPay, R.id.llWaitShip, R.id.llHasShip, R.id.llOrderAll, R.id.llAppraise, R.id.butAftermarket})
    public void onClick(View view) {
        int id = view.getId();
        // Avatar, nickname and the top strip all lead to the same personal-data page.
        if (id == R.id.ivHead || id == R.id.tvNickName || id == R.id.llMyTop) {
            JumpUtil.setLinkAnalysis(getContext(), "page", "personalData");
        } else if (id == R.id.ivSet) {
            JumpUtil.setLinkAnalysis(getContext(), "page", "set");
        } else if (id == R.id.tvIntegral) {
            // The score opens the integral link for the score coin, the same target that a tap on
            // that coin in the grid produces.
            JumpUtil.setLinkAnalysis(getContext(), "integral", String.valueOf(SCORE_COIN_TYPE));
        }
    }

    /**
     * Tool grid cell showing the config item's icon and title; the tap handler in initView reads
     * event and target from the same items.
     */
    public class ToolAdapter extends BaseQuickAdapter<MyPageConfig, BaseViewHolder> {

        public ToolAdapter() {
            super(R.layout.item_my_tool);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyPageConfig item) {
            FrescoUtil.setImage((SimpleDraweeView) helper.getView(R.id.ivIcon), item.icon);
            helper.setText(R.id.tvName, item.title);
        }
    }

    /**
     * Coin grid cell: the balance is formatted with the coin's own decimal count, next to its
     * alias name.
     */
    public class CoinAdapter extends BaseQuickAdapter<CoinList, BaseViewHolder> {

        public CoinAdapter() {
            super(R.layout.item_my_coin);
        }

        @Override
        protected void convert(BaseViewHolder helper, CoinList item) {
            helper.setText(R.id.tvMoney, ConvertUtil.cent2yuanNoZero(item.money, item.decimal))
                    .setText(R.id.tvName, item.aliasName);
        }
    }
}
