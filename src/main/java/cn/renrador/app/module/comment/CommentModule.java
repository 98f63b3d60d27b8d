/*
 * Dagger module that hands out the activity it was built with, as both itself and its View. Each
 * adapter it creates is built with true.
 */
package cn.renrador.app.module.comment;

import cn.renrador.app.anotations.PerActivity;

import dagger.Provides;

@dagger.Module
public class CommentModule {
    CommentActivity activity;

    public CommentModule(CommentActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    public CommentActivity provideCommentAct() {
        return activity;
    }

    @PerActivity
    @Provides
    public CommentContract.View provideCommentView(CommentActivity act) {
        return act;
    }

    @PerActivity
    @Provides
    public CommentAdapter provideCommentAdapter() {
        return new CommentAdapter(true);
    }
}
