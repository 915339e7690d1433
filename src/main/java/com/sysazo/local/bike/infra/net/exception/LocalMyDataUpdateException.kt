package com.sysazo.local.bike.infra.net.exception

/**
 * My系のローカルデータ更新エラー
 */
class LocalMyDataUpdateException : Exception("My系のローカルデータ更新に失敗しました")
