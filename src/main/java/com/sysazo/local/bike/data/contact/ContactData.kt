/*
 * Mutable contact record with all-optional fields, a one-character grouping key and an emptiness
 * check.
 */
package com.sysazo.local.bike.data.contact

data class ContactData(
    var name: String? = null,
    var phoneticName: String? = null,
    var phoneNumber: String? = null,
    var address: String? = null
) {

    /**
     * First character of phoneticName, or an empty string when it is null or empty.
     */
    val syllable: String
        get() {
            return phoneticName?.let {
                it.firstOrNull()?.toString()
            }.orEmpty()
        }

    /**
     * phoneticName is not checked, so a contact with only a phonetic name counts as empty.
     */
    fun isEmpty(): Boolean {
        return (name.isNullOrEmpty() && phoneNumber.isNullOrEmpty() && address.isNullOrEmpty())
    }
}
