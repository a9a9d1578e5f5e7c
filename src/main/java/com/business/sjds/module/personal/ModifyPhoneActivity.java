/*
 * Changes the account's phone number in two chained server calls. First the entered login password
 * is validated, then the token that call returns is sent with the new number to the update-phone
 * endpoint, plus a captcha when the captcha row is shown. The new number comes from SmsView's
 * callback, not from a field read here. A config request decides whether the captcha row is
 * visible, and getCode requests a captcha token and then authorization before starting the
 * countdown. On success the session is removed and the app opens the main screen.
 */
package com.business.sjds.module.personal;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.BaseEntity;
import com.business.sjds.entity.CaptchaControl;
import com.business.sjds.entity.base.ConfigInfo;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseActivity;
import com.business.sjds.uitl.event.Event;
import com.business.sjds.uitl.event.EventBusUtils;
import com.business.sjds.uitl.event.EventMessage;
import com.business.sjds.uitl.fresco.StringUtils;
import com.business.sjds.uitl.gson.GsonJsonUtil;
import com.business.sjds.uitl.ui.ConvertUtil;
import com.business.sjds.uitl.ui.CountDownRxUtils;
import com.business.sjds.uitl.ui.JumpUtil;
import com.business.sjds.view.sms.SmsView;
import com.galrirex.http.APIManager;
import com.galrirex.http.RequestResult;
import com.galrirex.http.SessionUtil;
import com.galrirex.util.ToastUtil;

import java.util.HashMap;

public class ModifyPhoneActivity extends BaseActivity {
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.smsView)
    SmsView smsView;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.layoutCode)
    LinearLayout layoutCode;
    @BindView(R.id.etCaptcha)
    EditText etCaptcha;
    @BindView(R.id.tvGetCode)
    TextView mTvGetCode;
    /**
     * phone is the current number from the intent, used only for the masked display. replacePhone
     * and phoneLength stay empty and 0 until SmsView reports the typed number.
     */
    String phone = "";
    String replacePhone = "";
    int phoneLength = 0;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initView() {
        showHeader("个人信息", true);
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(ConvertUtil.maskPhone(phone) );
        // This callback is the only place that updates replacePhone and phoneLength.
        smsView.setOnCall(new SmsView.Call() {
            @Override
            public void onCall(String replace, int length) {
                replacePhone = replace;
                phoneLength = length;
            }
        }, SmsView.TYPE_PHONE);
    }

    @Override
    protected void initData() {
        // If the config cannot be read as a CaptchaControl, the row keeps the visibility set in
        // the layout. editPhone 1 shows it and any other value hides it.
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getConfig("captcha-control"), new BaseRequestListener<ConfigInfo>(baseActivity) {
            @Override
            public void onSuccess(RequestResult<ConfigInfo> result) {
                super.onSuccess(result);
                CaptchaControl info = GsonJsonUtil.getEntity(result.data.config, CaptchaControl.class);
                if (info != null)
                    layoutCode.setVisibility(info.editPhone == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void getCode(View v) {
        String phone = replacePhone;
        // Requires the reported length to be exactly 11. For example, a 10-digit entry shows the
        // error toast and sends nothing.
        if (TextUtils.isEmpty(phone) || phoneLength != 11) {
            ToastUtil.error(this, "请输入正确的手机号");
            return;
        }
        // The two requests are chained: the token from the first is passed to the second, and the
        // countdown starts only after the second succeeds. Both pass the same type argument, 4.
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getCaptchaToken(phone, 4), new BaseRequestListener<BaseEntity>(baseActivity) {
            @Override
            protected void onS(BaseEntity o) {
                APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getCaptchaAuth(phone, o.token, 4), new BaseRequestListener<Object>(baseActivity) {
                    @Override
                    protected void onS(Object o) {
                        getCodeCountDown();
                    }
                });
            }
        });
    }

    private void getCodeCountDown() {

        // Runs the countdown on mTvGetCode with a count of 60 and the given label text.
        CountDownRxUtils.textViewCountDown(mTvGetCode, 60, "获取验证码");
    }

    public void setModify(View view) {
        // Only the password is checked here. The new phone and the captcha are sent as they are.
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            ToastUtil.error("请输入登录密码");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("password", StringUtils.md5(etPassword.getText().toString()));
        APIManager.startRequest(ApiPublicServer.newInstance().setValidatePassword(APIManager.buildJsonBody(map)), new BaseRequestListener<BaseEntity>(baseActivity) {
            @Override
            protected void onS(BaseEntity o) {
                super.onS(o);
                // This inner map is separate from the password map above. It carries the fields of
                // the update-phone request.
                HashMap<String, Object> map = new HashMap<>();
                map.put("phone",replacePhone);
                // The captcha is added only while its row is visible, which follows the config
                // loaded in initData.
                if(layoutCode.getVisibility() == View.VISIBLE)
                map.put("captcha",etCaptcha.getText().toString());
                // The token from the password check links the two requests. Without a successful
                // check this second call is never made.
                map.put("token",o.token);
                map.put("platformType",4);
                APIManager.startRequest(ApiPublicServer.newInstance().setUpdatePhone(APIManager.buildJsonBody(map)), new BaseRequestListener<Object>(baseActivity,true,2) {
                    @Override
                    protected void onS(Object o) {
                        super.onS(o);
                        // After the change, the local session is removed, the main screen is
                        // opened and Event.Home_Login is posted to bus subscribers, in that order.
                        SessionUtil.getInstance().logoutRemove();
                        JumpUtil.setMain(baseActivity);
                        EventBusUtils.Post(new EventMessage(Event.Home_Login));
                        finish();
                    }
                });
            }
        });
    }
}
