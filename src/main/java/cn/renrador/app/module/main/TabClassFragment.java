/*
 * Fragment that shows a horizontal strip of selectable tags above a paged grid of videos.
 * Injection runs in onCreate, so the injected adapters, managers and presenter exist before the
 * view is built. The view is inflated once and kept in rootView, and the presenter answers through
 * renderList, setTags and loadDataFailed. When a tag is checked, refresh and paging call search
 * with that tag's text; otherwise they call loadData. EventBus registration lasts from
 * onViewCreated to onDestroyView, and it delivers the user info and search text.
 */
package cn.renrador.app.module.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renrador.app.R;
import cn.renrador.app.anotations.LinearLayoutManagerHorizontal;
import cn.renrador.app.base.BaseFragment;
import cn.renrador.app.common.ITagsAdapter;
import cn.renrador.app.message.SearchMessage;
import cn.renrador.app.message.UserInfoMessage;
import cn.renrador.app.module.search.SearchActivity;
import cn.renrador.app.utils.PPWriteToast;
import cn.renrador.app.utils.Utils;
import cn.renrador.app.widget.ProgressLayout;
import cn.renrador.model.entity.TagEntity;
import cn.renrador.model.entity.UserEntity;
import cn.renrador.model.entity.VideoEntity;

import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabClassFragment extends BaseFragment implements TabClassContract.View {
    @BindView(R.id.recyclerviewTags)
    RecyclerView recyclerViewTags;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tag_progress_view)
    ProgressLayout progressLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_search)
    ImageView iv_search;

    @Inject
    @LinearLayoutManagerHorizontal
    LinearLayoutManager tagsManager;
    @Inject
    GridLayoutManager manager;
    @Inject
    ITagsAdapter tagAdapter;
    @Inject
    TabClassAdapter adapter;
    @Inject
    TabClassPresenter presenter;
    @Inject
    Gson gson;

    /**
     * A fixed request code taken from a constant string's hash, used to start the search screen.
     */
    private final int SEARCH_REQUEST_CODE = "TabClassFragment".hashCode();

    UserEntity userInfo;

    public final static String LABEL_KEY = "label_key";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads every injected field; the module receives this
        // fragment as the contract view.
        DaggerTabClassComponent.builder()
                .applicationComponent(getAppComponent())
                .tabClassModule(new TabClassModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destory();
    }

    View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding and listener setup happen only on the first call; later calls return
        // the same view so the loaded list and tags survive view recreation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tag_class_layout, container, false);
            ButterKnife.bind(this, rootView);
            tv_title.setText(R.string.tab2);
            iv_search.setVisibility(View.VISIBLE);
            progressLayout.showProgress(true);
            swipeLayout.setColorSchemeResources(R.color.colorPrimary);
            swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Offline, the spinner is stopped and the retry screen shown instead of
                    // calling the presenter.
                    if (Utils.isNetworkAvailable(getBaseActivity())) {
                        // Tags are fetched again only if none loaded yet and user info has already
                        // arrived through onUserInfoLoaded.
                        if(tagAdapter.getItemCount() == 0 && userInfo != null)
                            presenter.getTags(userInfo.getUserID());
                        List<ITagsAdapter.TagWrap> list = tagAdapter.getCheckedTags();
                        // The first checked tag, if any, decides the reload: a search for that tag
                        // from page 0, otherwise the plain list from page 0.
                        if(list.size() > 0)
                            presenter.search(list.get(0).getTag().getTag(), 0);
                        else
                            presenter.loadData(0);
                    } else {
                        swipeLayout.setRefreshing(false);
                        progressLayout.showRetry(getBaseActivity().getString(R.string.retry_later));
                        PPWriteToast.show(R.string.net_error,Toast.LENGTH_SHORT);
                    }
                }
            });

            recyclerViewTags.setLayoutManager(tagsManager);
            recyclerViewTags.setAdapter(tagAdapter);
            tagAdapter.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tag item's view tag carries its text, which becomes the search term.
                    String tag = (String) view.getTag();
                    showLoading(true);
                    presenter.search(tag, 0);
                }
            });

            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // view type 0 spans the whole row
                    return adapter.getItemViewType(position) == 0 ? manager.getSpanCount() : 1;
                }
            });
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        List<ITagsAdapter.TagWrap> tags = tagAdapter.getCheckedTags();
                        // The cast works because the grid manager extends LinearLayoutManager;
                        // this local shadows the grid manager field.
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        //获取屏幕最后一个Item的位置
                        int lastPosition = manager.findLastCompletelyVisibleItemPosition();

                        int max = adapter.getData().size();

                        //最后一空Item完全显示后，更新数据
                        if (max % 20 == 0 && adapter.getFooterStatus()) {
                            // Position max is the first slot after the max data items, so this is
                            // true when that slot is fully on screen.
                            if (lastPosition == max) {
                                int index = (max / 20) + 1;
                                if(tags.size() > 0){
                                    presenter.search(tags.get(0).getTag().getTag(), index);
                                }else
                                    presenter.loadData(index);
                            }
                        }
                    }
                }
            });

        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // Empty data means a first load; otherwise the kept adapter only needs to redraw into the
        // reused view.
        if (adapter.getData().size() == 0) {
            presenter.loadData(0);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sticky delivery means user info posted before this fragment registered still arrives on
     * registration. If no tags exist yet, the strip is hidden until setTags decides whether to
     * show it.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onUserInfoLoaded(UserInfoMessage msg){
        userInfo = msg.getUserInfo();
        if(tagAdapter.getItemCount() == 0){
            recyclerViewTags.setVisibility(View.GONE);
            presenter.getTags(userInfo.getUserID());
        } else{
            tagAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onSearchResult(SearchMessage msg){
        // Removing the sticky event stops the same search from being redelivered when the fragment
        // registers again after its view is recreated.
        EventBus.getDefault().removeStickyEvent(msg);
        String tag = msg.getMsg();
        // An empty search text is ignored. Otherwise the text becomes a checked tag, so later
        // refreshes and page loads keep searching it.
        if(!tag.isEmpty()){
            ITagsAdapter.TagWrap tagWrap = new ITagsAdapter.TagWrap(new TagEntity(tag));
            tagWrap.setChecked(true);
            tagAdapter.addSelectedTag(tagWrap);
            presenter.search(tag, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so events stop while no view exists.
        EventBus.getDefault().unregister(this);

    }

    @OnClick(R.id.btn_retry)
    void onReTry() {
        showLoading(true);
        showRefreshing(true);
        // Retry restarts from page 0 and passes true as the refreshing argument, after turning on
        // both indicators.
        presenter.loadData(0, true);
    }

    @OnClick(R.id.iv_search)
    @Override
    public void search() {
        // Opens the search screen with this fragment's request code; the chosen text comes back
        // through onSearchResult.
        SearchActivity.launch(this, SEARCH_REQUEST_CODE);
    }

    @Override
    public void loadDataFailed(String s) {
        showRefreshing(false);
        showLoading(false);
        // With no tags loaded, the empty strip is hidden rather than left as a blank row.
        if(tagAdapter.data.size() <= 0){
            recyclerViewTags.setVisibility(View.GONE);
        }
        // Only this one message string leads to a toast; any other message only stops the
        // indicators. Offline, the network error text is shown instead of the message.
        if (TextUtils.equals(s, "获取数据失败")) {
            if (!Utils.isNetworkAvailable(getContext())) {
                PPWriteToast.show(R.string.net_error,Toast.LENGTH_SHORT);
            } else {
                PPWriteToast.show(s,Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void showRefreshing(boolean isRefreshing) {
        swipeLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void showFooter(boolean isHasNext) {
        adapter.showFooter(isHasNext);
    }

    @Override
    public void renderList(List<VideoEntity> list, boolean isLoad) {
        showRefreshing(false);

        // isLoad true appends a further page; false replaces the list, as after a refresh or a new
        // search.
        if (isLoad) {
            adapter.addData(list);
        } else {
            adapter.setData(list);
        }
        // A null list stops only the refresh spinner. Otherwise the footer shows only for a full
        // page: 20 items keep it, 12 hide it, which ends paging.
        if (list != null) {
            showLoading(false);
            showFooter(list.size() >= 20);
        }
    }

    @Override
    public void setTags(List<TagEntity> list) {
        // A null list leaves the strip untouched; an empty list hides it and clears the adapter's
        // data.
        if (list != null) {
            recyclerViewTags.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
            tagAdapter.setData(list);
        }
    }

    @Override
    public void clearTags() {
        tagAdapter.clearTags();
    }

    @Override
    public void showLoading(boolean isLoading) {
        progressLayout.showProgress(isLoading);
    }

    @Override
    public void showRetry(String msg) {
        progressLayout.showRetry(msg);
    }

}
