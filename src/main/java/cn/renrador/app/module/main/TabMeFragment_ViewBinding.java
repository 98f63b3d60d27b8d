package cn.renrador.app.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrador.app.R;

public class TabMeFragment_ViewBinding implements Unbinder {
  private TabMeFragment target;

  private View itemMyClassView;

  private View ivLoginView;

  private View itemMyResourceView;

  private View itemAboutView;

  private View itemSettingView;

  private View itemMyDeviceView;

  private View itemMyLiveView;

  @UiThread
  public TabMeFragment_ViewBinding(final TabMeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_my_class, "field 'item_my_class' and method 'onClick'");
    target.item_my_class = Utils.castView(view, R.id.item_my_class, "field 'item_my_class'", ViewGroup.class);
    itemMyClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login, "field 'iv_login' and method 'onClick'");
    target.iv_login = Utils.castView(view, R.id.iv_login, "field 'iv_login'", ImageView.class);
    ivLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_class_count = Utils.findRequiredViewAsType(source, R.id.tv_class_count, "field 'tv_class_count'", TextView.class);
    target.tv_like_me_count = Utils.findRequiredViewAsType(source, R.id.tv_like_me_count, "field 'tv_like_me_count'", TextView.class);
    target.tv_my_devices = Utils.findRequiredViewAsType(source, R.id.tv_my_devices, "field 'tv_my_devices'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_my_resource, "field 'item_my_resource' and method 'onClick'");
    target.item_my_resource = Utils.castView(view, R.id.item_my_resource, "field 'item_my_resource'", ViewGroup.class);
    itemMyResourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_live_count = Utils.findRequiredViewAsType(source, R.id.tv_live_count, "field 'tv_live_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_about, "field 'item_about' and method 'onClick'");
    target.item_about = Utils.castView(view, R.id.item_about, "field 'item_about'", ViewGroup.class);
    itemAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_setting, "field 'item_setting' and method 'onClick'");
    target.item_setting = Utils.castView(view, R.id.item_setting, "field 'item_setting'", ViewGroup.class);
    itemSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_my_device, "method 'onClick'");
    itemMyDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_live, "method 'onClick'");
    itemMyLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_my_class = null;
    target.iv_login = null;
    target.tv_class_count = null;
    target.tv_like_me_count = null;
    target.tv_my_devices = null;
    target.item_my_resource = null;
    target.tv_live_count = null;
    target.item_about = null;
    target.item_setting = null;
    target.tv_title = null;
    target.tv_subtitle = null;

    itemMyClassView.setOnClickListener(null);
    itemMyClassView = null;
    ivLoginView.setOnClickListener(null);
    ivLoginView = null;
    itemMyResourceView.setOnClickListener(null);
    itemMyResourceView = null;
    itemAboutView.setOnClickListener(null);
    itemAboutView = null;
    itemSettingView.setOnClickListener(null);
    itemSettingView = null;
    itemMyDeviceView.setOnClickListener(null);
    itemMyDeviceView = null;
    itemMyLiveView.setOnClickListener(null);
    itemMyLiveView = null;
  }
}
