// Stand-in for RxPermissions: com.tbruyelle.rxpermissions2.RxPermissionsFragment, the headless
// fragment that asks the Activity's permission API and reports whether every asked permission was
// granted. Only the members the app's callers use (and RxPermissions needs) are here.
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class RxPermissionsFragment extends Fragment {

    private static final int PERMISSIONS_REQUEST_CODE = 42;

    /** One subject per pending request, keyed by the request's first permission. */
    private final Map<String, PublishSubject<Boolean>> pending = new HashMap<>();

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    boolean isGranted(String permission) {
        return getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the Activity for the permissions not yet granted; the subject gets true only when all
     * of them come back granted.
     */
    void requestPermissions(String[] permissions, PublishSubject<Boolean> subject) {
        pending.put(permissions[0], subject);
        requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST_CODE || permissions.length == 0) {
            return;
        }
        PublishSubject<Boolean> subject = pending.remove(permissions[0]);
        if (subject == null) {
            return;
        }
        boolean granted = grantResults.length == permissions.length;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        subject.onNext(granted);
        subject.onComplete();
    }
}
