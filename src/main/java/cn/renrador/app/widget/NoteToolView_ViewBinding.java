/*
 * Connects a NoteToolView to its layout: the constructor looks up each view by id in source,
 * assigns the typed ones to the tool view's fields and attaches to every button a debouncing
 * listener that calls the tool view's onClick with the clicked view. Its own references to the
 * clickable views let unbind detach the listeners after the tool view's fields are cleared. Call
 * unbind at most once after construction; a second call throws.
 */
package cn.renrador.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrador.app.R;

public class NoteToolView_ViewBinding implements Unbinder {
  /**
   * The tool view being bound; unbind sets it to null and later calls check for that.
   */
  private NoteToolView target;

  /**
   * Clickable views kept for unbind; the clean and photo action buttons are held only here and
   * have no field on the tool view.
   */
  private View viewToolBut;

  private View viewMoreBut;

  private View viewCutBut;

  private View viewDeviceBut;

  private View viewPenTool;

  private View viewRubberTool;

  private View viewPhotoTool;

  private View viewPenModel;

  private View viewPenLine;

  private View viewPenColor;

  private View viewCleanTrailBut;

  private View viewCleanPhotoBut;

  private View viewCleanBut;

  private View viewPhotoCenter;

  private View viewPhotoFill;

  private View viewPhotoRotate;

  private View viewPhotoDel;

  /**
   * The tool view is its own root: all ids are searched among its own descendants.
   */
  @UiThread
  public NoteToolView_ViewBinding(NoteToolView target) {
    this(target, target);
  }

