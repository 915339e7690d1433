package com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse

/**
 * ピン情報付加情報.
 *
 * @param providerId プロバイダID
 * @param spotId スポットID
 * @param spotName スポット名称
 * @param ntjCode NTJコード
 * @param priority 重要度
 * @param crosspointId 交差点ID
 */
class NTAnnotationPOIProperty(val providerId: String,
                              val spotId: String,
                              val spotName: String,
                              val ntjCode: Int,
                              val priority: Int,
                              val crosspointId: String) {

    /**
     * Equality uses only spotId, spotName and crosspointId, so properties differing only in
     * providerId, ntjCode or priority compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is NTAnnotationPOIProperty) {
            return false
        }
        return spotId == other.spotId
                && spotName == other.spotName
                && crosspointId == other.crosspointId
    }

    /**
     * Hashes the same three fields as equals so equal instances always share a hash.
     */
    override fun hashCode(): Int {
        return spotId.hashCode() xor
                spotName.hashCode() xor
                crosspointId.hashCode()
    }
}
