package com.sysazo.local.bike.infra.net.url

/**
 * 本アプリで使用するURL群の定義
 */
enum class AppUrlDefinition(
    val key: String,
    val url: AppUrls
) {
    DEV1(
        key = "dev1",
        url = AppUrlsDev1()
    ),
    DEV2(
        key = "dev2",
        url = AppUrlsDev2()
    ),
    DEV_STG(
        key = "dev_stg",
        url = AppUrlsDevStg()
    ),
    PRO(
        key = "pro",
        url = AppUrlsPro()
    );

    companion object {
        // キーに関わらず常に本番環境を返す
        fun get(key: String): AppUrlDefinition {
            // The key is never compared, so an empty, unknown or misspelled key still returns PRO
            // rather than failing.
            return PRO
        }
    }
}
