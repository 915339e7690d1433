/*
 * Holds the regular and member gas price sets, each an NTElnoRixGasPriceInfo, built from parsed
 * price info. Each Builder setter feeds the parse object's regular, premium and diesel entries
 * through NTElnoRixGasPriceInfo's builder, so one call here produces the whole nested structure
 * down to NTElnoRixGasPriceData.
 */
package com.sysazo.components.map3.render.manager.elnorix.data

import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParseGasPriceInfo

/**
 * ガソリンの料金。
 */
data class NTElnoRixGasPrices private constructor(
        /** 通常価格. */
        val gasPrice: NTElnoRixGasPriceInfo?,

        /** 会員価格. */
        val gasMembersPrice: NTElnoRixGasPriceInfo?
) {

    companion object {

        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }

    /**
     * [NTElnoRixGasPrices] クラスのビルダーインナークラス。
     * 新しい [NTElnoRixGasPrices] オブジェクトを作成します。
     */
    class Builder internal constructor() {
        private var gasPrice: NTElnoRixGasPriceInfo? = null
        private var gasMembersPrice: NTElnoRixGasPriceInfo? = null

        /**
         * 通常価格
         */
        fun gasPrice(gasPrice: NTElnoRixParseGasPriceInfo?): Builder = apply {
            // A null argument returns the builder unchanged, keeping any earlier value; within a
            // non-null argument, a null fuel entry is skipped by the nested builder and comes out
            // null.
            if (gasPrice == null) return this
            this.gasPrice = NTElnoRixGasPriceInfo.builder()
                    .regular(gasPrice.regular)
                    .premium(gasPrice.premium)
                    .diesel(gasPrice.diesel)
                    .build()
        }

        /**
         * 会員価格
         */
        fun gasMembersPrice(gasMembersPrice: NTElnoRixParseGasPriceInfo?): Builder = apply {
            // Same rule as the regular price: a null argument leaves the member price as it was.
            if (gasMembersPrice == null) return this
            this.gasMembersPrice = NTElnoRixGasPriceInfo.builder()
                    .regular(gasMembersPrice.regular)
                    .premium(gasMembersPrice.premium)
                    .diesel(gasMembersPrice.diesel)
                    .build()
        }

        fun build() = NTElnoRixGasPrices(
                gasPrice = this.gasPrice,
                gasMembersPrice = this.gasMembersPrice
        )
    }
}
