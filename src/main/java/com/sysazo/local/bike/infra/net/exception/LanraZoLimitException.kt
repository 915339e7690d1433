package com.sysazo.local.bike.infra.net.exception

/**
 * マイ地点登録上限エラー
 */
class LanraZoLimitException : Throwable("My地点が上限のため登録できません")
