package cn.renrador.app.module.note;

/**
 * The eraser choices of a note board. {@link EraserDialog} reports the chosen one through
 * {@link OnEraserCallback}.
 */
public interface EraserView {

    interface OnEraserCallback {

        /** Clear the handwriting. */
        void onCleanPath();

        /** Clear the inserted pictures. */
        void onCleanImg();

        /** Clear both. */
        void onCleanAll();
    }
}
