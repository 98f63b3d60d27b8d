package cn.renrador.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Runs the main looper, which Robolectric keeps paused, until background work has handed on.
 */
public final class Rx {

    public static void await(Condition done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.met()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The first item the observable emits, waiting for it on the main looper. */
    public static <T> T first(Observable<T> observable) {
        final List<T> items = new ArrayList<>();
        final List<Throwable> errors = new ArrayList<>();
        observable.subscribe(items::add, errors::add);
        await(() -> !items.isEmpty() || !errors.isEmpty());
        if (!errors.isEmpty()) {
            throw new AssertionError(errors.get(0));
        }
        return items.get(0);
    }

    public interface Condition {
        boolean met();
    }
}
