/*
 * Resets the signed-in user's password using an SMS captcha. initView loads the cached user's
 * phone number and shows it masked; the number is fixed by that user and cannot be typed in.
 * getCode first fetches a captcha token, then sends it back to trigger the captcha, and on success
 * starts a 60-second countdown on the get-code button. On submit, the code trims both password
 * fields, hashes them and posts a reset request with the captcha, closing the screen on success.
 * The eye buttons toggle whether each password field's text is visible.
 */
package com.business.sjds.module.personal;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.BaseEntity;
import com.business.sjds.entity.User;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseActivity;
import com.business.sjds.uitl.constant.PreferenceUtil;
import com.business.sjds.uitl.fresco.StringUtils;
import com.business.sjds.uitl.ui.ConvertUtil;
import com.business.sjds.uitl.ui.CountDownRxUtils;
import com.business.sjds.uitl.ui.UiView;
import com.galrirex.http.APIManager;
import com.galrirex.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class PutPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    /**
     * Starts empty and stays empty when no user is cached, which makes getCode reject the request.
     */
    String phone = "";
    @BindView(R.id.etCode)
    EditText mEtCode;
    @BindView(R.id.tvGetCode)
    TextView mTvGetCode;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_put_password;
    }

    @Override
    protected void initView() {
        // The second argument is passed to the base screen's header setup together with the title.
        showHeader("设置密码", true);

        // The phone number comes only from the stored user, so the screen cannot set a password
        // for another number.
        User user = PreferenceUtil.getUser();
        if (user != null) {
            phone = user.phone;
            tvPhone.setText(ConvertUtil.maskPhone(phone));
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * The length check accepts only 11 characters; for example "13800000000" passes, while
     * "1380000" or "" shows an error and sends nothing.
     */
    public void getCode(View view) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil.error(this, "请输入正确的手机号");
            return;
        }
        // The two requests must run in this order: the token returned here is required by the
        // captcha request below. The 4 passed here is the same value sent as platformType on
        // submit.
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getCaptchaToken(phone, 4), new BaseRequestListener<BaseEntity>(this) {
            @Override
            protected void onS(final BaseEntity baseEntity) {
                // Runs only after the token request has succeeded, so a failed token request never
                // reaches the captcha call or the countdown.
                APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getCaptchaAuth(phone, baseEntity.token, 4), new BaseRequestListener<Object>(PutPasswordActivity.this) {
                    @Override
                    protected void onS(Object object) {
                        getCodeCountDown();
                    }
                });
            }
        });
    }

    /**
     * Counts the button down from 60 and then restores its label, so the user waits before asking
     * for another code.
     */
    private void getCodeCountDown() {
        CountDownRxUtils.textViewCountDown(mTvGetCode, 60, "获取验证码");
    }

    @OnClick({R.id.tvSubmit, R.id.showpassword, R.id.showConfirmPassword})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both fields are trimmed, so input made only of spaces counts as empty.
        if (id == R.id.tvSubmit) {
            String mPassWord = etPassword.getText().toString().trim();
            String mConfirmPassword = etConfirmPassword.getText().toString().trim();
            // Only emptiness is checked here; the captcha field is read as it is and passed on.
            if (TextUtils.isEmpty(mPassWord) || TextUtils.isEmpty(mConfirmPassword)) {
                ToastUtil.error(baseActivity, "输入框不能为空");
                return;
            }

            // The map becomes the JSON body: phone, captcha, both hashed passwords and
            // platformType 4.
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            map.put("captcha", mEtCode.getText().toString().trim());
            // Both passwords are sent as MD5 hashes of the trimmed text, never as plain text.
            map.put("password", StringUtils.md5(mPassWord));
            map.put("confirmPassword", StringUtils.md5(mConfirmPassword));
            map.put("platformType", 4);
            APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getResetPassword(APIManager.buildJsonBody(map)), new BaseRequestListener<Object>(this) {

                @Override
                protected void onS(Object o) {
                    // Keeps the base listener's success handling before closing the screen.
                    super.onS(o);
                    finish();
                }
            });
        } else if (id == R.id.showpassword) {
            UiView.onMIvShowPasswordClicked(etPassword);
        } else if (id == R.id.showConfirmPassword) {
            UiView.onMIvShowPasswordClicked(etConfirmPassword);
        }
    }
}
