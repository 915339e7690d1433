/*
 * Switches the root view model into navigation mode and stores the collected integer as the tab
 * index, setting the mode flag before the index.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootViewModel

/** RootActivityの状態を更新するコレクター */
internal class NavigationStateCollector(private val viewModel: RootViewModel) {

    /**
     * ナビゲーションモードをtrueに設定し、タブのインデックスを更新する
     *
     * @param value コレクション値（タブのインデックス）
     */
    suspend operator fun invoke(value: Int) {
        viewModel.isNavigationMode.set(true)
        viewModel.tabIndex.set(value)
    }
}
