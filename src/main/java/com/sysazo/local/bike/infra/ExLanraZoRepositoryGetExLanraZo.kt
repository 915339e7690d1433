/*
 * Fetches the spot payload from the given URL through apiForS3 rather than api.
 */
package com.sysazo.local.bike.infra

suspend fun ExLanraZoRepository.getExLanraZo(url: String) = apiForS3.getExLanraZo(url)
