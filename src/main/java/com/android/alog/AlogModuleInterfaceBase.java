/*
 * Adapts the library to a host module framework through ForegroundModule callbacks, each
 * forwarding to the AlogLib singleton using the context saved by init. init must run first: until
 * then mContext is null, isEnable returns false and enable or disable returns ERROR_BAD_PARAMS.
 * The framework's return codes are derived from AlogLib results or from whether an action was
 * recognised.
 */
package com.android.alog;

import android.app.Notification;
import android.content.Context;

import com.kddi.android.klop2.ForegroundModule;
import text.StringConcat;

import com.kddi.android.klop2.KLoP2Intent;

abstract class AlogModuleInterfaceBase extends ForegroundModule {
    protected static final String LOG_TAG = "AlogModuleInterface";

    /**
     * Assigned only in init; every other callback reads it.
     */
    protected Context mContext;

    /**
     * KLoP module method of get module information.
     * @return module informaiton
     */
    @Override
    public String getModuleInfo() {
        DebugLog.infoLog(LOG_TAG, "getModuleInfo()");

        StringBuilder sb = new StringBuilder();
        sb.append("Alog");
        sb.append(", com.android.alog");
        sb.append(", " + "04.20.06.00");
        sb.append(", " + getUserAgreement());
        return sb.toString();
    }

    /**
     * KLoP module method of get user agreement state.
     * @return agreement result.
     */
    @Override
    public boolean getUserAgreement() {
        DebugLog.infoLog(LOG_TAG, "getUserAgreement()");
        return AlogLib.getInstantce().isEnable(mContext);
    }

    /**
     * KLoP module method of initialize.
     * @param context context.
     * @param b not use.
     * @param notification not use.
     */
    @Override
    public void init(Context context, boolean b, Notification notification) {
        DebugLog.infoLog(LOG_TAG, "init(): context = " + context);
        mContext = context;
    }

    /**
     * KLoP module method of request action.
     * @param klop2Itent KLop2Intent
     * @return result
     */
    @Override
    public int requestAction(KLoP2Intent klop2Itent) {
        String action = klop2Itent.getAction();
        DebugLog.infoLog(LOG_TAG, StringConcat.concat("requestAction(): action = ", action));
        // 2 is returned for any unrecognised action or a zero log type; 0 means only that the
        // request was forwarded, because loggingConnection returns nothing and its failures are
        // not reported.
        int ret = 2;

        if ("logging_connection".equals(action)) {
            final String EXTRA_LOG_TYPE = "log_type";
            // A missing extra defaults to 0, which is treated as no type given.
            int logType = klop2Itent.getIntExtra(EXTRA_LOG_TYPE, 0);
            DebugLog.infoLog(LOG_TAG,
                    "requestAction(): log_type = " + logType);
            if (0 != logType) {
                AlogLib.getInstantce().loggingConnection(mContext, logType);
                ret = 0;
            }
        }

        return ret;
    }

    @Override
    public int setJobModuleNumber(int moduleNumber) {
        DebugLog.infoLog(LOG_TAG,
                "setJobModuleNumber(): moduleNumber = " + moduleNumber);
        UtilSharedPreferences.setJobModuleNumber(mContext, moduleNumber);
        // Every call also sets the job count to 8; both values go to UtilSharedPreferences, not to
        // AlogLib's in-memory job fields.
        UtilSharedPreferences.setJobCount(mContext, 8);
        return 0;
    }

    /**
     * KLoP module method of set user agreement state.
     * @param b user agreement state to be set
     * @return result
     */
    @Override
    public int setUserAgreement(boolean b) {
        int alogLibResult;
        int ret;
        DebugLog.infoLog(LOG_TAG, "setUserAgreementStatus(): " + b);

        // Returns early when the agreement already matches. With a null context this check is
        // skipped, and enable or disable then fails with ERROR_BAD_PARAMS, which maps to 1.
        if (mContext != null && AlogLib.getInstantce().isEnable(mContext) == b) {
            DebugLog.infoLog(LOG_TAG, "setUserAgreementStatus(): already set");
            return 0;
        }

        if (b) {
            alogLibResult = AlogLib.getInstantce().enable(mContext);
        } else {
            alogLibResult = AlogLib.getInstantce().disable(mContext);
        }

        DebugLog.infoLog(LOG_TAG,
                "setUserAgreement(): alogLibResult = " + alogLibResult);

        // 0 maps to 0 and -1 maps to 1; every other code, such as -2, -4 or -99, maps to 3.
        switch (alogLibResult) {
            case AlogLib.SUCCESS:
                ret = 0;
                break;
            case AlogLib.ERROR_BAD_PARAMS:
                ret = 1;
                break;

            default:
                ret = 3;
                break;
        }

        return ret;
    }

}
