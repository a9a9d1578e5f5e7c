/*
 * Shows the About screen: a header, a line with the app name and version, a section visible only
 * when Utils.isGSBO() is true, and a logo loaded from the server's "app.logo" config. The privacy
 * and user-agreement buttons each fetch a config entry and open its content in a web view, titled
 * with the entry's name.
 */
package com.business.sjds.module;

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
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.business.sjds.uitl.ui.JumpUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galrirex.http.APIManager;
import com.galrirex.util.Utils;

/**
 * <p>关于界面
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivLogo)
    SimpleDraweeView ivLogo;
    @BindView(R.id.llGS)
    LinearLayout llGS;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        showHeader("关于我们", true);
        // Name and version are joined with a "v"; for example, name "App" and version "2.1.0" give
        // "Appv2.1.0".
        tvTitle.setText(String.format("%sv%s", Utils.getAppName(), Utils.getVersionName()));
        llGS.setVisibility(Utils.isGSBO() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        // The listener is given the activity, so a loading toast shows during the request and a
        // failing code shows an error toast. The logo is set only on code 200.
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getConfig("app.logo"), new BaseRequestListener<ConfigInfo>(baseActivity) {

            @Override
            protected void onS(ConfigInfo data) {
                super.onS(data);
                FrescoUtil.setImage(ivLogo, data.config);
            }
        });
    }

    @OnClick(R.id.butPrivacy)
    protected void onButPrivacy() {
        // The entry's content and name go to the web view screen only on code 200; on any other
        // code the user stays on this screen.
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getConfig("app.privacy"), new BaseRequestListener<ConfigInfo>(baseActivity) {

            @Override
            protected void onS(ConfigInfo data) {
                super.onS(data);
                JumpUtil.setWebViewContent(baseActivity, data.config, data.name);
            }
        });
    }


    @OnClick(R.id.butUserAgreement)
    protected void butUserAgreement() {
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getConfig("agreement.register"), new BaseRequestListener<ConfigInfo>(baseActivity) {

            @Override
            protected void onS(ConfigInfo data) {
                super.onS(data);
                JumpUtil.setWebViewContent(baseActivity, data.config, data.name);
            }
        });
    }

}
