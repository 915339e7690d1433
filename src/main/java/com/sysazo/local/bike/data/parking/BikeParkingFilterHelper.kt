/*
 * Decides which bike parking spots to keep by reading label/value text from the first detail entry
 * of each Spot, along with its tag ids. filter runs its checks in this order: displacement,
 * distance, free time, capacity, then bicycle parking, and drops a spot at the first failed check.
 * bikeCapacity, hasFreeTime, hasBicycleParking and matchesDisplacement are also public and are
 * reused by filter. The object holds no mutable state, and its regexes are built once as fields.
 */
package com.sysazo.local.bike.data.parking

import com.sysazo.local.bike.data.Spot

/**
 * バイク駐輪場のフィルタリングロジックを集約するヘルパー。
 *
 * BikeParkingFilterCondition の各フェーズを Spot データに適用:
 *  1. matchesDisplacement — 排気量タグ（SpotTag + テキスト）で判定
 *  2. filter              — 距離 / 無料時間 / 台数 / 自転車をマスター条件で絞り込む
 *  3. bikeCapacity        — バイク区画数を計算する
 */
object BikeParkingFilterHelper {

    // ─────────────────────────────────────────────────────────────────────────────
    // Spot → テキストアクセサ
    // ─────────────────────────────────────────────────────────────────────────────

    private fun Spot.text(label: String): String? {
        // Only the first detail entry is searched, and the label must be exactly equal.
        val raw = details?.firstOrNull()
            ?.texts
            ?.find { it.label == label }
            ?.value
        // Only this exact-label lookup normalizes cc notation; the label-contains variant below
        // returns the raw value.
        return raw?.normalizeCcNotation()
    }

    /**
     * 指定された文字列がすべて label に含まれる最初の TextItem の値を返す。
     */
    private fun Spot.text(labelContainsAll: List<String>): String? =
        details?.firstOrNull()?.texts?.firstOrNull { item ->
            val label = item.label ?: return@firstOrNull false
            // Items with a null label are skipped; with an empty list, `all` is true, so the first
            // item with any non-null label would match.
            labelContainsAll.all { label.contains(it) }
        }?.value

    // ─────────────────────────────────────────────────────────────────────────────
    // 排気量フィルタ
    // ─────────────────────────────────────────────────────────────────────────────

    private fun Spot.hasTag(tag: String) = spotTags?.any { it.id == tag } == true

    /**
     * 原付の記載を検出する。
     *
     * 「原付」の直後に「二種」が続くものは対象外とする。
     *
     * @return true なら原付判定
     */
    private fun containsMopedKeyword(text: String): Boolean {
        // "原付・原付二種" still matches because the first 原付 is not followed by 二種, while "原付二種のみ" does
        // not match.
        return MOPED_KEYWORD_REGEX.containsMatchIn(text)
    }

    private fun Spot.displacementLimitationSegments(): List<String> {
        // Keeps only sentences from the capacity, detail and remarks texts (split on ＼, 。 or
        // newline) that state an exclusive limit such as "125cc以下のみ"; a sentence that merely
        // mentions 125cc以下 is dropped.
        return listOfNotNull(text(LABEL_CAPACITY), text(LABEL_DETAIL), text(LABEL_REMARKS))
            .flatMap { it.split(LIMITATION_SEGMENT_DELIMITER_REGEX) }
            .filter { segment ->
                DISPLACEMENT_LIMITATION_REGEX.containsMatchIn(segment)
            }
    }

    private fun String.containsDisplacementLimit(keyword: String): Boolean {
        // The lookbehind stops "150cc以下" from counting as "50cc以下"; the keyword is inserted as
        // regex text, and the pattern is rebuilt on every call.
        val limitationPattern = Regex("(?<!\\d)$keyword")
        return limitationPattern.containsMatchIn(this)
    }

    /**
     * バイク区画数を計算する。
     *
     * ラベルに「台数」と「バイク」を含む項目を最優先し、
     * なければ「台数」テキストから自転車区画を除いて台数を合計する。
     */
    fun bikeCapacity(spot: Spot): Int? {
        // 優先: ラベルに「台数」「バイク」を含む項目
        spot.text(listOf("台数", "バイク"))?.let { t -> extractCapacity(t)?.let { return it } }

        // 台数テキストを区画ごとに分割し、自転車区画を除外する
        spot.text("台数")?.let { raw ->
            val motoTexts = raw.split("＼").filter { !it.contains("自転車") }
            // Example: "バイク5台＼自転車20台" keeps only "バイク5台", giving 5; a result is returned only if
            // at least one remaining segment yields a count.
            motoTexts.mapNotNull { t -> extractCapacity(t) }
                .takeIf { it.isNotEmpty() }
                ?.sum()
                ?.let { return it }
        }

        // If the preferred item exists but has no "N台", the code falls through to the 台数 text;
        // filter treats null as failing the 10-or-more check.
        return null
    }

