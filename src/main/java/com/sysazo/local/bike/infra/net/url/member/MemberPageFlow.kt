/*
 * Flows to follow after login completes, each identified by the string held in code.
 */
package com.sysazo.local.bike.infra.net.url.member

import androidx.annotation.Keep

/**
 * ログイン完了後遷移フロー
 */
@Keep
public enum class MemberPageFlow(val code: String) {
    DRAWER("drawer"),
    USER_INFO("user_info"),
    MEMBER_INFO("member_info"),
    MILEAGE_PROMOTION("mileage_promotion"),
}
