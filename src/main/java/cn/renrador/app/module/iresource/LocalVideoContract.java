/*
 * Groups the three interfaces of the local video screen. View is what the presenter drives,
 * Presenter is what the screen calls to load, share and delete files, and DialogCallback is how
 * LocalVideoDialog reports the action the user chose.
 */
package cn.renrador.app.module.iresource;

import cn.renrador.app.common.ILoadListDataView;
import cn.renrador.model.entity.VideoEntity;

import java.util.List;

interface LocalVideoContract {
    interface View extends ILoadListDataView<VideoEntity>{
        void notifyDeleted(LocalVideoAdapter.VideoEntityWrapper entity);

        void onClick(android.view.View v);

        void onItemLongClick(VideoEntity videoEntity);
    }

    interface Presenter {
        /**
         * 加载目录下的文件列表
         *
         * @param dirName 目录名
         */
        void loadFiles(String dirName);

        void shareFile(VideoEntity entity);

        /**
         * 删除文件
         * @param selectedItems 选中的条目
         */
        void deleteFiles(List<LocalVideoAdapter.VideoEntityWrapper> selectedItems);
    }

    interface DialogCallback{
        void startEditMode();

        void publisVideo(VideoEntity entity);

        void renameVideo(VideoEntity entity);

        void shareVideo(VideoEntity entity);
    }
}
