package com.sysazo.local.bike.infra.net.exception

/**
 * My系のローカルデータ取得エラー
 */
class LocalMyDataSelectException : Exception("My系のローカルデータ取得に失敗しました")
