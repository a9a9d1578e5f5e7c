/*
 * Lets the user edit the nickname passed in as the "nickName" intent extra. On confirm it closes
 * and posts the new text on the event bus as Event.NickName instead of saving it, so a subscriber
 * such as PersonalDataActivity makes the server update.
 */
package com.business.sjds.module.personal;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.module.base.BaseActivity;
import com.business.sjds.uitl.event.Event;
import com.business.sjds.uitl.event.EventBusUtils;
import com.business.sjds.uitl.event.EventMessage;
import com.galrirex.util.ToastUtil;

public class ChangeNicknameActivity extends BaseActivity {
    @BindView(R.id.etNickName)
    EditText etNickName;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_change_nick_name;
    }

    @Override
    protected void initView() {
        showHeader("修改昵称", true);
        etNickName.setText(getIntent().getStringExtra("nickName"));
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.tvConfirm)
    public void Confirm() {
        String nickName = etNickName.getText().toString();
        // Only emptiness is checked. Nothing trims the text, so input made only of spaces passes
        // and is posted unchanged.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.error("不能为空");
            return;
        }
        finish();
        EventBusUtils.Post(new EventMessage(Event.NickName, nickName));
    }
}
