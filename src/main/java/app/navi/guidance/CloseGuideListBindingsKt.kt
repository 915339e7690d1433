/*
 * Wires a close guide-list button so that each click goes to a ButtonClickListener wrapping the
 * given, possibly null, guide list listener.
 */
@file:JvmName("CloseGuideListBindingsKt")

package app.navi.guidance

import com.sysazo.naviparts.view.navi.widget.CloseGuideListButton
import guide.via.GuideListListener

/**
 * ガイドリスト用の閉じるボタンに画面クローズ処理を紐付ける.
 *
 * @param button 閉じるボタン
 * @param guideListner ガイドリスト処理をコールバックするガイドリストリスナー
 */
fun bindCloseListener(button: CloseGuideListButton, guideListner: GuideListListener?) {
    button.setOnClickListener(ButtonClickListener(guideListner))
}
