package com.sysazo.value.masstouring

import java.io.Serializable

/**
 * 集団ツーリング認証情報
 */
data class MassTouringJoinParameter(
        val groupId: String,
        val groupKey: String,
        val myName: String,
        val myComment: String?,
        val isShare: Boolean
) : Serializable
