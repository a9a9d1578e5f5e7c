/*
 * Wires AboutActivity to its layout. It looks up the three views by id into the activity's fields
 * and attaches click listeners that call the activity's privacy and user-agreement methods. unbind
 * reverses this once, clearing the fields and listeners.
 */
package com.business.sjds.module;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View butPrivacyView;
  private View butUserAgreementView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Binding against the window's decor view finds views anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field or method if the id is missing or the view
    // has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", SimpleDraweeView.class);
    target.llGS = Utils.findRequiredViewAsType(source, R.id.llGS, "field 'llGS'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.butPrivacy, "method 'onButPrivacy'");
    butPrivacyView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.butUserAgreement, "method 'butUserAgreement'");
    butUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.butUserAgreement();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLogo = null;
    target.llGS = null;

    // Listeners are removed before the stored views are dropped, so the buttons no longer
    // reference the activity through them.
    butPrivacyView.setOnClickListener(null);
    butPrivacyView = null;
    butUserAgreementView.setOnClickListener(null);
    butUserAgreementView = null;
  }
}
