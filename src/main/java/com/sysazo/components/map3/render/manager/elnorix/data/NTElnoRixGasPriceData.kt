package com.sysazo.components.map3.render.manager.elnorix.data

/**
 * ガソリンのタイプ別の料金データ。
 *
 * @see NTElnoRixGasPriceInfo
 */
data class NTElnoRixGasPriceData private constructor(
        /** 料金. */
        val price: Int?,

        /** 直近の確認日時. */
        val timestamp: String?
) {

    companion object {

        /**
         * JvmStatic lets Java callers write NTElnoRixGasPriceData.builder() directly, without
         * going through Companion.
         */
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }

    /**
     * [NTElnoRixGasPriceData] クラスのビルダーインナークラス。
     * 新しい [NTElnoRixGasPriceData] オブジェクトを作成します。
     */
    class Builder internal constructor() {
        /**
         * Unset fields stay null, and passing null here overwrites an earlier value instead of
         * being skipped as the parent builders do.
         */
        private var price: Int? = null
        private var timestamp: String? = null

        /**
         * 料金
         */
        fun price(price: Int?) = apply {
            this.price = price
        }

        /**
         * 直近の確認日時
         */
        fun timestamp(timestamp: String?) = apply {
            this.timestamp = timestamp
        }

        fun build() = NTElnoRixGasPriceData(
                price = this.price,
                timestamp = this.timestamp
        )
    }
}
