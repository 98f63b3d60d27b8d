/*
 * Receives picker callbacks: the new selected count, or a single picked list.
 */
package cn.renrador.app.module.filepicker;

import java.util.ArrayList;

public interface PickerManagerListener {

    void onItemSelected(int itemCount);

    void onSingleItemSelected(final ArrayList<String> file);
}
