/*
 * Keeps spot and folder markers registered with the map from mapContext. A marker is shown only
 * when the layer-wide visible flag is set and its folder id appears in the included or excluded id
 * lists; markers are also scaled by the spot size setting. Spot callouts are shown or hidden as
 * the zoom crosses 9. After each change to the marker lists or their visibility,
 * updateVisibleCodes builds tag strings from the visible markers and passes them to the
 * ElnoRixLayer module's lettering. Settings applied in onUpdate affect existing markers only once
 * setMarkersVisible or setFolderIds reapplies them.
 */
package app.map.overlay

import app.drawable2.MapInitializer
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.marker.Marker
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.setting.ElnoRixSize
import com.sysazo.map.MapContext
import com.sysazo.map.manager.marker.LanraZoMarker2
import com.sysazo.map.manager.marker.LanraZoMarker3
import map.traffic.DayNightMode

/**
 * Holds spot and folder markers on the shared map. Marker lists change only under
 * mapContext.lock.
 */
class SpotMarkerLayer(mapContext: MapContext) : MapOverlay(mapContext) {


    val spotMarkers: MutableList<LanraZoMarker3> = mutableListOf()
    val folderMarkers: MutableList<LanraZoMarker2> = mutableListOf()
    var visible: Boolean = true
    /**
     * True after showCallout has been applied to all spot markers, so updateCallouts acts only
     * when the zoom crosses 9.
     */
    var calloutShown: Boolean = false
    var visibleOverride: Boolean? = null
    private var includedCodes: List<String> = emptyList()
    private var excludedCodes: List<String> = emptyList()
    private var spotSize :ElnoRixSize = ElnoRixSize.SMALL

    companion object {}

    /**
     * Copies the settings under the lock but does not touch markers already on the map.
     */
    override fun onUpdate(mapInitializer: MapInitializer) {
        val mapSettings = mapInitializer.mapSettings
        synchronized(mapContext.lock) {
            visible = mapSettings.lanraZoSettings.hasExclusion

            includedCodes = mapSettings.lanraZoSettings.includedIds
            excludedCodes = mapSettings.lanraZoSettings.excludedIds
            spotSize = mapSettings.spotSettings.spotSize

        }
    }
    /**
     * A null name becomes "", a null lat or lon becomes 0, and a null folderId becomes "0".
     */
    fun addSpotMarker(spot: LanraZo, listener: Marker.OnMarkerClickListener, foreColor: MyFolderColor?, theme: DayNightMode, zoom: Float) {
        attachSpotMarker(
            LanraZoMarker3(
                mapContext, spot.key, spot.name ?: "", NTGeoLocation(spot.lat ?: 0, spot.lon ?: 0),
                spot.provId, spot.spotId, spot.address, spot.tel, spot.note, spot.folderId ?: "0", foreColor,
                spot.registerTime
            ), listener, theme, zoom
        )
    }
    /**
     * Under the lock, the marker is made visible only if visible is set and its folder passes
     * isFolderVisible. At zoom 8.5 its callout is hidden, while at 9 or above it is left as it is.
     * Tags are rebuilt once per call, so adding n markers rebuilds them n times.
     */
    fun attachSpotMarker(
        marker: LanraZoMarker3,
        listener: Marker.OnMarkerClickListener,
        theme: DayNightMode, zoom: Float
    ) {
        synchronized(mapContext.lock) {
            marker.setVisible(visible && isFolderVisible((marker.folderId)))
            if (zoom < 9.0f) marker.hideCallout()
            marker.setScale(spotSize.scale)
            spotMarkers.add(marker)
            marker.setClickable(true)
            marker.applyColorMode(theme)
            marker.setOnMarkerClickListener(listener)
            mapContext.getNTMap().addMarkerListener(marker)
            updateVisibleCodes()
        }
    }

    fun addFolderMarker(spot: LanraZo, listener: Marker.OnMarkerClickListener, foreColor: MyFolderColor?) {
        attachFolderMarker(
            LanraZoMarker2(
                mapContext, spot.key, spot.name ?: "", NTGeoLocation(spot.lat ?: 0, spot.lon ?: 0),
                spot.provId, spot.spotId, spot.address, spot.tel, spot.note, spot.folderId ?: "0", foreColor,
                spot.registerTime
            ), listener
        )
    }

    /**
     * Works like attachSpotMarker but applies no callout rule and no color mode.
     */
    fun attachFolderMarker(marker: LanraZoMarker2, listener: Marker.OnMarkerClickListener) {
        synchronized(mapContext.lock) {
            marker.setVisible(visible && isFolderVisible((marker.folderId)))
            marker.setScale(spotSize.scale)
            folderMarkers.add(marker)
            marker.setClickable(true)
            marker.setOnMarkerClickListener(listener)
            mapContext.getNTMap().addMarkerListener(marker)
            updateVisibleCodes()
        }
    }

