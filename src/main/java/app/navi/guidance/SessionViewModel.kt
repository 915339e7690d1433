package app.navi.guidance

import app.navi.map.TelriRoPresenter

class SessionViewModel @JvmOverloads constructor(
    callback: TelriRoPresenter? = null
) : SettingRequest(callback)
