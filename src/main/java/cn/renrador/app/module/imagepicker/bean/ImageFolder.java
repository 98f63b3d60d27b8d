/*
 * Serializable folder record grouping images under a name and path, with a cover item. Two folders
 * are equal when both path and name match, ignoring case.
 */
package cn.renrador.app.module.imagepicker.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

/**
 * <p>文件描述：文件夹实体类，用于显示所有文件夹<p>
 */
public class ImageFolder implements Serializable {
    public String name;                     //当前文件夹的名字
    public String path;                     //当前文件夹的路径
    public ImageItem cover;                 //当前文件夹需要要显示的缩略图
    public ArrayList<ImageItem> images;     //当前文件夹下所有图片的集合

    @Override
    public boolean equals(Object o) {
        // Any object that fails the cast is logged and falls back to identity comparison via
        // Object.equals.
        try {
            ImageFolder other = (ImageFolder)o;
            return this.path.equalsIgnoreCase(other.path)&&this.name.equalsIgnoreCase(other.name);
        }catch (ClassCastException e){
            e.printStackTrace();
        }
        return super.equals(o);
    }

    /** Equal folders hash alike: path and name, both ignoring case. */
    @Override
    public int hashCode() {
        return (path.toLowerCase(Locale.ROOT) + name.toLowerCase(Locale.ROOT)).hashCode();
    }

}
