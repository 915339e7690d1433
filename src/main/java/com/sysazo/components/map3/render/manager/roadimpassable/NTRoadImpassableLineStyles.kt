package com.sysazo.components.map3.render.manager.roadimpassable

/**
 * 通行止め表示の線のスタイル設定。
 *
 * @property inlineStyle 線のInline部分のスタイル設定。
 * @property outlineStyle 線のOutline部分のスタイル設定。
 */
public data class NTRoadImpassableLineStyles(
    val inlineStyle: NTRoadImpassableLineStyle,
    val outlineStyle: NTRoadImpassableLineStyle? = null
)