  /**
   * When source differs from target, views come from source but are written into target's fields.
   */
  @UiThread
  public NoteToolView_ViewBinding(final NoteToolView target, View source) {
    this.target = target;

    View view;
    // Any id missing from source, or a view of another class, makes the lookup throw, naming the
    // field in the message; the frames and tool groups here get no listener.
    target.toolFrame = Utils.findRequiredViewAsType(source, R.id.toolFrame, "field 'toolFrame'", RelativeLayout.class);
    // The layout id page_text is bound to the field pageText; a rename must change both the id and
    // this line.
    target.pageText = Utils.findRequiredViewAsType(source, R.id.page_text, "field 'pageText'", TextView.class);
    target.penTools = Utils.findRequiredViewAsType(source, R.id.penTools, "field 'penTools'", LinearLayout.class);
    target.rubberTools = Utils.findRequiredViewAsType(source, R.id.rubberTools, "field 'rubberTools'", LinearLayout.class);
    target.photoTools = Utils.findRequiredViewAsType(source, R.id.photoTools, "field 'photoTools'", LinearLayout.class);
    target.penFrame = Utils.findRequiredViewAsType(source, R.id.penFrame, "field 'penFrame'", FrameLayout.class);
    target.rubberFrame = Utils.findRequiredViewAsType(source, R.id.rubberFrame, "field 'rubberFrame'", FrameLayout.class);
    target.photoFrame = Utils.findRequiredViewAsType(source, R.id.photoFrame, "field 'photoFrame'", FrameLayout.class);
    // Found as a plain view and then cast, so the one object serves both as the field and as the
    // view that receives the listener.
    view = Utils.findRequiredView(source, R.id.toolBut, "field 'toolBut' and method 'onClick'");
    target.toolBut = Utils.castView(view, R.id.toolBut, "field 'toolBut'", ImageButton.class);
    viewToolBut = view;
    // Every button calls the same onClick, so the tool view must branch on the view it receives;
    // the debouncing listener passes only one click until its posted re-enable has run on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreBut, "field 'moreBut' and method 'onClick'");
    target.moreBut = Utils.castView(view, R.id.moreBut, "field 'moreBut'", ImageButton.class);
    viewMoreBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cutBut, "field 'cutBut' and method 'onClick'");
    target.cutBut = Utils.castView(view, R.id.cutBut, "field 'cutBut'", ImageButton.class);
    viewCutBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deviceBut, "field 'deviceBut' and method 'onClick'");
    target.deviceBut = Utils.castView(view, R.id.deviceBut, "field 'deviceBut'", ImageButton.class);
    viewDeviceBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.penTool, "field 'penTool' and method 'onClick'");
    target.penTool = Utils.castView(view, R.id.penTool, "field 'penTool'", ImageButton.class);
    viewPenTool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rubberTool, "field 'rubberTool' and method 'onClick'");
    target.rubberTool = Utils.castView(view, R.id.rubberTool, "field 'rubberTool'", ImageButton.class);
    viewRubberTool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pen, rubber and photo tool buttons also go into fields, so the tool view holds them as
    // well as receiving their clicks.
    view = Utils.findRequiredView(source, R.id.photoTool, "field 'photoTool' and method 'onClick'");
    target.photoTool = Utils.castView(view, R.id.photoTool, "field 'photoTool'", ImageButton.class);
    viewPhotoTool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pen model, weight and color controls get both a field and a listener, like the top
    // buttons.
    view = Utils.findRequiredView(source, R.id.penModel, "field 'penModel' and method 'onClick'");
    target.penModel = Utils.castView(view, R.id.penModel, "field 'penModel'", ImageButton.class);
    viewPenModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // penLine and penColor are cast to PenWeightView and PenColorView rather than ImageButton, so
    // their layout entries must be those classes or binding fails here.
    view = Utils.findRequiredView(source, R.id.penLine, "field 'penLine' and method 'onClick'");
    target.penLine = Utils.castView(view, R.id.penLine, "field 'penLine'", PenWeightView.class);
    viewPenLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.penColor, "field 'penColor' and method 'onClick'");
    target.penColor = Utils.castView(view, R.id.penColor, "field 'penColor'", PenColorView.class);
    viewPenColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From the clean buttons to photoDel, the views are bound by listener alone; the tool view
    // sees them only through onClick.
    view = Utils.findRequiredView(source, R.id.cleanTrailBut, "method 'onClick'");
    viewCleanTrailBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cleanPhotoBut, "method 'onClick'");
    viewCleanPhotoBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cleanBut, "method 'onClick'");
    viewCleanBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four photo buttons are required like the rest, so the layout must contain all of them.
    view = Utils.findRequiredView(source, R.id.photoCenter, "method 'onClick'");
    viewPhotoCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photoFill, "method 'onClick'");
    viewPhotoFill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photoRotate, "method 'onClick'");
    viewPhotoRotate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photoDel, "method 'onClick'");
    viewPhotoDel = view;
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
    // The target is captured and the field cleared first, so a repeated unbind stops at the check
    // rather than running the clearing twice.
    NoteToolView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the tool view's fields releases its hold on the layout views; anything reading them
    // afterward gets null.
    target.toolFrame = null;
    target.toolBut = null;
    target.moreBut = null;
    target.cutBut = null;
    target.deviceBut = null;
    target.pageText = null;
    target.penTools = null;
    target.penModel = null;
    target.penLine = null;
    target.penColor = null;
    target.rubberTools = null;
    target.photoTools = null;
    target.penFrame = null;
    target.rubberFrame = null;
    target.photoFrame = null;
    target.penTool = null;
    target.rubberTool = null;
    target.photoTool = null;

    // Detaching each listener drops the anonymous listener that refers to the tool view, and
    // nulling the reference lets the binding release the view as well.
    viewToolBut.setOnClickListener(null);
    viewToolBut = null;
    viewMoreBut.setOnClickListener(null);
    viewMoreBut = null;
    viewCutBut.setOnClickListener(null);
    viewCutBut = null;
    viewDeviceBut.setOnClickListener(null);
    viewDeviceBut = null;
    viewPenTool.setOnClickListener(null);
    viewPenTool = null;
    viewRubberTool.setOnClickListener(null);
    viewRubberTool = null;
    viewPhotoTool.setOnClickListener(null);
    viewPhotoTool = null;
    viewPenModel.setOnClickListener(null);
    viewPenModel = null;
    viewPenLine.setOnClickListener(null);
    viewPenLine = null;
    viewPenColor.setOnClickListener(null);
    viewPenColor = null;
    viewCleanTrailBut.setOnClickListener(null);
    viewCleanTrailBut = null;
    viewCleanPhotoBut.setOnClickListener(null);
    viewCleanPhotoBut = null;
    viewCleanBut.setOnClickListener(null);
    viewCleanBut = null;
    viewPhotoCenter.setOnClickListener(null);
    viewPhotoCenter = null;
    viewPhotoFill.setOnClickListener(null);
    viewPhotoFill = null;
    viewPhotoRotate.setOnClickListener(null);
    viewPhotoRotate = null;
    viewPhotoDel.setOnClickListener(null);
    viewPhotoDel = null;
  }
}
