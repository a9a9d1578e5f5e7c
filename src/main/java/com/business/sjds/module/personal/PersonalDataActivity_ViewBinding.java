/*
 * Binds the personal-data screen's views to its activity. The constructor looks up the avatar
 * image and four text views by id and stores them in the activity's fields. It also gives the
 * avatar and four row containers debounced click listeners that all forward to the activity's
 * single onClick. The clickable views are kept in fields of this binder so that unbind can detach
 * their listeners. Unbind then clears the activity's references, and it may run only once per
 * binder.
 */
package com.business.sjds.module.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks a binder that has already
   * been cleared.
   */
  private PersonalDataActivity target;

  /**
   * This field and the four below it are kept only so unbind can remove the listeners set on these
   * views.
   */
  private View viewIvHead;

  private View viewLlNickName;

  private View viewLlInviteMemberNickName;

  private View viewLlPhone;

  private View viewLlHasPassword;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing, or if the view is not of the expected type, naming
   * the field or method in the message. One bad layout therefore fails at bind time, not at first
   * use.
   */
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is both a bound field and a click source, so one lookup feeds both the cast field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", SimpleDraweeView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four text views are display-only, so they are bound without listeners.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvHasPassword = Utils.findRequiredViewAsType(source, R.id.tvHasPassword, "field 'tvHasPassword'", TextView.class);
    target.tvInviteMemberNickName = Utils.findRequiredViewAsType(source, R.id.tvInviteMemberNickName, "field 'tvInviteMemberNickName'", TextView.class);
    // The rows are bound only for clicks, so the activity's onClick must tell them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.llNickName, "method 'onClick'");
    viewLlNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInviteMemberNickName, "method 'onClick'");
    viewLlInviteMemberNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPhone, "method 'onClick'");
    viewLlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHasPassword, "method 'onClick'");
    viewLlHasPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the activity's view fields and detaches every listener, so the binder no longer links
   * the activity to its views.
   */
  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so a second call hits the check above and throws.
    this.target = null;

    target.ivHead = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.tvHasPassword = null;
    target.tvInviteMemberNickName = null;

    // Each listener is removed before its field is nulled, because the field is the only handle
    // left to that view.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewLlNickName.setOnClickListener(null);
    viewLlNickName = null;
    viewLlInviteMemberNickName.setOnClickListener(null);
    viewLlInviteMemberNickName = null;
    viewLlPhone.setOnClickListener(null);
    viewLlPhone = null;
    viewLlHasPassword.setOnClickListener(null);
    viewLlHasPassword = null;
  }
}
