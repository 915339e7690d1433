package com.sysazo.components.map3.render.manager.lannono

import map.traffic.RailwayLineType

/**
 * 鉄道形状の選択時スタイル設定。
 *
 * 選択時、対象路線の選択区間・残りセグメント・その他の路線
 * それぞれに対して路線種別ごとのスタイルを上書きできる。
 *
 * スタイル上書き対象の全体像：
 * ```
 * ┌───────────────────────────────────────────┐
 * │  選択区間を含む路線                         │
 * │  ┌──────────────┬──────────────┐           │
 * │  │  選択区間      │  残り区間    │ ← 各スタイル上書き可能 │
 * │  └──────────────┴──────────────┘           │
 * └───────────────────────────────────────────┘
 * ┌───────────────────────────────────────────┐
 * │  その他すべての路線 ← 共通スタイル上書き可能    │
 * └───────────────────────────────────────────┘
 * ```
 *
 * 各スタイルマップのキーは鉄道種別を表す [map.traffic.RailwayLineType]、
 * 値はスタイル設定 [NTLannoNoStyleSettings]。
 *
 * @property selectedSegmentStyle 選択区間共通のスタイル上書き
 * @property remainingSegmentStyle 残りセグメント共通のスタイル上書き
 * @property otherLinesStyle その他路線共通のスタイル上書き
 */
data class NTLannoNoSelectionSettings(
    val selectedSegmentStyle: Map<RailwayLineType, NTLannoNoStyleSettings>? = null,
    val remainingSegmentStyle: Map<RailwayLineType, NTLannoNoStyleSettings>? = null,
    val otherLinesStyle: Map<RailwayLineType, NTLannoNoStyleSettings>? = null
)
