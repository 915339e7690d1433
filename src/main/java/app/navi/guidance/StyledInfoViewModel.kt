package app.navi.guidance

import app.resource2.DimenResources

/**
 * Styling only: larger name text, and the view is always highlighted.
 */
class StyledInfoViewModel : DistrictNameViewModel()
{
    init {
        nameTextSize.set(DimenResources.font_size_80)
        iconResource.set(DimenResources.line_height_80)
        highlighted.set(true)
    }
}
