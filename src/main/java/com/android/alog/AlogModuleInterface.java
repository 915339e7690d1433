package com.android.alog;

public class AlogModuleInterface extends AlogModuleInterfaceBase {

    /**
     * KLoP module method of set app active.
     * @return result.
     */
    @Override
    public int noticeAppActive() {
        // Always 0. notifyAppActive() returns nothing, so opt-out, DISABLE or a null mContext show
        // only in the log.
        int ret = 0;
        DebugLog.infoLog(LOG_TAG, "noticeAppActive(): ");
        AlogLib.getInstantce().notifyAppActive(mContext);

        return ret;
    }

    /**
     * KLoP module method of set APP inactive.
     * @return result.
     */
    @Override
    public int noticeAppInactive() {
        // Likewise always 0, whatever notifyAppInactive() does.
        int ret = 0;
        DebugLog.infoLog(LOG_TAG, "noticeAppInactive(): ");
        AlogLib.getInstantce().notifyAppInactive(mContext);

        return ret;
    }
}
