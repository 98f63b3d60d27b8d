package cn.renrador.app.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters of an activity. It keeps the presenter's Rx subscriptions: one request in
 * subscription, any number collected in subs; destory() cancels them all. The presenter stays
 * usable afterwards, so later requests still run.
 */
public abstract class BaseActivityPresenter implements BasePresenter {

    protected Subscription subscription;

    protected CompositeSubscription subs = new CompositeSubscription();

    /**
     * Keeps s so that unsubscribeApi() and destory() cancel it.
     */
    protected void collectSubscribes(Subscription s) {
        subs.add(s);
    }

    /**
     * Cancels s and stops keeping it.
     */
    protected void unsubscribe(Subscription s) {
        if (s != null) {
            s.unsubscribe();
            subs.remove(s);
        }
    }

    /**
     * Cancels every request: subscription and all of subs.
     */
    protected void unsubscribeApi() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subs.clear();
    }

    @Override
    public void destory() {
        unsubscribeApi();
    }
}
