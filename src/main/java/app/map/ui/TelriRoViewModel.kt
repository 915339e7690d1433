/*
 * Map-screen layout view model that implements several map and guidance listener interfaces. Each
 * event is either ignored or passed on to the optional listener, and every call does nothing while
 * listener is null. The only state it keeps in sync is compassVisible, which follows isFreeScroll.
 */
package app.map.ui

import androidx.databinding.Observable
import app.guidepoint.CurrentLocation
import app.navi.map.TelriRoPresenter
import app.map.ui2.MapDirectionListener
import app.map.ui2.MapDismissListener
import app.map.ui2.ZoomController2
import app.navi.guidance.ActionListener
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.tutorial.TutorialBalloonType
import layout.navi.AbstractLayoutViewModel
import recyclerview.MapEventListener

class TelriRoViewModel(presenter: TelriRoPresenter) : AbstractLayoutViewModel(presenter), MapDirectionListener, MapDismissListener, ZoomController2,
    ActionListener, MapEventListener {

    init {
        // Off the rider (free scroll) the map's parts show their current-position button and scrolled menu.
        isFreeScroll.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // Copies the flag on every change, so compassVisible matches isFreeScroll after its
            // first change. The initial value is not copied.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = compassVisible.set(isFreeScroll.get())
        })
    }

    /**
     * Destination updates, balloon taps and focus have no effect on this view model.
     */
    override fun updateDestination(positionData: CurrentLocation, animated: Boolean) = Unit


    override fun onCleared() = super.onCleared()

    override fun onTapBalloon(type: TutorialBalloonType) = Unit

    override fun onFocus() = Unit

    /**
     * Calling .let {} on the nullable result yields Unit, so each of these overrides returns Unit
     * whether or not listener is set.
     */
    override fun onTriggered() = listener?.performSecondaryAction().let {}

    override fun zoomIn() = listener?.zoomIn().let {}

    override fun zoomOut() = listener?.zoomOut().let {}

    override fun onDismiss() = listener?.dismiss().let {}

    override fun changeMapDirection(direction: MapDirection) = listener?.changeMapDirection(direction).let {}

    companion object {
    }
}
