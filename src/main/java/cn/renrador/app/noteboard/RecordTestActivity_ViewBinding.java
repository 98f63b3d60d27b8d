/*
 * Binds the activity's board field to the view with id surfaceView and clears it on unbind. The
 * one-argument constructor searches the window's decor view. unbind may be called only once.
 */
package cn.renrador.app.noteboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrador.app.R;
import cn.renrador.app.widget.BaseWhiteBoard;

public class RecordTestActivity_ViewBinding implements Unbinder {
  private RecordTestActivity target;

  @UiThread
  public RecordTestActivity_ViewBinding(RecordTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordTestActivity_ViewBinding(RecordTestActivity target, View source) {
    this.target = target;

    // ButterKnife throws if no view has this id or the view is not a BaseWhiteBoard, naming the
    // field in the message.
    target.board = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'board'", BaseWhiteBoard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means a second unbind throws instead of touching the
    // activity again.
    this.target = null;

    target.board = null;
  }
}
