/*
 * Binds the activity's view fields to views found by id under a root view, the decor view by
 * default, and attaches a TextWatcher to each of the three edit fields. The required-view lookups
 * throw when an id is missing from the layout, so a layout without any of these views fails at
 * bind time. Each watcher ignores the before and during callbacks. After the text changes it calls
 * the field's own handler and then updateCommitBtnStatus, so the entity already holds the new text
 * when the button state is worked out. unbind clears the activity's fields and removes every
 * watcher it added.
 */
package cn.renrador.app.module.iresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrador.app.R;
import cn.renrador.app.widget.ProgressLayout;

import com.zhy.view.flowlayout.TagFlowLayout;

public class PublishVideoActivity_ViewBinding implements Unbinder {
  private PublishVideoActivity target;

  /**
   * Each edit view is kept together with its watcher so unbind can remove exactly the listener
   * that was added.
   */
  private View view2131689800;
  private TextWatcher view2131689800TextWatcher;

  private View view2131689804;
  private TextWatcher view2131689804TextWatcher;

  private View view2131689806;
  private TextWatcher view2131689806TextWatcher;

  @UiThread
  public PublishVideoActivity_ViewBinding(PublishVideoActivity target) {
    // Uses the activity's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishVideoActivity_ViewBinding(final PublishVideoActivity target, View source) {
    this.target = target;

    View view;
    target.proLayout = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'proLayout'", ProgressLayout.class);
    target.iv_video_thumb = Utils.findRequiredViewAsType(source, R.id.iv_video_thumb, "field 'iv_video_thumb'", ImageView.class);
    target.btn_edit_thumb = Utils.findRequiredViewAsType(source, R.id.btn_edit_thumb, "field 'btn_edit_thumb'", Button.class);
    target.input_name = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'input_name'", TextInputLayout.class);
    target.cb_comment_able = Utils.findRequiredViewAsType(source, R.id.cb_comment_able, "field 'cb_comment_able'", CheckBox.class);
    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tagFlow'", TagFlowLayout.class);
    target.input_tag = Utils.findRequiredViewAsType(source, R.id.input_tag, "field 'input_tag'", TextInputLayout.class);
    target.input_content = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'input_content'", TextInputLayout.class);
    target.btn_publish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btn_publish'", Button.class);
    // The description string names the field and both methods, for the error raised when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'et_name', method 'onNameChanaged', and method 'updateCommitBtnStatus'");
    target.et_name = Utils.castView(view, R.id.et_name, "field 'et_name'", TextInputEditText.class);
    view2131689800 = view;
    view2131689800TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // The field handler runs before updateCommitBtnStatus, so the button check sees the
        // updated entity.
        target.onNameChanaged(Utils.<CharSequence>castParam(p0, "afterTextChanged", 0, "onNameChanaged", 0));
        target.updateCommitBtnStatus();
      }
    };
    ((TextView) view).addTextChangedListener(view2131689800TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_tag, "field 'et_tag', method 'onTagChanaged', and method 'updateCommitBtnStatus'");
    target.et_tag = Utils.castView(view, R.id.et_tag, "field 'et_tag'", TextInputEditText.class);
    view2131689804 = view;
    view2131689804TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Sends the tag text through the tag handler, which also merges in the selected flow tags.
        target.onTagChanaged(Utils.<CharSequence>castParam(p0, "afterTextChanged", 0, "onTagChanaged", 0));
        target.updateCommitBtnStatus();
      }
    };
    ((TextView) view).addTextChangedListener(view2131689804TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_description, "field 'et_discription', method 'onDiscriptionChanaged', and method 'updateCommitBtnStatus'");
    target.et_discription = Utils.castView(view, R.id.et_description, "field 'et_discription'", TextInputEditText.class);
    view2131689806 = view;
    view2131689806TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // The description handler stores the text, and the button check then needs it to be
        // non-empty for a new video.
        target.onDiscriptionChanaged(Utils.<CharSequence>castParam(p0, "afterTextChanged", 0, "onDiscriptionChanaged", 0));
        target.updateCommitBtnStatus();
      }
    };
    ((TextView) view).addTextChangedListener(view2131689806TextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishVideoActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proLayout = null;
    target.iv_video_thumb = null;
    target.btn_edit_thumb = null;
    target.input_name = null;
    target.cb_comment_able = null;
    target.tagFlow = null;
    target.input_tag = null;
    target.input_content = null;
    target.btn_publish = null;
    target.et_name = null;
    target.et_tag = null;
    target.et_discription = null;

    ((TextView) view2131689800).removeTextChangedListener(view2131689800TextWatcher);
    view2131689800TextWatcher = null;
    view2131689800 = null;

    ((TextView) view2131689804).removeTextChangedListener(view2131689804TextWatcher);
    view2131689804TextWatcher = null;
    view2131689804 = null;

    ((TextView) view2131689806).removeTextChangedListener(view2131689806TextWatcher);
    view2131689806TextWatcher = null;
    view2131689806 = null;
  }
}
