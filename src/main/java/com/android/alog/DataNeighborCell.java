package com.android.alog;

import java.util.ArrayList;
import java.util.List;

/**
 * Four parallel lists in which index i of each list describes the same neighbor cell.
 */
class DataNeighborCell {
    private static final String TAG = "DataNeighborCell";
    private List<Integer> registeredList;
    private List<Integer> pciList;
    private List<Integer> rsrpList;
    private List<Integer> rsrqList;

    public DataNeighborCell() {
        registeredList = new ArrayList<Integer>();
        pciList = new ArrayList<Integer>();
        rsrpList = new ArrayList<Integer>();
        rsrqList = new ArrayList<Integer>();
    }

    /**
     *
     * @param registered Is_Reg value
     * @param pci   PCI value
     * @param rsrp  RSRP value
     * @param rsrq  RSRQ value
     */
    public void addNeighborCellList(int registered, int pci, int rsrp, int rsrq) {
        // All four lists are appended in one call so their indexes stay aligned. There is no cap
        // on the count.
        registeredList.add(registered);
        pciList.add(pci);
        rsrpList.add(rsrp);
        rsrqList.add(rsrq);
    }

    /**
     *
     * @param index the index of NeighborCellList
     * @return  Num of NeighborCell's Pci
     */
    public int getPci(int index) {
        // Integer.MAX_VALUE is returned for an index outside 0..size-1, e.g. index 3 when three
        // cells were added.
        int pci = Integer.MAX_VALUE;

        if (pciList != null && index >= 0 && index < pciList.size()) {
            try {
                pci = pciList.get(index).intValue();
            } catch (IndexOutOfBoundsException e) {
                DebugLog.errorLog(TAG, "pciList IndexOutOfBoundsException", e);
                return Integer.MAX_VALUE;
            }
        }

        return pci;
    }

    /**
     *
     * @param index the index of NeighborCellList
     * @return  Num of NeighborCell's Registered
     */
    public int getRegisterd(int index) {

        // Uses the same out-of-range sentinel as getPci.
        int registered = Integer.MAX_VALUE;
        if (registeredList != null && index >= 0 && index < registeredList.size()) {
            try {
                registered = registeredList.get(index).intValue();
            } catch (IndexOutOfBoundsException e) {
                DebugLog.errorLog(TAG, "registeredList IndexOutOfBoundsException", e);
                return Integer.MAX_VALUE;
            }
        }

        return registered;
    }

    /**
     *
     * @param index the index of NeighborCellList
     * @return  Num of NeighborCell's Rsrp
     */
    public int getRsrp(int index) {
        int rsrp = Integer.MAX_VALUE;

        if (rsrpList != null && index >= 0 && index < rsrpList.size()) {
            try {
                rsrp = rsrpList.get(index).intValue();
            } catch (IndexOutOfBoundsException e) {
                DebugLog.errorLog(TAG, "rsrpList IndexOutOfBoundsException", e);
                return Integer.MAX_VALUE;
            }
        }

        return rsrp;
    }

    /**
     *
     * @param index the index of NeighborCellList
     * @return  Num of NeighborCell's Rsrq
     */
    public int getRsrq(int index) {
        int rsrq = Integer.MAX_VALUE;

        if (rsrqList != null && index >= 0 && index < rsrqList.size()) {
            try {
                rsrq = rsrqList.get(index).intValue();
            } catch (IndexOutOfBoundsException e) {
                DebugLog.errorLog(TAG, "rsrqList IndexOutOfBoundsException", e);
                return Integer.MAX_VALUE;
            }
        }

        return rsrq;
    }
}
