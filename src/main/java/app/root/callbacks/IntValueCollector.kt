/*
 * Writes each collected integer into the root view model's tab index and does nothing else.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootViewModel

/** RootActivityビューの状態を更新するコレクター */
internal class IntValueCollector(private val viewModel: RootViewModel) {

    /**
     * タブのインデックスをコレクション値に更新する
     *
     * @param value コレクション値（タブのインデックス）
     */
    suspend operator fun invoke(value: Int) {
        viewModel.tabIndex.set(value)
    }
}
