/*
 * Turns a stored guidance volume integer into a volume factor and an amplification factor. A
 * stored value listed in the amplification map means full volume with boost, and any other value
 * is a plain percentage.
 */
package com.sysazo.local.bike.data.setting

/**
 * 誘導音量を内部的に扱う場合の値。
 */
data class GuidanceVolumeValue(
    /** 音量。 */
    val volume: Float,
    /** 増幅率。 */
    val amplification: Float,
) {
    /**
     * AMP_INT_MAP is the inverse of AMP_SLIDER_MAP, so 500 maps back to slider value 120.
     */
    companion object {

        /** 音量の最大値。 */
        private const val VOLUME_MAX = 1.0f

        /** 増幅率無し。 */
        private const val AMPLIFICATION_NONE = 1.0f

        /**
         * ユーザ向けの音量(0-100)を内部表現の音量(0.00～1倍)に変換する係数。
         *
         * 音量/100 した値が音量に設定される。
         */
        private const val VOLUME_SCALE = 100f

        /**
         * Amplification Value マップ。
         * Pair.first：スライダー表示値
         * Pair.second：DB(/preference)へ保存する基準になる値
         */
        val AMP_SLIDER_MAP: Map<Float, Int> = mapOf(
            110F to 200,
            120F to 500,
            130F to 1000
        )

        /**
         * DBに保存されたInt値から、スライダー表示値へ変換するためのMap。
         */
        val AMP_INT_MAP: Map<Int, Float> = AMP_SLIDER_MAP.entries.associate { (k, v) -> v to k }

        /**
         * DBより取得された音量設定を、内部的な音量表現へ変換する。
         *
         * @param volumeInt DBに保存された音量設定値
         * @return 内部的な音量表現へ変換された値
         */
        fun fromGuidanceVolumeInt(volumeInt: Int): GuidanceVolumeValue =
            if (AMP_INT_MAP.containsKey(volumeInt)) {
                // 増幅率がある場合、音量は最大に設定
                val volume = GuidanceVolumeValue(
                    volume = VOLUME_MAX,
                    amplification = volumeInt / VOLUME_SCALE,
                )
                // Amplification comes from the stored integer, not the slider value: 500 gives
                // volume 1.0 and amplification 5.0, while 80 takes the other branch and gives
                // volume 0.8 with amplification 1.0.
                volume
            } else {
                // 増幅率なしの場合は素直に音量設定、増幅率は 1 倍
                GuidanceVolumeValue(
                    volume = volumeInt / VOLUME_SCALE,
                    amplification = AMPLIFICATION_NONE
                )
            }

    }

}
