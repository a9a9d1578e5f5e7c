/*
 * Fetches the phone config when the dialog loads its data and keeps it in phone, which starts
 * empty. The call button reads that field. If it is tapped before the reply arrives, or after a
 * failed request, it shows the no-number toast instead of opening the dialer.
 */
package com.business.sjds.uitl.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.base.ConfigInfo;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseDialog;
import com.galrirex.http.APIManager;
import com.galrirex.util.ToastUtil;

/**
 * 联系客服: the shop's service phone (config "app.platphone") and a button that opens the dialer
 * with it.
 */
public class ContactDialog extends BaseDialog {
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    private String phone = "";

    public ContactDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_contact;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        APIManager.startRequest(ApiPublicServer.newInstance().getConfig("app.platphone"), new BaseRequestListener<ConfigInfo>() {
            @Override
            protected void onS(ConfigInfo info) {
                super.onS(info);
                // The value is stored as received, and if it is null, TextUtils.isEmpty in onCall
                // still treats it as no number.
                phone = info.config;
                tvPhone.setText(phone);
            }
        });
    }

    @OnClick(R.id.tvCall)
    protected void onCall() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.error("暂无客服电话");
            return;
        }
        // ACTION_DIAL only fills the number into the dialer and needs no call permission, and the
        // tel: prefix makes the text a phone URI.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets startActivity succeed when getContext is not an activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        dismiss();
    }

    @OnClick(R.id.tvCancel)
    protected void onCancel() {
        dismiss();
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
}
