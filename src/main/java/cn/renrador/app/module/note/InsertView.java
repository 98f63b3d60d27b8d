package cn.renrador.app.module.note;

/**
 * What can be inserted on a note board. {@link InsertDialog} reports the chosen item through
 * {@link InsertCallback}.
 */
public interface InsertView {

    interface InsertCallback {

        /** A new empty page. */
        void onPageInsert();

        /** A picture from the gallery. */
        void onInsertPhoto();

        /** A picture taken with the camera. */
        void onTakePhoto();

        void onImportPDF();

        void onImportPPT();

        void onImportWord();
    }
}
