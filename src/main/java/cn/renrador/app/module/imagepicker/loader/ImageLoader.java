package cn.renrador.app.module.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * <p>文件描述：外部实现的图片加载接口<p>
 */
public interface ImageLoader extends Serializable{

    /**
     * The interface extends Serializable, so every implementation and the fields it holds must be
     * serializable too.
     */
    void clearMemoryCache();//清理内存

    /**
     * 加载图片
     * @param activity 用于加载图片的activity
     * @param path   网络或本地图片的文件路径
     * @param imageView 要显示图片的控件
     * @param width     用户要求的宽
     * @param height    用户要求的高*/
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
