package com.sysazo.components.map3.options.access.loader.online.elnorix.database;

/**
 * One stored ElnoRix main row: its (encoded) JSON and the time it was stored.
 */
public class NTElnoRixMainRecord {

    private final String mJson;
    private final String mTimeStamp;

    public NTElnoRixMainRecord(String json, String timeStamp) {
        mJson = json;
        mTimeStamp = timeStamp;
    }

    public String getJson() {
        return mJson;
    }

    /**
     * The storage time as SQLite writes CURRENT_TIMESTAMP, "yyyy-MM-dd HH:mm:ss".
     */
    public String getTimeStamp() {
        return mTimeStamp;
    }
}
