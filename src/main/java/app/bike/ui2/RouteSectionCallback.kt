/*
 * Adapts a no-argument callback into a listener taking a section and an integer, ignoring both.
 */
package app.bike.ui2

import com.sysazo.components.routesearch.search.NTRouteSection

class RouteSectionCallback(
    private val callback: () -> Unit
) : (NTRouteSection, Int) -> Unit {
    override fun invoke(section: NTRouteSection, i: Int) {
        callback()
    }
}
