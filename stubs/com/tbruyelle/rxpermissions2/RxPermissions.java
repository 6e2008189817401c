/*
 * Stand-in for RxPermissions2's RxPermissions (com.tbruyelle.rxpermissions2), which no reachable
 * registry serves: runtime permission requests as Observables, over the framework's permission
 * calls and a headless fragment that receives the results. Written for this project; not the
 * library's code.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Requests runtime permissions for an Activity. The request starts on subscription; results are
 * emitted on the main thread.
 */
public class RxPermissions {

    private static final String FRAGMENT_TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits once: true if every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions)
                .toList()
                .map(new Function<List<Permission>, Boolean>() {
                    @Override
                    public Boolean apply(List<Permission> results) {
                        for (Permission permission : results) {
                            if (!permission.granted) {
                                return false;
                            }
                        }
                        return true;
                    }
                })
                .toObservable();
    }

    /** Emits one Permission per requested permission, in order, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Before Android M this stub reports what checkSelfPermission returns,
                        // unlike the library, which counts every permission as granted there.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            // Granted at install time: just report the current state.
                            int[] results = new int[permissions.length];
                            for (int i = 0; i < permissions.length; i++) {
                                results[i] = ContextCompat.checkSelfPermission(activity, permissions[i]);
                            }
                            emit(emitter, permissions.length, results);
                        } else {
                            fragment().request(permissions, new ResultCallback() {
                                @Override
                                public void onResult(int[] grantResults) {
                                    emit(emitter, permissions.length, grantResults);
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /** A missing result (an interrupted request) counts as denied. */
    private static void emit(ObservableEmitter<Permission> emitter, int count, int[] grantResults) {
        for (int i = 0; i < count; i++) {
            emitter.onNext(new Permission(i < grantResults.length
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED));
        }
        emitter.onComplete();
    }

    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    interface ResultCallback {
        void onResult(int[] grantResults);
    }

    /**
     * Headless fragment that asks for permissions and hands the results back by request code.
     */
    public static class PermissionsFragment extends Fragment {

        private final SparseArray<ResultCallback> callbacks = new SparseArray<>();
        private int nextRequestCode = 1;

        public PermissionsFragment() {
        }

        void request(String[] permissions, ResultCallback callback) {
            int requestCode = nextRequestCode++;
            callbacks.put(requestCode, callback);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ResultCallback callback = callbacks.get(requestCode);
            callbacks.remove(requestCode);
            if (callback != null) {
                callback.onResult(grantResults);
            }
        }
    }
}
