/*
 * Opens the folder screen for a chosen folder. The observed value is cast to MyFolder. When its
 * folderId is not null, a PeltaRiaScreen is handed to the screen manager's f, carrying this
 * screen's map and navigation APIs, Kodein and spot mode. Folders without an id are ignored.
 */
package app.mirifen

import androidx.car.app.CarContext
import androidx.lifecycle.Observer
import app.car.util.getScreenManagerOrNull
import app.lanrazo.car.PeltaRiaScreen
import com.sysazo.local.bike.data.my.MyFolder

class FolderObserver(
    private val screen: AutoSearchScreen,
    private val carContext: CarContext
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val myFolder = o as MyFolder
        val folderId = myFolder.folderId
        if (folderId != null) {
            getScreenManagerOrNull(screen)?.f(
                PeltaRiaScreen(
                    carContext = carContext,
                    mapApi = screen.mapApi,
                    naviApi = screen.naviApi,
                    folderId = folderId,
                    kodein = screen.kodein,
                    isSpotMode = screen.isSpotMode
                )
            )
        }
    }
}
