/*
 * Handles a menu selection by starting an item source for the chosen item on the screen, then
 * logging that item's analytics label.
 */
package app.lanrazo

import app.analytics.AnalyticsLogger

internal class MenuSelectionHandler(
        private val session: MenuScreen
) : Function1<MenuItem, Unit> {

    override fun invoke(item: MenuItem) {
        // Locking on the screen stops concurrent selections from each storing a source; a new one
        // is stored only when none exists or d() returns true.
        synchronized(session) {
            val currentSubscription = session.subscription
            if (currentSubscription == null || currentSubscription.d()) {
                session.subscription = session.createItemSource(item)
            }
        }
        val analyticsLabel = when (item) {
            MenuItem.FENMETIA -> "メニュー_フリーワードタップ"
            MenuItem.HOME -> "メニュー_住所タップ"
            MenuItem.MY_HOME -> "メニュー_自宅へ帰るタップ"
            MenuItem.STOP_AREA -> "メニュー_駐車場タップ"
            MenuItem.MY_FOLDER -> "メニュー_Myフォルダータップ"
            MenuItem.SAVED_ROUTES -> "メニュー_保存ルートタップ"
            MenuItem.CATEGORY -> "メニュー_カテゴリータップ"
        }
        AnalyticsLogger.logSelectContent("AndroidAuto", analyticsLabel)
    }

}
