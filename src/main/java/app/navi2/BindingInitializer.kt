/*
 * Callback that passes the stored view model to a guide point list binding through setListState.
 */
package app.navi2

import app.navi.binding.GuidePointListBinding

class BindingInitializer(val item: NaviPartsViewModel) : (GuidePointListBinding) -> Unit {
    override fun invoke(binding: GuidePointListBinding) {
        binding.setListState(item)
    }
}