    /**
     * 全角数字を半角数字へ変換する。
     */
    private fun toHalfWidthDigits(text: String): String {
        return text.map { ch ->
            val index = FULL_WIDTH_DIGITS.indexOf(ch)
            // Other characters are kept as they are, so "１２台" becomes "12台" before matching.
            if (index >= 0) HALF_WIDTH_DIGITS[index] else ch
        }.joinToString("")
    }

    /**
     * 「N台」の記載が複数あるときは台数を合計する。
     * 記載がなければ null を返す。
     */
    private fun extractCapacity(text: String): Int? {
        val normalizedText = toHalfWidthDigits(text)
        // "10台・5台" gives 15; toIntOrNull drops digit runs too large for Int.
        return CAPACITY_REGEX.findAll(normalizedText)
            .mapNotNull { match -> match.groupValues.getOrNull(1)?.toIntOrNull() }
            .toList()
            .takeIf { it.isNotEmpty() }
            ?.sum()
    }

    // ─────────────────────────────────────────────────────────────────────────────
    // フィルタリング
    // ─────────────────────────────────────────────────────────────────────────────

    private fun Spot.matches(displacement: BikeParkingDisplacement): Boolean {
        // Joins the 車種制限 text with the exclusive-limit segments; this is null when both are
        // absent, so every vehicleRestriction branch below is skipped.
        val vehicleRestriction = (listOfNotNull(text(LABEL_VEHICLE_RESTRICTION)) + displacementLimitationSegments())
            .joinToString(LABEL_CAPACITY_SEGMENT_DELIMITER)
            .takeIf { it.isNotEmpty() }
        // combined adds price and capacity text and is used only for looser keyword checks.
        val combined = listOfNotNull(vehicleRestriction, priceText(), text(LABEL_CAPACITY))
            .joinToString(LABEL_CAPACITY_SEGMENT_DELIMITER)
        // Branch order decides the result, for example a 50cc-only restriction rejects 51–125cc
        // even when the moped tag is present.
        return when (displacement) {
            BikeParkingDisplacement.UNDER_50CC -> {
                when {
                    hasTag(TAG_MOPED_ALLOWED) -> true
                    vehicleRestriction?.containsDisplacementLimit("50cc以下") == true -> true
                    // A 125cc-only limit admits 50cc bikes too, since they are also at most 125cc.
                    vehicleRestriction?.containsDisplacementLimit("125cc以下") == true -> true
                    else -> containsMopedKeyword(combined)
                }
            }
            BikeParkingDisplacement.FROM_51_TO_125CC -> {
                when {
                    vehicleRestriction?.containsDisplacementLimit("50cc以下") == true -> false
                    hasTag(TAG_MOPED_ALLOWED) -> true
                    vehicleRestriction?.containsDisplacementLimit("125cc以下") == true -> true
                    listOf("原付二種", "小型").any { combined.contains(it) } -> true
                    // Unlike the restriction checks, any "125cc以下" anywhere in combined is enough
                    // here.
                    combined.containsDisplacementLimit("125cc以下") -> true
                    else -> false
                }
            }
            BikeParkingDisplacement.OVER_126CC -> {
                when {
                    // Restricted spots are rejected before the tag check, so tag 900107 cannot
                    // override a 50cc or 125cc limit.
                    vehicleRestriction?.containsDisplacementLimit("125cc以下") == true -> false
                    vehicleRestriction?.containsDisplacementLimit("50cc以下") == true -> false
                    hasTag(TAG_MOTORCYCLE_ALLOWED) -> true
                    listOf("中型", "大型", "自動二輪", "126cc以上").any { combined.contains(it) } -> true
                    else -> false
                }
            }
        }
    }

    /**
     * cc 表記の揺れを正規化する。
     * 「㏄」(U+33C4) や「CC」「ｃｃ」などを「cc」に変換します。
     */
    private fun String.normalizeCcNotation(): String {
        // ㏄ is replaced first, then any two-character run of c/C/ｃ/Ｃ, so "125ＣＣ" becomes "125cc".
        return this
            .replace(SQUARE_CC, CC)
            .replace(CC_NOTATION_REGEX, CC)
    }

    /**
     * Spot の料金テキストを取得する。
     * 「料金」がなければ「駐車料金」フィールドを使用する。
     */
    private fun Spot.priceText(): String? = text(LABEL_PRICE) ?: text(LABEL_PARKING_PRICE)

