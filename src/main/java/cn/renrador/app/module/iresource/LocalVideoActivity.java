/*
 * Shows the videos found in the app's video cache directory as a list and routes user actions on
 * them. The injected presenter is asked to load files, and renderList wraps each VideoEntity for
 * the adapter. The first load in onCreate and pull-to-refresh both go through reload. A tap plays
 * a video in an outside player, and a long press opens LocalVideoDialog, whose callbacks come back
 * here to publish, rename, share or start multi-select. Multi-select runs as an ActionMode whose
 * menu toggles select-all and confirms deletion; actionMode and mSelectTag hold that mode's state
 * until it closes.
 */
package cn.renrador.app.module.iresource;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import cn.renrador.app.R;
import cn.renrador.app.anotations.LinearLayoutManagerVertical;
import cn.renrador.app.base.BaseActivity;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.common.RenameFileDialog;
import cn.renrador.app.config.CacheConfig;
import cn.renrador.app.message.VideoMessage;
import cn.renrador.app.module.user.LoginActivity;
import cn.renrador.app.noteboard.RecordNoteActivity;
import cn.renrador.app.widget.ProgressLayout;
import cn.renrador.model.entity.VideoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's View, LocalVideoDialog's callback target and the rename dialog's
 * result receiver. LocalVideoDialog finds it by casting its host context in onAttach, so this
 * class must keep implementing DialogCallback.
 */
public class LocalVideoActivity extends BaseActivity implements LocalVideoContract.View, ActionMode.Callback, LocalVideoContract.DialogCallback, RenameFileDialog.EditFileNameCallback {
    @BindView(R.id.progress_view)
    ProgressLayout progressLayout;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The LinearLayoutManagerVertical qualifier selects which layout manager binding the component
     * injects here.
     */
    @LinearLayoutManagerVertical
    @Inject
    LinearLayoutManager layoutManager;
    @Inject
    LocalVideoContract.Presenter presenter;
    @Inject
    LocalVideoAdapter adapter;
    /**
     * Non-null only while the multi-select mode is open. onClick uses it to tell a tap in that
     * mode from a tap that plays the video, and onDestroyActionMode clears it.
     */
    protected ActionMode actionMode;
    /**
     * True when the last select-all toggle selected everything. It drives the select-all menu
     * title and is reset to false when the mode ends.
     */
    private boolean mSelectTag = false;

