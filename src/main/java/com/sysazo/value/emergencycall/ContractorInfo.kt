/*
 * Java-serializable holder whose single optional contractor name defaults to null.
 */
package com.sysazo.value.emergencycall

import java.io.Serializable

data class ContractorInfo(
    val contractorName: String? = null
) : Serializable
