package app.drawable2

import app.map.control.ApiHolder
import app.map.control.CacheHolder
import app.map.control.CalloutClickListener
import app.map.control.ConfigHolder
import app.map.control.DefinedRegulationClickListener
import app.map.control.EventTrafficListener
import app.map.control.MarkerClickListener
import app.map.control.PrefsHolder
import app.map.control.SessionHolder
import bike.settings.GarageSettings
import bike.settings.LayerFlags
import bike.settings.ListFilterSettings
import bike.settings.MapDisplaySettings
import bike.settings.MapViewSettings
import bike.settings.SimpleSettings
import bike.settings.TrafficSettings
import com.sysazo.local.bike.data.map.MapUrl
import web.WebHeaderListener
import web.WebQueryListener

/**
 * What the map's overlays are set up with (MapOverlay.onUpdate): the server and layer set-up, the
 * main map's callbacks for each overlay and the settings they show. A null [options],
 * [callbacks] or [markerListeners] leaves each overlay's earlier callbacks in place.
 */
class MapInitializer(
    @JvmField val serverInitializer: MapServerInitializer?,
    @JvmField val urlInitializer: UrlInitializer,
    @JvmField val options: MapInitializerOptions?,
    @JvmField val layerInitializer: MapLayerInitializer?,
) {
    /** The map server's address; null keeps the engine's own. */
    class MapServerInitializer(@JvmField val url: String?)

    /**
     * What the map data requests carry (MapAccessSetup): the query listener and the header
     * listener handed to the map access builder in that order, the map server addresses (null
     * builds the access without endpoints) and whether the e3 map is used (null counts as false).
     */
    class UrlInitializer(
        @JvmField val appId: WebQueryListener,
        @JvmField val appKey: WebHeaderListener,
        @JvmField val mapUrl: MapUrl?,
        @JvmField val e3Enabled: Boolean?,
    )

    /** Where a local map archive lies; a null or empty path gives an online-only map. */
    class Storage {
        @JvmField var path: String? = null
    }

    /** Which map layers are drawn. */
    class MapLayerInitializer {
        @JvmField val layerSettings = LayerSettings()
    }

    class LayerSettings {
        @JvmField var traffic: Boolean = true
        @JvmField var baseMetalandUnderPipePolyline: Boolean = true
        @JvmField var landmark: Boolean = true
    }

    /** The callbacks the overlays report to. */
    class MapInitializerOptions(
        @JvmField val apiHolder: ApiHolder,
        @JvmField val cacheHolder: CacheHolder,
        @JvmField val prefsHolder: PrefsHolder,
        @JvmField val configHolder: ConfigHolder,
        @JvmField val sessionHolder: SessionHolder,
        @JvmField val regulationListener: DefinedRegulationClickListener,
    )

    class Callbacks(@JvmField val geoJsonCallBack: EventTrafficListener)

    class MarkerListeners(
        @JvmField val markerClickListener: MarkerClickListener,
        @JvmField val calloutClickListener: CalloutClickListener,
    )

    /** The layer settings: traffic, garage, which layers are on, scrolling, spots' lettering. */
    class Settings {
        @JvmField val trafficSettings = TrafficSettings()
        @JvmField val garageSettings = GarageSettings()
        @JvmField val layerFlags = LayerFlags()
        @JvmField val config = SimpleSettings()
        @JvmField val elnoRixSetting = MapDisplaySettings()
    }

    /** The map view settings: camera, scale marker, spot filter and spot size. */
    class MapSettings {
        @JvmField val camera = MapViewSettings()
        @JvmField val markerSettings = SimpleSettings()
        @JvmField val lanraZoSettings = ListFilterSettings()
        @JvmField val spotSettings = MapDisplaySettings()
    }

    @JvmField val storage = Storage()
    @JvmField val settings = Settings()
    @JvmField val mapSettings = MapSettings()
    @JvmField var callbacks: Callbacks? = null
    @JvmField var markerListeners: MarkerListeners? = null
}
