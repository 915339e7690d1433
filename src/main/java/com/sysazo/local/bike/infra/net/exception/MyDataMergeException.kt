package com.sysazo.local.bike.infra.net.exception

/**
 * My系データの更新エラー
 */
class MyDataMergeException : Exception("My系データの更新に失敗しました")
