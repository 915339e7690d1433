/*
 * Selects a tab by index, ignoring null, out-of-range or already selected indices; for example,
 * index 3 with 3 tabs is ignored.
 */
package app.ui.binding

import com.google.android.material.tabs.TabLayout

/**
 * TabLayout の選択タブインデックスを安全に設定する。
 *
 * 範囲外のインデックスが指定された場合は無視する。
 *
 * @param index 選択するタブのインデックス
 */
fun TabLayout.setSelectedTabSafe(index: Int?) {
    val index = index ?: return
    if ((index == selectedTabPosition) || (index < 0) || (index >= tabCount)) return
    selectTab(getTabAt(index), true)
}
