/*
 * Builds the access object that the map library uses to reach its data. A non-empty storage path
 * selects a hybrid builder with a local archive, and any other path selects an online-only
 * builder. The MapInitializer overload only unpacks the URL settings and storage path and hands
 * them to the second overload, which does all the work. Both branches set the same cache
 * directory, cache size and listener. If map URLs are configured, each branch then derives most
 * endpoints from a few base URLs by appending fixed paths, registers them on the builder, and
 * finally calls build(). The online branch also registers snowDepth, which the hybrid branch never
 * does.
 */
package app.mapaccess

import android.content.Context
import android.net.Uri
import app.drawable2.MapInitializer
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.NTHybridDomesticMapAccess
import com.sysazo.components.map3.options.access.NTMapAccess
import com.sysazo.components.map3.options.access.NTOnAccessRequestListener
import com.sysazo.components.map3.options.access.NTOnlineDomesticMapAccess
import com.sysazo.components.map3.options.access.loader.online.quadetix.NTQuadeTixServerInfo
import com.sysazo.local.bike.data.DateFormat
import map.traffic.MeshFormat
import java.util.Date

/**
 * The class holds only a companion object, so callers use MapAccessSetup.createMapAccess(...)
 * without creating an instance.
 */
class MapAccessSetup {
    companion object {
        /**
         * One shared default listener whose callbacks do nothing, so callers that ignore access
         * results can omit the argument.
         */
        private val emptyListener: NTOnAccessRequestListener = object : NTOnAccessRequestListener {
            override fun onAccessSuccess(type: NTOnAccessRequestListener.NTMapRequestType) {}

            override fun onAccessFailure(type: NTOnAccessRequestListener.NTMapRequestType) {}
        }

        /**
         * Convenience overload that reads the URL settings and storage path from the initializer
         * and delegates, so a null or empty storage path there also leads to the online-only
         * access.
         */
        fun createMapAccess(
            context: Context,
            mapInitializer: MapInitializer,
            onAccessRequestListener: NTOnAccessRequestListener = emptyListener,
        ): NTMapAccess {
            return createMapAccess(
                context,
                mapInitializer.urlInitializer,
                mapInitializer.storage.path,
                onAccessRequestListener,
            )
        }

        /**
         * Each call creates a new builder and re-derives every URL, including the holiday start
         * date. Nothing is kept between calls, so two calls give two independent access objects.
         */
        fun createMapAccess(
            context: Context,
            urlInitializer: MapInitializer.UrlInitializer,
            storagePath: String?,
            onAccessRequestListener: NTOnAccessRequestListener = emptyListener,
        ): NTMapAccess {
            // isNullOrEmpty folds the empty string into null, so only a non-empty path selects the
            // hybrid branch. A path made only of spaces still counts as present.
            val path =
                if (!storagePath.isNullOrEmpty()) storagePath else null
            // Used only in the touring-road mesh request in each branch.
            val meshFormat = MeshFormat.NTJ_STANDARD_MESH
            if (path != null) {
                // This is the app-private files directory. The online branch uses the same
                // location, so both access types cache into one folder.
                val defaultCache = context.filesDir.toString()
                // appId and appKey are passed as they are from the URL settings, with no check for
                // null or empty here.
                val hybridMapAccess = NTHybridDomesticMapAccess.builder(
                    context,
                    urlInitializer.appId,
                    urlInitializer.appKey,
                )
                // run makes the builder the receiver, so the unqualified calls below configure it.
                // The lambda's result is ignored, and build() is called on the same builder
                // afterwards.
                hybridMapAccess.run {
                    // Only the hybrid branch sets an archive path, and this is the only place
                    // storagePath reaches the builder.
                    archivePath(path)

                    // 地図データをキャッシュするディレクトリを設定する
                    cacheDirectory(defaultCache)
                    // The expression evaluates to 41,943,040 (40 × 1024 × 1024) in Int arithmetic,
                    // the same value the online branch uses.
                    cacheSize(20 * 1024 * 1024 * 2)

                    accessRequestListener(onAccessRequestListener)

                    // Because run is inline, this return leaves createMapAccess itself. When
                    // mapUrl is null, the result has archive, cache and listener settings but no
                    // endpoints.
                    val mapResourceUrl = urlInitializer.mapUrl
                        ?: return this.build()

                    // A null e3Enabled counts as false and selects the bffUrl map endpoints; so does a
                    // MapUrl without s3Url. A null landmark or rainfall URL leaves that endpoint unset.
                    val e3Endpoint: Boolean = urlInitializer.e3Enabled ?: false

                    // bffUrl is the base for most endpoints below. appendEncodedPath inserts a
                    // slash where needed and does not re-encode the segment, so a base path /api
                    // becomes /api/mocha/map/palette.
                    val baseUrl = Uri.parse(mapResourceUrl.bffUrl)
                    // The optional bases are parsed only when present, so later blocks test these
                    // Uri values for null instead of building from a missing string.
                    val s3Url = if (mapResourceUrl.s3Url != null) Uri.parse(mapResourceUrl.s3Url) else null
                    val landmarkUrl = if (mapResourceUrl.landmark != null) Uri.parse(mapResourceUrl.landmark) else null
                    val rainfallUrl = if (mapResourceUrl.rainfall != null) Uri.parse(mapResourceUrl.rainfall) else null
                    val holidayUrl = Uri.parse(mapResourceUrl.holidayUrl)

                    // The e3 pair is registered with a third argument of true, while the fallback
                    // below uses the two-argument form of map.
                    if (e3Endpoint && s3Url != null) {
                        val map = s3Url.buildUpon()
                            .appendEncodedPath("mocha/map/e3")
                            .toString()
                        val metadata = s3Url.buildUpon()
                            .appendEncodedPath("mocha/map/e3/metadata")
                            .toString()
                        this.map(metadata, map, true)
                    } else {
                        val map = baseUrl.buildUpon()
                            .appendEncodedPath("mocha/map/")
                            .toString()
                        val metadata = baseUrl.buildUpon()
                            .appendEncodedPath("mocha/map/metadata")
                            .toString()
                        this.map(metadata, map)
                    }

                    // This endpoint and all later ones ignore the e3 choice, which affects only
                    // the map tile and metadata pair above.
                    val elnoRixUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/spot/list")
                        .toString()
                    this.elnoRix(elnoRixUrl)

                    val annotationMetadataUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/annotation/metadata")
                        .toString()
                    val annotationUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/annotation")
                        .toString()
                    // annotation takes the metadata URL first and the data URL second, the same
                    // order used by the other paired setters below.
                    this.annotation(annotationMetadataUrl, annotationUrl)

                    val paletteUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/palette")
                        .toString()
                    this.palette(paletteUrl)

                    // Without a landmark base, neither landmark URL is registered on this builder.
                    if (landmarkUrl != null) {
                    val landmarkMetadataUrl = landmarkUrl.buildUpon()
                        .appendEncodedPath("3d-landmark/metadata")
                        .toString()
                    val landmark3dUrl = landmarkUrl.buildUpon()
                        .appendEncodedPath("3d-landmark")
                        .toString()
                    this.landmark(landmarkMetadataUrl, landmark3dUrl, true)
                    }

                    // This rainfall endpoint always comes from bffUrl, while the grid rainfall
                    // mesh below needs the separate rainfall base.
                    val mapRainfallUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/rainfall")
                        .toString()
                    this.rainfall(mapRainfallUrl)

                    if (rainfallUrl != null) {
                    val meshRainfallUrl = rainfallUrl.buildUpon()
                        .appendEncodedPath("grid/rainfall")
                        .toString()
                    this.rainfallMesh(meshRainfallUrl)
                    }

                    val typhoonUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/typhoon")
                        .toString()
                    this.typhoon(typhoonUrl)

                    val trafficInfoJamUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/traffic/jam")
                        .toString()
                    val trafficInfoRegulationUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/traffic/regulation")
                        .toString()
                    // trafficInfo takes the jam URL first and the regulation URL second, not a
                    // metadata and data pair.
                    this.trafficInfo(trafficInfoJamUrl, trafficInfoRegulationUrl)

                    val trafficFineMetadata = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/trafficfine/metadata")
                        .toString()
                    val trafficFine = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/trafficfine")
                        .toString()
                    this.trafficFine(trafficFineMetadata, trafficFine)

                    // The date comes from the device clock when this method runs and is fixed into
                    // the URL for the life of the built access. appendQueryParameter encodes the
                    // formatted value.
                    val holidayDateFrom =
                        DateFormat.DATE_SPLIT_HYPHEN.toString(Date())
                    val holidayListUrl = holidayUrl.buildUpon()
                        .appendEncodedPath("holiday/list")
                        .appendQueryParameter("date-from", holidayDateFrom)
                        .toString()
                    this.holiday(holidayListUrl)

                    val definedRegulationMetadataUrl =
                        baseUrl.buildUpon()
                            .appendEncodedPath("mocha/map/definedregulation/metadata")
                            .toString()
                    val definedRegulationUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/definedregulation")
                        .toString()
                    this.definedRegulation(definedRegulationMetadataUrl, definedRegulationUrl)

                    val openedRoadUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/roadshape/opened")
                        .toString()
                    val openedRoadMetadataUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/roadshape/opened/metadata")
                        .toString()
                    // The data URL is built first, but openedRoad receives the metadata URL first;
                    // only the argument order matters here.
                    this.openedRoad(openedRoadMetadataUrl, openedRoadUrl)

                    val annotationAlongLineUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/annotation/shape/alongline")
                        .toString()
                    val alongLineMetadataUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/annotation/shape/alongline/metadata")
                        .toString()
                    // As with openedRoad, the metadata URL goes first even though it is built
                    // second.
                    this.annotationAlongLine(alongLineMetadataUrl, annotationAlongLineUrl)

                    // The satellite URL is passed through without parsing or appending a path,
                    // unlike the other endpoints.
                    this.satellite(mapResourceUrl.satellite)

                    // The noauth prefix sits directly under bffUrl, alongside the mocha paths
                    // rather than inside them.
                    val touringRoadUrl = baseUrl.buildUpon()
                        .appendEncodedPath("noauth/mesh-cluster/touring-road")
                        .toString()
                    // The second appendEncodedPath adds its own separator, giving
                    // .../noauth/mesh-cluster/touring-road/metadata.
                    val touringRoadMetadataUrl = baseUrl.buildUpon()
                        .appendEncodedPath("noauth/mesh-cluster/touring-road")
                        .appendEncodedPath("metadata")
                        .toString()
                    // There is a single entry keyed touring-road. Its request info takes the
                    // metadata URL, the data URL, the two numeric arguments, the mesh format
                    // chosen above and the Tokyo datum, in that order.
                    this.quadeTix(
                        mapOf(
                            "touring-road" to NTQuadeTixServerInfo.MultiMeshRequestInfo(
                                touringRoadMetadataUrl,
                                touringRoadUrl,
                                -2,
                                1,
                                meshFormat,
                                NTDatum.TOKYO,
                            ),
                        ),
                    )

                    val soldaVoUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/soldavo")
                        .toString()
                    val soldaVoMetadataUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/soldavo/metadata")
                        .toString()
                    // soldaVo follows the same pattern, with the metadata URL first and the data
                    // URL second.
                    this.soldaVo(soldaVoMetadataUrl, soldaVoUrl)
                }

                // This line is reached only when mapUrl was present; otherwise the early return
                // inside run has already produced the result.
                return hybridMapAccess.build()
            } else {
                // The online branch uses the same cache directory, size and listener as the hybrid
                // one, but sets no archive path.
                val defaultCache = context.filesDir.toString()
                val onlineMapAccess = NTOnlineDomesticMapAccess.builder(
                    context,
                    urlInitializer.appId,
                    urlInitializer.appKey,
                )

                onlineMapAccess.run {
                    cacheDirectory(defaultCache)
                    cacheSize(20 * 1024 * 1024 * 2)
                    accessRequestListener(onAccessRequestListener)

                    // This is the same non-local return as in the hybrid branch, giving an access
                    // with cache and listener settings only.
                    val mapResourceUrl = urlInitializer.mapUrl
                        ?: return this.build()

                    // The e3 decision and URL parsing below match the hybrid branch step for step.
                    val e3Endpoint: Boolean = urlInitializer.e3Enabled ?: false

                    val baseUrl = Uri.parse(mapResourceUrl.bffUrl)
                    val s3Url = if (mapResourceUrl.s3Url != null) Uri.parse(mapResourceUrl.s3Url) else null
                    val landmarkUrl = if (mapResourceUrl.landmark != null) Uri.parse(mapResourceUrl.landmark) else null
                    val rainfallUrl = if (mapResourceUrl.rainfall != null) Uri.parse(mapResourceUrl.rainfall) else null
                    val holidayUrl = Uri.parse(mapResourceUrl.holidayUrl)

                    // As above, only the map pair switches to s3Url, and the true flag is passed
                    // only in this case.
                    if (e3Endpoint && s3Url != null) {
                        val map = s3Url.buildUpon()
                            .appendEncodedPath("mocha/map/e3")
                            .toString()
                        val metadata = s3Url.buildUpon()
                            .appendEncodedPath("mocha/map/e3/metadata")
                            .toString()
                        this.map(metadata, map, true)
                    } else {
                        val map = baseUrl.buildUpon()
                            .appendEncodedPath("mocha/map/")
                            .toString()
                        val metadata = baseUrl.buildUpon()
                            .appendEncodedPath("mocha/map/metadata")
                            .toString()
                        this.map(metadata, map)
                    }

                    // From here the registrations mirror the hybrid branch, apart from the
                    // snowDepth block.
                    val elnoRixUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/spot/list")
                        .toString()
                    this.elnoRix(elnoRixUrl)

                    val annotationMetadataUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/annotation/metadata")
                        .toString()
                    val annotationUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/annotation")
                        .toString()
                    this.annotation(annotationMetadataUrl, annotationUrl)

                    val paletteUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/palette")
                        .toString()
                    this.palette(paletteUrl)

                    // An absent landmark base leaves the landmark endpoints unregistered, as in
                    // the hybrid branch.
                    if (landmarkUrl != null) {
                    val landmarkMetadataUrl = landmarkUrl.buildUpon()
                        .appendEncodedPath("3d-landmark/metadata")
                        .toString()
                    val landmark3dUrl = landmarkUrl.buildUpon()
                        .appendEncodedPath("3d-landmark")
                        .toString()
                    this.landmark(landmarkMetadataUrl, landmark3dUrl, true)
                    }

                    val mapRainfallUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/rainfall")
                        .toString()
                    this.rainfall(mapRainfallUrl)

                    // The grid rainfall mesh needs the separate rainfall base, while
                    // mocha/map/rainfall above always uses bffUrl.
                    if (rainfallUrl != null) {
                    val meshRainfallUrl = rainfallUrl.buildUpon()
                        .appendEncodedPath("grid/rainfall")
                        .toString()
                    this.rainfallMesh(meshRainfallUrl)
                    }

                    // Only this branch registers snowDepth, with metadata first and data second,
                    // both under mocha/map/snowfall.
                    val snowFallMetadataUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/snowfall/metadata")
                        .toString()
                    val snowFallUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/snowfall")
                        .toString()
                    this.snowDepth(snowFallMetadataUrl, snowFallUrl)

                    val typhoonUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/typhoon")
                        .toString()
                    this.typhoon(typhoonUrl)

                    val trafficInfoJamUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/traffic/jam")
                        .toString()
                    val trafficInfoRegulationUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/traffic/regulation")
                        .toString()

                    // The jam URL comes before the regulation URL, matching the hybrid call.
                    this.trafficInfo(trafficInfoJamUrl, trafficInfoRegulationUrl)

                    val trafficFineMetadata = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/trafficfine/metadata")
                        .toString()
                    val trafficFine = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/trafficfine")
                        .toString()
                    this.trafficFine(trafficFineMetadata, trafficFine)

                    // As in the hybrid branch, the start date is fixed when this method runs.
                    val holidayDateFrom =
                        DateFormat.DATE_SPLIT_HYPHEN.toString(Date())
                    val holidayListUrl = holidayUrl.buildUpon()
                        .appendEncodedPath("holiday/list")
                        .appendQueryParameter("date-from", holidayDateFrom)
                        .toString()
                    this.holiday(holidayListUrl)

                    val definedRegulationMetadataUrl =
                        baseUrl.buildUpon()
                            .appendEncodedPath("mocha/map/definedregulation/metadata")
                            .toString()
                    val definedRegulationUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/definedregulation")
                        .toString()
                    this.definedRegulation(definedRegulationMetadataUrl, definedRegulationUrl)

                    val openedRoadUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/roadshape/opened")
                        .toString()
                    val openedRoadMetadataUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/roadshape/opened/metadata")
                        .toString()
                    // The metadata URL goes first here as well, despite the data URL being built
                    // first.
                    this.openedRoad(openedRoadMetadataUrl, openedRoadUrl)

                    val annotationAlongLineUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/annotation/shape/alongline")
                        .toString()
                    val alongLineMetadataUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/annotation/shape/alongline/metadata")
                        .toString()
                    this.annotationAlongLine(alongLineMetadataUrl, annotationAlongLineUrl)

                    this.satellite(mapResourceUrl.satellite)

                    // The touring-road URLs are derived the same way as in the hybrid branch, so a
                    // change here usually needs the same change there.
                    val touringRoadUrl = baseUrl.buildUpon()
                        .appendEncodedPath("noauth/mesh-cluster/touring-road")
                        .toString()
                    val touringRoadMetadataUrl = baseUrl.buildUpon()
                        .appendEncodedPath("noauth/mesh-cluster/touring-road")
                        .appendEncodedPath("metadata")
                        .toString()
                    // This is the same single touring-road entry with the same numeric arguments,
                    // mesh format and datum as the hybrid branch.
                    this.quadeTix(
                        mapOf(
                            "touring-road" to NTQuadeTixServerInfo.MultiMeshRequestInfo(
                                touringRoadMetadataUrl,
                                touringRoadUrl,
                                -2,
                                1,
                                meshFormat,
                                NTDatum.TOKYO,
                            ),
                        ),
                    )
                    val soldaVoUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/soldavo")
                        .toString()
                    val soldaVoMetadataUrl = baseUrl.buildUpon()
                        .appendEncodedPath("mocha/map/soldavo/metadata")
                        .toString()
                    // The last registration in this branch; build() follows once run returns.
                    this.soldaVo(soldaVoMetadataUrl, soldaVoUrl)
                }

                // Reached only when mapUrl was present. It returns the online access with every
                // endpoint registered above.
                return onlineMapAccess.build()
            }
        }
    }
}
