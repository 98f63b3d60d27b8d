/*
 * Search screen that lets the user pick a tag by typing it, by tapping a hot tag or by tapping a
 * history entry, then returns the choice by posting a sticky SearchMessage and closing. inject()
 * builds a DaggerSearchComponent with this activity as the module's view. onCreate reads the
 * intent extras, binds the views, asks the presenter for history and shows the tag spinner. The
 * hot tags load once the base class reports the user info, and the presenter answers through the
 * SearchContract.View methods.
 */
package cn.renrador.app.module.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import cn.renrador.app.R;
import cn.renrador.app.anotations.LinearLayoutManagerVertical;
import cn.renrador.app.base.BaseActivity;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.common.FlowTagAdapter;
import cn.renrador.app.common.ITagsAdapter;
import cn.renrador.app.message.SearchMessage;
import cn.renrador.app.module.main.TabClassFragment;
import cn.renrador.app.utils.PPWriteToast;
import cn.renrador.app.widget.PPwAlertDialog;
import cn.renrador.model.entity.TagEntity;
import cn.renrador.model.entity.UserEntity;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity implements SearchContract.View, View.OnClickListener {


    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.activity_search)
    LinearLayout activitySearch;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.taglayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.tag_progress_view)
    ViewAnimator tagProgressView;
    @Inject
    FlowTagAdapter tagsAdapter;
    private PPwAlertDialog pPwAlertDialog;

    @Inject
    SearchAdapter adapter;

    @Inject
    @LinearLayoutManagerVertical
    LinearLayoutManager layoutManager;

    @Inject
    SearchContract.Presenter presenter;

    /**
     * Taken from the launching intent's data extra, with 0 if it is missing, and sent back in
     * every SearchMessage so the receiver can tell which request the result answers.
     */
    private int requestCode;
    private int flag = 0; //标记从哪里进来的

    public static void launch(Fragment f, int requestCode) {
        launch(f, "", requestCode);
    }

    public static void launch(Fragment f, String searchHint, int requestCode) {
        Intent intent = new Intent(f.getContext(), SearchActivity.class);
        // flag is 0 when the launcher is a TabClassFragment and 1 for any other fragment; it later
        // selects which history and hot tags load and is stored on saved tags.
        intent.putExtra("flag", f instanceof TabClassFragment ? 0 : 1);
        intent.putExtra("data", requestCode);
        intent.putExtra("searchHint", searchHint);
        // Uses startActivity rather than startActivityForResult, so the request code travels only
        // as an extra and the answer comes back through EventBus.
        f.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        requestCode = getIntent().getIntExtra("data", 0);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back_white);
        rlv.setLayoutManager(layoutManager);
        rlv.setAdapter(adapter);
        tagFlowLayout.setAdapter(tagsAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {//点击推荐标签直接返回
                // Reads the item from the layout's current adapter and returns its tag text at
                // once, without saving it to history.
                ITagsAdapter.TagWrap entity = ((FlowTagAdapter)tagFlowLayout.getAdapter()).getItem(position);
                setResult(entity.getTag().getTag());
                return true;
            }
        });
        String searchHint = getIntent().getStringExtra("searchHint");
        if (!TextUtils.isEmpty(searchHint)) {
            et_search.setHint(searchHint);
        }
        flag = getIntent().getIntExtra("flag", 0);
        //本地库加载历史标签
        presenter.loadHistory(flag);
        // Child 1 is shown while hot tags load; setHotTagData switches back to child 0 and
        // showTagProgressError switches to child 2.
        showTagProgress(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void inject(BaseActivityComponent baseActivityComponent) {
        // A new component is built on each call, with this activity passed to SearchModule as the
        // view.
        DaggerSearchComponent
                .builder()
                .baseActivityComponent(baseActivityComponent)
                .searchModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onUserInfoLoaded(UserEntity userEntity) {
        super.onUserInfoLoaded(userEntity);
        // Hot tags need the user id, so they load only after the base class has delivered the user
        // info; the id comes from the inherited userInfo field, not from the argument.
        presenter.loadTag(userInfo.getUserID(), flag);
    }

    private void showTagProgress(boolean b) {
        tagProgressView.setDisplayedChild(b ? 1 : 0);
    }

    //加载热门标签失败
    @Override
    public void showTagProgressError(String errMsg) {
        tagProgressView.setDisplayedChild(2);
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChanged(CharSequence c) {
        // The button is enabled only when the text has a non-whitespace character; for example,
        // three spaces trim to length 0 and leave it disabled.
        btn_search.setEnabled(c.toString().trim().length() > 0);
    }

    @Override
    public void onClick(View view) {
        // Unlike tag taps, a typed query is both returned and saved to history with this screen's
        // flag, and the text is not trimmed first.
        String tag = et_search.getText().toString();
        setResult(tag);

        TagEntity tagEntity = new TagEntity(tag);
        tagEntity.setFlag(flag);
        presenter.saveHistory(tagEntity);
    }

    private void setResult(String result) {
        // postSticky keeps the message, so a subscriber that registers after this activity
        // finishes still receives it.
        EventBus.getDefault().postSticky(new SearchMessage(requestCode, result));
        finish();
    }

    @Override
    public void onItemClick(String tag) {
        setResult(tag);
    }

    @Override
    public void onItemDelClick(TagEntity tag) {
        // The toast is shown right after the request goes to the presenter, without waiting for
        // the delete to finish.
        presenter.delHistory(tag);
        PPWriteToast.show(R.string.del_succ, Toast.LENGTH_LONG);
    }

    @Override
    public void onItemDelAllClick() {
        pPwAlertDialog = new PPwAlertDialog.Builder(this)
                .setTitle(R.string.delete)
                .setMessage(R.string.dell_all_history)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The list is cleared here at once by setting null data, whatever the
                        // presenter's own outcome.
                        presenter.delAllHistory();
                        adapter.setData(null);
                        adapter.notifyDataSetChanged();
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected boolean shouldKickToLogin() {
        return false;
    }

    @Override
    public void setHistoryData(List<TagEntity> entities) {
        adapter.setData(entities);
    }

    @Override
    public void setHotTagData(List<ITagsAdapter.TagWrap> data) {
        tagsAdapter.setData(data);
        showTagProgress(false);
    }


    @Override
    public Context getContext() {
        return this;
    }
}
