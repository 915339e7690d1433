/*
 * Maps each payment type to its JSON string, with lookup falling back to NONE for strings that
 * match no constant.
 */
package com.sysazo.local.bike.data.member

enum class PaymentType(val jsonValue: String) {
    MONTHLY("GOOGLE_MONTH"),
    YEARLY("GOOGLE_ANNUAL"),
    GOOGLE_TICKET("GOOGLE_TICKET"),
    INAPP_PURCHASE("INAPP_PURCHASE"),
    INAPP_PURCHASE_CONTINUE("INAPP_PURCHASE_CONTINUE"),
    PC_GMO("PC_GMO"),
    SP("SP"),
    WND_USER("WND_USER"),
    /**
     * Constant names can differ from their JSON strings: TRIAL matches "TRIAL_PERIOD".
     */
    TRIAL("TRIAL_PERIOD"),
    SALES_TICKET("TICKET_CAMPAIGN"),
    GOOGLE_ACCOUNT_HOLD("GOOGLE_ACCOUNT_HOLD"),
    GOOGLE_PAUSE("GOOGLE_PAUSE"),
    NONE("");

    companion object {
        fun find(targetKey: String): PaymentType {
            // Exact, case-sensitive match, e.g. "GOOGLE_MONTH" gives MONTHLY, while "google_month"
            // gives NONE.
            return values().firstOrNull { it.jsonValue == targetKey } ?: NONE
        }
    }
}
