package com.sysazo.components.map3.render.manager.roadimpassable

/**
 * 通行止め表示時の線情報を設定します。
 *
 * @property normal 通常時の通行止め表示の線の設定。
 * @property focused 通行止めが強調表示される際の線の設定。
 */
public data class NTRoadImpassableLineSettings(
    val normal: NTRoadImpassableLineStyles = NTRoadImpassableLineStyles(
        inlineStyle = NTRoadImpassableLineStyle(
            color = 0x039BE5, width = 4f
        ), outlineStyle = NTRoadImpassableLineStyle(
            color = 0xFFFFFF, width = 6f
        )
    ),

    val focused: NTRoadImpassableLineStyles = NTRoadImpassableLineStyles(
        inlineStyle = NTRoadImpassableLineStyle(
            color = 0xF57C00, width = 8f
        ), outlineStyle = NTRoadImpassableLineStyle(
            color = 0xFFFFFF, width = 10f
        )
    )
)
