package cn.renrador.app.base;

/**
 * Base of the presenters of a fragment: it keeps their Rx subscriptions as an activity's presenter
 * does.
 */
public abstract class BaseFragmentPresenter extends BaseActivityPresenter {
}
