package cn.renrador.app.base;

import cn.renrador.model.db.DaoSession;
import cn.renrador.pen.RenraDorService;
import cn.renrador.pen.RenraDorServiceImpl;

import javax.inject.Inject;

/**
 * Base of the screens that work with the pen and its notes. While shown, the screen receives the
 * pen's events through the callbacks below.
 */
public abstract class BasePenServiceActivity extends BaseActivity implements RenraDorService.PenCallback {

    @Inject
    DaoSession daoSession;

    private RenraDorService penService;

    @Override
    protected void onResume() {
        super.onResume();
        if (penService == null) {
            penService = new RenraDorServiceImpl(this);
        }
        penService.setPenCallback(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        penService.removePenCallback(this);
    }

    /**
     * The signed-in user's id, 0 before the user is loaded.
     */
    protected long getCurrUserId() {
        return userInfo != null ? userInfo.getUserID() : 0;
    }

    @Override
    public void onStateChanged(int state, String addr) {
    }

    @Override
    public void onPenPoint(int action, float x, float y, int pressure) {
    }

    @Override
    public void onPageNumberAndCategory(int pageNumber, int category) {
    }

    @Override
    public void onRobotKeyEvent(int keyCode) {
    }

    public void cleanDeviceDataWithTypeCallBack(int type) {
    }

    public void requetMemorySizeCallBack(int size) {
    }

    public void onSupportPenPressureCheck(boolean isSupport) {
    }

    public void onCheckPressurePen() {
    }

    public void onCheckPressureFinish(int force) {
    }

    public void onUpdateModuleFinished() {
    }
}
