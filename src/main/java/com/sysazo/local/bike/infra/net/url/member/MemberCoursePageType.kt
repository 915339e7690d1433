/*
 * Course page kinds, each identified by the string in type.
 */
package com.sysazo.local.bike.infra.net.url.member

import androidx.annotation.Keep

/**
 * コースページ遷移タイプ
 */
@Keep
public enum class MemberCoursePageType(val type: String) {
    PLUS("plus"),
    PRO("pro"),
}
