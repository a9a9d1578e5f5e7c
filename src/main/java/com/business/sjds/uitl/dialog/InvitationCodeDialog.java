/*
 * Centered dialog that collects an invitation code from an SmsView and hands it to an optional
 * callback. initView registers a listener that copies each entry from the SmsView into the code
 * field. The confirm button reads that field, rejects an empty value with an error toast, and
 * otherwise passes it to invitationCallback before dismissing. The cancel button only dismisses.
 */
package com.business.sjds.uitl.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.module.base.BaseDialog;
import com.business.sjds.view.sms.SmsView;
import com.galrirex.util.ToastUtil;

public class InvitationCodeDialog extends BaseDialog {

    @BindView(R.id.smsView)
    SmsView smsView;
    /**
     * Optional; when it is null, confirm still closes the dialog but the code goes nowhere.
     */
    InvitationCallback invitationCallback;

    public void setInvitationCallback(InvitationCallback invitationCallback) {
        this.invitationCallback = invitationCallback;
    }

    public InvitationCodeDialog(Context context) {
        super(context);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected int getLayoutResID() {
        return R.layout.diallog_invitation_code;
    }

    @Override
    protected void initView() {
        smsView.setOnCall(new SmsView.Call() {
            @Override
            public void onCall(String data, int num) {
                // Overwrites the previous value on every callback, so confirm sees the latest
                // entry; num is not used.
                code = data;
            }
        }, SmsView.TYPE_INVITATION_CODE);
    }

    /**
     * Starts empty, so confirming before any entry stops at the empty check.
     */
    String code = "";

    @OnClick({R.id.cancelBtn})
    protected void onClose(View view) {
        dismiss();
    }

    @OnClick(R.id.confirmBtn)
    protected void onConfirm(View view) {
        // TextUtils.isEmpty treats both null and "" as empty, and the dialog stays open in that
        // case.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.error("不能为空");
            return;
        }
        if (invitationCallback != null) {
            invitationCallback.setInvitationCode(code);
        }
        dismiss();

    }


    public interface InvitationCallback {
        void setInvitationCode(String code);

    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }


}
