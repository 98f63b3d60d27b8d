package cn.renrador.app.common;

import cn.renrador.app.base.BaseView;

/**
 * A view that loads its data: a progress state while loading, a retry state with a message when
 * loading failed.
 */
public interface ILoadDataView extends BaseView {

    void showLoading(boolean show);

    void showRetry(String msg);
}
