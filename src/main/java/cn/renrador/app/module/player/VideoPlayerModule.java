/*
 * Supplies the video player screen's objects from one activity. It returns the stored activity and
 * creates a new media player, presenter, comment adapter, UI handler or action bar color animator
 * each time the matching method runs. Activity scope lets the component keep one of each.
 */
package cn.renrador.app.module.player;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;

import cn.renrador.app.R;
import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.module.comment.CommentAdapter;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoPlayerModule{
    /**
     * Set once in the constructor; every provider that needs the activity receives it through
     * getVideoPlayerActivity.
     */
    VideoPlayerActivity activity;

    public VideoPlayerModule(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    VideoPlayerActivity getVideoPlayerActivity(){
        return activity;
    }

    @Provides
    @PerActivity
    MediaPlayer provideMediaPlayer(){
        return new MediaPlayer();
    }

    @Provides
    @PerActivity
    VideoPlayerPresenter providePlayerPresenter(VideoPlayerActivity act, Gson gson){
        return new VideoPlayerPresenter(act, gson);
    }

    @Provides
    @PerActivity
    CommentAdapter provideCommentAdapter(){
        return new CommentAdapter(false);
    }


    @Provides
    @PerActivity
    VideoPlayerActivity.VideoUIHandler provideUIHandler(final VideoPlayerActivity act){
        return new VideoPlayerActivity.VideoUIHandler(act);
    }

    @Provides
    @PerActivity
    ValueAnimator provideValueAnimator(final VideoPlayerActivity act){

        // Animates an ARGB color from the half-transparent color to fully transparent.
        // ArgbEvaluator blends each channel separately, so 150 ms into the 300 ms run each channel
        // sits midway between the two colors.
        ValueAnimator argbAnimator = ObjectAnimator.ofObject(new ArgbEvaluator(),
                ContextCompat.getColor(act, R.color.color_half_transparent),
                ContextCompat.getColor(act, android.R.color.transparent));
        argbAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The evaluator yields an Integer color, hence the cast. Each frame replaces the
                // action bar background with a new ColorDrawable.
                act.getSupportActionBar().setBackgroundDrawable(new ColorDrawable((Integer) valueAnimator.getAnimatedValue()));
            }
        });
        argbAnimator.setDuration(300);
        return argbAnimator;
    }
}
