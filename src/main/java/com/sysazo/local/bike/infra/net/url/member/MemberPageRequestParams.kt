/*
 * Holds the count parameter name used when opening the member page.
 */
package com.sysazo.local.bike.infra.net.url.member

/**
 * 会員ページに遷移する際に指定するもの
 */
internal enum class MemberPageRequestParams(val param: String) {
    COUNT("count"),
}
