package cn.renrador.app.noteboard;

import cn.renrador.app.base.BaseView;
import cn.renrador.views.widget.WhiteBoardView;

import java.util.ArrayList;

/**
 * MVP contract of the note board screens.
 */
public interface BaseNoteContract {

    interface View extends BaseView {
        WhiteBoardView getWhiteBoardView();

        boolean getIsHorizontal();

        void onChangeDeviceConnStatus(int resId);

        void toFrontBlock();

        void toNextBlock();

        boolean allowInsertPhoto();

        /** Picks a photo from the gallery and puts it on the board. */
        void insertPhoto();

        /** Lets the user pick server documents of a type (1 PDF, 2 PPT, 3 Word) to put on the board. */
        void toServerResourceSelect(int type);

        boolean isLoading();

        void shareImage(String path);

        void toNoteEdit();

        void toDeviceManage();
    }

    interface Presenter {
        /** Shows the device state the board starts with. */
        void init();

        void onDeviceState(int state, String addr);

        boolean isConnectDevice();

        /** The last connected pen's address, empty when none has been. */
        String getCurrDeviceAddress();

        void setDownloadUrls(ArrayList<String> urls);

        /** Hands the documents waiting to be put on the board to it. */
        void checkIntentInsertPhoto(View view);

        /** Whether documents are being downloaded onto the board. */
        boolean isDownLoadUrl();

        void onDownloadComplete();
    }
}
