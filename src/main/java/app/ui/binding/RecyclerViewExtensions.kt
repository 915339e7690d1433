/*
 * Binding helpers for RecyclerView. The adapter setter ignores null and keeps any current adapter.
 * The two extensions add edge or between-item spacing decorations oriented by the
 * LinearLayoutManager.
 */
@file:JvmName("RecyclerViewExtensions")

package app.ui.binding

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import recyclerview.EdgeSpacingDecoration
import recyclerview.ItemSpacingDecoration

/**
 * RecyclerView に Adapter を設定するバインド。
 *
 * @param adapter 設定する Adapter。null の場合は何もしない
 */
fun setAdapterSafe(
    recyclerView: RecyclerView,
    adapter: RecyclerView.Adapter<*>?,
) {
    if (adapter == null) return
    recyclerView.setAdapter(adapter)
}

/**
 * RecyclerView のエッジスペーシングを設定する。
 * LinearLayoutManager 以外の場合は何もしない。
 */
fun RecyclerView.addLinearItemDecoration() {
    // Set the layout manager before calling; if it is absent or not linear, nothing is added.
    // GridLayoutManager subclasses LinearLayoutManager, so it also passes this cast.
    val layoutManager = layoutManager as? LinearLayoutManager ?: return
    addItemDecoration(EdgeSpacingDecoration(layoutManager.orientation))
}

/**
 * RecyclerView のアイテム間スペーシングを設定する。
 * LinearLayoutManager 以外の場合は何もしない。
 */
fun RecyclerView.addLinearSpacingDecoration() {
    // Each call adds another decoration, so repeated calls stack the spacing.
    val layoutManager = layoutManager as? LinearLayoutManager ?: return
    addItemDecoration(ItemSpacingDecoration(layoutManager.orientation))
}
