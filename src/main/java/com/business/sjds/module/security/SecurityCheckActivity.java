/*
 * A screen with one code input, two mode tabs, a scan button and a submit button. setMode records
 * the chosen mode and recolors the tabs. Submit trims the input, rejects an empty one with a
 * toast, and sends it to getFakeCheck for mode 1 or to getFakeQuery otherwise. Each request's
 * success handler turns the reply into lines of text and passes them to showResult. An
 * options-menu item opens FakeCheckMethodDialog.
 */
package com.business.sjds.module.security;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseActivity;
import com.business.sjds.module.security.dialog.FakeCheckMethodDialog;
import com.business.sjds.module.security.entity.FakeCheck;
import com.business.sjds.module.security.entity.FakeQuery;
import com.business.sjds.uitl.ui.DateUtils;
import com.galrirex.http.APIManager;
import com.galrirex.util.ToastUtil;

/**
 * 防伪查询: checks an anti-counterfeit code with the mode chosen by tvModeOne (scshop/fake/check)
 * or tvModeTwo (scshop/fake/query) and shows the server's verdict.
 */
public class SecurityCheckActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.etContent)
    TextView etContent;
    @BindView(R.id.tvModeOne)
    TextView tvModeOne;
    @BindView(R.id.tvModeTwo)
    TextView tvModeTwo;
    @BindView(R.id.butScan)
    ImageView butScan;

    /**
     * 1 checks the code (getFakeCheck), 2 queries its product (getFakeQuery).
     */
    int mode = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_security_check;
    }

    @Override
    protected void initView() {
        showHeader("防伪查询", true);
        tvModeOne.setOnClickListener(v -> setMode(1));
        tvModeTwo.setOnClickListener(v -> setMode(2));
        // Called once here so the tab colors match the field's starting value of 1 before any tap.
        setMode(1);
    }

    @Override
    protected void initData() {

    }

    private void setMode(int mode) {
        this.mode = mode;
        // Colors are resolved on each call; the selected tab gets colorPrimary and the other gets
        // text_secondary.
        int selected = ContextCompat.getColor(this, R.color.colorPrimary);
        int normal = ContextCompat.getColor(this, R.color.text_secondary);
        // The selected state is set alongside the explicit text color, so state-based backgrounds
        // follow the same tab.
        tvModeOne.setSelected(mode == 1);
        tvModeOne.setTextColor(mode == 1 ? selected : normal);
        tvModeTwo.setSelected(mode == 2);
        tvModeTwo.setTextColor(mode == 2 ? selected : normal);
    }

    /**
     * The only entry to the check-method picture: the layout has no view for it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menuFakeCheckMethod is the id that onOptionsItemSelected matches; SHOW_AS_ACTION_ALWAYS
        // keeps the item in the toolbar rather than the overflow.
        menu.add(Menu.NONE, R.id.menuFakeCheckMethod, Menu.NONE, R.string.security_check_method)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuFakeCheckMethod) {
            FakeCheckMethodDialog dialog = new FakeCheckMethodDialog(this);
            // The owner activity is set before show so the dialog can reach this screen through
            // getOwnerActivity.
            dialog.setOwnerActivity(this);
            dialog.show();
            return true;
        }
        // Any other item falls through to the base class.
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.butScan, R.id.tvSubmit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.butScan:
                // Scanning needs the camera of the larger program; this app does not hold it.
                break;
            case R.id.tvSubmit:
                // Trimming first makes an input of only spaces count as empty.
                String code = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.error("请输入防伪码");
                    return;
                }
                // Any mode other than 1 sends a query; setMode is only called with 1 or 2.
                if (mode == 1) {
                    getFakeCheck(code);
                } else {
                    getFakeQuery(code);
                }
                break;
        }
    }

    private void getFakeCheck(String code) {
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getFakeCheck(code), new BaseRequestListener<FakeCheck>(baseActivity) {
            @Override
            protected void onS(FakeCheck result) {
                super.onS(result);
                // result.result may be empty, so the message can start with a newline when later
                // lines follow.
                StringBuilder message = new StringBuilder(TextUtils.isEmpty(result.result) ? "" : result.result);
                // Zero counts and a zero date are left out; for example, result "ok", checkNum 3
                // and firstCheckDate 0 give "ok" followed by a line 已查询次数：3.
                if (result.checkNum > 0) {
                    message.append("\n已查询次数：").append(result.checkNum);
                }
                if (result.firstCheckDate > 0) {
                    message.append("\n首次查询时间：").append(DateUtils.millis2String(result.firstCheckDate));
                }
                showResult(message.toString());
            }
        });
    }

    /**
     * The code is sent as the anti-counterfeit code with an empty verify code: the screen has one
     * input only.
     */
    private void getFakeQuery(String code) {
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getFakeQuery(code, ""), new BaseRequestListener<FakeQuery>(baseActivity) {
            @Override
            protected void onS(FakeQuery result) {
                super.onS(result);
                StringBuilder message = new StringBuilder();
                if (!TextUtils.isEmpty(result.skuName)) {
                    message.append("商品：").append(result.skuName);
                }
                if (!TextUtils.isEmpty(result.result)) {
                    // The newline is added only when a product line came first, so a reply with
                    // only a verdict has no leading blank line.
                    if (message.length() > 0) message.append("\n");
                    message.append(result.result);
                }
                // If both fields are empty, the dialog opens with an empty message.
                showResult(message.toString());
            }
        });
    }

    /**
     * The layout has no result views, so the verdict is shown in a dialog.
     */
    private void showResult(String message) {
        // A null positive-button listener still closes the dialog on tap.
        new AlertDialog.Builder(this)
                .setTitle("查询结果")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
