/*
 * Enumerates debug menu actions that add entries to, or clear all of, My spots, My spot plus, My
 * folders and My folder plus, each holding its display label.
 */
package com.sysazo.local.bike.data.debug

/**
 * デバッグ用MySpotメニュー
 *
 */
enum class DebugLanraZoMenu(
    val text : String
) {
    MY_SPOT_ADD(text = "My地点を追加"),
    MY_SPOT_CLEAR(text = "My地点を全て削除"),
    EX_MY_SPOT_ADD_NEARBY(text = "My地点プラスを追加（現在地付近）"),
    EX_MY_SPOT_ADD_DISTRIBUTED(text = "My地点プラスを追加（全国的に広く）"),
    EX_MY_SPOT_CLEAR(text = "My地点プラスを全て削除"),
    MY_FOLDER_ADD(text = "Myフォルダを追加"),
    MY_FOLDER_CLEAR(text = "Myフォルダを全て削除"),
    EX_MY_FOLDER_ADD(text = "Myフォルダプラスを追加"),
    EX_MY_FOLDER_CLEAR(text = "Myフォルダプラスを全て削除")
}
