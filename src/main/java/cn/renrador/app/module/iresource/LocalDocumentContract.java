package cn.renrador.app.module.iresource;

/**
 * The local document picker.
 */
public interface LocalDocumentContract {
    interface View {
        /** The icon of the documents' type. */
        int getTypeRes();
    }
}
