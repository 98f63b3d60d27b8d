/*
 * Plays one video on a SurfaceView through an injected MediaPlayer and shows its details, like
 * counts and comments in a sliding panel under the picture. The entity from launch is only read
 * for its id once user info has loaded. The presenter is then asked for data, and setUpVideoInfo
 * stores the entity, sizes the picture and starts asynchronous preparation. onPrepared enables the
 * controls and seeks to zero, and the first finished seek sets the ready flag that onClick waits
 * for. VideoUIHandler polls every 100 ms to move the seek bar. Full screen means landscape for
 * wide videos and a zero-height panel for the others.
 */
package cn.renrador.app.module.player;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.renrador.app.R;
import cn.renrador.app.anotations.LinearLayoutManagerVertical;
import cn.renrador.app.base.BaseActivity;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.message.UserInfoMessage;
import cn.renrador.app.module.comment.CommentActivity;
import cn.renrador.app.module.comment.CommentAdapter;
import cn.renrador.app.module.user.LoginActivity;
import cn.renrador.app.utils.helper.VideoUrlHelper;
import cn.renrador.app.widget.CheckableImageView;
import cn.renrador.app.widget.ProgressLayout;
import cn.renrador.app.wxapi.SharePageEntity;
import cn.renrador.model.entity.CommentEntity;
import cn.renrador.model.entity.UserEntity;
import cn.renrador.model.entity.VideoEntity;

import com.bumptech.glide.Glide;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own player, surface, seek bar, click and layout listener, so every callback
 * reads and writes the same fields.
 */
