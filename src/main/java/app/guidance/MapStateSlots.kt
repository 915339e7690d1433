package app.guidance

import app.map.control.MapController
import io.reactivex.disposables.Disposable

/**
 * All seven slots start null and are filled by their callers (GroupDriveRepository names them by
 * the map state stream each one follows).
 */
class MapStateSlots(
    val mapStateController: MapController
) {
    var routeStatusDisposable: Disposable? = null
    var routeSearchDisposable: Disposable? = null
    var guidanceDisposable: Disposable? = null
    var arrivalDisposable: Disposable? = null
    var guidanceEndDisposable: Disposable? = null
    var rerouteDisposable: Disposable? = null
    var leaderDisposable: Disposable? = null

    companion object
}
