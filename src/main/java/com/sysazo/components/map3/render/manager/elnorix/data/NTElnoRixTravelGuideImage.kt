/*
 * Holds a travel guide image's standard and WebP URLs, created only through the companion's
 * builder() since both constructors are restricted.
 */
package com.sysazo.components.map3.render.manager.elnorix.data

/**
 * 観光地ガイドの画像情報。
 *
 * @see NTElnoRixTravelGuide
 */
data class NTElnoRixTravelGuideImage private constructor(
        /** 画像 URL. */
        val url: String?,
        /** WebP 画像 URL. */
        val webpUrl: String?
) {

    companion object {
        /**
         * Without JvmStatic, Java callers reach this through Companion.
         */
        fun builder(): Builder {
            return Builder()
        }
    }

    class Builder internal constructor() {
        private var url: String? = null
        private var webpUrl: String? = null

        /**
         * 画像 URL
         */
        fun url(url: String) = apply {
            // A URL stays null in the built object unless its setter is called, and the setters
            // accept only non-null strings.
            this.url = url
        }

        /**
         * WebP 画像 URL
         */
        fun webpUrl(webpUrl: String) = apply {
            this.webpUrl = webpUrl
        }

        fun build() = NTElnoRixTravelGuideImage(
                url = this.url,
                webpUrl = this.webpUrl
        )
    }
}
