/*
 * Centered dialog whose initData fetches the fake-check method from ApiPublicServer and loads the
 * url of the response into iv with Fresco; initView does nothing.
 */
package com.business.sjds.module.security.dialog;

import android.content.Context;
import android.view.Gravity;

import butterknife.BindView;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.api.ApiServer;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseDialog;
import com.business.sjds.module.security.entity.FakeCheckMethod;
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galrirex.http.APIManager;
import com.galrirex.http.ServiceManager;

public class FakeCheckMethodDialog extends BaseDialog {
    @BindView(R.id.iv)
    SimpleDraweeView iv;

    /**
     * Created with the dialog but not used; the request goes through ApiPublicServer.
     */
    ApiServer apiServer = ServiceManager.getInstance().createService(ApiServer.class);

    public FakeCheckMethodDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // iv is written only inside onS, after super.onS has run, using the url field of the
        // returned FakeCheckMethod; the listener is built with getOwnerActivity().
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getFakeCheckMethod(), new BaseRequestListener<FakeCheckMethod>(getOwnerActivity()) {
            @Override
            protected void onS(FakeCheckMethod fakeCheckMethod) {
                super.onS(fakeCheckMethod);
                FrescoUtil.setImage(iv, fakeCheckMethod.url);
            }
        });
    }


    @Override
    protected int getLayoutResID() {
        // This layout must contain a view with id iv, since @BindView requires it.
        return R.layout.dialog_fake_check_method;
    }


    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
}
