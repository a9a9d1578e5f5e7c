/*
 * Binds SecurityCheckActivity's views from a layout root and sends taps on butScan and tvSubmit to
 * the activity's single onClick(View), so that method has to branch on the view id. The
 * constructor fills the activity's view fields and installs the listeners, and unbind undoes both.
 * unbind may run only once; it clears the target and the saved views.
 */
package com.business.sjds.module.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.R;

public class SecurityCheckActivity_ViewBinding implements Unbinder {
    private SecurityCheckActivity target;

    private View butScanView;
    private View tvSubmitView;

    public SecurityCheckActivity_ViewBinding(SecurityCheckActivity target) {
        // Looks views up under the window's decor view, so the activity's content must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SecurityCheckActivity_ViewBinding(final SecurityCheckActivity target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", TextView.class);
        target.tvModeOne = Utils.findRequiredViewAsType(source, R.id.tvModeOne, "field 'tvModeOne'", TextView.class);
        target.tvModeTwo = Utils.findRequiredViewAsType(source, R.id.tvModeTwo, "field 'tvModeTwo'", TextView.class);
        // butScan is both a field and a click source, so the looked-up view is cast into the field
        // and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.butScan, "field 'butScan' and method 'onClick'");
        target.butScan = Utils.castView(view, R.id.butScan, "field 'butScan'", ImageView.class);
        butScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SecurityCheckActivity target = this.target;
        // A second unbind finds target already null and throws instead of dereferencing the
        // cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.tvModeOne = null;
        target.tvModeTwo = null;
        target.butScan = null;

        butScanView.setOnClickListener(null);
        butScanView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
