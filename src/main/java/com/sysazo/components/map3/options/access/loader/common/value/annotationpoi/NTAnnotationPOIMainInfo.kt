/*
 * Turns one mesh's Geobuf bytes into a list of point features, each pairing a location with six
 * required properties. createFromProtoBufData parses the bytes, builds a root through
 * NTGeoBufRoot.parse and passes each feature to createProperty. A feature that fails is skipped,
 * while a failed parse of the bytes gives null. createDefaultValue gives an instance with no
 * features.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotationpoi

import com.google.protobuf.InvalidProtocolBufferException
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse.NTAnnotationPOIPointFeature
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse.NTAnnotationPOIProperty
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufFeature
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufRoot
import com.sysazo.components.map3.options.access.loader.common.value.common.type.getPropertyAsLongOrNull
import com.sysazo.components.map3.options.access.loader.common.value.common.type.getPropertyAsStringOrNull

/**
 * The annotation POIs of one mesh, read from its Geobuf data.
 */
class NTAnnotationPOIMainInfo private constructor(
    val pointFeatureList: List<NTAnnotationPOIPointFeature>
) {

    companion object {

        /**
         * Property keys read from each feature. All six must be present for the feature to be
         * kept.
         */
        private const val PROVIDER_ID_PROPERTY_NAME = "providerid"
        private const val SPOT_ID_PROPERTY_NAME = "spotid"
        private const val SPOT_NAME_PROPERTY_NAME = "spotname"
        private const val NTJ_CODE_PROPERTY_NAME = "ntjcode"
        private const val PRIORITY_PROPERTY_NAME = "priority"
        private const val CROSSPOINT_ID_PROPERTY_NAME = "crosspointid"

        fun createDefaultValue(): NTAnnotationPOIMainInfo = NTAnnotationPOIMainInfo(emptyList())

        /**
         * Empty or unreadable data gives null. A feature without a point geometry or without one of
         * the properties is dropped, so one bad feature does not fail the mesh.
         */
        fun createFromProtoBufData(protoBufData: ByteArray): NTAnnotationPOIMainInfo? {
            // An empty array returns null before any parsing is tried.
            if (protoBufData.isEmpty()) {
                return null
            }
            return try {
                val data = Geobuf.Data.parseFrom(protoBufData) ?: return null
                val root = NTGeoBufRoot.parse(data, true) ?: return null
                // mapNotNull keeps the surviving features in their original order. A feature whose
                // point location cannot be had, or that lacks a property, yields null and is left
                // out.
                val pointFeatureList = root.features.mapNotNull { feature ->
                    val location = feature.geometry?.asPointGeometry()?.location ?: return@mapNotNull null
                    val property = createProperty(feature) ?: return@mapNotNull null
                    NTAnnotationPOIPointFeature(property, location)
                }
                NTAnnotationPOIMainInfo(pointFeatureList)
            } catch (e: InvalidProtocolBufferException) {
                null
            } catch (e: IndexOutOfBoundsException) {
                null
            }
        }

        /**
         * Each return null inside the argument list leaves the whole function, so one missing
         * property drops the feature. ntjcode and priority are read as Long and narrowed with
         * toInt, which keeps the low 32 bits: 4294967297 becomes 1.
         */
        private fun createProperty(feature: NTGeoBufFeature): NTAnnotationPOIProperty? {
            return NTAnnotationPOIProperty(
                providerId = feature.getPropertyAsStringOrNull(PROVIDER_ID_PROPERTY_NAME) ?: return null,
                spotId = feature.getPropertyAsStringOrNull(SPOT_ID_PROPERTY_NAME) ?: return null,
                spotName = feature.getPropertyAsStringOrNull(SPOT_NAME_PROPERTY_NAME) ?: return null,
                ntjCode = feature.getPropertyAsLongOrNull(NTJ_CODE_PROPERTY_NAME)?.toInt() ?: return null,
                priority = feature.getPropertyAsLongOrNull(PRIORITY_PROPERTY_NAME)?.toInt() ?: return null,
                crosspointId = feature.getPropertyAsStringOrNull(CROSSPOINT_ID_PROPERTY_NAME) ?: return null
            )
        }
    }
}
