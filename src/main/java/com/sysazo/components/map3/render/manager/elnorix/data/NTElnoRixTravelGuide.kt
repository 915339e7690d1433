/*
 * Holds a travel guide's catch copy and image, both assembled through a Builder obtained from the
 * companion's builder().
 */
package com.sysazo.components.map3.render.manager.elnorix.data

/**
 * 観光地ガイドの情報。
 */
data class NTElnoRixTravelGuide private constructor(
        /** 観光地ガイドキャッチコピー文. */
        val catchCopy: String?,

        /** 画像 */
        val travelGuideImage: NTElnoRixTravelGuideImage?
) {

    companion object {
        /**
         * Without JvmStatic, Java callers have to use NTElnoRixTravelGuide.Companion.builder().
         */
        fun builder(): Builder {
            return Builder()
        }
    }

    /**
     * [NTElnoRixTravelGuide] クラスのビルダーインナークラス。
     * 新しい [NTElnoRixTravelGuide] オブジェクトを作成します。
     */
    class Builder internal constructor() {
        private var catchCopy: String? = null
        private var travelGuideImage: NTElnoRixTravelGuideImage? = null

        /**
         * 観光地ガイドキャッチコピー文
         */
        fun catchCopy(catchCopy: String) = apply {
            // The setters take non-null values, so a field is null in the built object only when
            // its setter was never called, and a later call overwrites an earlier one.
            this.catchCopy = catchCopy
        }

        /**
         * 画像
         */
        fun travelGuideImage(travelGuideImage: NTElnoRixTravelGuideImage) = apply {
            this.travelGuideImage = travelGuideImage
        }

        /**
         * build() can be called more than once; each call makes a new object from the builder's
         * current state.
         */
        fun build() = NTElnoRixTravelGuide(
                catchCopy = this.catchCopy,
                travelGuideImage = this.travelGuideImage
        )
    }
}
