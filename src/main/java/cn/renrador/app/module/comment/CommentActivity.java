/*
 * Screen that lists the comments on one video and lets the user post a new one. Dagger fills the
 * presenter, the layout manager and the adapter before onCreate binds the views. The first load
 * starts only when the base class reports the user, because each request needs the user ID. After
 * that, the presenter answers through the View callbacks: renderList fills the adapter, and
 * commitResult handles a posted comment. Pages hold 20 items. Pull-to-refresh and a successful
 * post reload page 0. Scrolling to the footer of a full page asks for the next page.
 */
package cn.renrador.app.module.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import cn.renrador.app.R;
import cn.renrador.app.anotations.LinearLayoutManagerVertical;
import cn.renrador.app.base.BaseActivity;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.utils.PPWriteToast;
import cn.renrador.app.widget.ProgressLayout;
import cn.renrador.model.entity.CommentEntity;
import cn.renrador.model.entity.UserEntity;
import cn.renrador.model.entity.VideoEntity;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class CommentActivity extends BaseActivity implements CommentContract.View, View.OnClickListener {

    @Inject
    CommentPresenter presenter;
    @Inject
    @LinearLayoutManagerVertical
    LinearLayoutManager layoutManager;
    @Inject
    CommentAdapter adapter;
    @BindView(R.id.et_content)
    AppCompatEditText et_content;
    @BindView(R.id.iv_send)
    Button iv_send;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progress_view)
    ProgressLayout progressLayout;
    @BindView(R.id.anim_view)
    ViewAnimator va;


    VideoEntity videoEntity;

    /**
     * The video travels as a Parcelable extra under "data"; onCreate reads it back with the same
     * key.
     */
    public static void launch(Context context, VideoEntity entity) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("data", entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        videoEntity = getIntent().getParcelableExtra("data");
        // The full-screen progress stays up until renderList or showRetry replaces it.
        showLoading(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always asks for page 0, so renderList replaces the list rather than
                // appending to it. It reads the user ID from the userInfo field kept by the base
                // class.
                presenter.loadComments(videoEntity.getVideoID(), userInfo.getUserID(), 0);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The adapter's item count decides both whether more data can exist and which page
                // to ask for.
                int dataSize = adapter.getData().size();
                // A count that is not a multiple of 20 means the last page came back short, so
                // there is nothing more to load.
                if (dataSize % 20 != 0)
                    return;
                boolean isFooterShow = adapter.getFooterStatus();
                if (isFooterShow) {
                    // The footer sits one past the last data item, at index dataSize. Seeing it
                    // completely therefore means the user reached the end of the list.
                    int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastPosition == dataSize) {
                        // The page index is dataSize / 20 + 1. With 40 items loaded, for example,
                        // this requests page 3.
                        presenter.loadComments(videoEntity.getVideoID(), userInfo.getUserID(), dataSize / 20 + 1);
                    }
                }
            }
        });
        // Sending stays disabled until onTextChanged sees at least one character.
        iv_send.setEnabled(false);
        // Child 0 of the animator is the normal send control; onClick switches to child 1 while a
        // post is in flight.
        va.setDisplayedChild(0);
    }

    @Override
    protected void onUserInfoLoaded(UserEntity userEntity) {
        super.onUserInfoLoaded(userEntity);
        // The adapter needs the user and the video ID, so it is set up before any list data
        // arrives.
        adapter.setUpInfo(userEntity, videoEntity.getVideoID()); //设置用户类
        // This is the first load of the list; it waits until the user is known because the request
        // takes the user ID.
        presenter.loadComments(videoEntity.getVideoID(), userEntity.getUserID(), 0);
    }

    @OnTextChanged(value = R.id.et_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChanged(CharSequence s) {
        iv_send.setEnabled(s.length() > 0);
    }

    @Override
    protected void inject(BaseActivityComponent activityComponent) {
        DaggerCommentComponent.builder()
                .baseActivityComponent(activityComponent)
                .commentModule(new CommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with request code 0 and RESULT_OK reloads the user info, so that the following
        // calls use the new user ID and session.
        if (resultCode == RESULT_OK && requestCode == 0) {
            loadUserInfo(this);  // 重新获取用户信息
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showRefreshing(boolean b) {
        swipeRefreshLayout.setRefreshing(b);
    }

    @Override
    public void showFooter(boolean b) {
        adapter.showFooter(b);
    }

    @Override
    public void renderList(List<CommentEntity> list, boolean isAdd) {
        if (isAdd) {
            adapter.addData(list);
        } else {
            adapter.setData(list);
        }
        // The footer shows only after a full page of 20, which is the same rule the scroll
        // listener uses before it loads more.
        showFooter(list.size() == 20);
        showRefreshing(false);
        showLoading(false);
    }

    //第一次加载
    @Override
    public void showLoading(boolean b) {
        progressLayout.showProgress(b);
    }

    @Override
    public void showRetry(String msg) {
        progressLayout.showRetry(msg);
    }

    @Override
    public void commitResult(boolean isOk, String json) {
        et_content.setEnabled(true);
        if (isOk) {
            et_content.setText("");
            // After a successful post the list reloads from page 0, so the new comment appears.
            showRefreshing(true);
            presenter.loadComments(videoEntity.getVideoID(), userInfo.getUserID(), 0);
        } else {
            // On failure the user is fetched asynchronously to choose the message. A user ID above
            // 0 counts as logged in, so the toast reports a failed post; otherwise it asks the
            // user to log in.
            getAppComponent()
                    .getUserRepository()
                    .getUser(this)
                    .subscribe(new Action1<UserEntity>() {
                        @Override
                        public void call(UserEntity userEntity) {
                            if (userEntity.getUserID() > 0) {
                                Toast.makeText(CommentActivity.this, R.string.commit_fail, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(CommentActivity.this, R.string.user_unlogin_next, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });//异步获取

        }
        va.setDisplayedChild(0);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_send:
                // The emptiness check uses the trimmed text, so whitespace alone is refused. The
                // untrimmed text is what gets sent.
                if (!TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    va.setDisplayedChild(1);
                    // The input stays locked until commitResult re-enables it, which blocks edits
                    // while the post is in flight.
                    et_content.setEnabled(false);
                    presenter.commitComment(videoEntity.getVideoID(), userInfo.getUserID(), userInfo.getSession(), et_content.getText().toString());
                } else {
                    PPWriteToast.show(R.string.comment_content_length_error, Toast.LENGTH_SHORT);
                }
                break;
        }
    }
}
