/*
 * Connects NoteSettingActivity's annotated fields and click handler to views in a layout, and
 * later disconnects them. The constructor looks up the version label and both switches, and wraps
 * the device item's clicks in a debouncing listener that forwards to target.onClick. unbind
 * reverses all of this exactly once, after which target is null.
 */
package cn.renrador.app.note.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrador.app.R;

public class NoteSettingActivity_ViewBinding implements Unbinder {
  private NoteSettingActivity target;

  private View view2131689790;

  @UiThread
  public NoteSettingActivity_ViewBinding(NoteSettingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteSettingActivity_ViewBinding(final NoteSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested type; the quoted
    // text names the field in that message.
    target.tv_app_version = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tv_app_version'", TextView.class);
    target.sw_direction = Utils.findRequiredViewAsType(source, R.id.direction_switch, "field 'sw_direction'", SwitchCompat.class);
    target.sw_pressure = Utils.findRequiredViewAsType(source, R.id.pressure_switch, "field 'sw_pressure'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.item_my_device, "method 'onClick'");
    // The view is kept so unbind can detach the listener from the same view.
    view2131689790 = view;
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
    NoteSettingActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_app_version = null;
    target.sw_direction = null;
    target.sw_pressure = null;

    // Removing the listener drops the anonymous listener's hold on the activity through the
    // captured target.
    view2131689790.setOnClickListener(null);
    view2131689790 = null;
  }
}
