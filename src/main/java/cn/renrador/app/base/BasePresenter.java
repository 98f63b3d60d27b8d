package cn.renrador.app.base;

/**
 * A presenter whose work can be ended when its view goes away.
 */
public interface BasePresenter {

    /**
     * Ends the presenter's pending work.
     */
    void destory();
}
