/*
 * Maps each turn-restriction type to its icon and resolves the image resource for a restriction,
 * falling back to the GENERAL icon and then to RESOURCE_UNDEFINE.
 */
package com.sysazo.components.map3.render.manager.turnrestriction;

import com.sysazo.components.map3.render.manager.turnrestriction.data.NTTurnRestrictionInLinkData;

import java.util.HashMap;
import java.util.Map;

import map.traffic.TurnRestriction;

/**
 * 右左折規制アイコングループ.<br>
 * 規制のタイプごとにアイコンを管理する
 */
public class NTTurnRestrictionIconGroup {

    private final Map<TurnRestriction, NTTurnRestrictionIcon> mIconMap;

    public NTTurnRestrictionIconGroup() {
        mIconMap = new HashMap<>();
    }

    /**
     * 右左折規制アイコンを追加する。
     *
     * @param icon 右左折規制アイコン
     */
    public void addIcon(NTTurnRestrictionIcon icon) {
        // Keyed by the icon's type, so adding a second icon of the same type replaces the first.
        mIconMap.put(icon.getTurnRestrictionType(), icon);
    }

    /**
     * 右左折規制アイコンをクリアする。
     */
    public void clearIcon() {
        mIconMap.clear();
    }

    /**
     * アイコン画像リソースを取得する。<br>
     * アイコンがまだ登録されていない場合は、汎用アイコンを取得する。
     *
     * @param data 右左折規制情報
     * @return アイコン画像リソース
     */
    public int getImageResource(NTTurnRestrictionInLinkData data) {
        // For example, if data asks for a type that has no icon but GENERAL is registered,
        // GENERAL's resource is returned; with neither registered the result is RESOURCE_UNDEFINE.
        NTTurnRestrictionIcon icon = mIconMap.get(data.getIconType());
        if (icon == null) {
            icon = mIconMap.get(TurnRestriction.GENERAL);
            if (icon != null) {
                return icon.getImageResource();
            }
            return NTTurnRestrictionIcon.RESOURCE_UNDEFINE;
        }
        return icon.getImageResource();
    }

    /**
     * 指定したアイコンが登録されているかを調べる。
     *
     * @param iconType 右左折規制のタイプ
     * @return 存在する場合はtrue
     */
    public boolean hasIconType(TurnRestriction iconType) {
        // Checks only the exact type, with no GENERAL fallback, so it can be false even when
        // getImageResource would still find an icon.
        if (mIconMap.containsKey(iconType)) {
            return true;
        }
        return false;
    }
}
