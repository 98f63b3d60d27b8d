/*
 * Holds a static FileUploadManager reference that starts out null.
 */
package cn.renrador.app.repository;

import cn.renrador.app.http.FileUploadManager;

import java.io.File;

public class QiniuRepository {

    static FileUploadManager fileUploadManager = null;

    public static void uploadFile(File f) {


    }
}
