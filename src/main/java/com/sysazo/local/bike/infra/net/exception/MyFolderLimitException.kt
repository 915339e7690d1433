package com.sysazo.local.bike.infra.net.exception

/**
 * マイフォルダ登録上限エラー
 */
class MyFolderLimitException : Throwable("Myフォルダが上限のため登録できません")
