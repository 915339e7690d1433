// Stand-in for the KDDI KLoP2 library: the base of a KLoP module (such as com.android.alog's), which the
// app creates by class name, initialises, numbers and tells the user's agreement, the foreground service
// status and the family policy. The int results are the library's status codes (0 success).
package com.kddi.android.klop2;

import android.app.Notification;
import android.content.Context;

public abstract class ForegroundModule {

    public abstract void init(Context context, boolean b, Notification notification);

    public abstract int setJobModuleNumber(int moduleNumber);

    public abstract boolean getUserAgreement();

    public abstract int setUserAgreement(boolean b);

    // The calls below answer 2 (not handled) unless a module handles them.
    public int setForegroundServiceStatus(boolean b) {
        return 2;
    }

    public int setFamilyPolicy(int familyPolicy) {
        return 2;
    }

    public int noticeAppActive() {
        return 2;
    }

    public int noticeAppInactive() {
        return 2;
    }

    public abstract String getModuleInfo();

    public abstract int requestAction(KLoP2Intent intent);
}
