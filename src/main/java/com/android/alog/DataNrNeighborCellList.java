/*
 * Keeps at most three NR neighbour cell records in the order they were added. Each getter passes a
 * private key and an index to getValue, which picks the matching field of the record at that
 * index. getValue returns Integer.MAX_VALUE for an out-of-range index, an unknown key, or a field
 * never set.
 */
package com.android.alog;

import java.util.ArrayList;
import java.util.List;

class DataNrNeighborCellList {
    private static final String TAG = "DataNrNeighborCell";

    private static final String NR_IS_REGISTERED = "nr_is_registered";
    private static final String NR_PCI = "nr_pci";
    private static final String NR_SS_RSRP = "nr_ss_rsrp";
    private static final String NR_SS_RSRQ = "nr_ss_rsrq";
    private static final String NR_CSI_RSRP = "nr_csi_rsrp";
    private static final String NR_CSI_RSRQ = "nr_csi_rsrq";
    /**
     * Created at declaration and never reassigned, so the null test in getValue always passes;
     * addNeighborCellList caps its size at 3.
     */
    private List<DataNrNeighborCell> mDataNrNeighborCellList = new ArrayList<DataNrNeighborCell>();

    public DataNrNeighborCellList() {
    }

    /**
     *
     * @param key the value to read
     * @param index the index of NeighborCellList
     * @return Num of mDataNrCellInfo's Value
     */
    private int getValue(String key, int index) {
        // Default result. With two records held, getPci(2) falls outside the range check and
        // returns MAX_VALUE without logging.
        int value = Integer.MAX_VALUE;

        if (mDataNrNeighborCellList != null && index >= 0 && index < mDataNrNeighborCellList.size()) {
            try {
                DataNrNeighborCell cellInfo = mDataNrNeighborCellList.get(index);
                // The keys are the private constants above; a key matching no case leaves value at
                // MAX_VALUE.
                switch (key) {
                    case NR_IS_REGISTERED:
                        value = cellInfo.mRegistered;
                        break;
                    case NR_CSI_RSRP:
                        value = cellInfo.mCsiRsrp;
                        break;
                    case NR_CSI_RSRQ:
                        value = cellInfo.mCsiRsrq;
                        break;
                    case NR_SS_RSRP:
                        value = cellInfo.mSsRsrp;
                        break;
                    case NR_SS_RSRQ:
                        value = cellInfo.mSsRsrq;
                        break;
                    case NR_PCI:
                        value = cellInfo.mPci;
                        break;
                    default:
                        break;
                }
                DebugLog.debugLog(TAG, key + "[" + index + "] =" + value);
            } catch (IndexOutOfBoundsException e) {
                DebugLog.errorLog(TAG, "mDataNrNeighborCellList IndexOutOfBoundsException", e);
            }
        }

        return value;
    }
    /**
     * The fields are package-private and are set directly by the code that builds each record; any
     * field left alone keeps MAX_VALUE, meaning unset.
     */
    public static class DataNrNeighborCell {
        int mRegistered = Integer.MAX_VALUE;
        int mPci = Integer.MAX_VALUE;
        int mCsiRsrp = Integer.MAX_VALUE;
        int mCsiRsrq = Integer.MAX_VALUE;
        int mSsRsrp = Integer.MAX_VALUE;
        int mSsRsrq = Integer.MAX_VALUE;
    }

    public void addNeighborCellList(DataNrNeighborCell info) {
        // A fourth or later record is dropped without notice, so only the first three added are
        // ever readable.
        if (mDataNrNeighborCellList.size() < 3) {
            mDataNrNeighborCellList.add(info);
        }
    }

    /**
     *
     * @param index the index of NeighborCellList
     * @return  Nr Neighbor Cell Status
     */
    public int getCsiRsrp(int index) {
        return getValue(NR_CSI_RSRP, index);
    }

    public int getCsiRsrq(int index) {
        return getValue(NR_CSI_RSRQ, index);
    }

    public int getPci(int index) {
        return getValue(NR_PCI, index);
    }

    public int getRegistered(int index) {
        return getValue(NR_IS_REGISTERED, index);
    }

    public int getSsRsrp(int index) {
        return getValue(NR_SS_RSRP, index);
    }

    public int getSsRsrq(int index) {
        return getValue(NR_SS_RSRQ, index);
    }

}
