/*
 * Member page tabs, each identified by the string in code.
 */
package com.sysazo.local.bike.infra.net.url.member

import androidx.annotation.Keep

/**
 * 会員タブタイプ
 */
@Keep
public enum class MemberPageTab(val code: String) {
    MEMBER("member"),
    MILEAGE("mileage"),
}
