/*
 * request checks every permission: when all are held it returns a ready Observable of true,
 * otherwise it adds a fragment to the activity, asks through it and returns that fragment's
 * subject. The fragment answers once, removes itself and completes the subject.
 */
package com.valvozo.camera.effect.oldfilm.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for runtime permissions and emits once: true when all are granted, else false. Missing
 * permissions are requested through a headless fragment that receives the answer.
 */
public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            // The &= keeps checking every permission; a single denial makes the result false.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(true);
        }
        RequestFragment fragment = new RequestFragment();
        // commitNow attaches the fragment at once, since requestPermissions needs an attached
        // fragment.
        activity.getFragmentManager().beginTransaction().add(fragment, "RxPermissions").commitNow();
        // Request code 42 is not checked in the result handler.
        fragment.requestPermissions(permissions, 42);
        // A PublishSubject delivers the answer only to subscribers who subscribed before it
        // arrived.
        return fragment.result;
    }

    public static class RequestFragment extends Fragment {
        final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An empty result array, as when the request is interrupted, counts as denied.
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            // Allowing state loss lets the removal run even after the activity has saved its
            // state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            result.onNext(granted);
            result.onComplete();
        }
    }
}
