/*
 * Binds MainActivity's views from a root view with ButterKnife's lookup helpers and routes taps on
 * four views to the activity's onClickView. The constructor writes each view into a field of the
 * target and keeps its own reference to every view it gave a listener, and unbind later clears
 * both sides. Construction must come first, and unbind may run only once per instance, because a
 * second call finds the target cleared and throws.
 */
package com.business.sjds.module.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.R;
import com.business.sjds.view.CustomViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewLlVideo;

  private View viewTvConfirm;

  private View viewIv;

  private View viewTvEsc;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set, or the required-view lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.mNavigation, "field 'mNavigation'", BottomNavigationView.class);
    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.mViewPager2, "field 'mViewPager2'", CustomViewPager.class);
    // The required-view lookup throws if ll_video is absent, and the message text names both the
    // field and the click method for that error.
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onClickView'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    // Held here so unbind can remove the click listener after the target's own field has been
    // nulled.
    viewLlVideo = view;
    // Wraps onClickView in ButterKnife's debouncing listener, so quick repeated taps on any of
    // these views don't all reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClickView'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", StandardGSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onClickView'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", SimpleDraweeView.class);
    viewIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", CheckBox.class);
    // tvEsc gets only a click handler and no field on the activity, so unbind has no target field
    // to null for it and only clears the listener.
    view = Utils.findRequiredView(source, R.id.tvEsc, "method 'onClickView'");
    viewTvEsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is copied to a local before this field is nulled, so a second unbind throws here
    // rather than failing on the field writes below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigation = null;
    target.mViewPager2 = null;
    target.llVideo = null;
    target.tvConfirm = null;
    target.videoView = null;
    target.iv = null;
    target.mCheckBox = null;

    // Removing the listeners matters because each anonymous listener captures the activity, and
    // the views would otherwise keep it reachable.
    viewLlVideo.setOnClickListener(null);
    viewLlVideo = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewIv.setOnClickListener(null);
    viewIv = null;
    viewTvEsc.setOnClickListener(null);
    viewTvEsc = null;
  }
}
