package cn.renrador.app.module.device;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import cn.renrador.app.R;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.base.BasePenServiceActivity;
import cn.renrador.app.base.BasePenServiceActivity_MembersInjector;
import cn.renrador.pen.RenraDorService;

/**
 * The connected pen: its name, address and connection as the pen service reports them. The pen's
 * own actions (firmware, offline notes, name, pressure check, storage) are the pen library's and
 * stay hidden.
 */
public class DeviceInfoActivity extends BasePenServiceActivity {

    EditText tv_device_name;
    TextView mac_addr_value;
    TextView tv_connect_type;
    TextView tv_offline_num;
    TextView tv_firmware_ver;
    TextView update_firmware;
    ViewAnimator va_sync;
    ViewAnimator va_device_name;
    View sync_offline_note;
    TextView sync_offline_note_tv;
    TextView modify_device_name;
    RelativeLayout rl_mac;
    View lineone;
    RelativeLayout rl_battery;
    View linetwo;
    RelativeLayout rl_version;
    View linethere;
    ImageView battery_level_img;
    TextView moduleCheckTitle;
    TextView moduleCheckBtn;
    RelativeLayout moduleCheck;
    View checkPressureLine;
    View fePenView;
    View v;
    TextView tvMemory;
    TextView tvMemorySize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void inject(BaseActivityComponent component) {
        BasePenServiceActivity_MembersInjector.create(component::getUserRepository, component::getDaoSession)
                .injectMembers(this);
    }

    @Override
    protected boolean shouldKickToLogin() {
        return false;
    }

    @Override
    public void onStateChanged(int state, String addr) {
        boolean connected = state == RenraDorService.STATE_CONNECTED;
        mac_addr_value.setText(connected ? addr : "");
        tv_connect_type.setText(connected ? R.string.device_connected : R.string.device_disconnected);
    }

    public void OnClick(View view) {
    }
}
