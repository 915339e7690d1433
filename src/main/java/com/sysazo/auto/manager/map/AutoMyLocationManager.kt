/*
 * Keeps the car screen's own-location marker, swept-path line and destination direction line in
 * step with incoming position updates. Construction builds the marker, picks a 3D model or a flat
 * texture from the stored garage setting, registers the marker and swept path with the map
 * controller, and prepares the navigator data that the destination line uses. Each update call
 * first sets the fix flag and the GPS icon state, then moves the swept path and camera, and keeps
 * the new data for the next call's bearing comparison. onStartedNavigation attaches the
 * destination line and onEndedNavigation detaches it.
 */
package com.sysazo.auto.manager.map

import navigator.LocationMapNavigatorData
import com.sysazo.local.bike.data.setting.MapGarage as VehicleIcon
import map.traffic.AnchorPosition
import app.map.MapCameraController
import app.holder.SweptPath as SweptPathOverlay
import com.sysazo.map.manager.marker.MarkerType
import androidx.car.app.CarContext
import androidx.lifecycle.LifecycleOwner
import android.graphics.PointF
import mapsetting.DestinationLineSetting
import mapsetting.MapSetting
import app.settings.AppPrefs
import app.settings.MapSettingsStore
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.sysazo.local.bike.data.setting.MyLocationAnimation
import com.sysazo.local.bike.infra.MapSettingRepository
import com.sysazo.components.common.location.NTGeoLocation
import app.routesearch.RouteSearchSession
import userlocation.AccuracyCircleData
import userlocation.UserLocationData
import app.guidepoint.CurrentLocation
import androidx.core.content.ContextCompat
import gps.GpsAvailability
import app.map.overlay.MyLocationMarker as MyLocationOverlay
import app.util4.CameraState
import com.sysazo.components.map3.render.layer.marker.CalloutMarkerBase
import com.sysazo.components.map3.render.layer.marker.TemporaryModelMarker
import kotlin.math.abs

class AutoMyLocationManager(private val carContext: CarContext, private val lifecycleOwner: LifecycleOwner, private val mapRenderer: AutoMapSurfaceRenderer) {

    /**
     * GPS_INIT is only the starting state; after the first update the state is GPS_SUCCESS or
     * GPS_FAIL.
     */
    enum class MyLocationState { GPS_INIT, GPS_SUCCESS, GPS_FAIL }

    /**
     * Bearing change in degrees at or above which a camera move is animated even when the
     * animation setting is off.
     */
    private val ANIMATION_THRESHOLD_DIRECTION: Int = 10
    /**
     * Sentinel that update passes on when the accuracy is unknown; with it, updatePosition sets no
     * accuracy on the location data.
     */
    val UNKNOWN_ACCURACY = -2147483648f

    val MY_LOCATION_3D_MODEL_PATH: String = "3DModel/"
    /**
     * Model name for the disabled model that setIcon pairs with the vehicle model in 3D mode.
     */
    val DISABLE_MODEL_PATH: String = "bike_grayout"

    /**
     * Assigned by initDestinationDirectionLine during init, so every public method sees it set.
     */
    private lateinit var locationMapNavigatorData: LocationMapNavigatorData
    val mapSetting = MapSettingRepository(MapSettingsStore(carContext), AppPrefs(carContext))

    private var mAccuracyCircleData: AccuracyCircleData
    private var mLastUserLocationData: UserLocationData
    private var mIsLocationFix: Boolean = false
    private var mUserLocation: MyLocationOverlay? = null
    /**
     * Read once at construction, so a later change of the setting or of the charging state is not
     * picked up.
     */
    private var mIsMyLocationAnimationEnabled: Boolean
    private var mSweptPath: SweptPathOverlay
    var mIconState: MyLocationState = MyLocationState.GPS_INIT

    /**
     * GPS_INIT and GPS_FAIL share one drawable, so only a successful fix changes how the flat icon
     * looks.
     */
    private fun getImage(iconState: MyLocationState): Int {
        return when (iconState) {
            MyLocationState.GPS_INIT -> R.drawable.ic_car_location_auto_init
            MyLocationState.GPS_SUCCESS -> R.drawable.ic_car_location_auto_get
            MyLocationState.GPS_FAIL -> R.drawable.ic_car_location_auto_init
        }
    }

    private fun getImageIconStateGps(isGpsGot: Boolean): MyLocationState {
        return if (isGpsGot) {
            MyLocationState.GPS_SUCCESS
        } else {
            MyLocationState.GPS_FAIL
        }
    }

