/*
 * Lists the mobile carriers this app recognises, each with a code, a carrier name and an operator
 * name. The entries can be looked up by code or by carrier name. Both lookups scan the entries in
 * declaration order and return null when nothing matches.
 */
package com.sysazo.local.bike.data.device

/**
 * 主要キャリア列挙型.
 *
 * @property code キャリアコード
 * @property carrierName キャリア名
 * @property operationName 事業者名
 */
enum class Carrier(val code: String, val carrierName: String, val operationName: String) {
    DOCOMO(code = "44010", carrierName = "NTTdocomo", operationName = "NTT DOCOMO"),
    KDDI(code = "44054", carrierName = "KDDI", operationName = "KDDI"),
    KDDI_LTE(code = "44050", carrierName = "KDDI", operationName = "KDDI"),
    KDDI_LTE2(code = "44051", carrierName = "KDDI", operationName = "KDDI"),
    KDDI_OTHER(code = "44070", carrierName = "KDDI", operationName = "KDDI"),
    SOFTBANK(code = "44020", carrierName = "SoftBank", operationName = "SoftBank"),
    EMOBILE(code = "44000", carrierName = "EMOBILE", operationName = "EMOBILE"),
    /**
     * The UNKNOWN entry is returned, not null, by findByCode("xxxxx") and by
     * findByName("UNKNOWN").
     */
    UNKNOWN(code = "xxxxx", carrierName = "UNKNOWN", operationName = "UNKNOWN"),
    ;

    companion object {
        /**
         * キャリアコードからキャリアを取得する.
         *
         * @param targetCode キャリアコード
         * @return 主要キャリア.見つからなかった場合null
         */
        fun findByCode(targetCode: String): Carrier? {
            // Each code appears once among the entries, so at most one entry can match.
            return entries.firstOrNull { it.code == targetCode }
        }

        /**
         * キャリア名からキャリアを取得する.
         *
         * @param targetName キャリア名
         * @return 主要キャリア.見つからなかった場合null
         */
        fun findByName(targetName: String): Carrier? {
            // Four entries share the carrier name "KDDI", so that name always returns KDDI, the
            // first declared, and never KDDI_LTE, KDDI_LTE2 or KDDI_OTHER.
            return entries.firstOrNull { it.carrierName == targetName }
        }
    }
}
