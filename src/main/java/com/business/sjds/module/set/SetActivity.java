/*
 * Settings screen that shows the app version, the service phone and optional contact and
 * account-cancellation entries, and sends taps on eight views to other screens through JumpUtil.
 * initView sets the fixed text and sets llContact's visibility from Utils.isKFBO(). initData sends
 * two config requests: one fills tvServicePhone and the other reveals tvCancellation. A single
 * onClick dispatches on the view id.
 */
package com.business.sjds.module.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.base.ConfigInfo;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseActivity;
import com.business.sjds.uitl.dialog.ContactDialog;
import com.business.sjds.uitl.event.Event;
import com.business.sjds.uitl.event.EventBusUtils;
import com.business.sjds.uitl.event.EventMessage;
import com.business.sjds.uitl.ui.JumpUtil;
import com.galrirex.http.APIManager;
import com.galrirex.util.Utils;

public class SetActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tvServicePhone)
    TextView tvServicePhone;
    @BindView(R.id.tvAbout)
    TextView tvAbout;
    @BindView(R.id.llContact)
    LinearLayout llContact;
    @BindView(R.id.tvCancellation)
    TextView tvCancellation;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {
        showHeader("设置", true);
        // The format puts Utils.getVersionName() after the fixed label; a null name would show as
        // the word null.
        tvAbout.setText(String.format("版本号：%s", Utils.getVersionName()));
        // GONE rather than INVISIBLE, so the hidden contact row takes no space; its click listener
        // is still attached.
        llContact.setVisibility(Utils.isKFBO() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        APIManager.setStartRequest(ApiPublicServer.newInstance().getConfig("app.platphone"),
                new BaseRequestListener<ConfigInfo>() {
                    @Override
                    protected void onS(ConfigInfo info) {
                        super.onS(info);
                        tvServicePhone.setText(info.config);
                    }
                });
        // Only the arrival of a response through onS matters here: the config value is ignored,
        // and tvCancellation becomes visible whenever this callback runs.
        APIManager.setStartRequest(ApiPublicServer.newInstance().getConfig("member-delete.controller"),
                new BaseRequestListener<ConfigInfo>() {
                    @Override
                    protected void onS(ConfigInfo info) {
                        super.onS(info);
                        tvCancellation.setVisibility(View.VISIBLE);
                    }
                });
    }


    /**
     * Every id listed here must exist in activity_set, because the binding looks each one up as
     * required; a listed id with no branch below does nothing when tapped.
     */
    @OnClick({R.id.butAddress, R.id.tvEscLogin, R.id.butBank, R.id.LLAudit, R.id.tvAbout, R.id.llContact, R.id.tvCancellation, R.id.tvContract})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvAbout) {
            JumpUtil.setAbout(baseActivity);
        } else if( id == R.id.llContact) {
            new ContactDialog(baseActivity).show();
        } else if( id == R.id.LLAudit) {
            JumpUtil.setAuthentication(baseActivity);
        } else if(id == R.id.tvContract) {
            JumpUtil.setContract(baseActivity);
        }  else if (id == R.id.tvEscLogin) {
            // The callback given to setEscLogin opens the main screen and then posts an Event.Home
            // message through EventBusUtils.
            JumpUtil.setEscLogin(baseActivity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.setMain(baseActivity);
                    EventBusUtils.Post(new EventMessage(Event.Home));
                }
            });
        } else if (id == R.id.butAddress) {
            JumpUtil.setAddressList(baseActivity, 0);
        } else if (id == R.id.butBank) {
            JumpUtil.setBankCardManagement(baseActivity, 0);
        }  else if(id == R.id.tvCancellation) {
            JumpUtil.setCancellation(baseActivity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        }

    }


}