    private fun getNtMap(): MapCameraController {
        return mapRenderer.getNTMap()
    }

    init {
        val res = carContext.resources
        val fillColor = res.getColor(R.color.auto_mylocationcircle_fill)
        val strokeColor = res.getColor(R.color.auto_mylocationcircle_stroke)
        val borderColor = res.getColor(R.color.auto_mylocationcircle_border)

        mAccuracyCircleData = AccuracyCircleData.builder().fillColor(fillColor).strokeColor(strokeColor)
            .borderColor(borderColor).build()
        mLastUserLocationData = UserLocationData.builder().build()
        mIsLocationFix = false
        // Created before setIcon runs, because setIcon configures the marker through this field.
        mUserLocation = MyLocationOverlay(carContext)
        // With no garage stored, the map settings give the default arrow.
        val vehicleIcon = mapSetting.garage
        setIcon(vehicleIcon)
        mIsMyLocationAnimationEnabled = isMyLocationAnimationEnabled()
        getNtMap().setSelectedMarker(mUserLocation)

        val sweptPath = SweptPathOverlay(carContext)
        sweptPath.setIcon(R.drawable.auto_line_hanei)
        sweptPath.setColor(mapSetting.getSweptPathColor())
        mSweptPath = sweptPath
        getNtMap().addSweptPath(mSweptPath)

        // Runs last and assigns locationMapNavigatorData; the !! inside throws if the destination
        // line setting is null.
        initDestinationDirectionLine()
    }


    private fun initDestinationDirectionLine() {
        locationMapNavigatorData = LocationMapNavigatorData(carContext)
        val destinationLine = MapSetting.getInstance(carContext).destinationLineSetting!!
        setDestinationDirectionLine(destinationLine)
    }

    /**
     * The phone's own-location animation setting, read once: ON animates, OFF does not, and
     * ON_WHILE_CHARGING animates only while the phone is charging.
     */
    private fun isMyLocationAnimationEnabled(): Boolean {
        return when (mapSetting.myLocationAnimationType) {
            MyLocationAnimation.ON -> true
            MyLocationAnimation.OFF -> false
            MyLocationAnimation.ON_WHILE_CHARGING -> {
                // A null receiver only returns the sticky battery intent; if there is none, status
                // falls back to -1, which counts as not charging.
                val battery = carContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                val status = battery?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
                status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
            }
        }
    }

    fun isSuccessGps(): Boolean {
        return mIconState == MyLocationState.GPS_SUCCESS
    }

    fun isLocationFix(): Boolean {
        return mIsLocationFix
    }

    fun setIsLocationFix(isFix: Boolean) {
        mIsLocationFix = isFix
    }

    private fun isChangeGpsState(isGpsGot: Boolean): Boolean {
        val newIconState = getImageIconStateGps(isGpsGot)
        return (mIconState != newIconState)
    }

    private fun removeNavigatorTargetLocation() {
        // Clears only when a destination is set, so a repeated onEndedNavigation does nothing.
        if (locationMapNavigatorData.getDestination() != null) {
            mUserLocation?.clearDestinationLine(locationMapNavigatorData)
            locationMapNavigatorData.setDestination(null)
        }
    }

    private fun setDestinationDirectionLine(destLine: DestinationLineSetting) {
        locationMapNavigatorData.setPrimaryLine(
            ContextCompat.getColor(carContext, R.color.destination_direction_primary), destLine.primaryWidth
        )
        locationMapNavigatorData.setSecondaryLine(
            ContextCompat.getColor(carContext, R.color.destination_direction_secondary), destLine.secondaryWidth
        )
        locationMapNavigatorData.setLineStyle(destLine.style)
    }