    /**
     * マスター条件に基づきスポットをフィルタリングする。
     *
     * 適用フェーズ:
     *  1. 排気量   — matchesDisplacement（SpotTag → 車種制限テキスト）
     *  2. 距離     — spot.distance ≤ condition.distance（距離が null のスポットは除外）
     *  3. 無料時間  — 900101 またはテキストの「無料」キーワードで判定
     *  4. 10台以上 — 台数フィールドを解析して 10 以上に絞り込む
     *  5. 自転車   — 台数フィールドに「自転車」文字列の有無で判定
     */
    fun filter(spots: List<Spot>, condition: BikeParkingFilterCondition): List<Spot> {
        // An inactive condition returns the input unchanged, skipping even the displacement check.
        if (!condition.isActive) return spots
        return spots.filter { spot ->
            if (!matchesDisplacement(spot, condition.displacements)) return@filter false

            // Without a limit, distance is ignored; with one, spots of unknown distance are
            // dropped and a distance equal to the limit passes.
            condition.distance?.let { limit ->
                val distance = spot.distance
                if (distance == null || distance > limit.meters) return@filter false
            }

            if (condition.hasFreeTime && !hasFreeTime(spot)) return@filter false

            // 台数 10 以上
            if (condition.isCapacityOver10) {
                val cap = bikeCapacity(spot)
                // Exactly 10 passes; a spot whose capacity can't be parsed is dropped.
                if (cap == null || cap < CAPACITY_OVER_10_THRESHOLD) return@filter false
            }

            // 自転車あり
            if (condition.hasBicycleParking && !hasBicycleParking(spot)) return@filter false

            // A spot is kept only when every enabled check has passed.
            true
        }
    }

    /**
     * スポットが無料時間を持つかどうかを判定する。
     *
     * SpotTag 900101 が存在するか、または料金テキストに「無料」が含まれるかで判定する。
     */
    fun hasFreeTime(spot: Spot): Boolean {
        if (spot.hasTag(TAG_FREE_TIME)) return true
        // This is a substring test, so "最初30分無料" counts; 駐車料金 is read only when 料金 is absent.
        return spot.priceText()?.contains(KEYWORD_FREE) == true
    }

    /**
     * スポットが24時間営業かどうかを判定する。
     *
     * 900102 タグまたは SpotDetail.open24h フラグで判定する。
     */
    fun isOpen24h(spot: Spot): Boolean {
        // The detail flag is checked first; either it or tag 900102 is enough.
        val isOpen24h = spot.details?.firstOrNull()?.open24h == true
        if (isOpen24h) {
            return true
        }
        return spot.hasTag(TAG_OPEN_24H)
    }

    /**
     * スポットの台数テキストに「自転車」が含まれるかを判定する。
     * ラベルに「台数」と「自転車」を含む項目がある場合も「自転車あり」とみなす。
     */
    fun hasBicycleParking(spot: Spot): Boolean {
        // Any label containing both 台数 and 自転車 counts, whatever its value, as long as the value is
        // non-null.
        if (spot.text(listOf(LABEL_CAPACITY, KEYWORD_BICYCLE)) != null) return true
        return spot.text(LABEL_CAPACITY)?.contains(KEYWORD_BICYCLE) == true
    }

    /**
     * [displacements] の条件にスポットが一致するかを判定する。
     * displacements が空の場合は「指定なし」とみなし全スポットを通過させる。
     */
    fun matchesDisplacement(spot: Spot, displacements: Set<BikeParkingDisplacement>): Boolean {
        if (displacements.isEmpty()) return true
        // Selections are combined with OR, so matching any one chosen displacement keeps the spot.
        return displacements.any { spot.matches(it) }
    }

    private const val FULL_WIDTH_DIGITS = "０１２３４５６７８９"
    private const val HALF_WIDTH_DIGITS = "0123456789"
    private const val SQUARE_CC = "\u33c4"
    private const val CC = "cc"
    /**
     * This is the same ＼ that bikeCapacity splits capacity text on.
     */
    private const val LABEL_CAPACITY_SEGMENT_DELIMITER = "＼"
    private const val KEYWORD_FREE = "無料"
    private const val KEYWORD_BIKE = "バイク"
    private const val KEYWORD_BICYCLE = "自転車"
    private val MOPED_KEYWORD_REGEX = Regex("原付(?!二種)")
    /**
     * Digits must sit directly before 台; full-width digits are converted before this runs.
     */
    private val CAPACITY_REGEX = Regex("(\\d+)台")
    /**
     * Matches 50 or 125 followed by "cc以下", an optional closing paren and an optional の-phrase,
     * then のみ, に限 or 限定.
     */
    private val DISPLACEMENT_LIMITATION_REGEX = Regex(
        "(?<!\\d)(?:50|125)cc以下[)）]?(?:の(?:自動二輪車?|二輪車|バイク|オートバイ|車両|原付|もの))?(?:のみ|に限|限定)"
    )
    private val LIMITATION_SEGMENT_DELIMITER_REGEX = Regex("[＼。\n]")
    private val CC_NOTATION_REGEX = Regex("[cCｃＣ]{2}")
    private const val TAG_FREE_TIME = "900101"
    private const val TAG_OPEN_24H = "900102"
    private const val TAG_MOPED_ALLOWED = "900106"
    private const val TAG_MOTORCYCLE_ALLOWED = "900107"
    private const val CAPACITY_OVER_10_THRESHOLD = 10
    private const val LABEL_CAPACITY = "台数"
    private const val LABEL_PRICE = "料金"
    private const val LABEL_PARKING_PRICE = "駐車料金"
    private const val LABEL_DETAIL = "詳細"
    private const val LABEL_VEHICLE_RESTRICTION = "車種制限"
    private const val LABEL_REMARKS = "備考"
}