public class VideoPlayerActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener, VideoPlayerContract.View,
        MediaPlayer.OnPreparedListener, SurfaceHolder.Callback2, View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        View.OnLayoutChangeListener {

    /**
     * Milliseconds each show or hide animation of the playback controls takes.
     */
    private final int ANIM_DURATION = 300;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView rlv;
    @BindView(R.id.slidePanel)
    SlidingUpPanelLayout slidePanel;
    @BindView(R.id.dragView)
    LinearLayout dragView;
    @BindView(R.id.video_content)
    FrameLayout video_content;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.anim_view)
    ViewAnimator viewAnimator;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.play_contrl)
    View play_contrl;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_length)
    TextView tv_length;
    @BindView(R.id.civ_video_like)
    CheckableImageView civ_video_like;
    @BindView(R.id.tv_video_like_count)
    TextView tv_video_like_count;
    @BindView(R.id.tv_video_description)
    TextView tv_video_description;
    @BindView(R.id.civ_user_like)
    CheckableImageView civ_user_like;
    @BindView(R.id.tv_user_like_count)
    TextView tv_user_like_count;
    @BindView(R.id.iv_user_logo)
    ImageView iv_user_logo;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_description)
    TextView tv_user_description;
    @BindView(R.id.progress_view)
    ProgressLayout progressLayout;
    @BindView(R.id.btn_retry)
    Button btn_retry;
    @BindView(R.id.comment_parent)
    ViewAnimator comment_parent;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.tv_video_name)
    TextView tv_video_name;
    @BindView(R.id.tv_play_count)
    TextView tv_play_count;

    /**
     * Panel shadow in pixels, set to 4dp in onCreate; it is cleared while dragging and in
     * landscape, then put back.
     */
    int mPanelShadowHeight = 0;

    @Inject
    VideoPlayerPresenter presenter;
    @Inject
    MediaPlayer mediaPlayer;
    @Inject
    CommentAdapter commentAdapter;
    @LinearLayoutManagerVertical
    @Inject
    LinearLayoutManager layoutManager;
    @Inject
    ValueAnimator actionBarAnim;
    @Inject
    VideoUIHandler uiHandler;
    VideoEntity mVideoEntity;

    /**
     * Set only by onSeekComplete, so it stays false between onPrepared and the first finished seek
     * to zero; onClick shows a toast and ignores every button until then.
     */
    private boolean mMediaPrepared = false;

    /**
     * Starts as the dimension resource, and setUpVideoInfo replaces it for wide videos; it is
     * reused as both panel height and video bottom margin whenever full screen is left.
     */
    private int mPanelHeight = 0;
    /**
     * True from the start of a seek bar drag until the seek it causes completes; it stops the
     * polling from moving the thumb under the finger and tells onSeekComplete to restart playback.
     */
    private boolean isTrackingTouch = false;
    SimpleDateFormat formatM = new SimpleDateFormat("mm:ss", Locale.CHINA);
    SimpleDateFormat formatH = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    /**
     * Posted on video_content by hideMediaContrlBarDelay and removed on pause; it first removes
     * any other pending copy so only this run hides the controls.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            video_content.removeCallbacks(hideRunnable);
            setMediaContrlStatus(false);
        }
    };

    /**
     * The entity travels as the parcelable "data" extra; onUserInfoLoaded finishes the activity if
     * it is missing.
     */
    public static void launch(Context context, VideoEntity entity) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("data", entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        // Lengths and positions are durations, not clock times: formatted in UTC they carry no
        // zone offset.
        formatM.setTimeZone(TimeZone.getTimeZone("UTC"));
        formatH.setTimeZone(TimeZone.getTimeZone("UTC"));
        btn_retry.setVisibility(View.GONE);
        mPanelHeight = (int) getResources().getDimension(R.dimen.video_player_pannel_height);
        // 4dp converted to pixels for the current screen density, e.g. 12 px at a density of 3.0.
        mPanelShadowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        // The details panel stays locked until onPrepared, so it cannot be dragged open before the
        // video is ready.
        slidePanel.setEnabled(false);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        slidePanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // Pads the panel top by the toolbar height in proportion to how far it is open,
                // e.g. a 168 px toolbar at offset 0.5 gives 84 px, so the expanded panel ends
                // below the toolbar.
                int h = toolbar.getHeight();
                dragView.setPadding(0, (int) (h * slideOffset), 0, 0);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Any settled state brings the controls back, and opening the panel fully pauses
                // playback through the play button so its icon and hide timer stay in step.
                slidePanel.setShadowHeight(newState == SlidingUpPanelLayout.PanelState.DRAGGING ? 0 : mPanelShadowHeight);
                setMediaContrlStatus(true);
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    // performClick runs onClick, so this pause only takes effect once the ready
                    // flag is set.
                    if (mediaPlayer.isPlaying()) {
                        iv_play.performClick();
                    }
                    dragView.setBackgroundColor(ContextCompat.getColor(VideoPlayerActivity.this, R.color.colorPrimary));
                    setStatusBarColor(ContextCompat.getColor(VideoPlayerActivity.this, R.color.colorPrimary));
                    toolbar.setBackgroundColor(ContextCompat.getColor(VideoPlayerActivity.this, android.R.color.transparent));
                } else {
                    dragView.setBackgroundColor(Color.TRANSPARENT);
                    setStatusBarColor(Color.BLACK);
                    toolbar.setBackgroundColor(ContextCompat.getColor(VideoPlayerActivity.this, R.color.color_half_transparent));
                }
            }
        });
        progressLayout.showProgress(false);
        surfaceView.getHolder().addCallback(this);
        mediaPlayer.setLooping(false);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setScreenOnWhilePlaying(true);
        seekBar.setOnSeekBarChangeListener(this);
        video_content.addOnLayoutChangeListener(this);
        // Disabled until onPrepared sets its maximum to the duration; seek bar progress is a
        // position in milliseconds from then on.
        seekBar.setEnabled(false);
        rlv.setLayoutManager(layoutManager);
        rlv.setAdapter(commentAdapter);
        // Starts the 100 ms polling at once; until playback begins each tick finds the player not
        // playing and leaves the bar alone.
        uiHandler.start();
    }

    @Override
    protected void onUserInfoLoaded(UserEntity userInfo) {
        super.onUserInfoLoaded(userInfo);
        // The full entity is only used for its id here; the presenter is asked to load the video
        // for this user.
        VideoEntity data = getIntent().getParcelableExtra("data");
        if (data != null) {
            presenter.load(data.getVideoID(), userInfo.getUserID());
        } else {
            finish();
        }
    }

    /**
     * Below API 21 there is no status bar colour call, so the colour changes are simply skipped
     * there.
     */
    private void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers calls after onDestroy has released and cleared the player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            iv_play.performClick();
        }
    }

    /**
     * viewAnimator children: 0 is the loading view, 1 the ready view and 2 the error view.
     */
    private void showVideoProgress(boolean show) {
        viewAnimator.setDisplayedChild(show ? 0 : 1);
    }

    /**
     * comment_parent children: 0 is the list, 1 the empty text and 2 the comments-disabled view
     * set by showDisableComment.
     */
    private void showCommentListEmpty(boolean b) {
        comment_parent.setDisplayedChild(b ? 1 : 0);
    }

    private void showDisableComment() {
        comment_parent.setDisplayedChild(2);
    }

    private void showVideoError() {
        viewAnimator.setDisplayedChild(2);
    }

    @Override
    protected void inject(BaseActivityComponent baseActivityComponent) {
        DaggerVideoPlayerComponent.builder()
                .baseActivityComponent(baseActivityComponent)
                .videoPlayerModule(new VideoPlayerModule(this))
                .build()
                .inject(this);
    }

    /**
     * Needs mVideoEntity to be set already, since it reads the comment flag from it.
     */
    @Override
    public void renderComments(List<CommentEntity> entities) {
        showLoading(false);
        // With comments turned off the list is not filled, so the disabled view chosen in
        // setUpVideoInfo stays on screen.
        if (mVideoEntity.getIsComment() == 1) {
            commentAdapter.setData(entities);
            showCommentListEmpty(entities == null || entities.size() == 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling before the player is released, so no tick reads a released player.
        uiHandler.stop();
        if (mediaPlayer.isPlaying())
            mediaPlayer.stop();
        mediaPlayer.release();
        // Cleared so the null checks in onPause, surfaceDestroyed and updateVideoProgress skip the
        // player once released.
        mediaPlayer = null;
    }

    @Override
    protected boolean shouldKickToLogin() {
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        seekBar.setProgress(0);
        // Rewinding to zero also runs onSeekComplete; isTrackingTouch is false then, so nothing
        // restarts and the play icon shows.
        mediaPlayer.seekTo(0);
        tv_time.setText(formatTimeStr(0));
        iv_play.setImageResource(R.drawable.selector_video_play_btn);
        setMediaContrlStatus(true);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        showVideoError();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires for user drags and for the polling's setProgress, so the time label follows both.
        tv_time.setText(formatTimeStr(progress));
    }

    private String formatTimeStr(long timeMill) {
        // Values in milliseconds: 0 or below gives "00:00", 75000 gives "01:15", and 3725000 is
        // over an hour so it gives "01:02:05".
        return timeMill <= 0 ? "00:00" : (timeMill < DateUtils.HOUR_IN_MILLIS ? formatM.format(timeMill) : formatH.format(timeMill));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Pauses while the thumb is being dragged, but sets the flag whether or not it was
        // playing.
        isTrackingTouch = true;
        if (mediaPlayer.isPlaying()) {
            iv_play.performClick();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek is sent only on release; onSeekComplete then clicks play, so playback runs
        // after any drag.
        mediaPlayer.seekTo(seekBar.getProgress());
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (isTrackingTouch) {
            iv_play.performClick();
            isTrackingTouch = false;
        }
        // The first time this runs it is the seek to zero from onPrepared, which unlocks the
        // controls.
        mMediaPrepared = true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        slidePanel.setEnabled(true);
        showVideoProgress(false);
        seekBar.setEnabled(true);
        // Duration and progress are both in milliseconds, so a 90000 ms video gives a bar running
        // 0 to 90000.
        seekBar.setMax(mp.getDuration());
        tv_length.setText(formatTimeStr(mp.getDuration()));
        // The seek completing is what sets the ready flag.
        mediaPlayer.seekTo(0);
        // Taps on the picture are only handled once the media is prepared.
        video_content.setOnClickListener(this);
    }

    /**
     * Fits the surface inside the view and keeps the video's aspect ratio. A 1920x1080 video
     * (1.78) in a 1080x1920 view (0.56) is wider than the view, so it gets width 1080 and height
     * 1080 / 1.78 = 607.
     */
    private void fixVideoSize(int viewWidth, int viewHeight) {
        double rateVideo = mVideoEntity.getWidth() * 1f / mVideoEntity.getHeight();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        double rateView = viewWidth * 1f / viewHeight;
        // The wider ratio decides which side fills the view; the other side is scaled to match.
        if (rateVideo >= rateView) {
            params.width = viewWidth;
            params.height = (int) (viewWidth / rateVideo);
        } else {
            params.height = viewHeight;
            params.width = (int) (viewHeight * rateVideo);
        }
        surfaceView.setLayoutParams(params);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Layout changes before the entity arrives are ignored, since the ratio needs its width
        // and height.
        if (mVideoEntity != null) {
            if (bottom != oldBottom) {
                //旋转视频大小
                fixVideoSize(video_content.getWidth(), video_content.getHeight());
            }
        }
    }

    private void initMediaResource(String mediaPath) {
        try {
            // Any failure in setting the source or starting preparation switches to the error
            // view; the loading view shows only after prepareAsync was called.
            mediaPlayer.setDataSource(mediaPath);
            mediaPlayer.prepareAsync();
            showVideoProgress(true);
        } catch (Exception e) {
            e.printStackTrace();
            showVideoError();
        }
    }

    @Override
    public void setUpVideoInfo(VideoEntity entity) {
        mVideoEntity = entity;
        commentAdapter.setUpInfo(userInfo, entity.getVideoID());
        String path = VideoUrlHelper.instance(mVideoEntity).getPlayUrl();
        initMediaResource(path);
        civ_video_like.setChecked(entity.getIsMyLike() == 1);
        tv_video_like_count.setText(String.valueOf(entity.getVideoLike()));
        tv_video_description.setText(entity.getAbout());
        civ_user_like.setChecked(entity.getMyUserLike() == 1);
        tv_user_like_count.setText(String.valueOf(entity.getUserLike()));
        // Only the value 0 shows the disabled view; renderComments fills the list only for value
        // 1.
        if (mVideoEntity.getIsComment() == 0) {
            showDisableComment();
        }
        tv_comment_count.setText(String.valueOf(entity.getCommentCount()));
        tv_video_name.setText(entity.getName());
        tv_play_count.setText(getString(R.string.play_count, entity.getPlayCount()));
        //当视频为宽高比宽时候，切换到跟高等于宽的竖屏状态
        if (mVideoEntity.getWidth() > mVideoEntity.getHeight()) {
            // Height the picture needs at the full width of video_content, e.g. a 1920x1080 video
            // in a 1080 px wide view needs 1080 / 1920 * 1080 = 607 px.
            int h = (int) (mVideoEntity.getHeight() * 1f / mVideoEntity.getWidth() * video_content.getWidth());
            // The panel takes all the space under the picture, e.g. a 1920 px root minus 607 gives
            // 1313 px, and that value later restores the layout after full screen.
            mPanelHeight = rootView.getHeight() - h;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) video_content.getLayoutParams();
            params.bottomMargin = mPanelHeight;
            video_content.setLayoutParams(params);
            slidePanel.setPanelHeight(mPanelHeight);
        } else {
            fixVideoSize(video_content.getWidth(), video_content.getHeight());
        }
    }

    @Override
    public void setVideoUser(UserEntity user) {
        String imageUri = user.getAvatar();
        Glide.with(this)
                .load(imageUri)
                .placeholder(R.mipmap.ic_avatar_default_circle)
                .error(R.mipmap.ic_avatar_default_circle)
                .bitmapTransform(new CropCircleTransformation(this))
                .dontAnimate()
                .into(iv_user_logo);
        tv_user_description.setText(user.getAbout());
        tv_user_name.setText(user.getUserName());
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The player draws on the surface handed over here and again in surfaceChanged.
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Pauses through the play button when the surface goes away, so the icon and hide timer
        // match.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            iv_play.performClick();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) video_content.getLayoutParams();
        // Landscape fills the screen with the video and pushes the panel down by its own height.
        // The positive translation is what onBackPressed and the screen button read as full
        // screen.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.bottomMargin = 0;
            iv_screen.setImageResource(R.drawable.selector_video_full_screen_shrink);
            dragView.setTranslationY(mPanelHeight);
            slidePanel.setShadowHeight(0);
        } else {
            params.bottomMargin = mPanelHeight;
            iv_screen.setImageResource(R.drawable.selector_video_full_screen);
            slidePanel.setShadowHeight(mPanelShadowHeight);
            dragView.setTranslationY(0);
        }
        video_content.setLayoutParams(params);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel, then leaves full screen, and only then leaves the
        // activity.
        if (slidePanel.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            slidePanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (slidePanel.getPanelHeight() == 0 || dragView.getTranslationY() > 0) {
            iv_screen.performClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Every button, tap and like is ignored with a toast until an entity exists and the first
        // seek has completed.
        if (mVideoEntity == null || !mMediaPrepared) {
            Toast.makeText(this, "资源加载中...", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean state;
        switch (v.getId()) {
            case R.id.video_content:
                // A translation of zero means the controls are showing, so a tap hides them.
                if (play_contrl.getTranslationY() == 0) {
                    setMediaContrlStatus(false);
                } else {
                    setMediaContrlStatus(true);
                    if (mediaPlayer.isPlaying()) {
                        // When shown during playback they hide again after 3 seconds; while paused
                        // they stay.
                        hideMediaContrlBarDelay();
                    }
                }
                break;
            case R.id.iv_play:
                // Pausing removes the pending hide so paused controls stay visible; starting
                // schedules one.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    iv_play.setImageResource(R.drawable.selector_video_play_btn);
                    video_content.removeCallbacks(hideRunnable);
                } else {
                    mediaPlayer.start();
                    iv_play.setImageResource(R.drawable.selector_video_pause_btn);
                    hideMediaContrlBarDelay();
                }
                break;
            case R.id.iv_screen:
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) video_content.getLayoutParams();
                // Pressed while already in full screen: landscape goes back to portrait through
                // onConfigurationChanged, and portrait gets the panel back.
                if (slidePanel.getPanelHeight() == 0 || dragView.getTranslationY() > 0) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏显示，切换到竖屏
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {//竖屏显示
                        slidePanel.setPanelHeight(mPanelHeight);
                        params.bottomMargin = mPanelHeight;
                        iv_screen.setImageResource(R.drawable.selector_video_full_screen);
                    }
                } else {//切换全屏
                    // Wide videos go full screen by rotating to landscape; tall or square ones
                    // stay in portrait and just hide the panel.
                    if (mVideoEntity.getHeight() < mVideoEntity.getWidth()) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        slidePanel.setPanelHeight(0);
                        params.bottomMargin = 0;
                        iv_screen.setImageResource(R.drawable.selector_video_full_screen_shrink);
                    }
                }
                video_content.setLayoutParams(params);
                break;
            case R.id.like:
                if (!userInfo.isEmpty()) {
                    // Updates the count and icon before the server call. The count cannot go below
                    // zero, e.g. 0 likes and an unlike gives -1, shown as 0.
                    state = !civ_video_like.isChecked();
                    int count;
                    if (state) {
                        count = mVideoEntity.getVideoLike() + 1;
                    } else {
                        count = mVideoEntity.getVideoLike() - 1;
                    }
                    // Also guards against a server count that was already 0 while the video showed
                    // as liked.
                    count = Math.max(count, 0);
                    mVideoEntity.setVideoLike(count);
                    tv_video_like_count.setText(String.valueOf(count));
                    civ_video_like.setChecked(state);
                    presenter.videoLike(mVideoEntity.getVideoID(), userInfo.getUserID(), userInfo.getSession(), state);
                } else {
                    LoginActivity.launch(this);
                }
                break;
            case R.id.comment:
                launchComment();
                break;
            case R.id.iv_share:
                String shareUri = VideoUrlHelper.instance(mVideoEntity).getShareUrl();
                SharePageEntity shareEntity = new SharePageEntity.ShareBuilder(shareUri)
                        .setTitle(mVideoEntity.getName())
                        .setContent(mVideoEntity.getAbout())
                        .setThumbUrl(mVideoEntity.getSnapshot())
                        .build();
                shareEntity.doShare(this);
                break;
            case R.id.user_like:
                if (!userInfo.isEmpty()) {
                    state = !civ_user_like.isChecked();
                    // Same optimistic toggle as the video like; users without login go to
                    // LoginActivity instead.
                    int count = state ? mVideoEntity.getUserLike() + 1 : mVideoEntity.getUserLike() - 1;
                    count = Math.max(count, 0);
                    mVideoEntity.setUserLike(count);
                    tv_user_like_count.setText(String.valueOf(count));
                    civ_user_like.setChecked(state);
                    presenter.userLike(this.userInfo.getUserID(), state);
                } else {
                    LoginActivity.launch(this);
                }
                break;
            case R.id.btn_go_comment:
                launchComment();
                break;
        }
    }

    private void launchComment() {
        // Only the value 1 opens the comment screen; any other value shows the comments-disabled
        // toast.
        if (mVideoEntity.getIsComment() == 1) {
            CommentActivity.launch(this, mVideoEntity);
        } else {
            Toast.makeText(this, R.string.comment_disable, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering replays the sticky login message, so onLoginStateUpdate runs right after
        // each start.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so the last login message is delivered as soon as onStart registers. Before the video
     * is loaded there is nothing to update; setUpVideoInfo passes the user on then.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginStateUpdate(UserInfoMessage msg) {
        if (mVideoEntity != null) {
            commentAdapter.setUpInfo(msg.getUserInfo(), mVideoEntity.getVideoID());
        }
    }

    private void hideMediaContrlBarDelay() {
        // Each call posts another copy; hideRunnable removes the pending copies when one of them
        // runs.
        video_content.postDelayed(hideRunnable, 3000);
    }

    @Override
    public void setMediaContrlStatus(boolean show) {
        if (show) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
        iv_play.animate().alpha(show ? 1 : 0).setDuration(ANIM_DURATION).start();
        // Hidden controls slide down by their own height, which is the non-zero translation the
        // tap handler checks.
        play_contrl.animate()
                .translationY(show ? 0 : play_contrl.getHeight())
                .setDuration(ANIM_DURATION).start();
        // The play icon is only shown or hidden when the loading view is not displayed.
        if (viewAnimator.getDisplayedChild() != 0) {
            iv_play.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showLoading(boolean show) {
        progressLayout.showProgress(show);
    }

    @Override
    public void showRetry(String msg) {
        this.progressLayout.showRetry(msg);
    }

    @Override
    public void likeVideoResult(boolean state) {

    }

    @Override
    public void likeUserResult(boolean state) {

    }

    @Override
    public void likeCommentResult(boolean state) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void updateVideoProgress() {
        // Skipped while dragging, when paused and after release, so the bar only moves during
        // playback.
        if (mediaPlayer != null &&
                !isTrackingTouch &&
                mediaPlayer.isPlaying())
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
    }

    /**
     * Static with a weak reference, so queued messages do not keep a finished activity alive.
     */
    public static class VideoUIHandler extends Handler {

        /**
         * The only message type; it drives the seek bar polling.
         */
        private final int MSG_UPDATE_SEEKBAR = 1;
        private WeakReference<VideoPlayerActivity> mActivityRef = null;

        public VideoUIHandler(VideoPlayerActivity activity) {
            mActivityRef = new WeakReference<>(activity);
        }

        /**
         * Sends the first tick; each tick sends the next.
         */
        public void start() {
            sendEmptyMessage(MSG_UPDATE_SEEKBAR);
        }

        public void stop() {
            // A null token removes every pending message and callback on this handler.
            removeCallbacksAndMessages(null);
        }

        VideoPlayerContract.View getContextVideoView() {
            return mActivityRef.get();
        }

        @Override
        public void handleMessage(Message msg) {
            VideoPlayerContract.View iView = getContextVideoView();
            // Once the activity has been collected the loop stops here instead of queuing another
            // tick.
            if (iView == null) {
                removeCallbacksAndMessages(null);
                return;
            }
            switch (msg.what) {
                case MSG_UPDATE_SEEKBAR: {
                    // Clearing queued ticks before posting the next one keeps a single pending
                    // tick even if start was called more than once.
                    removeMessages(MSG_UPDATE_SEEKBAR);
                    iView.updateVideoProgress();
                    // Polls again in 100 ms, so the seek bar moves about ten times a second.
                    sendEmptyMessageDelayed(MSG_UPDATE_SEEKBAR, 100);
                }
                break;
            }
        }
    }
}
