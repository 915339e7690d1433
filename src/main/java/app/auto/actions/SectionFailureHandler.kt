/*
 * Forwards a failed route section to the owning session's debouncer; the section index passed in
 * is ignored.
 */
package app.auto.actions

import com.sysazo.auto.AutoSession
import com.sysazo.components.routesearch.search.NTRouteSection

class SectionFailureHandler(val owner: AutoSession) : (NTRouteSection, Int) -> Unit {

    override fun invoke(failedSection: NTRouteSection, index: Int) {
        owner.routeSectionDebouncer.submit(failedSection)
    }
}
