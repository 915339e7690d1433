package app.navi.guidance

/**
 * Adds nothing of its own; all state comes from DistrictNameViewModel.
 */
class PlaceholderViewModel : DistrictNameViewModel()
