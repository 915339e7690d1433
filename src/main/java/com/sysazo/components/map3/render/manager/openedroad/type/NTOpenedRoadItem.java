/*
 * Holds the segment-group list for one opened-road item and releases it at teardown. destroy is
 * synchronized and clears the list after releasing each group's segments, so a second or
 * concurrent call finds null and does nothing; after that the getter returns null.
 */
package com.sysazo.components.map3.render.manager.openedroad.type;

import map.openedroad.OpenedRoadSegmentGroup;

import java.util.List;

/**
 * オープン道路情報構造体
 */
public class NTOpenedRoadItem {

    private List<OpenedRoadSegmentGroup> mOpenedRoadMultiSegmentList;

    /**
     * {@link OpenedRoadSegmentGroup}を安全に破棄する.
     */
    public synchronized void destroy() {
        if (mOpenedRoadMultiSegmentList != null) {
            for (OpenedRoadSegmentGroup openedRoadSegmentGroup : mOpenedRoadMultiSegmentList) {
                openedRoadSegmentGroup.releaseSegments();
            }
            // Dropping the reference only after every group is released keeps a later destroy from
            // releasing the same groups again.
            mOpenedRoadMultiSegmentList = null;
        }
    }

    /**
     * オープン道路線分オブジェクトのリストを取得する.
     * @return オープン道路線分オブジェクトのリスト
     */
    public List<OpenedRoadSegmentGroup> getOpenedRoadMultiSegmentList() {
        return mOpenedRoadMultiSegmentList;
    }

    /**
     * オープン道路線分オブジェクトのリストをセットする.
     * @param list セットするオープン道路線分オブジェクトのリスト
     */
    public void setOpenedRoadMultiSegmentList(List<OpenedRoadSegmentGroup> list) {
        this.mOpenedRoadMultiSegmentList = list;
    }
}
