/*
 * Tracks the pen's connection state and last address, and the URLs waiting to be downloaded onto
 * the board. It reports connection changes to the view as icon resources.
 */
package cn.renrador.app.noteboard;

import android.text.TextUtils;

import cn.renrador.app.R;
import cn.renrador.pen.RenraDorService;

import java.util.ArrayList;

/**
 * Keeps the pen's connection and the documents waiting for the board.
 */
public class BaseNotePresenter implements BaseNoteContract.Presenter {

    private final BaseNoteContract.View mView;
    private boolean connected;
    /**
     * Empty until a state report carries a non-empty address.
     */
    private String deviceAddress = "";
    private ArrayList<String> downloadUrls;
    private boolean downloading;

    public BaseNotePresenter(BaseNoteContract.View view) {
        mView = view;
    }

    @Override
    public void init() {
        mView.onChangeDeviceConnStatus(R.mipmap.ic_device_usb_nothing);
    }

    @Override
    public void onDeviceState(int state, String addr) {
        // Every state other than connected counts as disconnected, but the icon is changed only on
        // connect.
        connected = state == RenraDorService.STATE_CONNECTED;
        // A null or empty address keeps the last known one.
        if (!TextUtils.isEmpty(addr)) {
            deviceAddress = addr;
        }
        if (connected) {
            mView.onChangeDeviceConnStatus(R.mipmap.ic_device_ble);
        }
    }

    @Override
    public boolean isConnectDevice() {
        return connected;
    }

    @Override
    public String getCurrDeviceAddress() {
        return deviceAddress;
    }

    @Override
    public void setDownloadUrls(ArrayList<String> urls) {
        downloadUrls = urls;
    }

    @Override
    public void checkIntentInsertPhoto(BaseNoteContract.View view) {
        if (downloadUrls != null && !downloadUrls.isEmpty()) {
            // Stays true until `onDownloadComplete`.
            downloading = true;
            view.getWhiteBoardView().downloadFiles(downloadUrls);
        }
        // Cleared even when nothing was downloaded, so a second call never starts the same
        // download again.
        downloadUrls = null;
    }

    @Override
    public boolean isDownLoadUrl() {
        return downloading;
    }

    @Override
    public void onDownloadComplete() {
        downloading = false;
    }
}