    private fun setIcon(vehicle: VehicleIcon) {
        // The 3D branch draws models with no accuracy circle; the flat branch uses a texture with
        // a vertical offset and shows the accuracy circle.
        if (vehicle.is3D) {
            // The garage's file name is the model's name (for example "bike_red"); the model
            // markers read it from MY_LOCATION_3D_MODEL_PATH.
            val modelName = vehicle.fileName
            val model = TemporaryModelMarker(carContext, "" + modelName)

            val modelDisabled = TemporaryModelMarker(carContext, DISABLE_MODEL_PATH)

            mUserLocation?.setModels(model, modelDisabled)
            mUserLocation?.setEnabled(true)
            mUserLocation?.setGravity(AnchorPosition.CENTER)
            mUserLocation?.setRenderType(CalloutMarkerBase.RenderType.MODELS)
            mUserLocation?.setMarkerOffset(PointF(0f, 0f))
            mUserLocation?.setScale(0.55f)
            mUserLocation?.setPriority(MarkerType.MY_LOCATION.priority)
        } else {
            mUserLocation?.setEnabled(true)
            mUserLocation?.setGravity(AnchorPosition.CENTER)
            mUserLocation?.setMarkerOffset(PointF(0f, carContext.resources.getDimension(R.dimen.auto_map_forecast_labels_xy_offset)))
            mUserLocation!!.setRenderType(CalloutMarkerBase.RenderType.TEXTURE)
            mUserLocation!!.setIconId(R.drawable.ic_car_location_auto_get, -1, -1, R.drawable.ic_car_location_auto_init)
            mUserLocation!!.setPriority(MarkerType.MY_LOCATION.priority)
            mUserLocation!!.setAccuracyCircle(mAccuracyCircleData)
            mUserLocation!!.setAccuracyCircleVisible(true)
        }

        getNtMap().setSelectedMarker(mUserLocation)
    }

    private fun setIsGpsGot(isGpsGot: Boolean) {
        var isGpsGot = isGpsGot
        // When GPS is forced, every update counts as a fix whatever its source.
        if (GpsAvailability.isGpsForced(carContext)) {
            isGpsGot = true
        }

        setIsLocationFix(isGpsGot)
        // The icon is set only on a state change: the first GPS update moves GPS_INIT to
        // GPS_SUCCESS and sets the success icon, and later GPS updates leave it alone.
        if (isChangeGpsState(isGpsGot)) {
            mIconState = getImageIconStateGps(isGpsGot)
            mUserLocation!!.setIconId(getImage(mIconState))
        }
    }

    private fun setNavigatorTargetLocation(destination: NTGeoLocation) {
        locationMapNavigatorData.setDestination(destination)
        mUserLocation?.setDestinationLine(locationMapNavigatorData)
    }

    private fun updatePosition(location: NTGeoLocation, direction: Float, accuracy: Float) {
        var isMyLocationAnimationEnabled = mIsMyLocationAnimationEnabled

        val lastLocation = mLastUserLocationData
        // Example: last bearing 90 and new 95 give 5, below the threshold, so the setting decides;
        // 90 and 120 give 30, so the move is animated.
        val directionChange = abs(lastLocation.bearing - direction)

        if (directionChange >= ANIMATION_THRESHOLD_DIRECTION) {
            isMyLocationAnimationEnabled = true
        }
        mSweptPath.setLocation(location)
        val builder = UserLocationData.builder()
        builder.setLocation(location)
        builder.setBearing(direction)
        if (accuracy != UNKNOWN_ACCURACY) {
            builder.setAccuracy(accuracy)
        }

        val data = builder.build()

        getNtMap().moveToCameraState(
            CameraState.builder().location(data.location).direction(data.bearing).build(),
            isMyLocationAnimationEnabled
        )
        // Stored after the camera move so the next call compares against this bearing;
        // getLastLocation returns it.
        mLastUserLocationData = data
    }

    fun getLastLocation() = mLastUserLocationData

    /**
     * If the destination has no spot location or no location, no line is set and any earlier line
     * stays.
     */
    fun onStartedNavigation(route: RouteSearchSession) {
        val destinationSpot = route.section.destinationSpot
        val locationSpot = destinationSpot.spotLocation
        if (locationSpot != null) {
            val location = locationSpot.getLocation()
            if (location != null) {
                setNavigatorTargetLocation(location)
            }
        }
    }

    fun onEndedNavigation() {
        removeNavigatorTargetLocation()
    }

    fun update(positionData: CurrentLocation) {
        // Only a position measured by GPS counts as a fix; any other source is treated as no fix.
        if (positionData.isGpsBased()) {
            setIsGpsGot(true)
        } else {
            setIsGpsGot(false)
        }

        val direction = positionData.direction.toFloat()
        var accuracy = positionData.accuracy
        // -1 means the accuracy is not known
        if (accuracy == -1f) {
            // Mapping -1 to the sentinel makes updatePosition leave the accuracy unset.
            accuracy = UNKNOWN_ACCURACY
        }
        updatePosition(positionData.location, direction, accuracy)
    }

}
