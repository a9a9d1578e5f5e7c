/*
 * Centered consent dialog that cannot be dismissed by touching outside it. Each of the two link
 * buttons fetches a config entry by key through the public API and opens the entry's content in a
 * web view, with the entry's name as the title. Cancel closes the dialog and ends the process with
 * System.exit(0). Confirm closes it and stores 1 through PreferenceUtil.setFirst.
 */
package com.business.sjds.uitl.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.base.ConfigInfo;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseDialog;
import com.business.sjds.uitl.constant.PreferenceUtil;
import com.business.sjds.uitl.ui.JumpUtil;
import com.galrirex.http.APIManager;

public class PrivacyDialog extends BaseDialog {

    public PrivacyDialog(Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_privacy;
    }

    @Override
    protected void initView() {
        // Keeps the user from skipping the choice by tapping outside the dialog.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.butPrivacy)
    protected void onButPrivacy() {
        // The key "app.privacy" selects the entry; on success its config field is the page content
        // and its name field the title.
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getConfig("app.privacy"), new BaseRequestListener<ConfigInfo>(getOwnerActivity()) {
            @Override
            protected void onS(ConfigInfo data) {
                super.onS(data);
                JumpUtil.setWebViewContent(getContext(),data.config,data.name);
            }
        });
    }

    @OnClick(R.id.butUserAgreement)
    protected void butUserAgreement() {
        // Same flow as the privacy button, but with the registration agreement key.
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getConfig("agreement.register"), new BaseRequestListener<ConfigInfo>(getOwnerActivity()) {
            @Override
            protected void onS(ConfigInfo data) {
                super.onS(data);
                JumpUtil.setWebViewContent(getContext(),data.config,data.name);
            }
        });
    }

    /**
     * 取消
     */
    @OnClick(R.id.cancelBtn)
    protected void onClose(View view) {
        dismiss();
        // Terminates the whole process right after dismissing, so declining leaves the app.
        System.exit(0);
    }

    /**
     * 确定
     */
    @OnClick(R.id.confirmBtn)
    protected void onConfirm(View view) {
        dismiss();
        // This setFirst(1) call is the only state written on acceptance; the dialog itself keeps
        // none.
        PreferenceUtil.setFirst(1);
    }

}
