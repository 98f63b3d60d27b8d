/*
 * Screen for the connected pen. Its views are bound by ButterKnife after setContentView.
 * onStateChanged, an override from the pen-service base activity, fills only the address and
 * connection label, and every other bound view keeps its layout content. Dependencies are injected
 * by hand through the base class's generated members injector.
 */
package cn.renrador.app.module.device;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renrador.app.R;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.base.BasePenServiceActivity;
import cn.renrador.app.base.BasePenServiceActivity_MembersInjector;
import cn.renrador.pen.RenraDorService;

import dagger.internal.InstanceFactory;

/**
 * The connected pen: its name, address and connection as the pen service reports them. The pen's
 * own actions (firmware, offline notes, name, pressure check, storage) are the pen library's and
 * stay hidden.
 */
public class DeviceInfoActivity extends BasePenServiceActivity {

    /**
     * These fields are package-private because ButterKnife's generated binding assigns them
     * directly. bind fails if any of these ids is missing from activity_device_info.
     */
    @BindView(R.id.tv_device_name)
    EditText tv_device_name;
    @BindView(R.id.mac_addr_value)
    TextView mac_addr_value;
    @BindView(R.id.tv_connect_type)
    TextView tv_connect_type;
    @BindView(R.id.tv_offline_num)
    TextView tv_offline_num;
    @BindView(R.id.tv_firmware_ver)
    TextView tv_firmware_ver;
    @BindView(R.id.update_firmware)
    TextView update_firmware;
    @BindView(R.id.va_sync)
    ViewAnimator va_sync;
    @BindView(R.id.va_device_name)
    ViewAnimator va_device_name;
    @BindView(R.id.sync_offline_note)
    View sync_offline_note;
    @BindView(R.id.sync_offline_note_tv)
    TextView sync_offline_note_tv;
    @BindView(R.id.modify_device_name)
    TextView modify_device_name;
    @BindView(R.id.rl_mac)
    RelativeLayout rl_mac;
    @BindView(R.id.lineone)
    View lineone;
    @BindView(R.id.rl_battery)
    RelativeLayout rl_battery;
    @BindView(R.id.linetwo)
    View linetwo;
    @BindView(R.id.rl_version)
    RelativeLayout rl_version;
    @BindView(R.id.linethere)
    View linethere;
    @BindView(R.id.battery_level_img)
    ImageView battery_level_img;
    @BindView(R.id.module_check_title)
    TextView moduleCheckTitle;
    @BindView(R.id.module_check_btn)
    TextView moduleCheckBtn;
    @BindView(R.id.module_check)
    RelativeLayout moduleCheck;
    @BindView(R.id.check_penpressure_line)
    View checkPressureLine;
    @BindView(R.id.fe_pen)
    View fePenView;
    @BindView(R.id.c7_layout)
    View c7Layout;
    @BindView(R.id.tv_memory)
    TextView tvMemory;
    @BindView(R.id.tv_memory_size)
    TextView tvMemorySize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        // bind must follow setContentView, because it looks the ids up in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void inject(BaseActivityComponent component) {
        // Wraps the component's user repository and DAO session as ready-made providers and
        // injects them into this activity's base-class fields. DeviceManageActivity does the same.
        BasePenServiceActivity_MembersInjector.create(InstanceFactory.create(component.getUserRepository()),
                InstanceFactory.create(component.getDaoSession())).injectMembers(this);
    }

    @Override
    protected boolean shouldKickToLogin() {
        return false;
    }

    @Override
    public void onStateChanged(int state, String addr) {
        // Any state other than STATE_CONNECTED counts as disconnected. A change from connected to
        // any other state blanks the address and switches the label to device_disconnected, so an
        // old address never stays on screen.
        boolean connected = state == RenraDorService.STATE_CONNECTED;
        mac_addr_value.setText(connected ? addr : "");
        tv_connect_type.setText(connected ? R.string.device_connected : R.string.device_disconnected);
    }

    /**
     * A single handler is registered for every listed id, including ids not bound as fields here,
     * such as setpwd and clear_data. ButterKnife requires each of these ids to exist in the
     * layout.
     */
    @OnClick({R.id.update_firmware, R.id.va_sync, R.id.sync_offline_note_tv, R.id.modify_device_name, R.id.rl_version,
            R.id.module_check_btn, R.id.fe_pen_title_btn, R.id.setpwd, R.id.start_upload, R.id.stop_upload,
            R.id.clear_data})
    public void OnClick(View view) {
    }
}
