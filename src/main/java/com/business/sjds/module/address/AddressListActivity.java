/*
 * Lists the member's addresses page by page, fifteen rows a request, each row showing contact with
 * phone and the joined address parts. initView wires the adapter and the load-more listener, then
 * BaseActivity calls initData for the first page; every later load-more calls initData again. The
 * inherited page field is replaced with whatever RecyclerViewUtils.setLoadMore returns for each
 * result.
 */
package com.business.sjds.module.address;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.user.Address;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseActivity;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrirex.http.APIManager;
import com.galrirex.http.PaginationEntity;

/**
 * 收货地址: the member's addresses; opened with type 2, a tapped address is handed back as
 * addressId.
 */
public class AddressListActivity extends BaseActivity {

    /**
     * The request and result code of a pick.
     */
    public static final int PICK = 100;

    /**
     * Bound by ButterKnife in BaseActivity.onCreate before initView runs, so it is non-null there.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in initView, which onCreate calls before initData, so requests always find it set.
     */
    AddressAdapter mAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        showHeader("收货地址", true);
        mAdapter = new AddressAdapter();
        RecyclerViewUtils.configRecycleView(baseActivity, mRecyclerView, mAdapter);
        // Only a launch with type 2 makes rows pickable; without the extra, getIntExtra's default
        // 0 leaves rows without a click listener here.
        if (getIntent().getIntExtra("type", 0) == 2) {
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The result code is PICK rather than RESULT_OK, so a caller comparing against
                // RESULT_OK will not match it.
                setResult(PICK, new Intent().putExtra("addressId", mAdapter.getItem(position).addressId));
                finish();
            });
        }
        // Load-more reuses initData, so each scroll to the end requests the page after the last
        // loaded one.
        mAdapter.setOnLoadMoreListener(this::initData, mRecyclerView);
    }

    @Override
    protected void initData() {
        // page is 0 before any result, so the first request asks for page 1; the page size is
        // fixed at 15.
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getAddressUserList(page + 1, 15), new BaseRequestListener<PaginationEntity<Address, Object>>(baseActivity) {
            @Override
            protected void onS(PaginationEntity<Address, Object> result) {
                // The returned value becomes page, which the next initData adds one to.
                page = RecyclerViewUtils.setLoadMore(page, mAdapter, result);
            }
        });
    }

    public class AddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

        public AddressAdapter() {
            super(R.layout.item_address);
        }

        @Override
        protected void convert(BaseViewHolder helper, Address item) {
            // Two spaces separate contact and phone, while the four address parts are joined with
            // no separator; String.format prints a null part as "null".
            helper.setText(R.id.tvName, String.format("%s  %s", item.contact, item.phone))
                    .setText(R.id.tvAddress, String.format("%s%s%s%s", item.provinceName, item.cityName, item.districtName, item.detail));
        }
    }
}
