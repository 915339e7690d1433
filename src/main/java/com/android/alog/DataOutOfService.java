/*
 * Plain holder for the cellular, comm-system and service-state values from before and after a
 * recent event, plus that event's code and time. It stores whatever it is given, with no checks.
 */
package com.android.alog;

class DataOutOfService {
    private int mCellularAfter;
    private int mCellularBefore;
    private int mCommSystemAfter;
    private int mCommSystemBefore;
    private int mRecentEvent;
    /**
     * The only double field; it is stored as given, and no unit or format is applied here.
     */
    private double mRecentEventTime;
    private int mServiceStateAfter;
    private int mServiceStateBefore;

    /**
     * Nothing is initialised, so every field starts at 0 or 0.0. An unset value therefore cannot
     * be told apart from a real zero, unlike the MAX_VALUE markers in the other data classes.
     */
    public DataOutOfService() {
    }

    public int getCellularAfter() {
        return mCellularAfter;
    }

    public int getCellularBefore() {
        return mCellularBefore;
    }

    public int getCommSystemAfter() {
        return mCommSystemAfter;
    }

    public int getCommSystemBefore() {
        return mCommSystemBefore;
    }

    public int getRecentEvent() {
        return mRecentEvent;
    }

    public double getRecentEventTime() {
        return mRecentEventTime;
    }

    public int getServiceStateAfter() {
        return mServiceStateAfter;
    }

    public int getServiceStateBefore() {
        return mServiceStateBefore;
    }

    public void setCellularAfter(int cellularAfter) {
        mCellularAfter = cellularAfter;
    }

    public void setCellularBefore(int cellularBefore) {
        mCellularBefore = cellularBefore;
    }

    public void setCommSystemAfter(int commSystemAfter) {
        mCommSystemAfter = commSystemAfter;
    }

    public void setCommSystemBefore(int commSystemBefore) {
        mCommSystemBefore = commSystemBefore;
    }

    public void setRecentEvent(int recentEvent) {
        mRecentEvent = recentEvent;
    }

    public void setRecentEventTime(double recentEventTime) {
        mRecentEventTime = recentEventTime;
    }

    public void setServiceStateAfter(int serviceStateAfter) {
        mServiceStateAfter = serviceStateAfter;
    }

    public void setServiceStateBefore(int serviceStateBefore) {
        mServiceStateBefore = serviceStateBefore;
    }
}
