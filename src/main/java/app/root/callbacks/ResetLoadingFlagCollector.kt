/*
 * Clears the root view model's navigation mode flag for each collected value and ignores the
 * value, undoing what NavigationStateCollector sets.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootViewModel

/** ナビゲーションモードフラグをfalseに設定するコレクター */
internal class ResetLoadingFlagCollector(private val viewModel: RootViewModel) {

    /**
     * ナビゲーションモードフラグをfalseに設定する
     *
     * @param value 不使用
     */
    suspend operator fun invoke(value: Int) {
        viewModel.isNavigationMode.set(false)
    }
}
