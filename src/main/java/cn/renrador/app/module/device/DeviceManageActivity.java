/*
 * Lists at most one pen address. onStateChanged clears the adapter and adds the address only while
 * the pen is connected, and onResume clears the adapter before the base class resumes. An empty
 * list shows the no-device text instead. Every row opens DeviceInfoActivity with no extras.
 */
package cn.renrador.app.module.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.renrador.app.R;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.base.BasePenServiceActivity;
import cn.renrador.app.base.BasePenServiceActivity_MembersInjector;
import cn.renrador.pen.RenraDorService;

import dagger.internal.InstanceFactory;

/**
 * The pen devices the pen service reports; a tap opens the device's info.
 */
public class DeviceManageActivity extends BasePenServiceActivity {

    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_manage);
        ListView list = (ListView) findViewById(R.id.lv_devices);
        // The ListView hides itself and shows tv_no_device whenever the adapter is empty.
        list.setEmptyView(findViewById(R.id.tv_no_device));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No address is passed along. DeviceInfoActivity fills in its own address from its
                // onStateChanged.
                startActivity(new Intent(DeviceManageActivity.this, DeviceInfoActivity.class));
            }
        });
    }

    @Override
    protected void inject(BaseActivityComponent component) {
        BasePenServiceActivity_MembersInjector.create(InstanceFactory.create(component.getUserRepository()),
                InstanceFactory.create(component.getDaoSession())).injectMembers(this);
    }

    @Override
    protected boolean shouldKickToLogin() {
        return false;
    }

    /** Paused, the list hears no pen: it starts again from what the pen service reports. */
    @Override
    protected void onResume() {
        // The clear runs before super.onResume, so anything the base class adds while resuming is
        // kept.
        adapter.clear();
        super.onResume();
    }

    @Override
    public void onStateChanged(int state, String addr) {
        // Each report replaces the whole list, so the list never holds more than the current
        // address.
        adapter.clear();
        if (state == RenraDorService.STATE_CONNECTED) {
            adapter.add(addr);
        }
    }
}
