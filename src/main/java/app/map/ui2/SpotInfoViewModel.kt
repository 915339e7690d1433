/*
 * Tracks the map point the user selected and its address for a spot menu. onPositionChanged stores
 * a new point and resets readiness and favorite state. onCoordChanged then marks it ready, and
 * that change starts an address lookup whose result returns through AddressLoadCallback or
 * AddressInfoInitCallback. The favorite flag sets the my-pin button's look, and quick go and spot
 * detail pass a Spot built from the point and address to the listener.
 */
package app.map.ui2

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.resource2.DrawableIds
import com.sysazo.local.bike.R.anim as ScrollMenuIds
import app.resource2.StringResourceIds
import app.util4.MapPosition
import app.util8.disposeIfNotDisposed
import app.util8.toCoord
import io.reactivex.disposables.Disposable
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.usecase.AddressUseCase
import app.navi.map.TelriRoPresenter
import io.reactivex.rxkotlin.subscribeBy

class SpotInfoViewModel(
        val listener: TelriRoPresenter?,
        addressUseCase: AddressUseCase
) : BaseMapPartsViewModel() {
    val showScaleMenuTextRes = ScrollMenuIds.show_scale_map_scroll_menu
    val hideScaleMenuTextRes = ScrollMenuIds.hide_scale_map_scroll_menu

    val selectedPosition = ObservableField<MapPosition>()
    val addressName = ObservableField<String>()
    val isNaviEnabled = ObservableBoolean(false)
    val isLocationReady = ObservableBoolean(false)
    val myPinButton = MenuItemViewModel(
            iconRes = DrawableIds.vector_star_empty,
            textRes = StringResourceIds.map_scrolled_menu_my_spot,
            clickListener = ElnoRixAddClickListener(this))
    val isFavorite = ObservableBoolean(false)
    val aroundSearchButton = MenuItemViewModel(
            iconRes = DrawableIds.vector_radar,
            textRes = StringResourceIds.map_scrolled_menu_around_search,
            clickListener = MapCallClickListener(this))
    val streetViewButton = MenuItemViewModel(
            iconRes = DrawableIds.vector_streetview_16dp,
            textRes = StringResourceIds.map_scrolled_menu_street_view,
            clickListener = MapLocationInfoClickListener(this))
    val isAddressLoading = ObservableBoolean(false)

    /** Whether the scrolled menu is open; the navigation parts set and read it. */
    val isMenuVisible = ObservableBoolean(false)
    /**
     * Handle of the running address lookup; it is disposed before a new one starts or when
     * readiness turns false, so an older lookup's result is not delivered after that.
     */
    private var addressJob: Disposable? = null

    init {
        isLocationReady.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A false value cancels any lookup in progress and leaves the current address as
                // it is.
                val observable = sender as? ObservableBoolean ?: return
                if (!observable.get()) {
                    addressJob.disposeIfNotDisposed()
                    return
                }

                val location = selectedPosition.get()?.location
                if (location == null) {
                    addressName.set(null)
                    isAddressLoading.set(false)
                    return
                }
                // The old name is cleared first so the previous point's address is not shown while
                // the new one loads.
                addressName.set(null)
                isAddressLoading.set(true)

                addressJob.disposeIfNotDisposed()
                addressJob = addressUseCase.getAddress(location).subscribeBy(
                        onError = AddressInfoInitCallback(this@SpotInfoViewModel),
                        onNext = AddressLoadCallback(this@SpotInfoViewModel))

                // With no listener this returns early and isNaviEnabled keeps its value; the
                // lookup has already started by then.
                isNaviEnabled.set(listener?.isNaviEnabled() ?: return)
            }
        })
        isFavorite.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val observable = sender as? ObservableBoolean ?: return

                val isFavorited = observable.get()
                // Favorited gives a disabled, active button with a filled star; not favorited
                // gives an enabled, inactive button with an empty star.
                with(myPinButton) {
                    isEnabled.set(!isFavorited)
                    isActive.set(isFavorited)
                    iconRes.set(if (isFavorited) {
                        DrawableIds.vector_star
                    } else {
                        DrawableIds.vector_star_empty
                    })
                }
            }
        })
    }

    override fun onPositionChanged(position: MapPosition, naviPartsCallBack: TelriRoPresenter) {
        // The same location again does nothing, so repeated callbacks for one point keep its
        // loaded address and readiness.
        if (selectedPosition.get()?.location != position.location) {
            selectedPosition.set(position)
            // Readiness is dropped only if it was set, so the next onCoordChanged turns it true
            // again and starts a fresh lookup.
            if (isLocationReady.get()) {
                isLocationReady.set(false)
                isFavorite.set(false)
            }
        }
    }

    override fun onCoordChanged(coord: Coord) {
        // Only the change from false to true fires the lookup callback; coordinate updates while
        // already ready do nothing.
        if (!isLocationReady.get()) {
            isLocationReady.set(true)
        }
    }

    /** Clears the address and ends loading, as after a failed lookup. */
    fun initAddressInfo() {
        addressName.set(null)
        isAddressLoading.set(false)
    }

    fun onClickQuickGo() {
        // With no selected location the click is ignored; the name may still be null if its lookup
        // has not finished.
        val location = selectedPosition.get()?.location ?: return
        listener?.onClickQuickGo(Spot(
                name = addressName.get(),
                coord = location.toCoord())
        )
    }

    fun onClickSpotDetail() {
        val location = selectedPosition.get()?.location ?: return
        listener?.showSpotDetail(Spot(
                name = addressName.get(),
                coord = location.toCoord())
        )
        // Clearing readiness after showing detail also cancels any pending address lookup through
        // the readiness callback.
        isLocationReady.set(false)
    }
}
