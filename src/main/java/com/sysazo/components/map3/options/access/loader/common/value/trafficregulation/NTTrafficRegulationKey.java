/*
 * Value key for traffic regulation requests: equal data times and closure modes give equal keys
 * and equal hashes. Request params that hold a key therefore compare by these two values.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficregulation;

import java.util.Date;
import map.traffic.ClosureMode;

/**
 * The data time and closure mode a traffic regulation request asks for.
 */
public class NTTrafficRegulationKey {

    /**
     * The Date is kept as passed, not copied, so the key's equals and hashCode follow any later
     * change to that Date object.
     */
    private final Date mDataTime;
    private final ClosureMode mClosureMode;

    public NTTrafficRegulationKey(Date dataTime, ClosureMode closureMode) {
        mDataTime = dataTime;
        mClosureMode = closureMode;
    }

    public Date getDataTime() {
        return mDataTime;
    }

    public ClosureMode getClosureMode() {
        return mClosureMode;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTTrafficRegulationKey)) {
            return false;
        }
        final NTTrafficRegulationKey other = (NTTrafficRegulationKey) o;
        // Each field is compared null-tolerantly: both null matches, one null doesn't.
        return (mDataTime == null ? other.mDataTime == null : mDataTime.equals(other.mDataTime))
                && (mClosureMode == null ? other.mClosureMode == null : mClosureMode.equals(other.mClosureMode));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Seed 17 and multiplier 31 combine the fields in order; a null field adds 0.
        result = 31 * result + (mDataTime != null ? mDataTime.hashCode() : 0);
        result = 31 * result + (mClosureMode != null ? mClosureMode.hashCode() : 0);
        return result;
    }
}
