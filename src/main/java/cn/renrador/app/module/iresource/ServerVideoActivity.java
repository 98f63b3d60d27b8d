/*
 * Shows the signed-in user's videos stored on the server in a pull-to-refresh list and lets a
 * long-pressed item be deleted. Dagger fills in the layout manager, adapter and presenter. The
 * presenter fetches pages and delete results and calls back into the View methods here:
 * renderList, showFooter, showLoading, showRefreshing, showRetry and reslultCode. Every reload
 * asks for offset 0 using userInfo's ID and session, so userInfo must be set before any reload
 * runs. Reloads come from the user info arriving, pull-to-refresh, the retry button, onRestart, a
 * successful delete and a sticky ServerVideoMessage.
 */
package cn.renrador.app.module.iresource;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renrador.app.R;
import cn.renrador.app.anotations.LinearLayoutManagerVertical;
import cn.renrador.app.base.BaseActivity;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.message.ServerVideoMessage;
import cn.renrador.app.utils.Utils;
import cn.renrador.app.widget.ProgressLayout;
import cn.renrador.model.entity.UserEntity;
import cn.renrador.model.entity.VideoEntity;
import cn.renrador.utils.log.CLog;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("all")
public class ServerVideoActivity extends BaseActivity implements ServerVideoContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.my_video_progress_view)
    ProgressLayout progressLayout;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_retry)
    Button btnRetry;


    /**
     * Injected with the vertical qualifier, so the list scrolls top to bottom.
     */
    @Inject
    @LinearLayoutManagerVertical
    LinearLayoutManager manager;
    /**
     * The adapter and presenter come from the activity-scoped ServerVideoComponent built in
     * inject.
     */
    @Inject
    ServerVideoAdapter adapter;
    @Inject
    ServerVideoPresenter presenter;

    /**
     * Passes no extras, because the list is chosen by userInfo rather than by anything in the
     * intent.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ServerVideoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void inject(BaseActivityComponent baseActivityComponent) {
        // Wraps this activity in a ServerVideoModule so that the presenter receives this same
        // activity as its ServerVideoContract.View.
        DaggerServerVideoComponent
                .builder()
                .baseActivityComponent(baseActivityComponent)
                .serverVideoModule(new ServerVideoModule(this))
                .build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video_class);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must follow setContentView, because the bindings look the views up in the window's
        // content and fail on any missing ID.
        ButterKnife.bind(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The spinner stays up until the presenter's first non-null result calls
        // showLoading(false).
        progressLayout.showProgress(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        // The manager and adapter must already be injected at this point, or the list gets null
        // collaborators.
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnVideoItemLongClickListener(new ServerVideoAdapter.OnVideoItemLongClickListener() {
            @Override
            public void deleteVideo(VideoEntity video) {
                if (video != null) {
                    // The user ID falls back to 0 when userInfo is null.
                    long userId = 0;
                    if (userInfo != null) userId = userInfo.getUserID();
                    presenter.deleteVideo(video.getVideoID(), userId,
                            userInfo.getSession());
                }
            }
        });
    }


    /**
     * Loads the first page here, since reload reads userInfo.
     */
    @Override
    protected void onUserInfoLoaded(UserEntity user) {
        super.onUserInfoLoaded(user);
        CLog.d(user.toString());
        reload();
    }

    @OnClick(R.id.btn_retry)
    void onReTry() {
        reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears the presenter down along with the screen, because the presenter holds this
        // activity as its View.
        presenter.destory();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits events to the started period.
        // Because the subscriber is sticky, registering delivers the last posted
        // ServerVideoMessage straight away.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for any ServerVideoMessage, including the sticky one that
     * reslultCode posts after a delete, which reloads the list a second time.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onListChanged(ServerVideoMessage msg) {
        reload();
    }

    private void reload() {
        // Always requests offset 0, so the presenter calls renderList with isReload true and
        // replaces the list instead of appending to it.
        presenter.loadData(userInfo.getUserID(), userInfo.getSession(), 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_video_class_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            // Opens the local video screen. Other items, such as home-up, fall through to the base
            // handling.
            case R.id.action_my_video:
                startActivity(new Intent(this, LocalVideoActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void showRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showFooter(boolean show) {
        adapter.showFooter(show);
    }

    @Override
    public void renderList(List<VideoEntity> list, boolean isReload) {
        // True replaces the adapter data and false appends to it. The presenter passes true only
        // when skip was 0.
        if (isReload)
            adapter.setData(list);
        else
            adapter.addData(list);
    }


    @Override
    public void showLoading(boolean show) {
        progressLayout.showProgress(show);
    }

    @Override
    public void showRetry(String msg) {
        // The msg argument is ignored. The text shown is net_error when there is no network and
        // btn_retry otherwise.
        if (!Utils.isNetworkAvailable(getContext())) {
            //设置错误信息文字
            progressLayout.showRetry(getString(R.string.net_error));
        } else {
            //设置错误信息文字
            progressLayout.showRetry(getString(R.string.btn_retry));
        }
        // Hides btnRetry every time, so the retry message appears only in progressLayout.
        btnRetry.setVisibility(android.view.View.GONE);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void reslultCode(int code) {
        // 1 means the presenter saw status "1" for a delete. The list is cleared, reloaded and a
        // ServerVideoMessage(-1, null) is posted sticky for subscribers. Any other code changes
        // nothing.
        if (code == 1) {
            adapter.setData(null);
            reload();
            EventBus.getDefault().postSticky(new ServerVideoMessage(-1, null));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the list when the user comes back, for example from LocalVideoActivity.
        reload();
    }
}
