package cn.renrador.app.module.imagepicker.bean;

import java.io.Serializable;

/**
 * An image of an ImageFolder (its cover and its images).
 */
public class ImageItem implements Serializable {
}
