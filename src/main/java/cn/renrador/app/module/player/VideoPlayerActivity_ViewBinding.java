/*
 * Binds the video player activity's view fields to views in its layout, and clears them again
 * later. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any given root. Each field is looked up by resource id and cast to its declared type,
 * and a missing or wrongly typed view stops construction with an exception. unbind drops the
 * target and sets every bound field back to null; it can run only once per binding.
 */
package cn.renrador.app.module.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrador.app.R;
import cn.renrador.app.widget.CheckableImageView;
import cn.renrador.app.widget.ProgressLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // The decor view is the window's top-level view, so every id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error message; it plays no part in the lookup.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    // The field and id names differ here, and also for viewAnimator (anim_view) and rlv
    // (recyclerview), so search by id when renaming layout views.
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressLayout'", ProgressLayout.class);
    target.viewAnimator = Utils.findRequiredViewAsType(source, R.id.anim_view, "field 'viewAnimator'", ViewAnimator.class);
    // Kept as a plain View with no cast, so a view of any type with this id is accepted.
    target.play_contrl = Utils.findRequiredView(source, R.id.play_contrl, "field 'play_contrl'");
    target.tv_video_name = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tv_video_name'", TextView.class);
    target.tv_play_count = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tv_play_count'", TextView.class);
    target.civ_video_like = Utils.findRequiredViewAsType(source, R.id.civ_video_like, "field 'civ_video_like'", CheckableImageView.class);
    target.tv_video_like_count = Utils.findRequiredViewAsType(source, R.id.tv_video_like_count, "field 'tv_video_like_count'", TextView.class);
    target.civ_user_like = Utils.findRequiredViewAsType(source, R.id.civ_user_like, "field 'civ_user_like'", CheckableImageView.class);
    target.tv_user_like_count = Utils.findRequiredViewAsType(source, R.id.tv_user_like_count, "field 'tv_user_like_count'", TextView.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btn_retry'", Button.class);
    target.comment_parent = Utils.findRequiredViewAsType(source, R.id.comment_parent, "field 'comment_parent'", ViewAnimator.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.iv_user_logo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'iv_user_logo'", ImageView.class);
    target.tv_user_description = Utils.findRequiredViewAsType(source, R.id.tv_user_description, "field 'tv_user_description'", TextView.class);
    target.tv_video_description = Utils.findRequiredViewAsType(source, R.id.tv_video_description, "field 'tv_video_description'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'rlv'", RecyclerView.class);
    target.slidePanel = Utils.findRequiredViewAsType(source, R.id.slidePanel, "field 'slidePanel'", SlidingUpPanelLayout.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", LinearLayout.class);
    target.video_content = Utils.findRequiredViewAsType(source, R.id.video_content, "field 'video_content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so it can be cleared before the views are nulled. A second
    // unbind then finds null and throws.
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected while the activity object lives on. After
    // this, dereferencing any of these fields in the activity throws NullPointerException.
    target.rootView = null;
    target.toolbar = null;
    target.surfaceView = null;
    target.iv_play = null;
    target.tv_time = null;
    target.tv_length = null;
    target.seekBar = null;
    target.iv_screen = null;
    target.progressLayout = null;
    target.viewAnimator = null;
    target.play_contrl = null;
    target.tv_video_name = null;
    target.tv_play_count = null;
    target.civ_video_like = null;
    target.tv_video_like_count = null;
    target.civ_user_like = null;
    target.tv_user_like_count = null;
    target.btn_retry = null;
    target.comment_parent = null;
    target.tv_comment_count = null;
    target.tv_user_name = null;
    target.iv_user_logo = null;
    target.tv_user_description = null;
    target.tv_video_description = null;
    target.rlv = null;
    target.slidePanel = null;
    target.dragView = null;
    target.video_content = null;
  }
}
