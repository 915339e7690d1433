/*
 * Mutable holder for one entry link's turn-restriction icon: its angle, map coordinate,
 * restriction type, the entry link id and the exit-link data list. Each setter stores the
 * reference it is given, and each getter returns that same reference without validation. The list
 * is therefore shared with whoever passed it in.
 */
package com.sysazo.components.map3.render.manager.turnrestriction.data;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.List;

import map.traffic.TurnRestriction;

public class NTTurnRestrictionInLinkData {

    private int mIconAngle;
    private NTGeoLocation mIconCoord;
    private TurnRestriction mIconType;
    private int mInLinkId;
    /**
     * May be null until setOutLinkDataList is called; the list is kept by reference, so changes
     * made by the caller show up here.
     */
    private List<NTTurnRestrictionOutLinkData> mOutLinkDataList;

    /** アイコンの角度を取得します. */
    public int getIconAngle() {
        return mIconAngle;
    }

    /** アイコンの座標を取得します. */
    public NTGeoLocation getIconCoord() {
        return mIconCoord;
    }

    /** アイコンの種類を取得します. */
    public TurnRestriction getIconType() {
        return mIconType;
    }

    /** 進入リンクIDを取得します. */
    public int getInLinkId() {
        return mInLinkId;
    }

    /** 進出リンクデータのリストを取得します. */
    public List<NTTurnRestrictionOutLinkData> getOutLinkDataList() {
        return mOutLinkDataList;
    }

    /** アイコンの角度を設定します. */
    public void setIconAngle(int angle) {
        mIconAngle = angle;
    }

    /** アイコンの座標を設定します. */
    public void setIconCoord(NTGeoLocation coord) {
        mIconCoord = coord;
    }

    /** アイコンの種類を設定します. */
    public void setIconType(TurnRestriction iconType) {
        mIconType = iconType;
    }

    /** 進入リンクIDを設定します. */
    public void setInLinkId(int id) {
        mInLinkId = id;
    }

    /** 進出リンクデータのリストを設定します. */
    public void setOutLinkDataList(List<NTTurnRestrictionOutLinkData> dataList) {
        mOutLinkDataList = dataList;
    }
}
