package app.navi.guidance

import presenter.BikeMapPresenter

class SessionViewModel @JvmOverloads constructor(
    callback: BikeMapPresenter? = null
) : SettingRequest(callback)
