/*
 * Callback that hands back a list of loaded results of type T.
 */
package cn.renrador.app.module.filepicker.cursors.loadercallbacks;

import java.util.List;

public interface FileResultCallback<T> {

    void onResultCallback(List<T> files);
}
