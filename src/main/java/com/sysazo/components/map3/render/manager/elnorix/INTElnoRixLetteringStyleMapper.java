package com.sysazo.components.map3.render.manager.elnorix;

import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData;

/**
 * マップスポットスタイルマッパー: gives the display style of each map spot, or null when the spot
 * is not drawn.
 */
public interface INTElnoRixLetteringStyleMapper {

    NTElnoRixLetteringStyleInfo getStyle(NTElnoRixData elnoRix);
}
