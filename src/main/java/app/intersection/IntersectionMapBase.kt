package app.intersection

import com.sysazo.intersectionmap.IntersectionMapContext

/**
 * A part of the intersection map. IntersectionMapContext forwards its lifecycle events to each
 * part; a part overrides the events it handles, and onDestroy releases it through onDispose.
 */
abstract class IntersectionMapBase(val mapContext: IntersectionMapContext) {

    open fun onStart() {}

    open fun onStop() {}

    open fun onPause() {}

    open fun onResume() {}

    open fun onDestroy() = onDispose()

    open fun onDispose() {}
}
