/*
 * Turns parsed per-fuel gas price records into one immutable record of regular, premium and diesel
 * prices, each held as an NTElnoRixGasPriceData. Callers get a Builder from builder(), pass one
 * parse object per fuel type, then call build(). Each setter copies the parse object's price and
 * timestamp into a new NTElnoRixGasPriceData at the moment it is called.
 */
package com.sysazo.components.map3.render.manager.elnorix.data

import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParseGasPriceData

/**
 * ガソリンの料金情報。
 *
 * @see NTElnoRixGasPrices
 */
data class NTElnoRixGasPriceInfo private constructor(
        /** レギュラー. */
        val regular: NTElnoRixGasPriceData?,

        /** ハイオク. */
        val premium: NTElnoRixGasPriceData?,

        /** 軽油. */
        val diesel: NTElnoRixGasPriceData?
) {

    companion object {

        /**
         * JvmStatic exposes builder() to Java as a static method; because the Builder constructor
         * is internal, code outside this module can only get a Builder here.
         */
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }

    /**
     * [NTElnoRixGasPriceInfo] クラスのビルダーインナークラス。
     * 新しい [NTElnoRixGasPriceInfo] オブジェクトを作成します。
     */
    class Builder internal constructor() {
        private var regular: NTElnoRixGasPriceData? = null
        private var premium: NTElnoRixGasPriceData? = null
        private var diesel: NTElnoRixGasPriceData? = null

        /**
         * レギュラー
         */
        fun regular(regular: NTElnoRixParseGasPriceData?): Builder = apply {
            // This return leaves the whole setter with the builder itself, so a null argument
            // keeps any value set by an earlier call instead of clearing it, and a fuel type never
            // given a non-null object stays null in the built result.
            if (regular == null) return this
            // Converts the parse object into NTElnoRixGasPriceData, and either price or timestamp
            // may still be null inside it.
            this.regular = NTElnoRixGasPriceData.builder()
                    .price(regular.price)
                    .timestamp(regular.timestamp)
                    .build()
        }

        /**
         * ハイオク
         */
        fun premium(premium: NTElnoRixParseGasPriceData?): Builder = apply {
            if (premium == null) return this
            this.premium = NTElnoRixGasPriceData.builder()
                    .price(premium.price)
                    .timestamp(premium.timestamp)
                    .build()
        }

        /**
         * 軽油
         */
        fun diesel(diesel: NTElnoRixParseGasPriceData?): Builder = apply {
            if (diesel == null) return this
            this.diesel = NTElnoRixGasPriceData.builder()
                    .price(diesel.price)
                    .timestamp(diesel.timestamp)
                    .build()
        }

        fun build() = NTElnoRixGasPriceInfo(
                regular = this.regular,
                premium = this.premium,
                diesel = this.diesel
        )
    }
}