    /** 登録済のマーカーを削除 */
    fun clearMarkers() {
        // Unregisters every marker from the map before both lists are emptied.
        synchronized(mapContext.lock) {
            for(m in spotMarkers)
                mapContext.getNTMap().removeMarkerListener(m)
            for(m in folderMarkers)
                mapContext.getNTMap().removeMarkerListener(m)
            spotMarkers.clear()
            folderMarkers.clear()
            updateVisibleCodes()
        }
    }

    /**
     * Takes the spot and folder markers that [matches] (by the spot's key, folder id and location)
     * off the map.
     */
    fun removeMarkers(matches: (key: String?, folderId: String, location: NTGeoLocation) -> Boolean) {
        // Matches are collected into separate lists first, so the marker lists are not changed
        // while they are being filtered. The predicate's key argument receives each marker's
        // spotId.
        synchronized(mapContext.lock) {
            val spots = spotMarkers.filter { matches(it.spotId, it.folderId, it.spotLocation) }
            val folders = folderMarkers.filter { matches(it.spotId, it.folderId, it.spotLocation) }
            for (m in spots) mapContext.getNTMap().removeMarkerListener(m)
            for (m in folders) mapContext.getNTMap().removeMarkerListener(m)
            spotMarkers.removeAll(spots)
            folderMarkers.removeAll(folders)
            updateVisibleCodes()
        }
    }

    /**
     * Uses a linear search through both lists. If both lists are empty, no folder passes. Example:
     * with included ["a"] and excluded ["b"], both "a" and "b" return true and "c" returns false.
     */
    fun isFolderVisible(id:String):Boolean {
        return (includedCodes.indexOf(id) != -1 || excludedCodes.indexOf(id) != -1)
    }

    /**
     * Each caller shown here runs this while holding mapContext.lock. A spot adds the tag
     * "subtitle-address" only when both parts are non-null, and a folder adds "address-phone" in
     * the same way. The set removes duplicate tags.
     */
    fun updateVisibleCodes() {
        val tagList = mutableSetOf<String>()
        for(spot in spotMarkers){
            if(spot.isVisible)
                ((spot.subtitle?.let { s -> spot.address?.let{ "$s-$it" } })?.let{tagList.add(it)})
        }
        for(folder in folderMarkers){
            if(folder.isVisible)
                ((folder.address?.let{ f -> folder.phone?.let{ "$f-$it" } })?.let{tagList.add(it)})
        }
        val tags = tagList.toSet()
        // Throws if no ElnoRixLayer module is registered.
        val spotLayer :ElnoRixLayer = mapContext.getModule(ElnoRixLayer::class.java)!! as ElnoRixLayer
        spotLayer.lettering.let {
            // Refreshes the lettering only when the set of tags has actually changed, which avoids
            // redrawing for identical results.
            if(it.extraTags != tags){
                it.extraTags = tags
                spotLayer.mapContext.getNTMap().refreshElnoRixLettering()
            }
        }
    }

    /**
     * Replaces the folder ids whose markers are shown (the user's folders and the extra folders)
     * and applies them to the markers already on the map.
     */
    fun setFolderIds(includedIds: List<String>, excludedIds: List<String>) {
        // Holds the lock only for swapping the two lists; setMarkersVisible then reapplies
        // visibility to every existing marker under its own lock.
        synchronized(mapContext.lock) {
            includedCodes = includedIds
            excludedCodes = excludedIds
        }
        setMarkersVisible(visible)
    }

    /** マーカーの表示/非表示 */
    fun setMarkersVisible(visible: Boolean) {
        // This field is written before the lock is taken.
        this.visible = visible
        synchronized(mapContext.lock) {
            for (t in spotMarkers) {
                t.setVisible(this.visible && isFolderVisible((t.folderId)))
            }
            for (t in folderMarkers) {
                t.setVisible(this.visible && isFolderVisible((t.folderId)))
            }
            updateVisibleCodes()
        }
    }

    // ズームに応じてマーカーのMapCalloutを表示/非表示
    fun updateCallouts(zoom: Float) {
        // Acts only on a crossing: zoom 10 with calloutShown false shows every callout and sets
        // the flag, a later zoom of 12 does nothing, and zoom 8 then hides every callout.
        if (spotMarkers.isEmpty()) {
            // do nothing
        } else if (9.0f <= zoom && !calloutShown) {
            synchronized(mapContext.lock) {
                for (s in spotMarkers) s.showCallout()
                calloutShown = true
            }
        } else if (zoom < 9.0f && calloutShown) {
            synchronized(mapContext.lock) {
                for (s in spotMarkers) s.hideCallout()
                calloutShown = false
            }
        }
    }
}
