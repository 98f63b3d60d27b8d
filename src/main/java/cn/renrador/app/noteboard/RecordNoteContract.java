/*
 * Defines what the record-note screen must offer and what its presenter does. The view exposes its
 * record board and toggles the bottom bar, the tool view and the drawer. The presenter has one
 * setup call.
 */
package cn.renrador.app.noteboard;

import cn.renrador.record.widget.RecordBoardView;

public interface RecordNoteContract {

    interface View extends BaseNoteContract.View {
        void showBottomBar(boolean visiable);

        RecordBoardView getRecordBoardView();

        void showToolView(boolean visiable);

        void showDrawer(boolean visiable);

    }


    interface Presenter {
        void initRecordParam();
    }
}
