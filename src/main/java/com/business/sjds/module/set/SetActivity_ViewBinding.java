/*
 * Binds SetActivity's four view fields and attaches a debounced click listener to each of eight
 * views, and every listener forwards to SetActivity.onClick(View). Views that are also fields are
 * cast to their declared types. Click-only views are just kept so unbind can detach them. unbind
 * clears the fields, removes each listener and drops the saved views, and a second call throws.
 */
package com.business.sjds.module.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.R;

public class SetActivity_ViewBinding implements Unbinder {
    private SetActivity target;

    /**
     * Kept only so unbind can remove the listener: one per clickable view, including views with no
     * matching activity field.
     */
    private View tvAboutView;
    private View llContactView;
    private View tvCancellationView;
    private View butAddressView;
    private View tvEscLoginView;
    private View tvContractView;
    private View butBankView;
    private View llAuditView;

    public SetActivity_ViewBinding(SetActivity target) {
        // Uses the window's decor view as the lookup root, so this must run after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing from the layout, which ends the
        // constructor and leaves any listeners already attached in place.
        target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.tvServicePhone, "field 'tvServicePhone'", TextView.class);
        // The description names both the field and the method, so the exception for a missing view
        // says which binding needed it.
        view = Utils.findRequiredView(source, R.id.tvAbout, "field 'tvAbout' and method 'onClick'");
        target.tvAbout = Utils.castView(view, R.id.tvAbout, "field 'tvAbout'", TextView.class);
        tvAboutView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llContact, "field 'llContact' and method 'onClick'");
        target.llContact = Utils.castView(view, R.id.llContact, "field 'llContact'", LinearLayout.class);
        llContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancellation, "field 'tvCancellation' and method 'onClick'");
        target.tvCancellation = Utils.castView(view, R.id.tvCancellation, "field 'tvCancellation'", TextView.class);
        tvCancellationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Click-only binding: SetActivity has no field for this view, so the local reference is
        // the only way unbind can reach it.
        view = Utils.findRequiredView(source, R.id.butAddress, "method 'onClick'");
        butAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEscLogin, "method 'onClick'");
        tvEscLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvContract, "method 'onClick'");
        tvContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.butBank, "method 'onClick'");
        butBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.LLAudit, "method 'onClick'");
        llAuditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SetActivity target = this.target;
        // Guards against a double unbind: target is nulled first, so a repeat call throws instead
        // of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvServicePhone = null;
        target.tvAbout = null;
        target.llContact = null;
        target.tvCancellation = null;

        // Each anonymous listener captures target, so a listener left attached would keep the
        // activity reachable from its view.
        tvAboutView.setOnClickListener(null);
        tvAboutView = null;
        llContactView.setOnClickListener(null);
        llContactView = null;
        tvCancellationView.setOnClickListener(null);
        tvCancellationView = null;
        butAddressView.setOnClickListener(null);
        butAddressView = null;
        tvEscLoginView.setOnClickListener(null);
        tvEscLoginView = null;
        tvContractView.setOnClickListener(null);
        tvContractView = null;
        butBankView.setOnClickListener(null);
        butBankView = null;
        llAuditView.setOnClickListener(null);
        llAuditView = null;
    }
}
