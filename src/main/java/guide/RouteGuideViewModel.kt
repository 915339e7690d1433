package guide

import androidx.lifecycle.ViewModel

/**
 * View model of the route guide part. NaviPartsFragment only holds it; it has no state of its own.
 */
class RouteGuideViewModel : ViewModel()
