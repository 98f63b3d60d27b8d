/*
 * Binds the views of a device-info screen to fields of a DeviceInfoActivity and routes their
 * clicks to it, in the ButterKnife style. The constructor looks up each required view by id in a
 * source view tree and assigns it to the activity, casting where a concrete widget type is needed.
 * It attaches debounced listeners to eleven views, and each one calls the activity's single
 * OnClick(View). unbind() reverses this: it nulls the activity's view fields and detaches every
 * listener, and it may run only once per binding.
 */
package cn.renrador.app.module.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrador.app.R;

public class DeviceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() nulls it, so a null here means the bindings are already
   * cleared.
   */
  private DeviceInfoActivity target;

  /**
   * Each View field below keeps a clickable view so that unbind() can remove its listener. For the
   * five views that are bound only for clicks, this is the binding's only reference to them.
   */
  private View updateFirmwareView;
  private View vaSyncView;
  private View syncOfflineNoteTvView;
  private View modifyDeviceNameView;
  private View rlVersionView;
  private View moduleCheckBtnView;
  private View fePenTitleBtnView;
  private View setpwdView;
  private View startUploadView;
  private View stopUploadView;
  private View clearDataView;

  @UiThread
  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // inflated. Otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceInfoActivity_ViewBinding(final DeviceInfoActivity target, View source) {
    this.target = target;

    // A temporary reused for every view that gets both a field and a listener. It is overwritten
    // before each use.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class. The
    // quoted description only names the binding in that error message.
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", EditText.class);
    target.mac_addr_value = Utils.findRequiredViewAsType(source, R.id.mac_addr_value, "field 'mac_addr_value'", TextView.class);
    target.tv_connect_type = Utils.findRequiredViewAsType(source, R.id.tv_connect_type, "field 'tv_connect_type'", TextView.class);
    target.tv_offline_num = Utils.findRequiredViewAsType(source, R.id.tv_offline_num, "field 'tv_offline_num'", TextView.class);
    target.tv_firmware_ver = Utils.findRequiredViewAsType(source, R.id.tv_firmware_ver, "field 'tv_firmware_ver'", TextView.class);
    // Views that get a field and a listener are found once as a plain View and then cast. The same
    // object serves the field assignment, the stored reference and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.update_firmware, "field 'update_firmware' and method 'OnClick'");
    target.update_firmware = Utils.castView(view, R.id.update_firmware, "field 'update_firmware'", TextView.class);
    updateFirmwareView = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick. Every listener in
    // this class forwards to the same target.OnClick, so that method must tell views apart, for
    // example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured from the final constructor parameter, not read from this.target.
        // Clicks therefore still reach the activity until unbind() detaches this listener.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.va_sync, "field 'va_sync' and method 'OnClick'");
    target.va_sync = Utils.castView(view, R.id.va_sync, "field 'va_sync'", ViewAnimator.class);
    vaSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.va_device_name = Utils.findRequiredViewAsType(source, R.id.va_device_name, "field 'va_device_name'", ViewAnimator.class);
    // Bound as a plain View with no type check, unlike its sibling sync_offline_note_tv, which is
    // cast to TextView.
    target.sync_offline_note = Utils.findRequiredView(source, R.id.sync_offline_note, "field 'sync_offline_note'");
    view = Utils.findRequiredView(source, R.id.sync_offline_note_tv, "field 'sync_offline_note_tv' and method 'OnClick'");
    target.sync_offline_note_tv = Utils.castView(view, R.id.sync_offline_note_tv, "field 'sync_offline_note_tv'", TextView.class);
    syncOfflineNoteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_device_name, "field 'modify_device_name' and method 'OnClick'");
    target.modify_device_name = Utils.castView(view, R.id.modify_device_name, "field 'modify_device_name'", TextView.class);
    modifyDeviceNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rl_mac = Utils.findRequiredViewAsType(source, R.id.rl_mac, "field 'rl_mac'", RelativeLayout.class);
    // lineone, linetwo and linethere are bound as plain Views, so any widget type with these ids
    // is accepted.
    target.lineone = Utils.findRequiredView(source, R.id.lineone, "field 'lineone'");
    target.rl_battery = Utils.findRequiredViewAsType(source, R.id.rl_battery, "field 'rl_battery'", RelativeLayout.class);
    target.linetwo = Utils.findRequiredView(source, R.id.linetwo, "field 'linetwo'");
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'rl_version' and method 'OnClick'");
    target.rl_version = Utils.castView(view, R.id.rl_version, "field 'rl_version'", RelativeLayout.class);
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linethere = Utils.findRequiredView(source, R.id.linethere, "field 'linethere'");
    target.battery_level_img = Utils.findRequiredViewAsType(source, R.id.battery_level_img, "field 'battery_level_img'", ImageView.class);
    target.moduleCheckTitle = Utils.findRequiredViewAsType(source, R.id.module_check_title, "field 'moduleCheckTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.module_check_btn, "field 'moduleCheckBtn' and method 'OnClick'");
    target.moduleCheckBtn = Utils.castView(view, R.id.module_check_btn, "field 'moduleCheckBtn'", TextView.class);
    moduleCheckBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.moduleCheck = Utils.findRequiredViewAsType(source, R.id.module_check, "field 'moduleCheck'", RelativeLayout.class);
    // The field name checkPressureLine differs from its id check_penpressure_line. Renaming either
    // one requires updating this line, and the description string follows the field name.
    target.checkPressureLine = Utils.findRequiredView(source, R.id.check_penpressure_line, "field 'checkPressureLine'");
    target.fePenView = Utils.findRequiredView(source, R.id.fe_pen, "field 'fePenView'");
    target.c7Layout = Utils.findRequiredView(source, R.id.c7_layout, "field 'c7Layout'");
    target.tvMemory = Utils.findRequiredViewAsType(source, R.id.tv_memory, "field 'tvMemory'", TextView.class);
    target.tvMemorySize = Utils.findRequiredViewAsType(source, R.id.tv_memory_size, "field 'tvMemorySize'", TextView.class);
    // From here on the views have no activity field and are bound only for clicks, so the
    // description mentions just the method.
    view = Utils.findRequiredView(source, R.id.fe_pen_title_btn, "method 'OnClick'");
    fePenTitleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setpwd, "method 'OnClick'");
    setpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_upload, "method 'OnClick'");
    startUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_upload, "method 'OnClick'");
    stopUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_data, "method 'OnClick'");
    clearDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind() must call this implementation so the fields and listeners
   * bound here are also released.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeviceInfoActivity target = this.target;
    // Guards against a second call. this.target is cleared on the next line, so calling unbind()
    // again throws instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the 26 activity fields assigned in the constructor, so the activity stops
    // referring to the old view tree after unbind().
    target.tv_device_name = null;
    target.mac_addr_value = null;
    target.tv_connect_type = null;
    target.tv_offline_num = null;
    target.tv_firmware_ver = null;
    target.update_firmware = null;
    target.va_sync = null;
    target.va_device_name = null;
    target.sync_offline_note = null;
    target.sync_offline_note_tv = null;
    target.modify_device_name = null;
    target.rl_mac = null;
    target.lineone = null;
    target.rl_battery = null;
    target.linetwo = null;
    target.rl_version = null;
    target.linethere = null;
    target.battery_level_img = null;
    target.moduleCheckTitle = null;
    target.moduleCheckBtn = null;
    target.moduleCheck = null;
    target.checkPressureLine = null;
    target.fePenView = null;
    target.c7Layout = null;
    target.tvMemory = null;
    target.tvMemorySize = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener's captured target. The stored view is then dropped.
    updateFirmwareView.setOnClickListener(null);
    updateFirmwareView = null;
    vaSyncView.setOnClickListener(null);
    vaSyncView = null;
    syncOfflineNoteTvView.setOnClickListener(null);
    syncOfflineNoteTvView = null;
    modifyDeviceNameView.setOnClickListener(null);
    modifyDeviceNameView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    moduleCheckBtnView.setOnClickListener(null);
    moduleCheckBtnView = null;
    fePenTitleBtnView.setOnClickListener(null);
    fePenTitleBtnView = null;
    setpwdView.setOnClickListener(null);
    setpwdView = null;
    startUploadView.setOnClickListener(null);
    startUploadView = null;
    stopUploadView.setOnClickListener(null);
    stopUploadView = null;
    // clear_data is the last of the eleven click bindings detached. Any view added to the
    // constructor with a listener needs a matching pair of lines here.
    clearDataView.setOnClickListener(null);
    clearDataView = null;
  }
}
