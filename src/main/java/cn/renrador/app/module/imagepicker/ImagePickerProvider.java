/*
 * A FileProvider subclass with no added behaviour; all logic is inherited.
 */
package cn.renrador.app.module.imagepicker;

import android.support.v4.content.FileProvider;

public class ImagePickerProvider extends FileProvider {

}
