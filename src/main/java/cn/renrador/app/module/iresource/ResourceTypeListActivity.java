/*
 * Shows resource types as a vertical list in a RecyclerView, with the layout manager and adapter
 * supplied by injection. inject builds this screen's component on top of the base activity
 * component. onCreate inflates the layout, binds the view with ButterKnife, and then attaches the
 * injected manager and adapter.
 */
package cn.renrador.app.module.iresource;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.renrador.app.R;
import cn.renrador.app.anotations.LinearLayoutManagerVertical;
import cn.renrador.app.base.BaseActivity;
import cn.renrador.app.base.BaseActivityComponent;

import javax.inject.Inject;

public class ResourceTypeListActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Qualified so the vertical LinearLayoutManager binding is chosen.
     */
    @Inject
    @LinearLayoutManagerVertical
    LinearLayoutManager manager;
    @Inject
    ResourceTypeListAdapter adapter;

    /**
     * Opens this screen with no extras.
     */
    public static final void launch(Context context) {
        context.startActivity(new Intent(context, ResourceTypeListActivity.class));
    }

    @Override
    protected boolean shouldKickToLogin() {
        return false;
    }

    @Override
    protected void inject(BaseActivityComponent baseActivityComponent) {
        // Field injection fills manager and adapter, which onCreate uses.
        DaggerResourceTypeListComponent.builder().baseActivityComponent(baseActivityComponent).build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_resource);
        // Binding must come after setContentView so ButterKnife can find R.id.recyclerview in the
        // inflated layout.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both fields must already be injected here, or the list gets null.
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }
}
