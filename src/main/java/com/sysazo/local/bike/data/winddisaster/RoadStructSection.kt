package com.sysazo.local.bike.data.winddisaster

/**
 * トンネルまたは橋のデータクラス
 *
 * @param type 構造物種別
 * @param name 構造物の名称（例:新名神八幡トンネル）
 * @param start 開始点
 * @param end 終了点
 * @param lengthMeter 長さ（m）
 * @param roadNames 構造物があるルートの名前集合（例:新名神高速道路上り）
 * @param popularName 通称（例:茶わん坂）
 */
data class RoadStructSection(
    val type: RoadStructType,
    val name: String?,
    val start: WindRoutePosition,
    val end: WindRoutePosition,
    val lengthMeter: Int,
    val roadNames: Set<String> = emptySet(),
    val popularName: String? = null,
) {
    /**
     * 指定したルート位置区間と重なっているかを判定
     *
     * @param sectionStart ルート位置区間の開始点
     * @param sectionEnd ルート位置区間の終了点
     * @return 重なっている場合はtrue
     */
    fun overlaps(
        sectionStart: WindRoutePosition,
        sectionEnd: WindRoutePosition,
    ): Boolean = start <= sectionEnd && sectionStart <= end

    /**
     * データ中の名称候補を取得
     * 空でない名称と各ルート名を取得
     *
     * @return 名称候補の集合
     */
    fun getNameCandidates(): Set<String> =
        buildSet {
            // An empty or null name is dropped, so it never becomes a candidate.
            name?.takeIf { it.isNotEmpty() }?.let(::add)
            // Road names follow the name, and because the result is a set, a road name equal to
            // the name appears only once.
            addAll(roadNames)
        }
}
