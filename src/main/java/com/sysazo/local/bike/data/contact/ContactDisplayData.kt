/*
 * Contact list rows: an Index row is only a label, and a Spot row wraps a ContactData and supports
 * substring search.
 */
package com.sysazo.local.bike.data.contact

sealed class ContactDisplayData {
    abstract val displayName: String

    data class Index(override val displayName: String) : ContactDisplayData()

    data class Spot(val data: ContactData) : ContactDisplayData() {
        /**
         * Set once when the Spot is built, so later edits to the mutable data do not change it. A
         * blank name falls back to phoneticName, then to an empty string.
         */
        override val displayName: String =
            data.name?.takeIf { it.isNotBlank() } ?: data.phoneticName?.takeIf { it.isNotBlank() } ?: ""

        /**
         * Case-sensitive substring match on name, phoneticName or address. phoneNumber is not
         * searched, and null fields never match.
         */
        fun contains(word: String): Boolean {
            return data.name?.contains(word) == true
                    || data.phoneticName?.contains(word) == true
                    || data.address?.contains(word) == true
        }
    }
}
