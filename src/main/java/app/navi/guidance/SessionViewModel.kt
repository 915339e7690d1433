/*
 * LaneInfoViewModel2 with an optional presenter callback; @JvmOverloads adds a no-argument
 * constructor.
 */
package app.navi.guidance

import app.navi.map.TelriRoPresenter

class SessionViewModel @JvmOverloads constructor(
    callback: TelriRoPresenter? = null
) : LaneInfoViewModel2(callback)
