package com.android.alog;

class PressureData {
    private static final String TAG = "PressureData";
    public long time;
    long elapsedTime;
    float pressure;
     
    public PressureData() {
    }
     
    @Override
    public String toString() {
        DebugLog.debugLog(TAG, "start - toString()");
        String retXTxt = "\nTime = " + String.valueOf(time)
        		+ "\nelapsedTime = " + String.valueOf(elapsedTime)
                + "\npressure = " + String.valueOf(pressure);
        DebugLog.debugLog(TAG, "end - toString()");
        return retXTxt;
         
    }
}
