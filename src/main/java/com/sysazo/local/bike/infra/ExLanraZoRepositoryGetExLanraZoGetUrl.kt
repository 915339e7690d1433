/*
 * Returns api's get URL directly; no runCatching wraps it, so exceptions reach the caller.
 */
package com.sysazo.local.bike.infra

suspend fun ExLanraZoRepository.getExLanraZoGetUrl() = api.getExLanraZoGetUrl()
