/*
 * Profile screen that loads the member record, saves it with PreferenceUtil and shows the
 * nickname, avatar, masked phone, inviter name and a set-or-change password label. The record is
 * fetched again on every onResume, so changes made on other screens appear when the user comes
 * back. Nickname edits return as an Event.NickName bus message and are saved from here. Avatar
 * changes return through onActivityResult: each picked image is uploaded, and its URL is then
 * saved. Row clicks open the edit screens, and most of them need the loaded record.
 */
package com.business.sjds.module.personal;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.User;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.http2.UploadManager;
import com.business.sjds.http2.entity.UploadResponse;
import com.business.sjds.module.base.BaseActivity;
import com.business.sjds.uitl.constant.PreferenceUtil;
import com.business.sjds.uitl.event.EventMessage;
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.business.sjds.uitl.ui.ConvertUtil;
import com.business.sjds.uitl.ui.JumpUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galrirex.http.APIManager;
import com.galrirex.util.ToastUtil;
import com.zhihu.matisse.Matisse;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalDataActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ivHead)
    SimpleDraweeView ivHead;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvInviteMemberNickName)
    TextView tvInviteMemberNickName;
    @BindView(R.id.tvHasPassword)
    TextView tvHasPassword;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initView() {
        showHeader("我的资料", true);
        setStartBus();
    }

    @Override
    protected void initData() {
        // On success this stores the record in user, which onClick needs for the inviter, phone
        // and password rows.
        APIManager.startRequest(ApiPublicServer.newInstance().getMemberInfo(), new BaseRequestListener<User>() {
            @Override
            protected void onS(User user) {
                super.onS(user);
                PersonalDataActivity.this.user = user;
                PreferenceUtil.setUser(user);
                tvNickName.setText(user.nickName);
                FrescoUtil.setImage(ivHead, user.avatar);
                // An account without a phone shows a bind prompt instead of a number. onClick
                // likewise does nothing for that row while the phone is empty.
                tvPhone.setText(TextUtils.isEmpty(user.phone) ? "去绑定" : ConvertUtil.maskPhone(user.phone));
                // hasPassword 1 labels the row for changing and any other value for setting.
                // onClick instead tests for 0 to choose the set-password screen.
                tvHasPassword.setText(user.hasPassword == 1 ? "修改密码" : "设置密码");
                tvInviteMemberNickName.setText(user.inviteMemberNickName);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen comes back to the front, so a phone or password changed
        // elsewhere is reflected here.
        initData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage messageEvent) {
        // Only NickName is handled. Any other event falls through the switch with no effect.
        switch (messageEvent.getEvent()) {
            case NickName:
                Map<String, Object> map = new HashMap<>();
                map.put("value", messageEvent.getData());
                // The label is updated only after the server accepts the change, so a failed
                // request leaves the old name on screen.
                APIManager.startRequest(ApiPublicServer.newInstance().setMemberUpdateNickname(APIManager.buildJsonBody(map)), new BaseRequestListener<Object>(baseActivity, true, 2) {
                    @Override
                    protected void onS(Object o) {
                        super.onS(o);
                        ToastUtil.success("修改成功");
                        tvNickName.setText((String) messageEvent.getData());
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode 1 matches the value onClick passes to JumpUtil.selectImage. A result with
        // null data is skipped.
        if (requestCode == 1 && data != null) {
            // Each selected URI starts its own upload and then its own avatar update.
            for (Uri uri : Matisse.obtainResult(data)) {
                UploadManager.uploadImageStart(baseActivity, uri, new BaseRequestListener<UploadResponse>(baseActivity) {
                    @Override
                    protected void onS(UploadResponse result) {
                        super.onS(result);
                        Map<String, Object> map = new HashMap<>();
                        map.put("value", result.url);
                        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().setMemberUpdateAvatar(APIManager.buildJsonBody(map)), new BaseRequestListener<Object>(baseActivity) {
                            @Override
                            protected void onS(Object o) {
                                super.onS(result);
                                // Reloads the member record so that the new avatar is shown.
                                initData();
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Null until the first successful getMemberInfo response.
     */
    User user = null;

    @OnClick({R.id.llNickName, R.id.llInviteMemberNickName, R.id.llPhone, R.id.llHasPassword, R.id.ivHead})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivHead) {
            JumpUtil.selectImage(baseActivity, 1, 0);
        } else if (id == R.id.llNickName) {
            // Sends the nickname currently on screen, which ChangeNicknameActivity reads as its
            // "nickName" extra. This branch works even before the record has loaded.
            JumpUtil.setChangeNickname(baseActivity, tvNickName.getText().toString());
        } else if (user == null) {
            // The member info has not arrived (or failed), so the rows below have nothing to open.
            return;
        } else if (id == R.id.llInviteMemberNickName) {
            JumpUtil.setMyInvitees(baseActivity, user.inviteMemberPhone);
        } else if (id == R.id.llPhone) {
            // With an empty phone this row does nothing.
            if (!TextUtils.isEmpty(user.phone))
                JumpUtil.setModifyPhone(baseActivity, user.phone);
        } else if (id == R.id.llHasPassword) {
            // hasPassword 0 opens the set-password screen. Any other value opens the
            // change-password screen.
            if (user.hasPassword == 0)
                JumpUtil.setPutPassword(this);
            else
                JumpUtil.setChangePassword(this);
        }
    }
}
