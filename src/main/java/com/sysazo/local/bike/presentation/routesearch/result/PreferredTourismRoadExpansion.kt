package com.sysazo.local.bike.presentation.routesearch.result

/**
 * おすすめ観光ルートを展開した場合のもの
 * 経由地 [locations] と対応する [sections] のリストからなる
 */
data class PreferredTourismRoadExpansion(
    val locations: List<RouteResultLocation>,
    val sections: List<PreferredTourismRoadSection>
)
