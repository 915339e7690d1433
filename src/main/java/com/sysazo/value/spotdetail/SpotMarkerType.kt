package com.sysazo.value.spotdetail

/** マーカータイプ。 */
enum class SpotMarkerType {

    /** デフォルト。 */
    DEFAULT,

    /** 観光。 */
    TOURISM,

    /** 観光(順位が高い場合)。 */
    TOURISM_TOP_RANKING
}
