/*
 * Shows a centered dialog with an invited member's avatar, nickname plus masked user name, and
 * phone, then runs a caller-supplied listener on confirm. The views are filled in by the matching
 * view-binding class, and the two buttons call onClose and onConfirm through it. When config is 1,
 * a tip and a text field are shown, and confirm only goes through if the typed text equals the
 * member's user name. Any other config value hides both and confirms without a check.
 */
package com.business.sjds.uitl.dialog.transfer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.R2;
import com.business.sjds.entity.login.MemberInvite;
import com.business.sjds.module.base.BaseDialog;
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.business.sjds.uitl.ui.ConvertUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galrirex.util.ToastUtil;

public class TransferAuthenticationDialog extends BaseDialog {
    @BindView(R2.id.ivHead)
    SimpleDraweeView ivHead;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvPhone)
    TextView tvPhone;
    @BindView(R2.id.etName)
    EditText etName;
    @BindView(R2.id.llTip)
    TextView llTip;

    /**
     * Set through setOnConfirmListener; with config 1 and no listener, a correct entry does
     * nothing and the dialog stays open.
     */
    private View.OnClickListener mConfirmListener;
    MemberInvite memberInvite;
    /**
     * The constructor always overwrites this. Only the value 1 turns on name verification.
     */
    private int config = 1;

    public TransferAuthenticationDialog(Context context, MemberInvite memberInvite, int config) {
        super(context);
        this.memberInvite = memberInvite;
        this.config = config;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_transfer_authentication;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void initView() {
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initData() {
        FrescoUtil.setImage(ivHead, memberInvite.avatar);
        // The result looks like "nick (masked)": the full user name never appears on screen, only
        // the value returned by maskName.
        tvName.setText(String.format("%s (%s)", memberInvite.nickname, ConvertUtil.maskName(memberInvite.userName)));
        tvPhone.setText(memberInvite.phone);

        // The tip and the input field share one condition, so they appear and disappear together.
        llTip.setVisibility(config == 1 ? View.VISIBLE : View.GONE);
        etName.setVisibility(config == 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R2.id.cancelBtn)
    protected void onClose(View view) {
        dismiss();
    }

    @OnClick(R2.id.confirmBtn)
    protected void onConfirm(View view) {
        if (config == 1) {
            // Exact, case-sensitive comparison with no trimming, so "abc " does not match "abc".
            if (memberInvite.userName.equals(etName.getText().toString())) {
                if (mConfirmListener != null) {
                    // Dismisses first, then calls the listener with the clicked confirm button as
                    // its view.
                    dismiss();
                    mConfirmListener.onClick(view);
                }
            } else {
                ToastUtil.error("输入错误");
            }
        } else {
            dismiss();
            mConfirmListener.onClick(view);
        }
    }

    public void setOnConfirmListener(View.OnClickListener mConfirmListener) {
        this.mConfirmListener = mConfirmListener;
    }
}
