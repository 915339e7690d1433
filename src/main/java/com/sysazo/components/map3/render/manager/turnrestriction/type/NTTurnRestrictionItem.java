/*
 * Wraps a list of turn-restriction labels. The list is stored by reference, so clearLabelList also
 * empties the caller's list, and the getter hands back that same list.
 */
package com.sysazo.components.map3.render.manager.turnrestriction.type;

import java.util.List;

import app.label.TurnRestrictionLabel;

/**
 * 進入禁止アイテム.
 */
public class NTTurnRestrictionItem {
    /**進入禁止ラベルのリスト*/
    private List<TurnRestrictionLabel> mLabelList;

    public NTTurnRestrictionItem(List<TurnRestrictionLabel> labelList) {
        mLabelList = labelList;
    }

    /**
     * 進入禁止ラベルのリストをクリアします.
     */
    public void clearLabelList() {
        // Mutates the list passed to the constructor; a list that does not support clear will
        // throw here.
        mLabelList.clear();
    }

    /**
     * 進入禁止ラベルのリストを取得します.
     * @return 進入禁止ラベルのリスト
     */
    public List<TurnRestrictionLabel> getTurnRestrictionLabelList() {
        return mLabelList;
    }
}
