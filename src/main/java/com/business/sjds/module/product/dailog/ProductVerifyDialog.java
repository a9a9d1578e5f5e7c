/*
 * Lists the product's service badges, with an icon and a title on each row, in a dialog that uses
 * the shared choice-list layout. The list given to the constructor is shown as it is, with no
 * request. initView sets the title, and initData builds the adapter and fills it. Only the close
 * button acts; rows have no click handling.
 */
package com.business.sjds.module.product.dailog;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.entity.product.ServiceInfo;
import com.business.sjds.module.base.BaseDialog;
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 商品认证: every service badge of the product, icon and title.
 */
public class ProductVerifyDialog extends BaseDialog {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private final List<ServiceInfo> serviceInfo;

    public ProductVerifyDialog(Context context, List<ServiceInfo> serviceInfo) {
        super(context);
        // The list is kept by reference and shown in initData, so changes the caller makes before
        // then appear in the dialog.
        this.serviceInfo = serviceInfo;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_choice_list;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.product_verify_title);
    }

    @Override
    protected void initData() {
        ServiceAdapter mAdapter = new ServiceAdapter();
        RecyclerViewUtils.configRecycleView(getContext(), mRecyclerView, mAdapter);
        // An empty list leaves the dialog showing only its title and the close button.
        mAdapter.setNewData(serviceInfo);
    }

    @OnClick(R.id.tvClose)
    protected void onClose() {
        dismiss();
    }

    public class ServiceAdapter extends BaseQuickAdapter<ServiceInfo, BaseViewHolder> {
        public ServiceAdapter() {
            super(R.layout.item_verify_service);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceInfo item) {
            // The cast requires ivIcon in item_verify_service to be a SimpleDraweeView.
            FrescoUtil.setImage((SimpleDraweeView) helper.getView(R.id.ivIcon), item.serviceIcon);
            helper.setText(R.id.tvName, item.title);
        }
    }
}
