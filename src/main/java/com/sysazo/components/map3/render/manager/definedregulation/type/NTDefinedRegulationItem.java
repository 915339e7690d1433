/*
 * Pairs a regulation segment group with the label list tied to it, and tears the group down when
 * the item is no longer used; after destroy the group that getMultiSegment returns has been
 * emptied.
 */
package com.sysazo.components.map3.render.manager.definedregulation.type;

import java.util.List;

import app.label.DefinedRegulationLabel;

import app.regulation.RegulationGroup;

import app.regulation.RegulationSegment;

/**
 * 規制描画のアイテムを定義したクラス
 */
public class NTDefinedRegulationItem {

    private List<DefinedRegulationLabel> mLabelList;
    private RegulationGroup mMultiSegment;

    /**
     * コンストラクタ
     *
     * @param labelList    要求結果のセグメント群に紐づくラベル情報リスト
     * @param multiSegment 要求結果のセグメント群
     */
    public NTDefinedRegulationItem(List<DefinedRegulationLabel> labelList, RegulationGroup multiSegment) {
        mLabelList = labelList;
        mMultiSegment = multiSegment;
    }

    /**
     * オブジェクトをクリーンアップする.
     * 利用しなくなったら呼ぶ.
     */
    public void destroy() {
        // Reading the field once into a local keeps the null check and the lock on the same
        // object.
        RegulationGroup multiSegment = mMultiSegment;
        if (multiSegment == null) {
            return;
        }
        // Each segment is destroyed before the list is cleared, and then the group's own
        // multiSegment is destroyed. All of this runs under the group's lock, so code
        // synchronizing on the same group never sees the list partly torn down.
        synchronized (multiSegment) {
            for (Object segment : multiSegment.segments) {
                ((RegulationSegment) segment).destroy();
            }
            multiSegment.segments.clear();
            multiSegment.multiSegment.destroy();
        }
    }

    /**
     * 要求結果のラベル情報リストを取得する.
     *
     * @return リスト
     */
    public List<DefinedRegulationLabel> getLabelList() {
        return mLabelList;
    }

    /**
     * 要求結果のセグメント群を取得する.
     *
     * @return セグメント群
     */
    public RegulationGroup getMultiSegment() {
        return mMultiSegment;
    }

}