    public static void launch(Context ctx) {
        ctx.startActivity(new Intent(ctx, LocalVideoActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_video);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        rlv.setLayoutManager(layoutManager);
        rlv.setAdapter(adapter);
        // Shows the progress view before the first load; renderList later hides it or replaces it
        // with the retry view.
        showLoading(true);
        reload();
    }

    @Override
    protected boolean shouldKickToLogin() {
        // Returning false opts this screen out of the base class's login redirect. publisVideo
        // checks login itself, only when publishing.
        return false;
    }

    private void reload() {
        // The first load and pull-to-refresh both call this, always with the video directory name
        // from CacheConfig.
        presenter.loadFiles(CacheConfig.Dir.DIR_NAME_VIDEO);
    }


    @Override
    protected void inject(BaseActivityComponent baseActivityComponent) {
        // Builds the per-activity component from the shared base component and a module holding
        // this activity, so the presenter and adapter are created with this activity as their
        // View.
        DaggerLocalVideoComponent.builder()
                .baseActivityComponent(baseActivityComponent)
                .localVideoModule(new LocalVideoModule(this))
                .build().inject(this);
    }


    @Override
    public void showRefreshing(boolean b) {
        swipeRefreshLayout.setRefreshing(b);
    }

    @Override
    public void showFooter(boolean b) {
        adapter.showFooter(false);
    }

    @Override
    public void renderList(List<VideoEntity> list, boolean isAdd) {
        // With isAdd true the adapter data is left untouched and only the indicators change. A
        // full load replaces the adapter data with one wrapper per entity, in list order.
        if (!isAdd) {
            List<LocalVideoAdapter.VideoEntityWrapper> data = new ArrayList<>();
            for (VideoEntity v : list) {
                data.add(new LocalVideoAdapter.VideoEntityWrapper(v));
            }
            adapter.setData(data);
        }
        showRefreshing(false);
        // With 3 videos the progress view is hidden and the list shows. With none, the retry view
        // shows the empty-list message instead.
        if (list.size() > 0) {
            showLoading(false);
        } else {
            showRetry(getString(R.string.act_my_class_list_empty));
        }
    }

    @Override
    public void notifyDeleted(LocalVideoAdapter.VideoEntityWrapper entity) {
        adapter.notifyItemRemoved(entity);
        // Posts a sticky VideoMessage with code 0 and the deleted file's name, so EventBus
        // subscribers that register later still receive the latest one.
        EventBus.getDefault().postSticky(new VideoMessage(0, entity.getVideoEntity().getName()));
    }

    @Override
    public void showLoading(boolean b) {
        progressLayout.showProgress(b);
    }

    @Override
    public void startEditMode() {
        // Opens the contextual action mode with this activity as its callback, then switches the
        // adapter into selection mode. onDestroyActionMode reverses both steps.
        actionMode = startActionMode(this);
        adapter.setMode(true);
    }

    @Override
    public void onItemLongClick(VideoEntity videoEntity) {
        // The dialog receives the entity through its arguments and reports the chosen action back
        // through this activity's DialogCallback methods.
        LocalVideoDialog.newInstance(videoEntity)
                .show(getSupportFragmentManager(),"local_video");
    }

    @Override
    @Optional
    @OnClick({R.id.list_item})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.list_item:
                // While selecting, a tap does not play the video. It only invalidates the mode, so
                // onPrepareActionMode recounts the selection and updates the title and menu.
                if (actionMode != null) {
                    actionMode.invalidate();
                    break;
                }
                // The tapped row's tag is cast to its wrapper, so every list_item view must carry
                // one.
                LocalVideoAdapter.VideoEntityWrapper vw = (LocalVideoAdapter.VideoEntityWrapper) v.getTag();
                File videoFile = new File(vw.getVideoEntity().getPath());
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, "cn.renrador.app.provider", videoFile);
                } else {
                    uri = Uri.fromFile(videoFile);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(uri, "video/*");

                // MATCH_DEFAULT_ONLY lists the activities that an implicit startActivity can
                // resolve to, which are the ones the grant loop below must cover.
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                // A content Uri is unreadable to other apps without a grant. The receiving app is
                // not known before startActivity, so every activity that can handle the intent
                // gets the read grant; viewing needs no write.
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                startActivity(intent);
                break;
            case R.id.btn_retry:
                RecordNoteActivity.launch(this, null,true);
                break;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at create, so user info is reloaded after returning from
        // another screen such as LoginActivity.
        loadUserInfo(this);
    }

    @Override
    public void showRetry(String msg) {
        progressLayout.showRetry(msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // The inflated menu must contain action_all and action_delete, because onPrepareActionMode
        // looks up both.
        getMenuInflater().inflate(R.menu.local_note_edit_mode, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Runs on each invalidate. With 2 items selected, the title is selected_count filled with
        // 2 and delete is visible; with 0 selected, delete is hidden. The select-all item offers
        // the opposite of mSelectTag.
        int selectCount = adapter.getSelectedItems().size();
        String selectMsg = getString(R.string.selected_count, selectCount);
        mode.setTitle(selectMsg);
        menu.findItem(R.id.action_delete).setVisible(selectCount > 0);
        menu.findItem(R.id.action_all).setTitle(mSelectTag ? R.string.unselect_all : R.string.select_all);
        return false;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_all:
                // mSelectTag is flipped first and the new value is passed on, so the first tap
                // selects all and the next clears all. invalidate then refreshes the title and
                // menu.
                adapter.selectToggle(mSelectTag = !mSelectTag);
                mode.invalidate();
                break;
            case R.id.action_delete:
                // The selection is taken before the dialog opens and used by the confirm listener.
                // Cancelling deletes nothing and leaves the mode open.
                final List<LocalVideoAdapter.VideoEntityWrapper> selectedItems = adapter.getSelectedItems();
                new AlertDialog.Builder(this)
                        .setTitle(R.string.title_dia_notice)
                        .setMessage(getString(R.string.title_delete_items, selectedItems.size()))
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.deleteFiles(selectedItems);
                                // Finishing the mode after handing off the deletion resets the
                                // selection state through onDestroyActionMode.
                                actionMode.finish();
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .create()
                        .show();
                break;
            default:
                // Unknown items return false, so the click counts as unhandled.
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Android calls this however the mode ends (back, the close button or finish), so clearing
        // here keeps actionMode, mSelectTag and the adapter mode in step.
        actionMode = null;
        mSelectTag = false;
        adapter.setMode(false);
    }

    @Override
    public void publisVideo(VideoEntity entity) {
        // Publishing needs a logged-in user. Without one, only LoginActivity opens and the video
        // is not published by this call.
        if (!isLogined()) {
            LoginActivity.launch(this);
        } else {
            PublishVideoActivity.launch(this, entity);
        }
    }

    private boolean isLogined() {
        // Logged in means the inherited userInfo is non-null and not empty.
        return userInfo != null && !userInfo.isEmpty();
    }

    @Override
    public void shareVideo(VideoEntity entity) {
        presenter.shareFile(entity);
    }

    @Override
    public void renameVideo(VideoEntity entity) {
        // The dialog is given the current file, and its result comes back through renameCallback.
        RenameFileDialog.getInstance(entity.getVideoID(),new File(entity.getPath()))
                .show(getSupportFragmentManager(), RenameFileDialog.class.getName());
    }

    @Override
    public void renameCallback(long requestCode, File destFile) {
        // requestCode is the video ID that renameVideo passed to RenameFileDialog.
        adapter.updateItem(requestCode,destFile);
    }
}
