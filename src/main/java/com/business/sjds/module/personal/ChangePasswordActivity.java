/*
 * Collects the old, new and confirmation passwords, passes each through StringUtils.md5 and sends
 * them as a JSON body to the update-password endpoint. On success it opens the login screen and
 * closes. Three eye toggles share the same click handler, and each switches its own field between
 * masked and visible input.
 */
package com.business.sjds.module.personal;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseActivity;
import com.business.sjds.uitl.fresco.StringUtils;
import com.business.sjds.uitl.ui.JumpUtil;
import com.galrirex.http.APIManager;
import com.galrirex.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.etOldPassword)
    EditText etOldPassword;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {
        showHeader("修改密码", true);
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves the submit button and all three toggles, telling them apart by view id.
     */
    @OnClick({R.id.tvSubmit, R.id.showOldPassword, R.id.showpassword, R.id.showConfirmPassword})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvSubmit) {
            String oldPassword = etOldPassword.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            String confirmPassword = etConfirmPassword.getText().toString().trim();
            // The values are trimmed before this check, so a field holding only spaces counts as
            // empty and nothing is sent.
            if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
                ToastUtil.error(baseActivity, "输入框不能为空");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("oldPassword", StringUtils.md5(oldPassword));
            map.put("password", StringUtils.md5(password));
            map.put("confirmPassword",StringUtils.md5(confirmPassword));

            // The listener's onS runs only after a successful response. It opens the login screen
            // via JumpUtil.setLogin and finishes this activity.
            APIManager.startRequestOrLoading(ApiPublicServer.newInstance().setUpdatePassword(APIManager.buildJsonBody(map)), new BaseRequestListener<Object>(baseActivity, true, 2) {
                @Override
                protected void onS(Object o) {
                    super.onS(o);
                    JumpUtil.setLogin(baseActivity);
                    finish();
                }
            });
        } else if (id == R.id.showOldPassword) {
            onMIvShowPasswordClicked(etOldPassword, v);
        } else if (id == R.id.showpassword) {
            onMIvShowPasswordClicked(etPassword, v);
        } else if (id == R.id.showConfirmPassword) {
            onMIvShowPasswordClicked(etConfirmPassword, v);
        }
    }


    /**
     * The toggle's own selected state is the visibility flag: selected shows plain text,
     * unselected masks it. Changing the input type moves the cursor, so the last line puts it back
     * at the end of the text.
     */
    public void onMIvShowPasswordClicked(EditText textView, View v) {
        v.setSelected(!v.isSelected());
        if (v.isSelected())
            textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        else
            textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        textView.setSelection(textView.length());
    }
}
