package app.navi2

import app.navi.binding.GuidePointListBinding

/** Binding lambda that attaches NaviPartsViewModel to the guide point list. */
class PartsBindingAction(
    private val viewModel: NaviPartsViewModel,
) : (GuidePointListBinding) -> Unit {
    /**
     * Attaches the view model as the list's item state each time the binding is applied.
     */
    override fun invoke(binding: GuidePointListBinding) {
        binding.setItemState(viewModel)
    }
}
