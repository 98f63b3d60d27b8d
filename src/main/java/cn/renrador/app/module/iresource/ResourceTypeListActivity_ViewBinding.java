package cn.renrador.app.module.iresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrador.app.R;

/**
 * ButterKnife binding of a ResourceTypeListActivity: its list.
 */
public class ResourceTypeListActivity_ViewBinding implements Unbinder {
  private ResourceTypeListActivity target;

  @UiThread
  public ResourceTypeListActivity_ViewBinding(ResourceTypeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceTypeListActivity_ViewBinding(ResourceTypeListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceTypeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
