/*
 * Shows a settings screen with two toggles and a link to device management, and mirrors the
 * toggles into an injected SettingEntity. onCreate inflates the layout, binds the views, sets each
 * switch from settingEntity and only then makes this activity their listener. After that,
 * onCheckedChanged writes each flip back to the matching SettingEntity setter, and onClick opens
 * DeviceManageActivity.
 */
package cn.renrador.app.note.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renrador.app.R;
import cn.renrador.app.base.BaseActivity;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.module.device.DeviceManageActivity;
import cn.renrador.app.module.setting.SettingModule;
import cn.renrador.model.entity.SettingEntity;

import javax.inject.Inject;

public class NoteSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @Inject
    SettingEntity settingEntity;
    @BindView(R.id.tv_app_version)
    TextView tv_app_version;
    @BindView(R.id.direction_switch)
    SwitchCompat sw_direction;
    @BindView(R.id.pressure_switch)
    SwitchCompat sw_pressure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_setting);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Binding has to come after setContentView because the bound views are looked up in the
        // inflated layout; the bound fields stay null until this call returns.
        ButterKnife.bind(this);

        // The version label is a fixed literal, not read from the installed package, so it shows
        // exactly what is written here.
        tv_app_version.setText("2.5.47");
        // settingEntity must already be non-null here, filled through inject(). The switches are
        // set before listeners are attached, so these setChecked calls do not write the same
        // values straight back into settingEntity.
        sw_direction.setChecked(settingEntity.isDirection());
        sw_pressure.setChecked(settingEntity.isPressure());

        sw_direction.setOnCheckedChangeListener(this);
        sw_pressure.setOnCheckedChangeListener(this);
    }

    @Override
    protected void inject(BaseActivityComponent baseActivityComponent) {
        DaggerNoteSettingComponent.builder()
                .baseActivityComponent(baseActivityComponent)
                .settingModule(new SettingModule())
                .build()
                .inject(this);
    }

    @Override
    protected boolean shouldKickToLogin() {
        return false;
    }

    @OnClick({R.id.item_my_device})
    public void onClick(View view) {
        // Any id other than item_my_device falls through with no action.
        switch (view.getId()) {
            case R.id.item_my_device:
                startActivity(new Intent(this, DeviceManageActivity.class));
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Maps each switch id to its SettingEntity flag; a checked change from any other button is
        // ignored.
        switch (compoundButton.getId()) {
            case R.id.direction_switch:
                settingEntity.setDirection(isChecked);
                break;
            case R.id.pressure_switch:
                settingEntity.setPressure(isChecked);
                break;
        }
    }
}
