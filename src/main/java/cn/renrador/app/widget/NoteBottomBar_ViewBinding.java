/*
 * Connects a NoteBottomBar to its layout: the constructor finds each view by id inside source,
 * writes the typed ones into the bar's fields, and gives every button a debouncing click listener
 * that forwards to the bar's single onClick. The binding keeps its own reference to each clickable
 * view so that unbind can detach those listeners later. unbind must come after the constructor and
 * only once; it clears the bar's fields and the listeners, and a second call throws.
 */
package cn.renrador.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrador.app.R;

public class NoteBottomBar_ViewBinding implements Unbinder {
  /**
   * The bar being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private NoteBottomBar target;

  /**
   * Each view field below holds a clickable view only so unbind can remove its listener, including
   * buttons the bar has no field for.
   */
  private View viewBackBut;

  private View viewAddBut;

  private View viewPauseBut;

  private View viewRecordBut;

  private View viewAddPhoto;

  private View viewAddShoot;

  private View viewAddSnapshot;

  private View viewAddPDF;

  private View viewAddPPT;

  private View viewAddWord;

  private View viewRightBut;

  private View viewLeftBut;

  private View viewShootConfirmBut;

  private View viewShootRotateBut;

  private View viewShootCancelBut;

  private View viewCloseBut;

  private View viewButHeadphone;

  /**
   * Binds with the bar as its own root, so every id is looked up among the bar's own children.
   */
  @UiThread
  public NoteBottomBar_ViewBinding(NoteBottomBar target) {
    this(target, target);
  }

  @UiThread
  public NoteBottomBar_ViewBinding(final NoteBottomBar target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the named class;
    // the text names the field for that message.
    target.shadowView = Utils.findRequiredViewAsType(source, R.id.shadowView, "field 'shadowView'", View.class);
    target.barFrame = Utils.findRequiredViewAsType(source, R.id.barFrame, "field 'barFrame'", LinearLayout.class);
    target.infoFrame = Utils.findRequiredViewAsType(source, R.id.infoFrame, "field 'infoFrame'", RelativeLayout.class);
    target.infoText = Utils.findRequiredViewAsType(source, R.id.infoText, "field 'infoText'", TextView.class);
    target.operationMenus = Utils.findRequiredViewAsType(source, R.id.operationMenus, "field 'operationMenus'", LinearLayout.class);
    target.shootMenus = Utils.findRequiredViewAsType(source, R.id.shootMenus, "field 'shootMenus'", LinearLayout.class);
    target.selectFrame = Utils.findRequiredViewAsType(source, R.id.selectFrame, "field 'selectFrame'", LinearLayout.class);
    target.observerMenus = Utils.findRequiredViewAsType(source, R.id.observerMenus, "field 'observerMenus'", LinearLayout.class);
    // Buttons with both a field and a listener are found as plain views first, then cast, so the
    // same view object gets the listener and goes into the field.
    view = Utils.findRequiredView(source, R.id.backBut, "field 'backBut' and method 'onClick'");
    target.backBut = Utils.castView(view, R.id.backBut, "field 'backBut'", ImageButton.class);
    viewBackBut = view;
    // All buttons forward to the same onClick with the clicked view, so the bar tells them apart
    // by that view. The debouncing listener lets only one click through until the main thread has
    // run its posted re-enable, so a double tap in one frame counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addBut, "field 'addBut' and method 'onClick'");
    target.addBut = Utils.castView(view, R.id.addBut, "field 'addBut'", ImageButton.class);
    viewAddBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pauseBut, "field 'pauseBut' and method 'onClick'");
    target.pauseBut = Utils.castView(view, R.id.pauseBut, "field 'pauseBut'", ImageButton.class);
    viewPauseBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordBut, "field 'recordBut' and method 'onClick'");
    target.recordBut = Utils.castView(view, R.id.recordBut, "field 'recordBut'", ImageButton.class);
    viewRecordBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The buttons from here through closeBut have no field on the bar; only this binding's
    // reference keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.addPhoto, "method 'onClick'");
    viewAddPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addShoot, "method 'onClick'");
    viewAddShoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addSnapshot, "method 'onClick'");
    viewAddSnapshot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPDF, "method 'onClick'");
    viewAddPDF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPPT, "method 'onClick'");
    viewAddPPT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addWord, "method 'onClick'");
    viewAddWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightBut, "method 'onClick'");
    viewRightBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftBut, "method 'onClick'");
    viewLeftBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three shoot buttons are required like the others, so a layout without any of them fails
    // here.
    view = Utils.findRequiredView(source, R.id.shootConfirmBut, "method 'onClick'");
    viewShootConfirmBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shootRotateBut, "method 'onClick'");
    viewShootRotateBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shootCancelBut, "method 'onClick'");
    viewShootCancelBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeBut, "method 'onClick'");
    viewCloseBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the first four buttons, the headphone button gets both a field on the bar and a
    // listener.
    view = Utils.findRequiredView(source, R.id.but_headphone, "field 'but_headphone' and method 'onClick'");
    target.but_headphone = Utils.castView(view, R.id.but_headphone, "field 'but_headphone'", ImageButton.class);
    viewButHeadphone = view;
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
    // The target is read into a local and the field cleared before any other step, so a second
    // unbind fails at the check instead of clearing twice.
    NoteBottomBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bar's fields drops its references to the layout views; code on the bar that runs
    // after unbind finds them null.
    target.shadowView = null;
    target.barFrame = null;
    target.backBut = null;
    target.addBut = null;
    target.recordBut = null;
    target.pauseBut = null;
    target.infoFrame = null;
    target.infoText = null;
    target.operationMenus = null;
    target.shootMenus = null;
    target.selectFrame = null;
    target.but_headphone = null;
    target.observerMenus = null;

    // Removing each listener drops the anonymous class that holds the bar, so the views no longer
    // keep the bar reachable through their listeners.
    viewBackBut.setOnClickListener(null);
    viewBackBut = null;
    viewAddBut.setOnClickListener(null);
    viewAddBut = null;
    viewPauseBut.setOnClickListener(null);
    viewPauseBut = null;
    viewRecordBut.setOnClickListener(null);
    viewRecordBut = null;
    viewAddPhoto.setOnClickListener(null);
    viewAddPhoto = null;
    viewAddShoot.setOnClickListener(null);
    viewAddShoot = null;
    viewAddSnapshot.setOnClickListener(null);
    viewAddSnapshot = null;
    viewAddPDF.setOnClickListener(null);
    viewAddPDF = null;
    viewAddPPT.setOnClickListener(null);
    viewAddPPT = null;
    viewAddWord.setOnClickListener(null);
    viewAddWord = null;
    viewRightBut.setOnClickListener(null);
    viewRightBut = null;
    viewLeftBut.setOnClickListener(null);
    viewLeftBut = null;
    viewShootConfirmBut.setOnClickListener(null);
    viewShootConfirmBut = null;
    viewShootRotateBut.setOnClickListener(null);
    viewShootRotateBut = null;
    viewShootCancelBut.setOnClickListener(null);
    viewShootCancelBut = null;
    viewCloseBut.setOnClickListener(null);
    viewCloseBut = null;
    viewButHeadphone.setOnClickListener(null);
    viewButHeadphone = null;
  }
}
