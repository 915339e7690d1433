/*
 * Forwards a tab selection from the rail to the view's listener.
 */
package app.navrail

import com.sysazo.local.bike.activity.compose.DriveNavigationRailView

/**
 * ナビゲーションタブ選択リスナー
 *
 * @property view ドライブ・ナビゲーション・レール・ビュー
 */
internal class RailTabSelectListener(
    private val view: DriveNavigationRailView
) : (NavigationTab) -> Unit {

    /**
     * @param selectedTab 選択されたナビゲーションタブ
     */
    override fun invoke(selectedTab: NavigationTab) {
        // With no listener set, the selection is dropped.
        view.listener?.onTabSelected(selectedTab)
    }
}
