/*
 * Builds the two emergency-call page URLs by passing the serverless base from AppUrls and a fixed
 * path and type query to AppUrlBuilder.
 */
package com.sysazo.local.bike.infra.net.url

import util.AppUrlBuilder

object EmergencyCallUrls {
    fun howToUrl(appUrls: AppUrls): String = AppUrlBuilder.build(
        appUrls.serverlessUrl,
        "${LP_BASE_PATH}lps/howto?type=emergency-call",
    )

    fun insuranceListUrl(appUrls: AppUrls): String = AppUrlBuilder.build(
        appUrls.serverlessUrl,
        "${LP_BASE_PATH}lps/app?type=emergency-insurance-list",
    )

    private const val LP_BASE_PATH = "android_moto/"
}
