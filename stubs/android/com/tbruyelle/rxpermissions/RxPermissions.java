/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions, which no registry serves): asks Android
 * for runtime permissions through a headless fragment and answers with one Boolean, true when all
 * were granted. Only the members the app calls.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            boolean granted = true;
            for (String p : permissions) {
                // Each permission goes through Activity.checkSelfPermission on every Android
                // version, while the library answers true below Android 6 without checking.
                granted &= activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                return Observable.just(true);
            }
            AskFragment ask = new AskFragment();
            activity.getFragmentManager().beginTransaction().add(ask, TAG).commitNow();
            ask.requestPermissions(permissions, 42);
            return ask.result;
        });
    }

    public static class AskFragment extends Fragment {
        final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            result.onNext(granted);
            result.onCompleted();
        }
    }
}
